/*
 * Shows a non-cancelable two-button alert with a body message and a checkbox, and sends every
 * click to one listener. onCreate inflates the layout, then setLayout looks up the views, applies
 * fonts and registers this dialog as click handler for the checkbox and both buttons, so onClick
 * routes each click by view id to the matching callback. The listener should be set before
 * showing, since onAttachedToWindow uses it both to notify the caller and to clear the checkbox.
 * setAlertMsg and getAlertMsg use mBodyView, which exists only after onCreate.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexTextView;

@SuppressWarnings("unused")
public class AlertTwoBtnDontShowDialog extends Dialog implements View.OnClickListener {

    private String TAG = AlertTwoBtnDontShowDialog.class.getSimpleName();

    private Context mContext = null;

    private FlexTextView mBodyView = null;

    private FlexCheckBox mCheckBox = null;

    private AlertTwoBtnDontShowDialogListener mListener = null;

    /**
     * No click dismisses the dialog by itself, so closing it is left to these callbacks.
     */
    public interface AlertTwoBtnDontShowDialogListener {

        void onAttachedWindow();

        void onConfirmListener();

        void onCancelListener();

        /**
         * Gets the checkbox state read just after the click, so true means the box has just become
         * checked.
         */
        void onCheckBoxClickListener(boolean isChecked);

    }

    public AlertTwoBtnDontShowDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_two_btn_dont_show_dialog);
        setLayout();
        // The back key no longer closes the dialog, leaving the buttons as the way out.
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        // The checkbox is unchecked each time the window attaches, so a reused dialog starts
        // clear; this happens only when a listener is set.
        if (mListener != null) {
            mListener.onAttachedWindow();

            FlexCheckBox box = (FlexCheckBox) findViewById(R.id.alert_two_btn_dont_show_dialog_check_box);
            if (box != null) {
                box.setChecked(false);
            }
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_two_btn_dont_show_dialog_confirm_btn :
                if (mListener != null) {
                    mListener.onConfirmListener();
                }
                break;

            case R.id.alert_two_btn_dont_show_dialog_cancel_btn :
                if (mListener != null) {
                    mListener.onCancelListener();
                }
                break;

            case R.id.alert_two_btn_dont_show_dialog_check_box :
                boolean isCheck = ((FlexCheckBox) v).isChecked();
                if (mListener != null) {
                    mListener.onCheckBoxClickListener(isCheck);
                }
                break;

            default:
                break;
        }
    }

    public void setListener(AlertTwoBtnDontShowDialogListener listener) {
        mListener = listener;
    }

    public void setLayout() {
        mBodyView = (FlexTextView) findViewById(R.id.alert_two_btn_dont_show_dialog_body);

        FlexCheckBox checkBox = (FlexCheckBox) findViewById(R.id.alert_two_btn_dont_show_dialog_check_box);
        FlexButton confirmBtn = (FlexButton) findViewById(R.id.alert_two_btn_dont_show_dialog_confirm_btn);
        FlexButton cancelBtn = (FlexButton) findViewById(R.id.alert_two_btn_dont_show_dialog_cancel_btn);

        FontUtility.setLightFont(mContext, mBodyView);
        FontUtility.setLightFont(mContext, checkBox);
        FontUtility.setRegularFont(getContext(), confirmBtn);
        FontUtility.setRegularFont(getContext(), cancelBtn);

        if(checkBox != null) {
            // Adds 10 dp of left padding to the checkbox; density turns dp into pixels, e.g. at
            // density 3.0 the padding grows by 30 px.
            float scale = mContext.getResources().getDisplayMetrics().density;
            checkBox.setPadding(checkBox.getPaddingLeft() + (int) (10.0f * scale), checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
            checkBox.setOnClickListener(this);
        }

        if (confirmBtn != null) {
            confirmBtn.setOnClickListener(this);
         }

        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(this);
        }
    }

    public void setAlertMsg(int msgId) {
        // -1 keeps the current body text.
        if (msgId != -1) {
            mBodyView.setText(msgId);
        }
    }

    public String getAlertMsg() {
        String str = null;

        // Returns the body text as a String, or null when the view has none.
        if (mBodyView.getText() != null) {
            str = mBodyView.getText().toString();
        }
        return str;
    }
}
