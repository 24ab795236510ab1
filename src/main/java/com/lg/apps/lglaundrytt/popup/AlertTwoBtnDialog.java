package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;

/**
 * @see 두개의 Button 이 있는 Alert Dialog
 */

public class AlertTwoBtnDialog extends Dialog implements View.OnClickListener {

    private String TAG = AlertTwoBtnDialog.class.getSimpleName();

    private Context mContext = null;

    /**
     * Default labels that defaultBtnText restores after every click, so labels set with setBtnText
     * last only until the next click.
     */
    private int mTxtConfirm = R.string.ok;
    private int mTxtCancel = R.string.cancel;

    // Layout
    protected FlexImageView mImageView = null;
    protected FlexTextView mMainTextView = null;
    protected FlexTextView mSubTextView = null;

    /**
     * Resource ids held until onCreate, where setLayout applies them; 0 means unset and leaves the
     * layout's own image or text in place.
     */
    protected int mImageRes = 0;
    protected int mMainMsg = 0;
    protected int mSubMsg = 0;

    private FlexButton mBtnCancel = null;
    private FlexButton mBtnConfirm = null;

    private AlertTwoBtnDialogListener mListener = null;

    public interface AlertTwoBtnDialogListener {
        void onAttachedWindow();

        void onCancelListener();

        void onConfirmListener();
    }

    /**
     * @see Constructor 설명
     * @param context : Context 객체
     */
    public AlertTwoBtnDialog(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_two_btn_dialog);
        setLayout();
        // Back key and outside touches do not close this dialog, and onClick never dismisses it
        // either, so a listener has to.
        setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        // The listener is called before the superclass handler and only if it was set before
        // show().
        if (mListener != null) {
            mListener.onAttachedWindow();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_dialog_two_btn_dialog_confirm_btn:
                if (mListener != null) {
                    mListener.onConfirmListener();
                }
                break;

            case R.id.alert_dialog_two_btn_dialog_cancel_btn:
                if (mListener != null) {
                    mListener.onCancelListener();
                }
                break;

            default:
                break;
        }

        // Runs after every click, so the next showing uses OK/Cancel unless setBtnText is called
        // again.
        defaultBtnText();
    }

    public void setListener(AlertTwoBtnDialogListener listener) {
        mListener = listener;
    }

    private void setLayout() {
        mImageView = (FlexImageView) findViewById(R.id.alert_dialog_two_btn_dialog_img);
        mMainTextView = (FlexTextView) findViewById(R.id.alert_dialog_two_btn_dialog_text1);
        mSubTextView = (FlexTextView) findViewById(R.id.alert_dialog_two_btn_dialog_text2);
        mBtnConfirm = (FlexButton) findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn);
        mBtnCancel = (FlexButton) findViewById(R.id.alert_dialog_two_btn_dialog_cancel_btn);

        FontUtility.setLightFont(mContext, mMainTextView);
        FontUtility.setLightFont(mContext, mSubTextView);
        FontUtility.setRegularFont(mContext, mBtnConfirm);
        FontUtility.setRegularFont(mContext, mBtnCancel);

        // setLayout runs from onCreate, so ids from setAlertIconId or setAlertMsgId take effect
        // only if set before the first show; later calls change only the stored ids.
        if(mImageRes != 0) { mImageView.setImageResource(mImageRes); }
        if(mMainMsg != 0) { mMainTextView.setText(mMainMsg); }
        if(mSubMsg != 0) { mSubTextView.setText(mSubMsg); }

        if (mBtnConfirm != null) {
            mBtnConfirm.setOnClickListener(this);
        }

        if (mBtnCancel != null) {
            mBtnCancel.setOnClickListener(this);
        }
    }

    /**
     * @see  Alert Dialog Image 설정 함수
     * @param resid - Drawable ID
     */
    public void setAlertIcon(int resid) {
        // Writes straight to the view, so the dialog must already be created, since mImageView
        // stays null until setLayout; -1 keeps the current image.
        if (resid != -1) {
            mImageView.setImageResource(resid);
        }
    }

    /**
     * @see Alert Dialog Image 리소스 아이디 설정 함수
     * @param id
     */
    public void setAlertIconId(int id) {
        mImageRes = id;
    }

    /**
     * @see Alert Dialog Message 리소스 아이디 설정 함수
     * @param mainResId 메인 메시지 리소스 아이디
     * @param subResId  서브 메시지 리소스 아이디
     */
    public void setAlertMsgId(int mainResId, int subResId) {
        mMainMsg = mainResId;
        mSubMsg = subResId;
    }

    /**
     * @see Alert Dialog 메인 Message 리소스 아이디 반환
     * @return 메인 메시지 리소스 아이디
     */
    public int getAlertMainMsgId() {
        return mMainMsg;
    }

    /**
     * @see Alert Dialog Message 설정 함수
     * @param mainMsg - String ID (R.string.xxx)
     * @param subMsg  - String ID (R.string.xxx), -1 이면 숨김
     */
    public void setAlertMsg(int mainMsg, int subMsg) {
        // Needs a created dialog. A main id of -1 keeps the current main text; a sub id of -1
        // hides the second line, and any other id shows it again.
        if (mainMsg != -1) {
            mMainTextView.setText(mainMsg);
        }

        if(subMsg == -1) {
            mSubTextView.setVisibility(View.GONE);
        } else {
            mSubTextView.setText(subMsg);
            mSubTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @see Alert Dialog Message 설정 함수
     * @param mainMsg 메인 메시지
     * @param subMsg  서브 메시지, null 이면 숨김
     */
    public void setAlertMsg(String mainMsg, String subMsg) {
        // A null mainMsg is passed on to the view; only a null subMsg hides the second line.
        mMainTextView.setText(mainMsg);

        if(subMsg == null) {
            mSubTextView.setVisibility(View.GONE);
        } else {
            mSubTextView.setText(subMsg);
            mSubTextView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * @see Alert Dialog Message 출력 함수
     * @return String Message
     */
    public String getAlertMsg() {
        String str = null;

        // Returns null only when the view reports no text.
        if (mMainTextView.getText() != null) {
            str = mMainTextView.getText().toString();
        }

        return str;
    }

    /**
     * @see Alert Dialog Button 텍스트 설정
     * @param left   Left 버튼 텍스트 아이디
     * @param right  Right 버튼 텍스트 아이디
     */
    public void setBtnText(int left, int right) {
        // Left is the cancel button and right is the confirm button.
        mBtnCancel.setText(left);
        mBtnConfirm.setText(right);
    }

    private void defaultBtnText() {
        mBtnCancel.setText(mTxtCancel);
        mBtnConfirm.setText(mTxtConfirm);
    }
}
