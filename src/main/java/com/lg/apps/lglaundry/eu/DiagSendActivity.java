/*
 * Screen for sending a washer's diagnosis bytes to a remote service after the user opens the
 * privacy policy, ticks consent and enters a phone number. onCreate reads the nation info, wires
 * the four buttons and turns the intent's byte array into a comma-separated hex string once.
 * onClick and the background task both store a code in the shared result field, and an error
 * string id in err_text. showAlertDlgForResult then branches on result. The send relies on OK's
 * validation running first, because getMobileNumber is what fills moblieNumber, which the task
 * sends.
 */
package com.lg.apps.lglaundry.eu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.dm.DmEntity;
import com.lg.apps.lglaundry.eu.dm.DmService;
import com.lg.apps.lglaundry.eu.popup.PopupDialogOK;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.smartdiagnosis.PrivatePolicy;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class DiagSendActivity extends NfcActivity implements View.OnClickListener {
	
	/**
	 * These codes only drive showAlertDlgForResult and are never passed to setResult. RESULT_OK
	 * here is 10, not Activity.RESULT_OK (-1). RESULT_ERR_NO_ONLY_NUMBER is reused for both the
	 * too-long and the non-digit number cases.
	 */
	public static final int RESULT_OK = 10;		
	public static final int RESULT_CANCEL = 0;
	public static final int RESULT_ERR_NO_READ_POLICY = 11;
	public static final int RESULT_ERR_NO_AGREE = 13;
	public static final int RESULT_ERR_MOBILE_EMPTY = 12;
	public static final int RESULT_ERR_NO_NETWORK = 14;
	public static final int RESULT_ERR_DIAG_DATA_EMPTY = 15;	
	public static final int RESULT_ERR_ETC = 99;	
	public static final int RESULT_SHOW_POLICY = 20;	
	public static final int RESULT_ERR_NO_ONLY_NUMBER = 17;	
	
	/**
	 * Set to true only by the policy button and back to false by init. OK is refused while it is
	 * false.
	 */
	boolean isShowPolicy;
	int result;
	/**
	 * String resource id for the error popup. It starts at -1 and is set just before any non-OK
	 * result is shown.
	 */
	int err_text;
	/**
	 * Filled as a side effect of getMobileNumber during OK validation and later read by the
	 * background send.
	 */
	String moblieNumber;
	String cic_number;
	String mDiagData;
	String mModelName;
	String mCountryCode;
	DmService mDmService;
	
	Button Button_TitleHome;
	Button Button_Ok;
	Button Button_Cancel;
	Button Button_Showpolicy;
	
	EditText EditText_moblieNumber;
	CheckBox CheckBox_policyAgree;
	
	private AlertDialog mAlertDlg = null;
	private LaundryApplication mApp = null;
	
    @Override
	protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.diag_send_data_activity);
    	
    	// getApplicationContext returns the process Application object, so this cast needs
    	// LaundryApplication to be the app's Application class. getNationInfo may load the object
    	// from a file on first use.
    	mApp = (LaundryApplication) getApplicationContext();
        NationInfo mNationInfo = (NationInfo) mApp.getNationInfo();
    	
    	TextView text = (TextView) findViewById(R.id.txtTitle);
    	text.setSelected(true);
    	
    	CheckBox_policyAgree = (CheckBox)findViewById(R.id.diagSendPopup_policycheckBox);
    	EditText_moblieNumber = (EditText)findViewById(R.id.diagSendPopup_mobileExmpleEditText);
    	
    	Button_TitleHome = (Button) findViewById(R.id.btnTitleHome);  
        Button_Ok = (Button)findViewById(R.id.diagSendPopupbtn_ok);
        Button_Showpolicy = (Button)findViewById(R.id.diagSendPopup_policy_btn);
        Button_Cancel = (Button)findViewById(R.id.diagSendPopupbtn_cancel);
        
        
        cic_number = mNationInfo.getCallCenterNumber();
        mCountryCode = mNationInfo.getCountryCode();
        mDmService = new DmService();
        
        Button_TitleHome.setOnClickListener(this);
        Button_Ok.setOnClickListener(this);        
        Button_Cancel.setOnClickListener(this);
        Button_Showpolicy.setOnClickListener(this);
        
        isShowPolicy = false;
        err_text = -1;
        
        Intent intent = getIntent();
    	// The launching intent must carry both extras. The bytes are converted to text here once,
    	// not on each send.
    	byte[] diag_data = intent.getExtras().getByteArray("diag_result_data");
    	mModelName = intent.getExtras().getString("diag_result_model");
    	mDiagData = changeDiagDataToString(diag_data);        
    }
    
    /**
     * Each byte becomes two lowercase hex digits, joined by commas. For example {-1, 5, 26} gives
     * "ff", then "05", then "1a", so the result is "ff,05,1a". An empty array yields "", which OK
     * reports as RESULT_ERR_DIAG_DATA_EMPTY.
     */
    public String changeDiagDataToString(byte[] diag_data){        	
    	String strData = "";

    	for(int i = 0; i < diag_data.length; i++){
    		// Java bytes are signed, so negatives are shifted by 256 into 128..255. Those always
    		// print as two digits, so only values 0..15 need the leading "0".
    		if(diag_data[i] < 0)
    			strData += Integer.toString(diag_data[i]+256, 16) + ",";
    		else if(diag_data[i] <= 0xF)
    			strData += "0"+ Integer.toString(diag_data[i], 16) + ",";
    		else
    			strData += Integer.toString(diag_data[i], 16) + ",";
    	}
    	// drop the trailing comma
    	if(strData.length() > 0)
    		strData = String.copyValueOf(strData.toCharArray(), 0, strData.length()-1);
    	DebugLog.d("changeDiagDataToString() Send Data : ", strData);
    	
        return strData;
    }
    
    public int getResult(){
    	return result;
    }
    
    public int getErrText(){
    	return err_text;
    }
    
    public boolean isPolicyAgreeCheckBox(){
    	return CheckBox_policyAgree.isChecked();
    }
    
    /**
     * Clears the three inputs that OK checks first, so the policy must be reopened before the next
     * send.
     */
    public void init(){
    	isShowPolicy = false;
    	EditText_moblieNumber.setText("");
    	CheckBox_policyAgree.setChecked(false);
    }
    
    public boolean isClickShowPolicy(){
    	return isShowPolicy;
    }
    
    /**
     * Returns null for empty input so onClick can detect it. It also stores the text in
     * moblieNumber, which is the value the background task sends.
     */
    public String getMobileNumber(){
    	moblieNumber = EditText_moblieNumber.getText().toString();
    	if(moblieNumber == null || moblieNumber.length() == 0)
    		return null;
    	
    	return moblieNumber;
    }
    
    /**
     * The regex alone would accept an empty string, so the length check is what rejects "". Input
     * such as "010-1234" fails on the '-'.
     */
    public boolean getOnlyNumberInMobileNumber(){
    	String checkMblNumber = EditText_moblieNumber.getText().toString();
    	
    	if(checkMblNumber == null || checkMblNumber.length() == 0)
    		return false;
    	
    	if(checkMblNumber.matches("^[0-9]*$"))
    		return true;	
    	else
    		return false;
    }
    
    /**
     * Allows up to 15 characters. Empty input passes here and is caught earlier by the
     * getMobileNumber check.
     */
    public boolean isLengthMobileNumber(){
    	String checkMblNumber = EditText_moblieNumber.getText().toString();
    	
    	if(checkMblNumber.length() > 15)
    		return false;    	
    	else
    		return true;
    }

	@Override
	public void onClick(View v) {					
		// The checks run in a fixed order and the first failure wins. For example, with the policy
		// opened and agreed but a 17-digit number, the result is the too-long message, not the
		// symbols one. Only when every check passes does the send start.
		if(v == Button_Ok){			
			if(!isShowPolicy){
				result = RESULT_ERR_NO_READ_POLICY;
				err_text = R.string.diag_send_dont_read_policy;
				
				showAlertDlgForResult();
				return;
			}
			else if(!isPolicyAgreeCheckBox()){
				result = RESULT_ERR_NO_AGREE;
				err_text = R.string.diag_send_dont_agree;
				
				showAlertDlgForResult();
				return;
			}
			else if(getMobileNumber() == null){
				result = RESULT_ERR_MOBILE_EMPTY;
				err_text = R.string.diag_send_dont_input_mobile;
				
				showAlertDlgForResult();
				return;
			}
			else if(!isLengthMobileNumber()){
				result = RESULT_ERR_NO_ONLY_NUMBER;
				err_text = R.string.diag_send_mobile_phone_over;
				
				showAlertDlgForResult();
				return;
			}
			else if(!getOnlyNumberInMobileNumber()){
				result = RESULT_ERR_NO_ONLY_NUMBER;
				err_text = R.string.diag_send_dont_mobile_include_symbols;
				
				showAlertDlgForResult();
				return;
			}
			else if(!Util.isActiveNetwork(getBaseContext())){
				result = RESULT_ERR_NO_NETWORK;
				err_text = R.string.diag_send_network_err;
				
				showAlertDlgForResult();
				return;
			}
			else if(mDiagData == null || mDiagData.length() == 0){
				result = RESULT_ERR_DIAG_DATA_EMPTY;
				err_text = R.string.diag_send_diagdata_empty;
				
				showAlertDlgForResult();
				return;
			}
			else{
				// DM Send Method
				asyncTaskSendDataToDm mAsyncTaskSendDataToDm = new asyncTaskSendDataToDm();
				mAsyncTaskSendDataToDm.execute();
			}					
		}		

		else if(v == Button_Cancel){			
			// Cancel goes through showAlertDlgForResult, whose RESULT_CANCEL branch finishes the
			// activity.
			result = RESULT_CANCEL;
			
			showAlertDlgForResult();
		}

		else if(v == Button_Showpolicy){			
			result = RESULT_SHOW_POLICY;
			// The flag is set before PrivatePolicy opens, so returning from it right away still
			// satisfies OK's first check.
			isShowPolicy = true;
			
			showAlertDlgForResult();
		}		
		else if(v == Button_TitleHome){			
			// CLEAR_TOP with SINGLE_TOP returns to an existing IntroAct instance and removes the
			// activities above it, instead of stacking a new one.
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}		
	}	
	
	/**
	 * The RESULT_OK branch follows a successful send. RESULT_CANCEL closes the screen, and
	 * RESULT_SHOW_POLICY opens the policy. Every other code shows err_text in a popup.
	 */
	public void showAlertDlgForResult() {		
    	if(result == RESULT_OK) {
    		if(cic_number != null){
				try{
					// ACTION_DIAL opens the dialer with the call-center number filled in without
					// placing the call. If no number is known or the dialer cannot start, a
					// completion popup is shown instead.
					Intent viewintent = new Intent("android.intent.action.DIAL",Uri.parse("tel:"+cic_number));
					startActivity(viewintent);
				} catch (Exception e) {
					DebugLog.exception(e);
					
					PopupDialogOK dlg = new PopupDialogOK(this, R.string.txt_notify, R.string.diag_send_complete_etc);
		    		dlg.show();
				}
    		}
    		else{
    			PopupDialogOK dlg = new PopupDialogOK(this, R.string.txt_notify, R.string.diag_send_complete_etc);
        		dlg.show();
    		}
    		
        } else if(result == RESULT_CANCEL) {
        	finish();
        }
    	else if(result == RESULT_SHOW_POLICY) {    			
			Intent intent = new Intent(getBaseContext(), PrivatePolicy.class);
	        startActivity(intent);
        }
    	else {
    		PopupDialogOK dlg = new PopupDialogOK(this, R.string.txt_notify, err_text);
    		dlg.show();
        }
    }
	
	
	/**
	 * Shows a progress dialog, calls DmService off the UI thread, then maps the reply to a result
	 * code on the UI thread and reports it.
	 */
	private class asyncTaskSendDataToDm extends AsyncTask<Integer, Integer, Void>{
        ProgressDialog dialogLoding;
        List<DmEntity> mListDmEntity;
        
        @Override
        protected void onPreExecute() {
        	try{	        		
            	// If the dialog cannot be shown, the error is only logged and dialogLoding stays
            	// null, which onPostExecute checks before dismissing.
            	dialogLoding = ProgressDialog.show(DiagSendActivity.this, null, 
            			getBaseContext().getString(R.string.txt_diagnosis_send_data_for_cic_please_wait));
            } catch (Exception e) {
            	DebugLog.exception(e);
            }	            
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
        	// Sends the number stored during validation, the hex string, the model name, the
        	// country code, consent as "Y" or "N" from the checkbox, and the constant 1. The
        	// returned list is kept for onPostExecute.
        	mListDmEntity = mDmService.dmAudibleDiagSendSvc(moblieNumber,
        			mDiagData, mModelName, mCountryCode, isPolicyAgreeCheckBox() ? "Y" : "N", 1);
        	return null;
        }

        @Override
        protected void onPostExecute(Void _result) {
        	try{
	        	if(dialogLoding != null)
	                dialogLoding.dismiss();
	        	
	        	// analyseReturnFromDm also sets err_text for its failure cases. Any exception here
	        	// falls back to RESULT_ERR_ETC with the generic message.
	        	result = analyseReturnFromDm();
        	}catch(Exception e){
        		DebugLog.exception(e);
        		
        		err_text = R.string.diag_send_etc_err;
            	result = RESULT_ERR_ETC;
        	}
        	
        	showAlertDlgForResult();
        	
            cancel(true);
            super.onPostExecute(_result);

        }
        
        /**
		 * Analyse return from DM.
		 * 
		 * @return the result code
		 */
		public int analyseReturnFromDm() {
			// The default result is the network error. It is kept when the list is null or a
			// NullPointerException occurs, such as a null return code. Only a first entry with
			// code "0000" yields RESULT_OK. Any other code, or an empty list (get(0) throws),
			// gives RESULT_ERR_ETC.
			int result = RESULT_ERR_NO_NETWORK;
			if(mListDmEntity == null){
				err_text = R.string.diag_send_network_err;			
			}
			else{
				try {
					DmEntity resultEntity = mListDmEntity.get(0);					
					
					if (resultEntity.getReturnCd().equals("0000")){
						result = RESULT_OK;						
					}
					else{
						err_text = R.string.diag_send_etc_err;
						result = RESULT_ERR_ETC;
					}
				}catch(NullPointerException npe) {
	        		DebugLog.exception(npe);
	        		
	        		err_text = R.string.diag_send_network_err;				
				}
				catch (Exception e) {
					DebugLog.exception(e);
					
					err_text = R.string.diag_send_etc_err;
            		result = RESULT_ERR_ETC;
				}
				
			}				
			return result;
		}
	}
	
}
