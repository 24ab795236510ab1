/*
 * Screen that sends appliance diagnosis bytes, received in the "diag_result_data" extra, together
 * with a mobile number. OK runs a fixed series of checks: the policy was viewed, the agreement box
 * is checked, the number is present and digits only, a network is available and diagnosis data
 * exists. Only when all of them pass does it call OpenApiService.reqAudibleDiag. Each outcome
 * stores mResult and the popup icon and message ids, then calls showAlertDlgForResult, which
 * routes the outcome. On success the progress dialog completes, and 1000 ms later WeakHandler
 * opens the dialer with the call-center number.
 */
package com.lg.apps.lglaundrytt.smartdiagnosis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.Util;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.NfcSendProcessDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexEditText;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;

public class DiagSendActivity extends WiFiBaseActivity implements View.OnClickListener
{
	/**
	 * Outcome codes read by showAlertDlgForResult. Only RESULT_OK, RESULT_CANCEL and
	 * RESULT_SHOW_POLICY have their own branches; every other code shows the one-button alert.
	 */
	public static final int RESULT_CANCEL					= 0;
	public static final int RESULT_OK						= 10;
	public static final int RESULT_ERR_NO_READ_POLICY		= 11;
	public static final int RESULT_ERR_NO_AGREE				= 13;
	public static final int RESULT_ERR_MOBILE_EMPTY			= 12;
	public static final int RESULT_ERR_DIAG_DATA_EMPTY		= 15;
	public static final int RESULT_ERR_NO_NETWORK			= 14;
	public static final int RESULT_ERR_EXCEEDS_DIGITS		= 18;
	public static final int RESULT_ERR_NO_ONLY_NUMBER		= 17;
	public static final int RESULT_ERR_NO_SELECT_CIC_COUNTRY= 16;
	public static final int RESULT_ERR_ETC					= 99;
	public static final int RESULT_SHOW_POLICY				= 20;
	private final String TAG = DiagSendActivity.class.getSimpleName();
	private final int HANDLER_SEND_DATA_COMPLETE = 0;

	/**
	 * Set only by the policy button. OK refuses with RESULT_ERR_NO_READ_POLICY until it is true.
	 */
	private boolean isShowPolicy = false;
	private int mResult = -1;
	/**
	 * The alert dialog reads these ids when it attaches to a window, so they must be set before
	 * showAlertDlgForResult runs.
	 */
	private int mPopupIconId = -1, mPopupMsgId = -1;
	/**
	 * Text before the latest edit, restored when the number grows past 15 characters.
	 */
	private String mBeforeText = "";

	/**
	 * mDiagData holds the comma-separated hex form of the diagnosis bytes. moblieNumber is cached
	 * by getMobileNumber and later sent by reqAudibleDiag.
	 */
	private String mDiagData = null, moblieNumber = null;

	private FlexButton mBtnShowPolicy = null,
						  mBtnOk = null,
						  mBtnCancel = null;

	private FlexEditText mEditMobileNumber = null;

	private FlexCheckBox mCheckPolicyAgree = null;


	private OpenApiService mOpenApiService = null;

	private NfcSendProcessDialog mNfcSendDataProcessDialog = null;

	private AlertOneBtnDialog mAlertOneBtnDialog = null;

	private WeakHandler mHandler = null;

	private NationInfo mNationInfo = null;

	private LaundryApplication mApp = null;

