/*
 * Shows a transparent loading dialog while one product-registration exchange with the server runs,
 * and keeps the outcome in mResult for the caller to read with getResult after dismissal. onCreate
 * creates the OpenApiService and attaches the four listeners, so execute only sends a request
 * after the dialog has been created; before that it reports FAIL and dismisses. execute(true) asks
 * whether the device is registered, and execute(false) registers it. A successful or duplicate
 * registration logs out the stored session and logs in again. The login success path then calls
 * saveLoginRegItem, which stores washer and dryer info in preferences and CSESSION and asks for a
 * longer session.
 */
package com.lg.apps.lglaundrytt.intro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.CSESSION;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;

import java.util.List;

public class ActivateProcess extends Dialog {
	private final String TAG = ActivateProcess.class.getSimpleName();
	
	/**
	 * The caller reads one of these after dismissal. REGISTERED, NO_REGISTERED and SUCCESS come
	 * from the check request; SUCCESS and REGISTER_ONCE_PRODUCT come from the register request.
	 */
	public enum ResultCode {
		CANCEL,
		SUCCESS,
		FAIL,
		REGISTERED,
		NO_REGISTERED,
		REGISTER_ONCE_PRODUCT
	};
	
	/**
	 * Stays null until onCreate sets CANCEL. Each callback that ends the exchange overwrites it
	 * before calling dismiss.
	 */
	private ResultCode mResult = null;
	private Context mContext = null;
	private AnimationDrawable mLoadingAni = null;
	
	private OpenApiService mOpenApiService = null;
	private IsLogin mIsLogin = null;
	
	public ActivateProcess(Context context) {
		super(context, R.style.Theme_TransparentDialog);
		mContext = context;
	}
	
	public ActivateProcess(Context context, int theme) {
		super(context, R.style.Theme_TransparentDialog);
		mContext = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_product_activate_process);
		
		mIsLogin = new IsLogin();
		
		mOpenApiService = new OpenApiService();
		mOpenApiService.setDmServiceListener(mLoginListener);
		mOpenApiService.setDmServiceListener(mLogoutListener);
		mOpenApiService.setDmServiceListener(mCheckRegisteredProductListener);
		mOpenApiService.setDmServiceListener(mRegisterProductListener);
		
		// Starting at CANCEL means that a dismissal before any callback sets a result reports a
		// cancel.
		mResult = ResultCode.CANCEL;
		
		FlexImageView loadingImg = (FlexImageView)findViewById(R.id.product_activate_process_loading_ani);
		FlexTextView tvMessage = (FlexTextView)findViewById(R.id.product_activate_process_text);
		FontUtility.setLightFont(mContext, tvMessage);
		
		if ( loadingImg != null )
			mLoadingAni = (AnimationDrawable)loadingImg.getBackground();
			
