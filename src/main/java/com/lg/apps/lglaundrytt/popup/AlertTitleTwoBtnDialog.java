/*
 * Shows a non-cancelable alert with a title, a body, confirm and cancel buttons, and an optional
 * error section with an error code and the remaining hours and minutes. Each button click is
 * forwarded to its listener callback without dismissing the dialog. showErrorLayout records a flag
 * that onAttachedToWindow turns into the visibility of both error layouts, and dismiss resets that
 * flag, so each showing must ask for the error section again. The text setters write straight to
 * the views and need onCreate to have run.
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

public class AlertTitleTwoBtnDialog extends Dialog implements View.OnClickListener {

    private String TAG = AlertTitleTwoBtnDialog.class.getSimpleName();
    /**
     * Read in onAttachedToWindow and reset to false in dismiss, so it must be set again for each
     * showing, before the window is attached.
     */
    private boolean bShowErrorLayout = false;

    private Context mContext = null;

    private FlexLinearLayout mErrorLayout = null;
    private FlexLinearLayout mRemainTimeLayout = null;

    private FlexTextView mTitleView = null;
    private FlexTextView mBodyView = null;

    private FlexTextView mErrorCodeTextView = null;
    private FlexTextView mRemainTimeHourTextView = null;
    private FlexTextView mRemainTimeMinuteTextView = null;

    private AlertTitleTwoBtnDialogListener mListener = null;

    public interface AlertTitleTwoBtnDialogListener {
        void onConfirmListener();

        void onCancelListener();

        /**
         * Called before the error section's visibility is applied, so the listener can call
         * showErrorLayout(true) and the error setters from here for the current showing.
         */
        void onAttachedWindow();
    }

    public AlertTitleTwoBtnDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_title_two_btn_dialog);

        setLayout();

        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        if (mListener != null) {
            mListener.onAttachedWindow();
        }

        // E.g. showErrorLayout(true) then show(): both rows are visible; after dismiss() and a
        // second show() without that call, both are gone.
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
    public void dismiss() {
        // 플래그 초기화
        bShowErrorLayout = false;
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each button maps to one callback; the listener is read at click time, so it may be set
        // or replaced after show().
        switch (v.getId()) {
            case R.id.alert_title_two_btn_dialog_cancel_btn:
                if (mListener != null) {
                    mListener.onCancelListener();
                }
                break;
            case R.id.alert_title_two_btn_dialog_confirm_btn:
                if (mListener != null) {
                    mListener.onConfirmListener();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(AlertTitleTwoBtnDialogListener listener) {
        mListener = listener;
    }

    private void setLayout() {
        mErrorLayout = (FlexLinearLayout) findViewById(R.id.alert_title_two_btn_dialog_error_layout);
        mRemainTimeLayout = (FlexLinearLayout) findViewById(R.id.alert_title_two_btn_dialog_remain_time_layout);

        mTitleView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_title);
        FlexTextView errorTextView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_error_text);
        mErrorCodeTextView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_error_code);
        FlexTextView remainTimeTextView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_remain_time_text);
        mRemainTimeHourTextView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_remain_time_hour);
        FlexTextView remainTimeColonTextView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_remain_time_colon);
        mRemainTimeMinuteTextView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_remain_time_minute);
        mBodyView = (FlexTextView) findViewById(R.id.alert_title_two_btn_dialog_body);
        FlexButton btnConfirm = (FlexButton) findViewById(R.id.alert_title_two_btn_dialog_confirm_btn);
        FlexButton btnCancel = (FlexButton) findViewById(R.id.alert_title_two_btn_dialog_cancel_btn);

        //폰트 변경
        FontUtility.setRegularFont(mContext, mTitleView);
        FontUtility.setLightFont(mContext, errorTextView);
        FontUtility.setLightFont(mContext, mErrorCodeTextView);
        FontUtility.setLightFont(mContext, remainTimeTextView);
        FontUtility.setLightFont(mContext, mRemainTimeHourTextView);
        FontUtility.setLightFont(mContext, remainTimeColonTextView);
        FontUtility.setLightFont(mContext, mRemainTimeMinuteTextView);
        FontUtility.setLightFont(mContext, mBodyView);
        FontUtility.setRegularFont(mContext, btnConfirm);
        FontUtility.setRegularFont(mContext, btnCancel);

        // 컨펌(확인) 버튼
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(this);
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(this);
        }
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

    public void showErrorLayout(boolean bShow) {
        bShowErrorLayout = bShow;
    }

    /**
     * This and setErrorRemainTime write views that are built in onCreate, so call them only after
     * the dialog has been created.
     */
    public void setErrorCode(String errCode) {
        mErrorCodeTextView.setText(errCode);
    }

    public void setErrorRemainTime(String hour, String minute) {
        mRemainTimeHourTextView.setText(hour);
        mRemainTimeMinuteTextView.setText(minute);
    }

    /**
     * Returns the body text only, not the title or the error code.
     */
    public String getAlertMsg() {
        String ret = null;
        if (mBodyView.getText() != null) {
            ret = mBodyView.getText().toString();
        }

        return ret;
    }

}
