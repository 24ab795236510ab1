/*
 * Shows one access point's SSID, security and signal strength in a transparent dialog with a
 * connect button and a close button, and records which one was pressed. The caller passes the
 * access point through setAPInfo after the dialog has been created, because the text views are
 * looked up only in onCreate through setLayout; calling setAPInfo earlier hits null fields. After
 * dismissal, getResult gives the caller the choice. The Context given to the constructor receives
 * the show and dismiss events, so it must implement both listener interfaces.
 */
package com.lg.apps.lglaundrytt.intro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;

public class ConnectOpenWifi extends Dialog implements View.OnClickListener {

    /**
     * Outcome returned by getResult: CONNECT only after the positive button, CLOSE in every other
     * case.
     */
    public enum ResultCode {
        CONNECT,
        CLOSE
    }

    private String              TAG                       = ConnectOpenWifi.class.getSimpleName();

    // Contexts
    private Context             mContext                  = null;

    // Others
    private ResultCode          mResult                   = ResultCode.CLOSE;

    // Layout
    private FlexButton          mButtonPositive           = null;
    private FlexButton          mButtonNegative           = null;
    private FlexTextView        mTextViewSSID             = null;
    private FlexTextView        mTextViewSecurity         = null;
    private FlexTextView        mTextViewSignalStrength   = null;

    /**
     * The context is kept for font setup and is cast to the show and dismiss listeners in
     * setLayout.
     */
    public ConnectOpenWifi(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    // The theme argument is ignored; the transparent dialog theme is always used.
    public ConnectOpenWifi(Context context, int theme) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_connect_open_wifi);
        setLayout();

        // Starts at CLOSE, so a dialog dismissed without the positive button reports CLOSE.
        mResult = ResultCode.CLOSE;
    }

    public ResultCode getResult() {
        return mResult;
    }

    /**
     * Must run after onCreate; each text is taken directly from the matching APInfo getter.
     */
    public void setAPInfo(APInfo wifiAPInfo) {
        mTextViewSSID.setText(wifiAPInfo.getSSID());
        mTextViewSecurity.setText(wifiAPInfo.getSecurityText());
        mTextViewSignalStrength.setText(wifiAPInfo.getSignalStrengthText());
    }

    /**
     * Left empty, so the back key neither closes the dialog nor changes the result.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.usButtonPositive) {
            mResult = ResultCode.CONNECT;
        } else if(v.getId() == R.id.usButtonNegative) {
            mResult = ResultCode.CLOSE;
        }
        // Any clicked view dismisses the dialog, so the dismiss listener can read getResult right
        // away.
        dismiss();
    }

    private void setLayout() {
        mTextViewSSID = (FlexTextView)findViewById(R.id.usTextViewSSID);
        FlexTextView tvSecurityHeader = (FlexTextView)findViewById(R.id.usTextViewSecurityHeader);
        mTextViewSecurity = (FlexTextView)findViewById(R.id.usTextViewSecurity);
        FlexTextView tvSignalStrengthHeader = (FlexTextView)findViewById(R.id.usTextViewSignalStrengthHeader);
        mTextViewSignalStrength = (FlexTextView)findViewById(R.id.usTextViewSignalStrength);
        mButtonPositive = (FlexButton)findViewById(R.id.usButtonPositive);
        mButtonNegative = (FlexButton)findViewById(R.id.usButtonNegative);

        // The selected state lets these views scroll long text as a marquee when the layout
        // enables it.
        mTextViewSecurity.setSelected(true);
        mTextViewSignalStrength.setSelected(true);

        FontUtility.setRegularFont(mContext, mTextViewSSID);
        FontUtility.setRegularFont(mContext, tvSecurityHeader);
        FontUtility.setLightFont(mContext, mTextViewSecurity);
        FontUtility.setRegularFont(mContext, tvSignalStrengthHeader);
        FontUtility.setLightFont(mContext, mTextViewSignalStrength);
        FontUtility.setRegularFont(mContext, mButtonPositive);
        FontUtility.setRegularFont(mContext, mButtonNegative);

        mButtonPositive.setOnClickListener(this);
        mButtonNegative.setOnClickListener(this);

        // Throws ClassCastException unless the context implements both interfaces.
        setOnShowListener((DialogInterface.OnShowListener)mContext);
        setOnDismissListener((DialogInterface.OnDismissListener)mContext);
    }

}
