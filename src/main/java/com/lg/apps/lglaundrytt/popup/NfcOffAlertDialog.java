/*
 * Shows a non-cancelable alert with a main and sub message and confirm and cancel buttons,
 * reporting each press to an optional listener. onCreate inflates the layout and calls setLayout,
 * which applies fonts and registers this dialog as click handler of both buttons; onClick then
 * dispatches by view id. The dialog does not dismiss itself, so the listener decides what follows
 * a press.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;

public class NfcOffAlertDialog extends Dialog implements View.OnClickListener {

    private Context mContext = null;
    private NfcOffAlertDialogListener mListener = null;

    public interface NfcOffAlertDialogListener {
        public void onConfirmListener();
        public void onCancelListener();
    }

    /**
     * @see 특정 사용자 정의 스타일을 사용하기 위해 사용
     * @param context
     * @param theme
     */
    public NfcOffAlertDialog(Context context, int theme) {
        super(context, theme);

        mContext = context;
    }

    /**
     * @see Constructor 설명
     * @param context : Context 객체
     */
    public NfcOffAlertDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_nfc_off_alert_popup);
        setLayout();
        // The back key does not close it, so one of the two buttons must be used.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nfc_off_alert_confirm_btn:

                // With no listener a click does nothing and the dialog stays open.
                if(mListener != null) {
                    mListener.onConfirmListener();
                }

                break;
            case R.id.nfc_off_alert_cancel_btn:

                if(mListener != null) {
                    mListener.onCancelListener();
                }

                break;
            default:
                break;
        }
    }

    public void setListener(NfcOffAlertDialogListener listener) {
        mListener = listener;
    }

    /**
     * Looks up views from the content view set in onCreate, so it is meant to run after that.
     */
    public void setLayout() {
        FlexTextView mainMsg = (FlexTextView) findViewById(R.id.nfc_off_alert_text1);
        FlexTextView subMsg = (FlexTextView) findViewById(R.id.nfc_off_alert_text2);
        FlexButton confirmBtn = (FlexButton) findViewById(R.id.nfc_off_alert_confirm_btn);
        FlexButton cancelBtn = (FlexButton) findViewById(R.id.nfc_off_alert_cancel_btn);

        FontUtility.setLightFont(mContext, mainMsg);
        FontUtility.setLightFont(mContext, subMsg);
        FontUtility.setRegularFont(mContext, confirmBtn);
        FontUtility.setRegularFont(mContext, cancelBtn);

        if (confirmBtn != null) {
            confirmBtn.setOnClickListener(this);
        }

        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(this);
        }
    }
}