		// The hosting Context must implement both OnShowListener and OnDismissListener, or these
		// casts throw ClassCastException.
		setOnShowListener((DialogInterface.OnShowListener)mContext);
		setOnDismissListener((DialogInterface.OnDismissListener)mContext);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if ( mLoadingAni != null ) {
			if ( hasFocus ) {
				mLoadingAni.start();
			} else {
				mLoadingAni.stop();	
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back reports CANCEL and closes the dialog even while a request is still pending.
		mResult = ResultCode.CANCEL;
		dismiss();
	}
	
	public void execute(boolean bCheckRegistered) {	
		if ( mOpenApiService != null ) {
			if ( bCheckRegistered ) { // 제품 등록유무 검사 
				mOpenApiService.reqCheckRegisteredProduct(mContext, CDeviceInfo.USER_ID, CDeviceInfo.DEVICE_UUID, CDeviceInfo.DEVICE_TYPE);
			} else { // 제품 등록 
				mOpenApiService.reqRegisterProduct(mContext, CDeviceInfo.USER_ID, CDeviceInfo.USER_PW, CDeviceInfo.DEVICE_UUID, CDeviceInfo.DEVICE_TYPE, CDeviceInfo.DEVICE_MODEL_NAME, CDeviceInfo.DEVICE_SW_VER);
			}
		} else {
			DebugLog.e(TAG, "");
			
			mResult = ResultCode.FAIL;
			dismiss();
		}
	}
	
	public ResultCode getResult() {
		return mResult;
	}
	
	private void reqLogin() {
		// The stored password is hashed with Md5Encrypt.sha256Encoding before it is sent, together
		// with the device-management key.
		String encodingPW = Md5Encrypt.sha256Encoding(CDeviceInfo.USER_PW);
		mOpenApiService.reqLogin(mContext, CDeviceInfo.USER_ID, encodingPW, LoginOption.mLgedmKey);	
	}
	
	/**
	 * entityList must not be empty, because the session extension at the end reads element 0.
	 * Washer entities also record whether the model is a top loader or a front loader.
	 */
	private void saveLoginRegItem(List<DmEntity> entityList) {
		String washerDate = null;
		String dryerDate = null;
		String washerType = null; 
		
		for ( DmEntity entity : entityList ) {
			if ( entity != null ) {
				if ( CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType()) ) {
					mIsLogin.setRegWasher(true);
					washerDate = ConvertUtil.getRegisteredDate(entity);
					
					boolean isTopLoader = Common.isTopLoader(entity.getModelNm());
					if ( isTopLoader ) {
						washerType = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
					} else {
						washerType = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
					}
					PrefUtility.saveWiFiWasher(mContext, entity.getModelNm(), washerDate, entity.getDeviceId(), washerType);
				}
				
				if ( CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType()) ) {
					mIsLogin.setRegDryer(true);
					dryerDate = ConvertUtil.getRegisteredDate(entity);	
					PrefUtility.saveWiFiDryer(mContext, entity.getModelNm(), dryerDate, entity.getDeviceId());
				}
			}
		}
		
		// Stored washer or dryer preferences are removed when the login returned no entity of that
		// type.
		if ( !mIsLogin.isRegWasher() && (washerDate == null) ) {
			PrefUtility.removeWiFiWasher(mContext);
		}
		
		if ( !mIsLogin.isRegDryer() && (dryerDate == null) ) {
			PrefUtility.removeWiFiDryer(mContext);
		}
		
		mIsLogin.setLoginData(entityList, CDeviceInfo.USER_ID);
		
		// The raw login response and cookie are kept in the static CSESSION fields for use
		// elsewhere.
		CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
		CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();
		
		LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo();
		PrefUtility.loadRegProductInfo(mContext, regProductInfo);
		
		LaundryApplication app = (LaundryApplication) mContext.getApplicationContext(); 
		NationInfo info = (NationInfo)app.getNationInfo();
		