	/**
	 * Progress ticker: each message pushes message 4 to the progress dialog and schedules itself
	 * again 300 ms later. It keeps running until removeMessages(0) is called in
	 * showAlertDlgForResult or onDestroy.
	 */
	private Handler time = new Handler()
	{

		public void handleMessage(Message msg)
		{
			// ProcessHandler 에 progress 값 전달
			NfcSendProcessDialog.progressHandler.sendMessage(NfcSendProcessDialog.progressHandler.obtainMessage(4));

			// 300ms 후 자기 자신에게 다시 전송
			time.sendEmptyMessageDelayed(0, 300);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_diag_send_data);

		// With no extras, mDiagData stays null, and OK then reports RESULT_ERR_DIAG_DATA_EMPTY.
		Bundle bundle = getIntent().getExtras();

		if(bundle != null)
		{
			byte[] diagResult = bundle.getByteArray("diag_result_data");

			mDiagData = changeDiagDataToString(diagResult);
		}

		setLayout();

		// open api 용.
		mApp = (LaundryApplication) getApplicationContext();
		mNationInfo = (NationInfo) mApp.getNationInfo();
		mOpenApiService = new OpenApiService();
		// The listener is registered before any request can be sent from onClick.
		mOpenApiService.setDmServiceListener(mAudibleDiagListener);
		mHandler = new WeakHandler();
		//end
		mNfcSendDataProcessDialog = new NfcSendProcessDialog(this);
		mNfcSendDataProcessDialog.setListener(mNfcSendProcessDialogListener);
		mAlertOneBtnDialog = new AlertOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDlgListener);

