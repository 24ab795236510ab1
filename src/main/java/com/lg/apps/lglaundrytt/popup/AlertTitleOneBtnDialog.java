/*
 * Shows a non-cancelable alert with a title, a body and one confirm button, plus an optional error
 * section holding an error code and a remaining time in hours and minutes. showErrorLayout only
 * records a flag; the error and remaining-time layouts are shown or hidden from it each time the
 * window is attached. The text setters write straight to the views, so onCreate must have run
 * first. The confirm click is only forwarded to the listener, which has to dismiss the dialog.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;

public class AlertTitleOneBtnDialog extends Dialog implements View.OnClickListener {

    private String TAG = AlertTitleOneBtnDialog.class.getSimpleName();

    private Context mContext = null;

    private FlexTextView mTitleView = null;
    private FlexTextView mBodyView = null;

    private FlexTextView mErrorCodeTextView = null;
    private FlexTextView mRemainTimeHourTextView = null;
    private FlexTextView mRemainTimeMinuteTextView = null;
    /**
     * Kept across showings; nothing in this class resets it, so a later show uses the last value
     * unless showErrorLayout is called again.
     */
    private boolean bShowErrorLayout = false;

    private FlexLinearLayout mErrorLayout = null;
    private FlexLinearLayout mRemainTimeLayout = null;

    private AlertTitleOneBtnDialogListener mListener = null;
    /**
     * onAttachedWindow runs before the error section's visibility is applied, so a listener may
     * call showErrorLayout, setErrorCode or setErrorRemainTime from it and have them take effect
     * for this showing.
     */
    public interface AlertTitleOneBtnDialogListener {
        void onConfirmListener();
        void onAttachedWindow();
    }

    public AlertTitleOneBtnDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_title_one_btn_dialog);

        setLayout();

        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        if (mListener != null) {
            mListener.onAttachedWindow();
        }

        // Both layouts follow the one flag; e.g. showErrorLayout(true) followed by show() makes
        // the code row and the time row visible together.
        if (bShowErrorLayout == true) {
            mErrorLayout.setVisibility(View.VISIBLE);
            mRemainTimeLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setVisibility(View.GONE);
            mRemainTimeLayout.setVisibility(View.GONE);
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_title_one_btn_dialog_confirm_btn:
                if (mListener != null) {
                    mListener.onConfirmListener();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(AlertTitleOneBtnDialogListener listener) {
        mListener = listener;
    }

    private void setLayout() {

        mErrorLayout = (FlexLinearLayout)findViewById(R.id.alert_title_one_btn_dialog_error_layout);
        mRemainTimeLayout = (FlexLinearLayout)findViewById(R.id.alert_title_one_btn_dialog_remain_time_layout);

        mTitleView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_title);
        FlexTextView errorTextView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_error_text);
        mErrorCodeTextView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_error_code);
        FlexTextView remainTimeTextView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_remain_time_text);
        mRemainTimeHourTextView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_remain_time_hour);
        FlexTextView remainTimeColonTextView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_remain_time_colon);
        mRemainTimeMinuteTextView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_remain_time_minute);
        mBodyView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dialog_body);
        FlexButton btnConfirm = (FlexButton) findViewById(R.id.alert_title_one_btn_dialog_confirm_btn);

        // A TextView runs a marquee only while selected, so this keeps a long title scrolling if
        // the layout sets marquee ellipsizing.
        mTitleView.setSelected(true);

        //폰트변경
        FontUtility.setRegularFont(mContext, mTitleView);
        FontUtility.setLightFont(mContext, errorTextView);
        FontUtility.setLightFont(mContext, mErrorCodeTextView);
        FontUtility.setLightFont(mContext, remainTimeTextView);
        FontUtility.setLightFont(mContext, mRemainTimeHourTextView);
        FontUtility.setLightFont(mContext, remainTimeColonTextView);
        FontUtility.setLightFont(mContext, mRemainTimeMinuteTextView);
        FontUtility.setLightFont(mContext, mBodyView);
        FontUtility.setRegularFont(getContext(), btnConfirm);

        // 컨펌(확인) 버튼
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(this);
        }
    }

    public void showErrorLayout(boolean bShow) {
        bShowErrorLayout = bShow;
    }

    public void setErrorCode(String errCode) {
        mErrorCodeTextView.setText(errCode);
    }

    /**
     * The hour and minute are shown exactly as given; the separator view between them keeps its
     * layout text.
     */
    public void setErrorRemainTime(String hour, String minute) {
        mRemainTimeHourTextView.setText(hour);
        mRemainTimeMinuteTextView.setText(minute);
    }

    /**
     * Overrides the window-title setter to fill the title view instead; -1 keeps the current
     * title.
     */
    @Override
    public void setTitle(int id) {
        if (id != -1) {
            mTitleView.setText(id);
        }
    }

    /**
     * -1 keeps the current body text.
     */
    public void setAlertMsg(int id) {
        if (id != -1) {
            mBodyView.setText(id);
        }
    }

    public void setAlertMsg(String msg) {
        mBodyView.setText(msg);
    }

    /**
     * Returns the body text only, not the title or the error fields.
     */
    public String getAlertMsg() {
        String ret = null;
        if (mBodyView.getText() != null) {
            ret = mBodyView.getText().toString();
        }

        return ret;
    }
}