		// The first entity's session id is used to extend the login session on the DM server for
		// the user's country.
		SessionKeep.reqExtendedLoginSession(info.getDmServerAddress(), entityList.get(0).getSessionId());	
	}
	
	/**
	 * Every callback dismisses the dialog, but only onSuccess saves data. None of them changes
	 * mResult, so the result set by the register listener before the logout is what the caller
	 * sees.
	 */
	private OpenAPI.OnLoginListener mLoginListener = new OpenAPI.OnLoginListener() {
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnLoginListener");
			
			dismiss();
		}

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnLoginListener");
			
			saveLoginRegItem(entityList);
			dismiss();
		}

		@Override
		public void onNotReqInputParam() {
			DebugLog.d(TAG, "OnLoginListener");
			dismiss();
		}

		@Override
		public void onNotRegisteredDevice(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnLoginListener");
			dismiss();
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "OnLoginListener");
			dismiss();
		}

		@Override
		public void onFailMemberAuth() {
			DebugLog.d(TAG, "OnLoginListener");
			
			dismiss();
		}
		
		@Override
		public void onFailEmailAuth() { 
			DebugLog.d(TAG, "OnLoginListener");  
			
			dismiss();
		}
		
		@Override
		public void onAddMemberLgAccount() {
			DebugLog.d(TAG, "OnLoginListener");  
			dismiss();
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnLoginListener");
			
			dismiss();
		}
	};
	
	/**
	 * Every callback goes on to reqLogin. Success and onNotLogin also clear the local login state
	 * first.
	 */
	private OpenAPI.OnLogoutListener mLogoutListener = new OpenAPI.OnLogoutListener() {
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "");
			
			reqLogin();
		}

		// The register flow continues here: log out of the old session, then log in again, also
		// when the logout fails. The dialog is dismissed when that login ends.
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnLogoutListener");
				
			mIsLogin.setLogout();
			reqLogin();
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "OnLogoutListener");
			
			mIsLogin.setLogout();
			reqLogin();
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnLogoutListener");
			
			reqLogin();
		}
	};
	
	private OpenAPI.OnCheckRegisteredProductListener mCheckRegisteredProductListener = new OpenAPI.OnCheckRegisteredProductListener() {
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.FAIL;
			dismiss();
		}

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			// The first entity's registered type decides the result: "O" gives REGISTERED, "M"
			// gives SUCCESS, and any other value gives NO_REGISTERED.
			String regType = entityList.get(0).getRegisteredType();
			DebugLog.d(TAG, "registeredType : " + regType);
			
			if ( regType.equals("O") ) {
				mResult = ResultCode.REGISTERED;
			} else if ( regType.equals("M") ) {// 내 계정에 이미 등록되어 있다.
				mResult = ResultCode.SUCCESS;
			} else {
				mResult = ResultCode.NO_REGISTERED;
			}
			
			dismiss();
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.FAIL;
			dismiss();	
		}
	};
	
	/**
	 * Only onSuccess and onDuplicateProduct continue to logout and re-login. Every other callback
	 * ends the dialog at once, with FAIL or, for a policy violation, REGISTER_ONCE_PRODUCT.
	 */
	private OpenAPI.OnRegisterProductListener mRegisterProductListener = new OpenAPI.OnRegisterProductListener() {
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.FAIL;
			dismiss();
		}

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			// SUCCESS is set before the logout and re-login finish, and the login handlers do the
			// dismiss. A failed re-login keeps SUCCESS, because the product is registered. If
			// there is no stored entity, the exception path reports FAIL instead.
			try {	    			
				mOpenApiService.reqLogout(mContext, mIsLogin.getDmEntity().get(0).getSessionId(), mIsLogin.getLoginID());
				mResult = ResultCode.SUCCESS;
			} catch (Exception e) {
				DebugLog.exception(e);
				
				mResult = ResultCode.FAIL;
				dismiss();	
			}
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.FAIL;
			dismiss();
		}
		
		@Override
		public void onPolicyViolationsProduct() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.REGISTER_ONCE_PRODUCT;
			dismiss();
		}

		@Override
		public void onMappingModemOneProduct() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.FAIL;
			dismiss();	
		}

		@Override
		public void onFailMemberAuth() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");

			mResult = ResultCode.FAIL;
			dismiss();
		}

		@Override
		public void onFailEmailAuth() { 
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");

			mResult = ResultCode.FAIL;
			dismiss();
		}

		@Override
		public void onDuplicateProduct() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");

			// A duplicate product is treated like a successful registration. The same logout,
			// re-login and SUCCESS path runs, and FAIL is reported only when no stored session
			// entity exists.
			try {	    			
				mOpenApiService.reqLogout(mContext, mIsLogin.getDmEntity().get(0).getSessionId(), mIsLogin.getLoginID());
				mResult = ResultCode.SUCCESS;
			} catch (Exception e) {
				DebugLog.exception(e);
				
				mResult = ResultCode.FAIL;
				dismiss();	
			}
		}

		@Override
		public void onAddMemberLgAccount() {
			DebugLog.d(TAG, "OnCheckRegisteredProductListener");
			
			mResult = ResultCode.FAIL;
			dismiss();	
		}
	};
}