		isShowPolicy = false;
	}

	@Override
	protected void onDestroy()
	{
		// Drops pending ticker and completion messages, so none of them reaches the dialogs or
		// opens the dialer after the screen is gone.
		time.removeMessages(0);
		mHandler.removeMessages(HANDLER_SEND_DATA_COMPLETE);

		// open api 용
		if(null != mOpenApiService)
		{
			mOpenApiService.releaseListener();
			mOpenApiService = null;
		}
		//end

		if(null != mNfcSendDataProcessDialog)
		{
			mNfcSendDataProcessDialog.setListener(null);
			mNfcSendDataProcessDialog = null;
		}

		if(null != mAlertOneBtnDialog)
		{
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}

		super.onDestroy();
	}

	/**
	 * Writes each byte as two lowercase hex digits separated by commas. For example, {0x05, -1,
	 * 0x3A} becomes "05,ff,3a", because a negative byte plus 256 lies in 128..255 and 0..15 gets a
	 * leading "0". A null input returns null and an empty input returns "", and OK reports both as
	 * empty data.
	 */
	private String changeDiagDataToString(byte[] diagData)
	{
		String diagDataString = "";

		if(diagData == null)
		{
			return null;
		}

		for(int i = 0; i < diagData.length; i++)
		{
			// 부호 있는 자료형을 넘길 때 16진수로 변환해야 함
			if(diagData[i] < 0)
			{
				diagDataString += Integer.toString(diagData[i] + 256, 16) + ",";
			}
			else
			{
				if(diagData[i] <= 0x0f)
				{
					diagDataString += "0" + Integer.toString(diagData[i], 16) + ",";
				}
				else
				{
					diagDataString += Integer.toString(diagData[i], 16) + ",";
				}
			}
		}

		// 마지막에 들어간 ',' 제거.
		if(diagDataString.length() > 0)
		{
			// Removes the trailing comma.
			diagDataString = String.copyValueOf(diagDataString.toCharArray(), 0, diagDataString.length() - 1);
		}

		DebugLog.d(TAG, "diagDataString : " + diagDataString);

		return diagDataString;
	}

	private boolean isPolicyAgreeCheckBox()
	{
		return mCheckPolicyAgree.isChecked();
	}

	/**
	 * Also stores the text in moblieNumber, which reqAudibleDiag sends, so this check must run
	 * before the request.
	 */
	private String getMobileNumber()
	{
		moblieNumber = mEditMobileNumber.getText().toString();

		// mobileNumber가 null이거나 길이가 0이면 return null
		if(moblieNumber == null || moblieNumber.length() == 0)
		{
			return null;
		}

		return moblieNumber;
	}
	
	// 모바일 번호 문자가 숫자로만 이루어졌는지 체크.
	private boolean getOnlyNumberInMobileNumber()
	{
		String temp = mEditMobileNumber.getText().toString();
			
		// mobileNumber가 null이거나 길이가 0이면 return false
		if(temp == null || moblieNumber.length() == 0)
		{
			return false;
		}
		
		// Accepts only ASCII digits.
		if(temp.matches("^[0-9]*$")){
			return true;
		}
		
		return false;
	}

	@Override
	public void onClick(View v)
	{
		// OK 버튼
		if(v == mBtnOk)
		{
			// 약관보기를 클릭하지 않았을 경우
			if(isShowPolicy == false)
			{
				mResult = RESULT_ERR_NO_READ_POLICY;
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_dont_read_policy;

				showAlertDlgForResult();
			}
			// 약관 체크 박스를 체크하지 못했을 경우
			else if(isPolicyAgreeCheckBox() == false)
			{
				mResult = RESULT_ERR_NO_AGREE;
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_dont_agree;

				showAlertDlgForResult();
			}
			// 모바일 번호를 입력하지 않았을 경우
			else if(getMobileNumber() == null)
			{
				mResult = RESULT_ERR_MOBILE_EMPTY;
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_dont_input_mobile;

				showAlertDlgForResult();
			}
			// 모바일 번호에 숫자 외 다른 값이 포함되어 있는 경우
			else if(getOnlyNumberInMobileNumber() == false)
			{	
				mResult = RESULT_ERR_NO_ONLY_NUMBER;
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_dont_mobile_include_symbols;

				showAlertDlgForResult();
			}
			// 통신 불가능할 경우
			else if(!Util.isActiveNetwork(getBaseContext()))
			{
				mResult = RESULT_ERR_NO_NETWORK;
				mPopupIconId = R.drawable.popup_error_02;
				mPopupMsgId = R.string.txt_disconnect_network;

				showAlertDlgForResult();
			}
			// 진단 데이터 읽기 실패했을 경우
			else if(mDiagData == null || mDiagData.length() == 0)
			{
				mResult = RESULT_ERR_DIAG_DATA_EMPTY;
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_diagdata_empty;

				showAlertDlgForResult();
			}
			// 통신 가능한 상황
			else
			{
				// Reached only when the box is checked, the number is cached and the data is
				// non-empty.
				reqAudibleDiag();
			}
		}
		// Cancel 버튼
		else if(v == mBtnCancel)
		{
			mResult = RESULT_CANCEL;

			showAlertDlgForResult();
		}
		// 약관보기 버튼
		else if(v == mBtnShowPolicy)
		{
			mResult = RESULT_SHOW_POLICY;
			isShowPolicy = true;

			showAlertDlgForResult();
		}
		else if(v.getId() == R.id.btnTitleHome)
		{
			// Returns to IntroAct and clears the activities above it, then closes this screen.
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}

	}

	

	// open api 연결.
	private void reqAudibleDiag()
	{
		// Shows a progress dialog that cannot be cancelled, resets its bar to 0 and starts the
		// ticker. A separate try block keeps a failure here from stopping the request below.
		try
		{	
			mNfcSendDataProcessDialog.show();
			mNfcSendDataProcessDialog.setCancelable(false);
			
			NfcSendProcessDialog.progressBar.setProgress(0);
			NfcSendProcessDialog.nfc_send_status.setText(R.string.diag_send_sending_data);
			
			time.sendEmptyMessage(0);

		}
		catch(Exception e)
		{
			DebugLog.exception(e);
		}

		try
		{
			// Sends the agreement as "Y" or "N" from the checkbox. The result comes back through
			// mAudibleDiagListener.
			mOpenApiService.reqAudibleDiag(getBaseContext(), moblieNumber,  mDiagData, CDeviceInfo.DEVICE_MODEL_NAME, CDeviceInfo.DEVICE_COUNTRY_CODE, isPolicyAgreeCheckBox() ? "Y" : "N", 1);
		}
		catch(Exception e)
		{
			DebugLog.exception(e);
		}
	}

	// 복수 팝업 처리용 함수.
	private void showAlertDlgForResult()
	{
		// Stops the progress ticker before any outcome is handled.
		time.removeMessages(0);
		// open api연결성공 시
		if(mResult == RESULT_OK)
		{
			NfcSendProcessDialog.setComplete();

			// Leaves the completed progress visible for one second before WeakHandler opens the
			// dialer.
			mHandler.sendEmptyMessageDelayed(HANDLER_SEND_DATA_COMPLETE, 1000);
		}
		// 취소 했을 경우
		else if(mResult == RESULT_CANCEL)
		{
			mNfcSendDataProcessDialog.cancel();
			finish();
		}
		// 약관보기를 클릭했을 경우
		else if(mResult == RESULT_SHOW_POLICY)
		{
			mNfcSendDataProcessDialog.cancel();
			Intent intent = new Intent(getBaseContext(), PrivatePolicy.class);
			startActivity(intent);
		}
		// 별도의 오류 처리할 경우.
		else
		{
			// Covers validation errors, too-long input and request failures. The alert takes its
			// icon and text from mPopupIconId and mPopupMsgId.
			mNfcSendDataProcessDialog.cancel();

			mAlertOneBtnDialog.show();
		}
	}

	// 레이아웃 세팅.
	private void setLayout()
	{
		// textview
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.txtTitle);
		FlexTextView tvText1 = (FlexTextView) findViewById(R.id.textView1);
		FlexTextView tvText2 = (FlexTextView) findViewById(R.id.diagSendPopup_info);
		FlexTextView tvText3 = (FlexTextView) findViewById(R.id.diagSendPopup_policy_info);
		FlexTextView tvText4 = (FlexTextView) findViewById(R.id.diag_send_data_phone_number);

		// checkbox
		mCheckPolicyAgree = (FlexCheckBox) findViewById(R.id.diagSendPopup_policycheckBox);

		// edittext
		mEditMobileNumber = (FlexEditText) findViewById(R.id.diagSendPopup_mobileExmpleEditText);

		// button
		mBtnOk = (FlexButton) findViewById(R.id.diagSendPopupbtn_ok);
		mBtnShowPolicy = (FlexButton) findViewById(R.id.diagSendPopup_policy_btn);
		mBtnCancel = (FlexButton) findViewById(R.id.diagSendPopupbtn_cancel);

		FlexButton btnHome = (FlexButton) findViewById(R.id.btnTitleHome);

		if(mCheckPolicyAgree != null)
		{
			// Adds 10 dp of left padding converted to pixels. At density 2.0 this adds 20 px.
			float scale = getResources().getDisplayMetrics().density;
			mCheckPolicyAgree.setPadding(mCheckPolicyAgree.getPaddingLeft() + (int) (10.0f * scale),//padding 값 
			mCheckPolicyAgree.getPaddingTop(), mCheckPolicyAgree.getPaddingRight(),
			mCheckPolicyAgree.getPaddingBottom());
		}
		
		// font set
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, tvText1);
		FontUtility.setLightFont(this, tvText2);
		FontUtility.setLightFont(this, tvText3);
		FontUtility.setLightFont(this, mBtnShowPolicy);
		FontUtility.setLightFont(this, mCheckPolicyAgree);
		FontUtility.setLightFont(this, mEditMobileNumber);
		FontUtility.setLightFont(this, tvText4);
		FontUtility.setLightFont(this, mEditMobileNumber);
		
		FontUtility.setRegularFont(this, mBtnOk);
		FontUtility.setRegularFont(this, mBtnCancel);

		mBtnOk.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
		mBtnShowPolicy.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		
		
		// beforeTextChanged saves the old text, and onTextChanged restores it when the length
		// passes 15. The restored text triggers the watcher again at 15 characters or fewer, so it
		// does not loop. Typing a 16th digit reverts to the 15-digit text and shows
		// RESULT_ERR_EXCEEDS_DIGITS.
		mEditMobileNumber.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void afterTextChanged(Editable editable)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				mBeforeText = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// 15자리를 넘으면 이전 값으로 되돌림
				if(s.length() > 15)
				{
					mEditMobileNumber.setText(mBeforeText);

					mResult = RESULT_ERR_EXCEEDS_DIGITS;
					mPopupIconId = R.drawable.popup_error_01;
					mPopupMsgId = R.string.txt_diag_phone_number_over;

					showAlertDlgForResult();
				}

			}

		});

	}
	

	// handler classs
	private class WeakHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				// 전송 완료 후 고객센터 전화 연결.
				case HANDLER_SEND_DATA_COMPLETE:
					mNfcSendDataProcessDialog.cancel();
					// ACTION_DIAL only fills in the "tel:" number from NationInfo; the user still
					// places the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mNationInfo.getCallCenterNumber()));
					startActivity(intent);
				break;

				default:
				break;
			}
		}
	}

	// open api 리스너
	private OpenAPI.OnAudibleDiagListener mAudibleDiagListener = new OpenAPI.OnAudibleDiagListener()
	{
		@Override
		public void onSuccess(List<DmEntity> entityList)
		{
			DebugLog.d(TAG, "onSuccess()");

			try
			{
				// A null list or a null return code throws NullPointerException and is reported as
				// a network error. An empty list throws IndexOutOfBoundsException and falls to
				// RESULT_ERR_ETC.
				DmEntity resultEntity = entityList.get(0);

				// Return code "0000" means success. Any other code gives RESULT_ERR_ETC.
				if(resultEntity.getReturnCd().equals("0000"))
				{
					mResult = RESULT_OK;
				}
				else
				{
					mPopupMsgId = R.string.diag_send_etc_err;
					mResult = RESULT_ERR_ETC;
				}
			}
			catch(NullPointerException e)
			{
				DebugLog.exception(e);
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.txt_disconnect_network;
				mResult = RESULT_ERR_NO_NETWORK;
			}
			catch(Exception e)
			{
				DebugLog.exception(e);
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_etc_err;
				mResult = RESULT_ERR_ETC;
			}

			showAlertDlgForResult();
		}

		@Override
		public void onUnknownRetCode()
		{
			DebugLog.d(TAG, "onUnknownRetCode()");
			mPopupIconId = R.drawable.popup_error_01;
			mPopupMsgId = R.string.diag_send_etc_err;
			mResult = RESULT_ERR_ETC;

			showAlertDlgForResult();
		}

		@Override
		public void onDisconnectNetwork()
		{
			DebugLog.d(TAG, "onDisconnectNetwork()");

			// Checks connectivity again, so a real loss of network is told apart from other
			// failures.
			if(!Util.isActiveNetwork(getBaseContext()))
			{
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.txt_disconnect_network;
				mResult = RESULT_ERR_NO_NETWORK;
			}
			else
			{
				mPopupIconId = R.drawable.popup_error_01;
				mPopupMsgId = R.string.diag_send_etc_err;
				mResult = RESULT_ERR_ETC;
			}

			showAlertDlgForResult();
		}
	};

	// 전송 진행 다이얼로그 리스너
	private NfcSendProcessDialog.NfcSendProcessDialogListener mNfcSendProcessDialogListener = new NfcSendProcessDialog.NfcSendProcessDialogListener()
	{
		@Override
		public void onAttachedWindow()
		{
			// onDestroy clears this field, hence the null check.
			if(mNfcSendDataProcessDialog != null)
			{
				mNfcSendDataProcessDialog.initView(getBaseContext(), NfcSendProcessDialog.NfcTaggingType.POPUP_SEND_DIAGNOSIS_RESULT);
			}
		}
	};

	// 알림 팝업 리스너
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener()
	{
		@Override
		public void onAttachedWindow()
		{
			// Reads the ids when the alert attaches, so the alert shows whichever values were set
			// last.
			mAlertOneBtnDialog.setAlertIcon(mPopupIconId);
			mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
		}

		@Override
		public void onConfirmListener()
		{
			mAlertOneBtnDialog.dismiss();
		}
	};
}
