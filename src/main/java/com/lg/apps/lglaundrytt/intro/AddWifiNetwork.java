/*
 * Shows a dialog for adding a Wi-Fi network by hand: it collects a network name, a security type
 * and, for WEP or WPA, a password. setLayout finds the views and routes their clicks to onClick.
 * onClick updates mResultCode and the password row's visibility, and setViews keeps the radio
 * buttons in step with that code. The hosting context receives show and dismiss events. After
 * dismissal the host reads getResult, getSSID and getPassword. CANCEL means the user backed out;
 * any other code means the input passed validation.
 */
package com.lg.apps.lglaundrytt.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexEditText;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexRadioButton;
import com.lge.android.flexlib.FlexTextView;

public class AddWifiNetwork extends Dialog implements View.OnClickListener{

	/**
	 * CANCEL marks a dismissal by the negative button or the back key. The other three record the
	 * chosen security type when the positive button closes the dialog.
	 */
	public static enum ResultCode { CANCEL, OPEN, WEP, PSK }

    private Context mContext = null;
    /**
     * Starts as OPEN and is reset to OPEN by onCreate and clearContents; setViews reflects it on
     * the radio buttons.
     */
    private ResultCode mResultCode = ResultCode.OPEN;
    private FlexEditText mEditTextSSID = null;
    private FlexEditText mEditTextPassword = null;
    private FlexRadioButton mRadioButtonOpen = null;
    private FlexRadioButton mRadioButtonWep = null;
    private FlexRadioButton mRadioButtonWpa = null;
    private FlexLinearLayout mLinearLayoutPassword = null;
    private FlexCheckBox mCheckBoxShowPassword = null;
    private FlexButton mButtonPositive = null;
    private FlexButton mButtonNegative = null;

