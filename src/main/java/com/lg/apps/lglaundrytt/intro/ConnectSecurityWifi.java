/*
 * Asks for the password of a secured access point: it shows the SSID, security and signal
 * strength, takes the password with an optional show-password toggle, and records whether the user
 * chose to connect. onCreate builds the views through setLayout, so setAPInfo, getPassword,
 * showSoftKeyboard and clearContents depend on it having run first. The positive button rejects an
 * empty or whitespace-only password and keeps the dialog open; otherwise either button sets the
 * result and dismisses. The Context must be an Activity that also implements the show and dismiss
 * listeners, because it is cast to all three.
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
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexEditText;
import com.lge.android.flexlib.FlexTextView;

public class ConnectSecurityWifi extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Value returned by getResult; CONNECT is set only after a non-empty password was entered.
     */
    public enum ResultCode {
        CONNECT,
        CLOSE
    }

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
    private FlexEditText        mEditTextPassword         = null;
    private FlexCheckBox        mCheckBoxShowPassword     = null;

    /**
     * The context is cast to Activity for the toast and to the dialog listeners in setLayout.
     */
    public ConnectSecurityWifi(Context context) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    // The theme argument is ignored; the transparent dialog theme is always used.
    public ConnectSecurityWifi(Context context, int theme) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the keyboard opens so the password field and buttons stay
        // reachable; this is set before the content view is attached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.layout_dialog_connect_security_wifi);
        setLayout();

        // The CLOSE default means that a dismissal without a valid connect press reports CLOSE.
        mResult = ResultCode.CLOSE;
    }

    public ResultCode getResult() {
        return mResult;
    }

    /**
     * The text is trimmed, so "  abc " yields "abc" and an entry of only spaces yields an empty
     * string.
     */
    public String getPassword() {
        return mEditTextPassword.getText().toString().trim();
    }

    public void setAPInfo(APInfo apInfo) {
        mTextViewSSID.setText(apInfo.getSSID());
        mTextViewSecurity.setText(apInfo.getSecurityText());
        mTextViewSignalStrength.setText(apInfo.getSignalStrengthText());
    }

    /**
     * Asks the input method to open for the password field; SHOW_IMPLICIT marks this as an
     * implicit request, not one the user made directly.
     */
    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditTextPassword, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the negative button, so the result becomes CLOSE and the
        // dialog dismisses just as it would on a tap.
        mButtonNegative.performClick();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.usButtonPositive) {
            String mPassword = getPassword();
            // Example: a password of three spaces trims to empty, so the toast appears, focus
            // returns to the field, and the dialog stays open with its result unchanged.
            if(mPassword.isEmpty()) {
                Toast.makeText((Activity)mContext, mContext.getString(R.string.txt_fill_password),
                        Toast.LENGTH_SHORT).show();
                mEditTextPassword.requestFocus();
                return;
            }
            mResult = ResultCode.CONNECT;
        } else if(v.getId() == R.id.usButtonNegative) {
            mResult = ResultCode.CLOSE;
        }
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switches between masked and plain text input; the light font is applied again after each
        // setInputType because changing the input type can replace the typeface.
        switch (buttonView.getId()) {
        case R.id.usCheckBoxShowPassword:
            if(!isChecked) {
                mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                FontUtility.setLightFont(mContext, mEditTextPassword);
            } else {
                mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                FontUtility.setLightFont(mContext, mEditTextPassword);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Resets the dialog for reuse. Unchecking the box fires onCheckedChanged only if it was
     * checked, so the masked input type is also set directly to cover the case where the box was
     * already unchecked.
     */
    public void clearContents() {
        mTextViewSSID.setText("");
        mEditTextPassword.setText("");
        mTextViewSecurity.setText("");
        mTextViewSignalStrength.setText("");
        mCheckBoxShowPassword.setChecked(false);
        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setLayout() {
        mTextViewSSID = (FlexTextView)findViewById(R.id.usTextViewSSID);
        FlexTextView tvSecurityHeader = (FlexTextView)findViewById(R.id.usTextViewSecurityHeader);
        mTextViewSecurity = (FlexTextView)findViewById(R.id.usTextViewSecurity);
        FlexTextView tvSignalStrengthHeader = (FlexTextView)findViewById(R.id.usTextViewSignalStrengthHeader);
        mTextViewSignalStrength = (FlexTextView)findViewById(R.id.usTextViewSignalStrength);
        FlexTextView tvPassword = (FlexTextView)findViewById(R.id.usTextViewPassword);
        mEditTextPassword = (FlexEditText)findViewById(R.id.usEditTextPassword);
        mCheckBoxShowPassword = (FlexCheckBox)findViewById(R.id.usCheckBoxShowPassword);
        mButtonPositive = (FlexButton)findViewById(R.id.usButtonPositive);
        mButtonNegative = (FlexButton)findViewById(R.id.usButtonNegative);

        // The selected state lets these views run a marquee for long text when the layout enables
        // it.
        mTextViewSecurity.setSelected(true);
        mTextViewSignalStrength.setSelected(true);

        FontUtility.setRegularFont(mContext, mTextViewSSID);
        FontUtility.setRegularFont(mContext, tvSecurityHeader);
        FontUtility.setLightFont(mContext, mTextViewSecurity);
        FontUtility.setRegularFont(mContext, tvSignalStrengthHeader);
        FontUtility.setLightFont(mContext, mTextViewSignalStrength);
        FontUtility.setRegularFont(mContext, tvPassword);
        FontUtility.setRegularFont(mContext, mCheckBoxShowPassword);
        FontUtility.setRegularFont(mContext, mButtonPositive);
        FontUtility.setRegularFont(mContext, mButtonNegative);
        FontUtility.setLightFont(mContext, mEditTextPassword);

        mButtonPositive.setOnClickListener(this);
        mButtonNegative.setOnClickListener(this);
        mCheckBoxShowPassword.setOnCheckedChangeListener(this);
        // The field starts masked to match the unchecked show-password box.
        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Throws ClassCastException unless the context implements both interfaces.
        setOnShowListener((DialogInterface.OnShowListener)mContext);
        setOnDismissListener((DialogInterface.OnDismissListener)mContext);
    }
}
