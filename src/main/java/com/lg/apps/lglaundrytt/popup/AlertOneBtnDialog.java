/*
 * Shows a non-cancelable alert with an image, a main message, a sub message and one confirm
 * button, and reports the confirm click and window attachment to a listener. Content can be given
 * before the dialog is created, as resource ids kept in fields that setLayout applies during
 * onCreate. It can also be given afterwards, through setters that write straight to the views. The
 * confirm click is only forwarded, so the listener must dismiss the dialog itself.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;

public class AlertOneBtnDialog extends Dialog implements View.OnClickListener {

    private String TAG = AlertOneBtnDialog.class.getSimpleName();

    private Context mContext = null;

    /**
     * Null until onCreate runs setLayout; setAlertIcon and the setAlertMsg overloads dereference
     * these, so call them only once the dialog has been created, e.g. after show().
     */
    protected FlexImageView mImageView = null;
    protected FlexTextView mMainTextView = null;
    protected FlexTextView mSubTextView = null;

    protected int mImageRes = 0;
    protected int mMainMsg = 0;
    protected int mSubMsg = 0;

    private AlertOneBtnDialogListener mListener = null;
    /**
     * onAttachedWindow is called on each window attach, which comes after onCreate, so the views
     * already exist when it runs.
     */
    public interface AlertOneBtnDialogListener {
        void onConfirmListener();

        void onAttachedWindow();
    }

    public AlertOneBtnDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_one_btn_dialog);

        setLayout();

        // With cancel disabled, the back key and outside touches do not close the dialog; only a
        // dismiss() call does.
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        if (mListener != null) {
            mListener.onAttachedWindow();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it may be set or replaced after show().
        switch (v.getId()) {
            case R.id.alert_dialog_one_btn_dialog_confirm_btn:
                if (mListener != null) {
                    mListener.onConfirmListener();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(AlertOneBtnDialogListener listener) {
        mListener = listener;
    }

    private void setLayout() {

        mImageView = (FlexImageView) findViewById(R.id.alert_dialog_one_btn_dialog_img);
        mMainTextView = (FlexTextView) findViewById(R.id.alert_dialog_one_btn_dialog_text1);
        mSubTextView = (FlexTextView) findViewById(R.id.alert_dialog_one_btn_dialog_text2);
        FlexButton btnConfirm = (FlexButton) findViewById(R.id.alert_dialog_one_btn_dialog_confirm_btn);

        //폰트 변경
        FontUtility.setLightFont(mContext, mMainTextView);
        FontUtility.setLightFont(mContext, mSubTextView);
        FontUtility.setRegularFont(mContext, btnConfirm);

        // These fields are read only here, so setAlertIconId and setAlertMsgId take effect only if
        // called before onCreate; an id of 0 keeps the layout's own content.
        if (mImageRes > 0) {
            mImageView.setImageResource(mImageRes);
        }

        if (mMainMsg > 0) {
            mMainTextView.setText(mMainMsg);
        }

        if (mSubMsg > 0) {
            mSubTextView.setText(mSubMsg);
        }


        // 컨펌(확인) 버튼
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(this);
        }
    }

    public void setAlertIconId(int resId) {
        mImageRes = resId;
    }

    /**
     * A sub id of -1 is not positive and is skipped in setLayout, so unlike setAlertMsg(int, int)
     * it does not hide the sub text.
     */
    public void setAlertMsgId(int titleId, int resId) {
        mMainMsg = titleId;
        mSubMsg = resId;
    }

    /**
     * Returns the id stored by setAlertMsgId, not what the view shows, because setAlertMsg does
     * not update this field.
     */
    public int getAlertMainMsgId() {
        return mMainMsg;
    }

    public void setAlertIcon(int id) {
        if (id != -1) {
            mImageView.setImageResource(id);
        }
    }

    public void setAlertMsg(int titleId, int resId) {
        if (titleId > 0) {
            mMainTextView.setText(titleId);
        }

        // -1 hides the sub text; any other id is shown and made visible again, e.g. after an
        // earlier call hid it.
        if (resId == -1) {
            mSubTextView.setVisibility(View.GONE);
        } else {
            mSubTextView.setText(resId);
            mSubTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setAlertMsg(String titleId, String resId) {
        mMainTextView.setText(titleId);

        if (resId == null) {
            mSubTextView.setVisibility(View.GONE);
        } else {
            mSubTextView.setText(resId);
            mSubTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setAlertMsg(Spanned titleId, String resId) {
        mMainTextView.setText(titleId);
        // Scans the main text for web addresses and turns them into links; the LinkMovementMethod
        // set next makes those links respond to taps.
        Linkify.addLinks(mMainTextView, Linkify.WEB_URLS);
        mMainTextView.setMovementMethod(LinkMovementMethod.getInstance());

        if (resId == null) {
            mSubTextView.setVisibility(View.GONE);
        } else {
            mSubTextView.setText(resId);
            mSubTextView.setVisibility(View.VISIBLE);
        }
    }

    public String getAlertMsg() {
        String ret = null;
        // Returns the main text only, not the sub text, as a plain string with any spans dropped.
        if (mMainTextView.getText() != null) {
            ret = mMainTextView.getText().toString();
        }

        return ret;
    }

}
