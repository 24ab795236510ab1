/*
 * Shows the result of a washer diagnosis read over NFC. onCreate splits the byte array from the
 * intent into a 60-byte head and a 6- or 9-byte tail, chosen by the diagnosis type, and asks
 * SDSPlusCoreWM for a product number and logic codes from the tail. Those codes become symptom
 * content numbers in mDataList, which symptomSettingInitial filters and trims into mListNames, the
 * data behind the list adapter. Picking a row, or having only one symptom, swaps the content view
 * to a detail view that can read its text aloud and forward the tail bytes to DiagSendActivity.
 * pagenow tells onBackPressed whether to rebuild the list or close, and any read failure ends in a
 * one-button popup that closes the screen.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.eu.ApplianceSymtomData;
import com.lg.apps.lglaundry.eu.DiagSendActivity;
import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lg.speech.tts.LGSFTextToSpeech;
import com.lg.apps.lglaundrytt.smartdiagnosis.DiagResultData;

public class DiagnosisResultAct
extends NfcActivity
{
	static final String TAG = "DiagnisisResultAct";
	
	/**
	 * Intent extra key for the raw diagnosis bytes; DiagSendActivity is given the tail bytes under
	 * the same literal name.
	 */
	static final String DIAG_RESULT_DATA = "diag_result_data";
	/**
	 * Intent extra key for the diagnosis type: 3 selects the 6-byte tail, and any other value,
	 * including the default 5, selects the 9-byte tail.
	 */
	static final String NFC_DIAG_TYPE = "nfc_diag_type";
	public String lancode;
	int NFCdiagnosisType;
	DiagResultData mDataList = new DiagResultData();
	Locale locale;
	
	public static final String DelimiterCell = ",";
	/**
	 * Escaped because String.split takes a regular expression, where a bare pipe would match the
	 * empty string.
	 */
	public final String DelimiterRow = "\\|";

	ViewGroup mMainFrame;
	
	/**
	 * List screen inflated from err_guide_new; onBackPressed replaces it with a fresh inflation.
	 */
	ViewGroup mMainView0;
	/**
	 * Detail screen inflated once and reused for every symptom shown, so visibility changes made
	 * to it last across selections.
	 */
	ViewGroup mMainView1;
	ViewGroup mMainView2;
	ViewGroup mMainView3;	
	LayoutInflater mLayoutInflater;
	
	// view0
	ListView mList;
	MyAdapter mListAdapter;

	private List<String> mListNames = new ArrayList<String>();
	
	/**
	 * Product number from ExtractLogicsWm, sent as the diag_result_model extra by the send button.
	 */
	private int mProductNum;
	
	/**
	 * 0 while the list or the no-error detail is on screen, 1 while a symptom detail is shown;
	 * onBackPressed branches on it.
	 */
	int pagenow = 0;
	
	private ApplianceSymtomData mAppliance;
	

	// diagnosis data
	byte[] diagResult3Byte = new byte[9];
	/**
	 * Tail buffers: only one is filled, the 6-byte one for type 3 and the 9-byte one otherwise,
	 * both from offset 60 of the intent array.
	 */
	byte[] diagResult2Byte = new byte[6];
	/**
	 * The first 60 bytes of the intent array.
	 */
	byte[] diagResult1Byte = new byte[60];
	
	/**
	 * Int copies of the same head and tail made through intResultFromByte; zeroed when the source
	 * array is too short.
	 */
	int[] mDiagResult1;
	int[] mDiagResult2;
	int[] mDiagResult3;
	
	/**
	 * Message code that makes mErrorHandler show the read-failure popup.
	 */
	private final int HANDLER_MSG_NO_PRODUCT = 1;
	
	private LaundryApplication mApp = null;
	/**
	 * Created only once a product is recognised, which is why onDestroy checks it for null.
	 */
	private LGSFTextToSpeech mTts = null;
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		locale = this.getBaseContext().getResources().getConfiguration().locale;
		lancode = locale.getLanguage();
		
		Intent intent = getIntent();
		// Expected layout: 60 head bytes followed by the tail, so 66 bytes for type 3 and 69 for
		// any other type.
		byte[] diagResult = intent.getExtras().getByteArray(DIAG_RESULT_DATA);
		
		// Output buffers of 100 slots, filled by ExtractLogicsWm and getParamaterProduct below.
		int[] parameters = new int[100];
		int[] logic = new int[100];
		// wifi_ret stays 1, so only productNum decides the error branch below.
		int wifi_ret = 1;
		setContentView(R.layout.smartadapt_loading);
		
		mApp = (LaundryApplication)getApplicationContext();
		
		mMainFrame = (ViewGroup)this.findViewById(R.id.nfcmenu);
		
		// Falls back to 5 when the extra is absent, which takes the 9-byte tail path.
		NFCdiagnosisType = intent.getIntExtra(NFC_DIAG_TYPE, 5);
		
		DebugLog.i(TAG, " onCreate()-NFCdiagnosisType = " + NFCdiagnosisType);
		
        try{
        	// Tail bytes start at offset 60: a 66-byte array fills diagResult2Byte from indexes
        	// 60..65, a 69-byte array fills diagResult3Byte from 60..68.
        	if(NFCdiagnosisType == 3){
        		for(int i = 0 ; i < 6 ; i++){
    				diagResult2Byte[i] = diagResult[60+i];
    				DebugLog.d("DiagnosisResultAct ","Diag!!! Diagnosis Data[6] : " + diagResult2Byte[i]);
    			}
        	}else{
        		for(int i = 0 ; i < 9 ; i++){
    				diagResult3Byte[i] = diagResult[60+i];
    				DebugLog.d("DiagnosisResultAct ","Diag!!! Diagnosis Data[9] : " + diagResult3Byte[i]);
    			}
        	}
        	
			for(int i = 0 ; i < 60 ; i++){
				diagResult1Byte[i] = diagResult[i];
				DebugLog.d("DiagnosisResultAct ","Diag!!! Diagnosis Data[60] : " + diagResult1Byte[i]);
			}
		}catch(Exception ex){
			// Reached when the array is too short for the tail (ArrayIndexOutOfBoundsException);
			// the tail buffer is reset to zeros before ExtractLogicsWm reads it.
			if(NFCdiagnosisType == 3){
				for(int i = 0 ; i < diagResult2Byte.length ; i++){
					diagResult2Byte[i] = 0x00;
				}
			}else{
				for(int i = 0 ; i < 9 ; i++){
					diagResult3Byte[i] = 0x00;
				}
			}
		}

        // One int per byte of the whole array, head and tail together.
        int[] diagResultInt = intResultFromByte(diagResult);

        mDiagResult1 = new int[60];
        mDiagResult2 = new int[6];
        mDiagResult3 = new int[9];
        
        try{
    		// Head copy; on failure every one of the 60 slots is set to zero.
    		for(int i = 0 ; i < 60 ; i++){
    			mDiagResult1[i] = diagResultInt[i];
    			DebugLog.d("DiagnosisResultAct ",""+" Diagnosis Data[60] : " + mDiagResult1[i]);
    		}
    	}catch(Exception ex){
    		DebugLog.exception(ex);
    		for(int i = 0 ; i < 60 ; i++){
    			mDiagResult1[i] = 0x00;
    		}
    	}

		
		// Tail copy into the int buffer that matches the type, zeroed as a whole on failure.
		try{
			if(NFCdiagnosisType == 3){
				for(int i = 0 ; i < 6 ; i++){
					mDiagResult2[i] = diagResultInt[60+i];
				}
			}else{
				for(int i = 0 ; i < 9 ; i++){
					mDiagResult3[i] = diagResultInt[60+i];
				}
			}
		}catch(Exception ex){
			if(NFCdiagnosisType == 3){
				for(int i = 0 ; i < 6 ; i++){
					mDiagResult2[i] = 0x00;
				}
			}else{
				for(int i = 0 ; i < 9 ; i++){
					mDiagResult3[i] = 0x00;
				}
			}
		}
		
		int productNum = 0;
		try{
	        // ExtractLogicsWm reads the tail, writes logic codes into logic and returns the
	        // product number; 0 and -1 are treated as no product.
	        if(NFCdiagnosisType == 3){
	        	productNum =SDSPlusCoreWM.ExtractLogicsWm(diagResult2Byte,diagResult2Byte.length,logic);
	        }else{
	        	productNum =SDSPlusCoreWM.ExtractLogicsWm(diagResult3Byte,diagResult3Byte.length,logic);
	        }
		}catch(Exception ex) {
			DebugLog.exception(ex);
			// sendEmptyMessage only queues the popup, so it is built after onCreate returns; the
			// return skips every later step.
			setContentView(R.layout.nfcgetproductinfoactivity);
			TextView mTxtTitle = (TextView)findViewById(R.id.txtTitle);
	        if(mTxtTitle != null) {
	        	// Selecting the title lets a marquee ellipsize, if the layout sets one, scroll the
	        	// text; the same call recurs for each title below.
	        	mTxtTitle.setSelected (true);
	        }
	        
	        mErrorHandler.sendEmptyMessage(HANDLER_MSG_NO_PRODUCT);
	        return;
		}
				
		DebugLog.e("DiagnisisResultAct","Diag!!! productNum : "+productNum);

		// Same failure path as the exception above, after which onCreate has nothing more to do.
		if(productNum == -1 || wifi_ret == -1 || productNum == 0 ){
			DebugLog.e("DiagnosisResultAct","Err (productNum == -1 || wifi_ret == -1 || productNum == 0 ) : "+productNum +", "+wifi_ret);
			
			setContentView(R.layout.nfcgetproductinfoactivity);
			TextView mTxtTitle = (TextView)findViewById(R.id.txtTitle);
	        if(mTxtTitle != null) {
	        	mTxtTitle.setSelected (true);
	        }
	        
			mErrorHandler.sendEmptyMessage(HANDLER_MSG_NO_PRODUCT);

		}else{
			// Both screens are inflated up front without being attached, so switching between them
			// later is just setContentView.
			mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
			// load views
			mMainView0 = (ViewGroup)mLayoutInflater.inflate(R.layout.err_guide_new, null, false);
			mMainView1 = (ViewGroup)mLayoutInflater.inflate(R.layout.err_detail, null, false);
			// LGTTSListener puts the voice button back to its off state when speech completes.
			mTts = new LGSFTextToSpeech(this, LGTTSListener);
			// The voice button and its label are this screen's only (the sound diagnosis shares the layout).
			mMainView1.findViewById(R.id.imgTxtToSpeech).setVisibility(View.VISIBLE);
			mMainView1.findViewById(R.id.txtTxtToSpeech).setVisibility(View.VISIBLE);
			// Speaks the problem title and the solution text currently in the detail view, joined
			// by ". "; the button shows its on state until onComplete fires.
			mMainView1.findViewById(R.id.imgTxtToSpeech).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					BtnTtsClickedChangeBtnImgTxt(1);
					mTts.speak(((TextView)mMainView1.findViewById(R.id.txtproblem)).getText() + ". " + ((TextView)mMainView1.findViewById(R.id.txtSolution)).getText());
				}
			});

			Common.setGlobalFont(mMainView0, getAssets());  
			Common.setGlobalFont(mMainView1, getAssets());  
			
			TextView mTxtTitle = (TextView)mMainView0.findViewById(R.id.txtTitle);
			mTxtTitle.setSelected (true);
			mTxtTitle = (TextView)mMainView1.findViewById(R.id.txtTitle);
			mTxtTitle.setSelected (true);

			mProductNum = productNum;
			// First parameter pass uses the tail; a second pass further down writes into the same
			// parameters array from the head bytes.
			if(NFCdiagnosisType == 3){
				 SmartDiagnosis.getParamaterProduct(diagResult2Byte, mProductNum, parameters);
			}else{
				 SmartDiagnosis.getParamaterProduct(diagResult3Byte, mProductNum, parameters);
			}

			Button btnMissedspinning = (Button)mMainView1.findViewById(R.id.btnTitleMissed);
			btnMissedspinning.setOnClickListener(BarSelection);
			Button btnMomschoice = (Button)mMainView1.findViewById(R.id.btnTitleHome);
			btnMomschoice.setOnClickListener(BarSelection);
			
			Button btnMissedspinning_v0 = (Button)mMainView0.findViewById(R.id.btnTitleMissed);
			btnMissedspinning_v0.setOnClickListener(BarSelection);
			Button btnMomschoice_v0 = (Button)mMainView0.findViewById(R.id.btnTitleHome);
			btnMomschoice_v0.setOnClickListener(BarSelection);
 
			LaundryApplication app = (LaundryApplication)getApplicationContext();
			NationInfo info = (NationInfo)app.getNationInfo();
			String countryCode = info.getCountryCode();
			
			TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
			// The SIM country is checked as well as the configured nation, so either one being RU
			// hides the send button.
			String simCountry = telephonyManager.getSimCountryIso();
			
			// Diagnosis sending is not offered in Russia
            if((countryCode != null && !countryCode.isEmpty() && countryCode.equalsIgnoreCase("RU")) || (simCountry != null && !simCountry.isEmpty() && simCountry.equalsIgnoreCase("RU"))){
                ((Button)mMainView1.findViewById(R.id.excute_diag_send_btn)).setVisibility(View.GONE);
            }
            /* Start Diagnosis Send Operation */
            ((Button)mMainView1.findViewById(R.id.excute_diag_send_btn)).setOnClickListener(new Button.OnClickListener(){
    			@Override
            	public void onClick(View v){
            		Intent		intent		= new Intent(getBaseContext(), DiagSendActivity.class);
            		// Type 3 sends the 6-byte tail. Every other type sends the 9-byte tail, the one
            		// filled for it in onCreate.
            		if( NFCdiagnosisType == 3 ){
            			intent.putExtra("diag_result_data", diagResult2Byte);
            		}
            		else if( (NFCdiagnosisType == 1) || (NFCdiagnosisType == 5) ){
            			intent.putExtra("diag_result_data", diagResult3Byte);
            		}
            		else {
            			intent.putExtra("diag_result_data", diagResult3Byte);
            		}
            		
            		// The product number is sent as a decimal string, e.g. 12 becomes "12".
            		intent.putExtra("diag_result_model", String.valueOf(mProductNum));
            		startActivity(intent);
            	}
    		});
            /* End Diagnosis Send Operation */
                        
            mProductNum = productNum;
			int[] temp = new int[100];
			SDSPlusCoreWM.ExtractLogicsWm(diagResult1Byte,diagResult1Byte.length,temp);
			
			 SmartDiagnosis.getParamaterProduct(diagResult1Byte, mProductNum, parameters);
			 // mAppliance supplies the titles and texts for each symptom, looked up by content
			 // number through getIndex.
			 mAppliance = SmartDiagnosis.setSymtomToProductType(productNum , getBaseContext());
			
			for(int i =0 ; i < parameters.length ; i++){
				DebugLog.e("DiagnisisResultAct","Diag!!! parameters : "+parameters[i]);
			}
			
			for(int i = 0; i<logic.length ; i++){
				DebugLog.e("DiagnisisResultAct","Diag!!! logic : "+logic[i]);
			}
			// Converts the logic codes for this diagnosis type; null gives the failure popup while
			// the loading layout stays on screen.
			int[] tempLogic = SmartDiagnosis.changeLogic(logic, NFCdiagnosisType);
			
			if(tempLogic == null){
				mErrorHandler.sendEmptyMessage(HANDLER_MSG_NO_PRODUCT);
			}else{

				// Fills mDataList.contentsNumbers, the symptom content numbers that
				// symptomSettingInitial trims and the list rows index into.
				mDataList.SetData(tempLogic, parameters, productNum);
				
				setContentView(R.layout.err_guide_new);
				mList = (ListView)mMainView0.findViewById(R.id.List);
				mListAdapter = new MyAdapter(this,R.layout.diagnosis_list_item);

				mList.setAdapter(mListAdapter);
				// mMainView0 itself must be the content, because mList and its adapter belong to
				// that inflated instance.
				setContentView(mMainView0);

				// May switch straight to the detail screen when no symptom or only one remains.
				symptomSettingInitial();
				
				TextView mTxtTitle_v0 = (TextView)mMainView0.findViewById(R.id.txtTitle);
				mTxtTitle_v0.setSelected (true);
								
				// pos indexes contentsNumbers, which symptomSettingInitial rebuilt in the same
				// order as mListNames.
				mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){  //증상 리스트 선택
					public void onItemClick(AdapterView<?> parent, View v, int pos, long id){
						DebugLog.e("DiagnisisResultAct", "ItemSelect pos  : "+pos);
						setContentView(mMainView1);
						setSymptomText2(mDataList.contentsNumbers.get(pos));

						TextView mTxtTitle = (TextView)mMainView1.findViewById(R.id.txtTitle);
						mTxtTitle.setSelected (true);
						
						changeSVCnumber();
						pagenow = 1;
					}
				}); //end list onlcick
			} 
		} //end else productNum 
	
    }
	
	/**
	 * Converts each byte through SmartDiagnosis.unsignedByteToInt into a new array of the same
	 * length; a null array throws.
	 */
	public int[] intResultFromByte(byte[] diagResult){
		int[] intRawData = new int[diagResult.length];
		for(int i = 0 ; i < diagResult.length ; i++){
			intRawData[i] = SmartDiagnosis.unsignedByteToInt(diagResult[i]);
			DebugLog.d(TAG,""+intRawData[i]);
		}
		return intRawData;
	}

	/**
	 * Built on the main thread as a field, so its messages run on the UI looper after the current
	 * callback finishes.
	 */
	Handler mErrorHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case HANDLER_MSG_NO_PRODUCT:
				// show popup
				try
				{
					// OK dismisses the popup and finishes the activity; if building or showing the
					// popup throws, the exception is only logged and the activity stays open.
					PopupDialogYesNo dialog = new PopupDialogYesNo(DiagnosisResultAct.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.common_NFC_diagonosis_nfc_err_not_read_data);
					dialog.setPositiveButton(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							dialog.dismiss();
							finish();
						}
					});
					
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				}
				catch(Exception e)
				{
					DebugLog.e("Exception - alert", e.toString());
				}
				break;
			}
		}
	};

	public void onDestroy() {
		super.onDestroy();
		DebugLog.d(TAG, "Start onDestroy()");
		if (mTts != null) mTts.shutdown();
	}

	
	/**
	 * BUTTON2 is the older name of DialogInterface.BUTTON_NEGATIVE; that button dismisses
	 * mAlertDlg and closes the activity, other buttons do nothing.
	 */
	DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int whichBtn)
		{
			if (whichBtn == DialogInterface.BUTTON2)
			{
				closeAlertDlg();
				finish();
			}
		
		}
	};

	/**
	 * Turns mDataList.contentsNumbers into the list rows: drops no-error entries, keeps at most
	 * four, removes duplicates, then picks which screen to show by the number of names left.
	 */
	void symptomSettingInitial() {
		int count;
		int i;
		// Removes no-error entries in place; i-- keeps the index on the element that slid into the
		// removed slot, so two in a row are both removed.
		for(i=0;i<mDataList.contentsNumbers.size();i++){
			String sytomTtile =  mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(i)));
			if(sytomTtile.equals(getString(R.string.common_diagnosis_no_error))){
				DebugLog.e("DiagnisisResultAct", "sytomTtile if>>> " + sytomTtile);
				DebugLog.e("DiagnisisResultAct", "int i = if>>> " + i);
				DebugLog.e("DiagnisisResultAct", "int size = if>>> " + mDataList.contentsNumbers.size());
				mDataList.contentsNumbers.remove(i);
				i--;
			}
		}
		
		count = mDataList.contentsNumbers.size();
		mListNames.clear();
		DebugLog.d(TAG, "Symptom count >>>> " + Integer.toString(count));

		// Titles are collected from at most the first four entries left after the no-error filter.
		if(count > 4) count = 4;
		if(count <= 4) {
			boolean isSVC = false;
			// isSVC lets only the first service-call title in; tempContentsNumbers keeps each
			// accepted content number at the same position as its name in mListNames.
			ArrayList<Integer> tempContentsNumbers = new ArrayList<Integer>();
			for(i=0;i<count;i++)
			{
				boolean isExist = false;
				int contentsNum = mDataList.contentsNumbers.get(i);
				int size = mListNames.size();
				String sytomTtile =  mAppliance.getSytomTtile(mAppliance.getIndex(contentsNum));
				
				DebugLog.d(TAG,"mListNames.size() : "+size+"contentsNum : "+contentsNum+"getSytomTtile : "+sytomTtile);
				
				// An entry is skipped when its content number was already accepted or it is a
				// second service-call title; with nothing accepted the loop does not run, so the
				// first entry is always taken. Example: [12, 12, 30, 31, 40], where 30 and 31 are
				// both service-call titles, is cut to [12, 12, 30, 31] and yields names for 12 and
				// 30 with contentsNumbers [12, 30]; 40 is never looked at.
				for(int j=0;j<mListNames.size();j++)
				{
					if(tempContentsNumbers.get(j) == contentsNum || sytomTtile.equals(getString(R.string.common_diagnosis_no_error)))//svc error skip
						isExist = true;
					else if(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call)) && isSVC)
						isExist = true;
				}
				
				if(isExist == false) {
					mListNames.add(sytomTtile); 
					tempContentsNumbers.add(mDataList.contentsNumbers.get(i));
					if(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call)))
						isSVC = true;
				}
			}
			mListNames.size();
			// The replacement lets a list row's position map straight to its content number.
			mDataList.contentsNumbers.clear();
			mDataList.contentsNumbers = tempContentsNumbers;
		}
		
		
		String tempStr = getResources().getString(R.string.common_diagnosis_err_guide_script1) + "\n" + getResources().getString(R.string.common_diagnosis_err_guide_script2);
		
		
		((FlexTextView)mMainView0.findViewById(R.id.diagnosis_list)).setText(tempStr);
		((FlexTextView)mMainView0.findViewById(R.id.diagnosis_list)).setTypeface(Common.getFontLight(getAssets()));
		
		DebugLog.d(TAG,"mListNames.size() : "+mListNames.size());
		// No names: no-error detail with pagenow 0, so back closes. One name: its detail is shown
		// at once with pagenow 1, which back also treats as close because fewer than two names
		// exist. Two or more: the list screen stays.
		if(mListNames.size() == 0){
			setContentView(mMainView1);
			setSymptomText();

			TextView mTxtTitle = (TextView)mMainView1.findViewById(R.id.txtTitle);
			mTxtTitle.setSelected (true);

			pagenow = 0;
		}else if(mListNames.size()==1){
			setContentView(mMainView1);
			setSymptomText2(mDataList.contentsNumbers.get(0));

			changeSVCnumber();
			TextView mTxtTitle = (TextView)mMainView1.findViewById(R.id.txtTitle);
			mTxtTitle.setSelected (true);
			pagenow = 1;
		}
	}// End symptomSettingInitial
	
	/**
	 * Fills the detail screen in its short form with the no-error title and message.
	 */
	public void setSymptomText() {
		setView_ETC_Mode(getString(R.string.common_diagnosis_no_error), getString(R.string.not_err));
	}
	
	public void setSymptomText2(int idx) {
		DebugLog.e(TAG, "setSymptomText2(idx) : start");
		DebugLog.e(TAG, "setSymptomText2(idx) idx : " + idx);
		   
		
		int index = mAppliance.getIndex(idx);

		// getIndex returning -1 or 1000 selects the short form with texts looked up by that same
		// index; any other index has a full title, detail, cause and solution.
		if(index != -1 && index != 1000) {
			DebugLog.i(TAG, " setView_NORMAL_Mode");
			setView_NORMAL_Mode();
			((TextView)mMainView1.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(index));
			((TextView)mMainView1.findViewById(R.id.txtDetailSymptom)).setText(mAppliance.getSytomDetail(index));
			((TextView)mMainView1.findViewById(R.id.txtCause)).setText(mAppliance.getSytomCause(index));
			((TextView)mMainView1.findViewById(R.id.txtSolution)).setText(mAppliance.getSytomSoultion(index));
		}
		else {
			DebugLog.i(TAG, " setView_ETC_Mode");
			setView_ETC_Mode(mAppliance.getEtcTitleString(index), mAppliance.getEtcString(index));
		}
	}
	
	/**
	 * Re-shows the sections setView_ETC_Mode hides; needed because mMainView1 is reused, so an
	 * earlier short-form entry would leave them hidden.
	 */
	public void setView_NORMAL_Mode() {
		((TextView)mMainView1.findViewById(R.id.txtSymptom)).setVisibility(View.VISIBLE);
		((TextView)mMainView1.findViewById(R.id.txtDetailSymptom)).setVisibility(View.VISIBLE);
		((TextView)mMainView1.findViewById(R.id.txtCauseTitle)).setVisibility(View.VISIBLE);
		((TextView)mMainView1.findViewById(R.id.txtCause)).setVisibility(View.VISIBLE);
		((TextView)mMainView1.findViewById(R.id.txtSolutionTitle)).setVisibility(View.VISIBLE);
		((TextView)mMainView1.findViewById(R.id.txtSolution)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Keeps only the title and the solution area, which receives strTxt with surrounding
	 * whitespace trimmed.
	 */
	public void setView_ETC_Mode(String strTitle, String strTxt) {
		FlexTextView txtSymptom = (FlexTextView)mMainView1.findViewById(R.id.txtSymptom);
		FlexTextView txtDetailSymptom = (FlexTextView)mMainView1.findViewById(R.id.txtDetailSymptom);
		FlexTextView txtCauseTitle = (FlexTextView)mMainView1.findViewById(R.id.txtCauseTitle);
		FlexTextView txtCause = (FlexTextView)mMainView1.findViewById(R.id.txtCause);
		FlexTextView txtSolutionTitle = (FlexTextView)mMainView1.findViewById(R.id.txtSolutionTitle);
		FlexTextView txtSolution = (FlexTextView)mMainView1.findViewById(R.id.txtSolution);
		
		((FlexTextView)mMainView1.findViewById(R.id.txtproblem)).setText(strTitle);
		
		txtSymptom.setVisibility(View.GONE);
		txtDetailSymptom.setVisibility(View.GONE);
		txtCauseTitle.setVisibility(View.GONE);
		txtCause.setVisibility(View.GONE);
		txtSolutionTitle.setVisibility(View.GONE);
		txtSolution.setVisibility(View.VISIBLE);
		txtSolution.setText(strTxt.trim());
		
	}
	
	/**
	 * 1 shows the speaking icon and on label, any other value the idle icon and off label; Korean
	 * labels are used when IntroAct.lancode is "ko", not this activity's own lancode.
	 */
	void BtnTtsClickedChangeBtnImgTxt(int i) {
		if(i == 1) {
			((ImageView)mMainView1.findViewById(R.id.imgTxtToSpeech)).setImageResource(R.drawable.tag_on_icon_voice);
            if(IntroAct.lancode.equals("ko"))
				((TextView)mMainView1.findViewById(R.id.txtTxtToSpeech)).setText(R.string.KR_diagnosis_result_tts_button_on);
            else
            	((TextView)mMainView1.findViewById(R.id.txtTxtToSpeech)).setText(R.string.US_diagnosis_result_tts_button_on);
		}
		else {
			((ImageView)mMainView1.findViewById(R.id.imgTxtToSpeech)).setImageResource(R.drawable.tag_on_icon_voice_non);
            if(IntroAct.lancode.equals("ko"))
				((TextView)mMainView1.findViewById(R.id.txtTxtToSpeech)).setText(R.string.KR_diagnosis_result_tts_button_off);
            else
            	((TextView)mMainView1.findViewById(R.id.txtTxtToSpeech)).setText(R.string.US_diagnosis_result_tts_button_off);
		}
	}
	

	/**
	 * Closes the activity unless a detail was opened from a list of two or more names, in which
	 * case the list screen is rebuilt.
	 */
	public void onBackPressed() {
				if(pagenow==1){
			if(mListNames.size()<2){
				finish();
			}else {
				pagenow = 0;
				// Fresh inflation with a new adapter; symptomSettingInitial runs again over the
				// already trimmed contentsNumbers and so produces the same names. mMainView1 is
				// not reinflated, so earlier changeSVCnumber edits remain.
				mMainView0 = (ViewGroup)mLayoutInflater.inflate(R.layout.err_guide_new, null, false);
				Common.setGlobalFont(mMainView0, getAssets());  
				mList = (ListView)mMainView0.findViewById(R.id.List);
				mListAdapter = new MyAdapter(this,R.layout.diagnosis_list_item);
				mList.setAdapter(mListAdapter);
				mListNames.clear();
				setContentView(mMainView0);
				symptomSettingInitial();
				TextView mTxtTitle = (TextView)mMainView0.findViewById(R.id.txtTitle);
				mTxtTitle.setSelected (true);

				mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){  //증상 리스트 선택
					public void onItemClick(AdapterView<?> parent, View v, int pos, long id){
						DebugLog.e("DiagnisisResultAct", "ItemSelect pos  : "+pos);
						setContentView(mMainView1);
						setSymptomText2(mDataList.contentsNumbers.get(pos));
						
						pagenow =1;
						TextView mTxtTitle = (TextView)mMainView1.findViewById(R.id.txtTitle);
						mTxtTitle.setSelected (true);  
						
					}
				});
				
				// The new inflation has new title buttons, so BarSelection has to be attached
				// again.
				Button btnMissedspinning = (Button)mMainView0.findViewById(R.id.btnTitleMissed);
				btnMissedspinning.setOnClickListener(BarSelection);
				Button btnMomschoice = (Button)mMainView0.findViewById(R.id.btnTitleHome);
				btnMomschoice.setOnClickListener(BarSelection);
			} 
		}else {
			finish();
		}		
	}	
    
   
    View.OnClickListener BarSelection = new View.OnClickListener(){  // Home, Missed spinning Btn Event
		@Override
    	public void onClick(View v){
    		switch(v.getId()){
    			case R.id.btnTitleHome:
    				Intent i4=new Intent(getBaseContext(),IntroAct.class);
    				// CLEAR_TOP with SINGLE_TOP returns to an IntroAct already in the task and
    				// closes the activities above it, instead of stacking a new one.
    				i4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    				startActivity(i4);
    				break;
    				
    			case R.id.btnTitleMissed:
    				Intent i31=new Intent(getBaseContext(),NFCHelpListActivity.class);
                    i31.putExtra("call_nfc_help_activity", 6);
                    startActivity(i31);
                    break;
    		}

    	}
	};
	
	 @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	 DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="+ requestCode +"  resultCode="+resultCode);
	 // A child result of 10 is passed on to this activity's caller as its own result, and this
	 // screen closes.
	 switch (resultCode) { 
	    case 10:
	    	DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
	    	setResult(10);
	    	finish();
	    	break;
        default:
           break;
      }
	}
	 
	public LGSFTextToSpeech.OnSpeakListener LGTTSListener = new LGSFTextToSpeech.OnSpeakListener(){
		
		@Override
		public void onComplete(int arg0) {
			BtnTtsClickedChangeBtnImgTxt(0);
		}
	
		@Override
		public void onInit(int arg0) {

		}
	};	

	/**
	 * Serves mListNames to the list, so the list shows whatever that field holds when it redraws.
	 */
	private class MyAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
		private int _layout;

		public MyAdapter(Context context,int layout){
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		public int getCount(){
			return mListNames.size();
		}

		public String getItem(int position){
			return mListNames.get(position);	
		}

		public long getItemId(int position){
			return position;
		}

		public View getView(int pos, View convertView, ViewGroup parent){
			if(convertView== null){
				convertView = mInflater.inflate(_layout, parent, false);
			}
			
			View v = convertView;
			// The font is applied on every bind, recycled rows included.
			Common.setGlobalFont(v, getAssets());
			
			
			TextView mText = (TextView)convertView.findViewById(R.id.Message);
			TextView numText = (TextView)convertView.findViewById(R.id.message_number);
			// Rows are numbered from 1: position 0 shows "1.".
			numText.setText(Integer.toString(pos+1)+".");
			mText.setText(getItem(pos));
			return v;
		}
	}// End MyAdapter

	/**
	 * Clearing the field after dismissing makes a second call do nothing.
	 */
	void closeAlertDlg()
	{
		if(mAlertDlg != null)
		{
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	void ShowAlertDlg(AlertDialog.Builder adb)
	{
		// A dialog that is already open is dismissed first; the builder is then shown in its place.
		if(mAlertDlg != null){
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		
		// Tapping outside does not close the dialog; it has to be closed by a button or
		// closeAlertDlg.
		mAlertDlg.setCanceledOnTouchOutside(false);
		
		mAlertDlg.show();
	}
	private AlertDialog mAlertDlg = null;
	
	/**
	 * With no call-centre number the whole phone block is hidden; otherwise TextView04 is hidden
	 * and TextView05_4 shows "(Tel.) " followed by the number.
	 */
	public void changeSVCnumber() {
		LaundryApplication app = mApp;
        NationInfo info = (NationInfo)app.getNationInfo();
        String serviceNumber = info.getShowCallCenterNumber();
        
        if(serviceNumber == null || serviceNumber.isEmpty()) {
        	((FlexLinearLayout)mMainView1.findViewById(R.id.LinearLayouttext)).setVisibility(View.GONE);
        }
        else {
        	((TextView)mMainView1.findViewById(R.id.TextView04)).setVisibility(View.GONE);
        	((TextView)mMainView1.findViewById(R.id.TextView05_4)).setText("(Tel.) "+serviceNumber);
        }
	}
}
