/*
 * Shows a non-cancelable alert with a title, a scrollable body, a checkbox and one confirm button,
 * and forwards checkbox clicks and the confirm click to a listener. Whenever the window is
 * attached with a listener set, the checkbox is cleared, so each showing starts unchecked. The
 * listener learns the user's choice only through onCheckBoxClickListener. Neither click dismisses
 * the dialog.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexTextView;

public class AlertTitleOneBtnDontShowDialog extends Dialog implements View.OnClickListener {

    private String TAG = AlertTitleOneBtnDontShowDialog.class.getSimpleName();

    private Context mContext = null;

    private FlexTextView mTitleView = null;
    private FlexTextView mBodyView = null;

    private FlexCheckBox mCheckBox = null;

    private AlertTitleOneBtnDontShowDialogListener mListener = null;
    public interface AlertTitleOneBtnDontShowDialogListener {
        void onCheckBoxClickListener(boolean check);
        void onConfirmListener();
        void onAttachedWindow();
    }

    public AlertTitleOneBtnDontShowDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_title_one_btn_dont_show_dialog);

        setLayout();

        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        if (mListener != null) {
            mListener.onAttachedWindow();
            // Cleared on every attach, but only when a listener is set; without one the checkbox
            // keeps its last state.
            FlexCheckBox checkBox = (FlexCheckBox) findViewById(R.id.alert_title_one_btn_dont_show_dialog_check_box);
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_title_one_btn_dont_show_dialog_check_box: {
                // Reads the state after the click has toggled it, so the listener receives the new
                // value, e.g. true on the first tap after a show.
                boolean bCheck = ((FlexCheckBox) v).isChecked();
                if (mListener != null) {
                    mListener.onCheckBoxClickListener(bCheck);
                }
            }
            break;

            case R.id.alert_title_one_btn_dont_show_dialog_confirm_btn:
                if (mListener != null) {
                    mListener.onConfirmListener();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(AlertTitleOneBtnDontShowDialogListener listener) {
        mListener = listener;
    }

    /**
     * Public, but meant to run once after setContentView; a second call adds the checkbox padding
     * again.
     */
    public void setLayout() {
        mTitleView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dont_show_dialog_title);
        mBodyView = (FlexTextView) findViewById(R.id.alert_title_one_btn_dont_show_dialog_body);
        FlexCheckBox checkBox = (FlexCheckBox) findViewById(R.id.alert_title_one_btn_dont_show_dialog_check_box);
        FlexButton btnConfirm = (FlexButton) findViewById(R.id.alert_title_one_btn_dont_show_dialog_confirm_btn);

        mBodyView.setVerticalScrollBarEnabled(true);
        // Lets the body scroll by touch when its text is taller than the view.
        mBodyView.setMovementMethod(new ScrollingMovementMethod());
        mTitleView.setSelected(true);

        //폰트 변경
        FontUtility.setRegularFont(mContext, mTitleView);
        FontUtility.setLightFont(mContext, mBodyView);
        FontUtility.setLightFont(mContext, checkBox);
        FontUtility.setRegularFont(getContext(), btnConfirm);

        // dp to pixel
        if (checkBox != null) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            // Converts 10 dp to pixels using the screen density; e.g. a density of 2.0 gives 20
            // px, added to the existing left padding.
            int x = (int) (10 * scale);
            checkBox.setPadding(checkBox.getPaddingLeft() + x, checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());

            checkBox.setOnClickListener(this);
        }

        // 컨펌(확인) 버튼
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(this);
        }
    }

    /**
     * Overrides the window-title setter to fill the title view; onCreate must have run, and -1
     * keeps the current title.
     */
    @Override
    public void setTitle(int id) {
        if (id != -1) {
            mTitleView.setText(id);
        }
    }

    /**
     * Scrolls back to the top so a new message does not open at the previous message's scroll
     * offset; -1 changes nothing.
     */
    public void setAlertMsg(int resId) {
        if (resId != -1) {
            mBodyView.setText(resId);
            mBodyView.scrollTo(0, 0);
        }
    }

    /**
     * Returns the body text only, not the title.
     */
    public String getAlertMsg() {
        String ret = null;

        if (mBodyView.getText() != null) {
            ret = mBodyView.getText().toString();
        }

        return ret;
    }
}