    /**
     * The context is cast to Activity for toasts and to the show and dismiss listener interfaces
     * in setLayout, so it must be an Activity that implements both.
     */
    public AddWifiNetwork(Context context){
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    public AddWifiNetwork(Context context, int theme){
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_RESIZE shrinks the dialog window when the soft keyboard opens, so the fields and
        // buttons stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.layout_dialog_add_network);

        // setLayout has to run before setViews because it fills the view fields that setViews and
        // onClick dereference.
        setLayout();

        mResultCode = ResultCode.OPEN;

        setViews();
    }

    @Override
    public void onAttachedToWindow() {
        // Runs each time the dialog window is attached, so a dialog shown again after
        // clearContents gets its radio buttons resynced with mResultCode.
        setViews();

        super.onAttachedToWindow();
    }

    /**
     * Unchecks all three buttons and then checks the one matching mResultCode, so they act as one
     * group. CANCEL falls to the default case and leaves none checked.
     */
    public void setViews(){
        mRadioButtonOpen.setChecked(false);
        mRadioButtonWep.setChecked(false);
        mRadioButtonWpa.setChecked(false);

        switch(mResultCode){
            case OPEN:
                mRadioButtonOpen.setChecked(true);
                break;
            case WEP:
                mRadioButtonWep.setChecked(true);

                break;
            case PSK:
                mRadioButtonWpa.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Routing through the negative button sets CANCEL before dismissing, so the host sees the
        // same result as a tap on Cancel.
        mButtonNegative.performClick();
    }

    @Override
    public void onClick(View v){
        // Each security button also sets the password row: hidden for OPEN, shown for WEP and PSK.
        int id = v.getId();
        switch(id){
            case R.id.usRadioButtonOpen:
                mResultCode = ResultCode.OPEN;
                mLinearLayoutPassword.setVisibility(View.GONE);
                setViews();
                break;
            case R.id.usRadioButtonWep:
                mResultCode = ResultCode.WEP;
                mLinearLayoutPassword.setVisibility(View.VISIBLE);
                setViews();
                break;
            case R.id.usRadioButtonWpa:
                mResultCode = ResultCode.PSK;
                mLinearLayoutPassword.setVisibility(View.VISIBLE);
                setViews();
                break;
            case R.id.usCheckBoxShowPassword:
                // The click arrives after the checkbox has toggled, so an unchecked box masks the
                // password again and a checked box shows it as plain text.
                if(!mCheckBoxShowPassword.isChecked()){
                    mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.usButtonNegative:
                mResultCode = ResultCode.CANCEL;
                dismiss();
                break;
            case R.id.usButtonPositive:
                // Both values are trimmed, so a password of only spaces counts as empty.
                String SSID = mEditTextSSID.getText().toString().trim();
                String pw = mEditTextPassword.getText().toString().trim();

                // A failed check shows a toast, moves focus and keeps the dialog open. The check
                // fails on an empty SSID, or on an empty password with WEP or PSK. Only valid
                // input dismisses, with mResultCode still holding the chosen type.
                if(SSID.isEmpty()){
                    Toast.makeText((Activity)mContext, mContext.getString(R.string.txt_fill_ssid), Toast.LENGTH_SHORT).show();
                    mEditTextSSID.requestFocus();
                }else if(mResultCode != ResultCode.OPEN && pw.isEmpty()){
                    Toast.makeText((Activity)mContext, mContext.getString(R.string.txt_fill_password), Toast.LENGTH_SHORT).show();
                    mEditTextPassword.requestFocus();
                }else{
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public ResultCode getResult(){
        return mResultCode;
    }

    /**
     * Reads the live field on each call, trimmed the same way as the positive-button check.
     */
    public String getSSID(){
        return mEditTextSSID.getText().toString().trim();
    }

    public String getPassword(){
        return mEditTextPassword.getText().toString().trim();
    }

    /**
     * Restores the OPEN defaults, with the password row hidden and masked. The radio buttons
     * follow on the next attach, because setViews is not called here.
     */
    public void clearContents(){
        mEditTextSSID.setText("");

        mResultCode = ResultCode.OPEN;
        mLinearLayoutPassword.setVisibility(View.GONE);
        mEditTextPassword.setText("");

        mCheckBoxShowPassword.setChecked(false);
        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void showSoftKeyboard(){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a hint, and the system may decline it.
        imm.showSoftInput(mEditTextSSID, InputMethodManager.SHOW_IMPLICIT);
    }

    private void setLayout(){
        FlexTextView tvTitle = (FlexTextView) findViewById(R.id.usTextViewTitle);
        FlexTextView tvSSID = (FlexTextView) findViewById(R.id.add_network_ssid_text);
        mEditTextSSID = (FlexEditText) findViewById(R.id.usEditTextSSID);
        FlexTextView tvSecurity = (FlexTextView) findViewById(R.id.add_network_security_text);
        mRadioButtonOpen = (FlexRadioButton) findViewById(R.id.usRadioButtonOpen);
        FlexTextView tvOpen = (FlexTextView) findViewById(R.id.add_network_open_text);
        mRadioButtonWep = (FlexRadioButton) findViewById(R.id.usRadioButtonWep);
        FlexTextView tvWep = (FlexTextView) findViewById(R.id.add_network_wep_text);
        mRadioButtonWpa = (FlexRadioButton) findViewById(R.id.usRadioButtonWpa);
        FlexTextView tvWpa = (FlexTextView) findViewById(R.id.add_network_wpa_text);
        mLinearLayoutPassword = (FlexLinearLayout) findViewById(R.id.usLinearLayoutPassword);
        FlexTextView tvPassword = (FlexTextView) findViewById(R.id.add_network_password_text);
        mEditTextPassword = (FlexEditText) findViewById(R.id.usEditTextPassword);
        mEditTextPassword.setText("");
        // Masked input is set here and again at the end of setLayout, before the checkbox listener
        // can change it.
        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mCheckBoxShowPassword = (FlexCheckBox) findViewById(R.id.usCheckBoxShowPassword);
        mButtonPositive = (FlexButton) findViewById(R.id.usButtonPositive);
        mButtonNegative = (FlexButton) findViewById(R.id.usButtonNegative);

        FontUtility.setRegularFont(mContext, tvTitle);
        FontUtility.setRegularFont(mContext, tvSSID);
        FontUtility.setRegularFont(mContext, tvSecurity);
        FontUtility.setRegularFont(mContext, tvOpen);
        FontUtility.setRegularFont(mContext, tvWep);
        FontUtility.setRegularFont(mContext, tvWpa);
        FontUtility.setRegularFont(mContext, tvPassword);
        FontUtility.setRegularFont(mContext, mCheckBoxShowPassword);
        FontUtility.setRegularFont(mContext, mButtonPositive);
        FontUtility.setRegularFont(mContext, mButtonNegative);

        mRadioButtonOpen.setOnClickListener(this);
        mRadioButtonWep.setOnClickListener(this);
        mRadioButtonWpa.setOnClickListener(this);
        mCheckBoxShowPassword.setOnClickListener(this);
        mButtonPositive.setOnClickListener(this);
        mButtonNegative.setOnClickListener(this);
        // These casts throw ClassCastException unless the context implements the listener
        // interfaces. Through them the host learns when the dialog opens and closes.
        setOnShowListener((DialogInterface.OnShowListener)mContext);
        setOnDismissListener((DialogInterface.OnDismissListener)mContext);

        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
