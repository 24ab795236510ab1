/*
 * Runs a two-step laundry product chooser in which the same two slots first offer washer or dryer,
 * and tapping the washer switches them to top-loader or front-loader choices. mViewState,
 * mUsModelType and mTmpMargin are shared by onClick and onBackPressed, so back steps the slots
 * back before leaving the screen. A final pick for a smart model hands off to
 * SmartModelConfirmActivity. For a general model, selected by an intent extra, the pick saves a
 * normal model to preferences and then either shows the add-product popup or opens the
 * registered-category list. Country codes from NationInfo decide which slots are shown.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.db.DiagResultSQLiteOpenHelper;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Select product category (Washer, Dryer, Smart, Normal)
 */
public class SelectProductCategoryActivity extends WiFiBaseActivity implements View.OnClickListener {
	private final String TAG = SelectProductCategoryActivity.class.getSimpleName();

	/**
	 * Both states reuse the same two image and text slots; only their pictures, labels and click
	 * meaning change.
	 */
	private enum ViewState {
		STATE_SELECT_MODEL,  // Select Product Category (Washer or Dryer)
		STATE_SELECT_MODEL_LOADER; // Select Product Type (TopLoader, FrontLoader, NormalWasher)
	}
	private ViewState mViewState = ViewState.STATE_SELECT_MODEL;
	/**
	 * Stays false when the launching intent has no extras. It picks the general or smart branch in
	 * onClick and changes the result of isSupportTopLoader for three countries.
	 */
	private boolean mIsGeneralModel = false;

	/**
	 * Saved top margin of slot 2, taken when slot 1 is hidden. onBackPressed puts it back.
	 */
	private int mTmpMargin = 0;

	/**
	 * Null until a washer or dryer is picked. processRegNormalModel and the dialog's
	 * onAttachedWindow read it to choose between washer and dryer.
	 */
	private String mUsModelType = null;
	/**
	 * Slot 1 and slot 2 views. Each text view is also the tap target for its slot.
	 */
	private FlexLinearLayout mLayoutCategory1 = null;
	private FlexLinearLayout mLayoutCategory2 = null;
	private FlexImageView mImgCategory1 = null;
	private FlexImageView mImgCategory2 = null;
	private FlexTextView mTvCategory1 = null;
	private FlexTextView mTvCategory2 = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;

	private IsLogin mIsLogin = null;
	private LaundryApplication mApp = null;
	private DiagResultSQLiteOpenHelper mDbHelper = null;

	/**
	 * Loaded in onCreate and replaced in processRegNormalModel, so showAlertTwoBtnDialog checks
	 * the state after the latest save.
	 */
	private LaundryRegisterProductInfo mRegProductInfo = null;
	private NationInfo mNationInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_product_category);

		mApp = (LaundryApplication)getApplicationContext();
		mIsLogin = new IsLogin();

		// Must be set before setLayout, which reads the country code from it.
		mNationInfo = (NationInfo)mApp.getNationInfo();
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			mIsGeneralModel = bundle.getBoolean("from_regis_product_general_model");
		}

		mDbHelper = new DiagResultSQLiteOpenHelper(this);

		mRegProductInfo = new LaundryRegisterProductInfo();
		PrefUtility.loadRegProductInfo(this, mRegProductInfo);
		setLayout();

		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
	}

	@Override
	public void onBackPressed() {
		// In the loader step, back only restores the washer/dryer labels and layout, and the
		// activity stays open.
		if(mViewState == ViewState.STATE_SELECT_MODEL_LOADER) {
			mViewState = ViewState.STATE_SELECT_MODEL;
			// Cleared so the next slot tap sets the device type again.
			mUsModelType = null;

			mImgCategory1.setImageResource(R.drawable.product_select_washer);
			mImgCategory2.setImageResource(R.drawable.product_select_dryer);

			mTvCategory1.setText(R.string.txt_washer);
			mTvCategory2.setText(R.string.txt_dryer);

			// Undoes the GONE set in onClick for countries without a top loader.
			if(mLayoutCategory1.getVisibility() == View.GONE) {
				mLayoutCategory1.setVisibility(View.VISIBLE);
			}

			// Applies the same dryer rule as setLayout. In the loader step slot 2 was made visible
			// for the front loader, so it must be hidden again here.
			if(!isSupportDryer(mNationInfo.getCountryCode())) {
			    mLayoutCategory2.setVisibility(View.INVISIBLE);
			} else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mLayoutCategory2.getLayoutParams();
                // A zero margin means onClick removed it. For example, a margin of 24 was saved to
                // mTmpMargin, set to 0, and is restored to 24 here.
                if(params.topMargin == 0) {
                    params.topMargin = mTmpMargin;
                    mLayoutCategory2.setLayoutParams(params);
                }
			}

		} else {
			// The app's from-activity entry decides where back goes. With none, the login state
			// picks the model-registration screen or the login screen.
			Class<?> cls = mApp.getFromActivity();
			if(cls == null) {
				if(mIsLogin.getIsLogin()) {
					Intent intent = new Intent(this, RegisterSelectModelActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();

				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
				}

			} else {
				Intent intent = new Intent(this, cls);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
	    // Dismisses the dialog and drops its listener so no callback reaches this activity after
	    // it is destroyed.
	    if (mAlertTwoBtnDialog != null){
	        mAlertTwoBtnDialog.dismiss();
	        mAlertTwoBtnDialog.setListener(null);
	        mAlertTwoBtnDialog = null;
	    }
	    mAlertTwoBtnDialogListener = null;
		super.onDestroy();
	}

	/*******************************************
	 * onClick Listener
	 * *****************************************/
	@Override
	public void onClick(View view) {

		// Only the two text views get this listener (see setLayout), so only their ids are
		// handled.
		switch(view.getId()) {
		case R.id.select_product_category_text_1:
		{
			// In the first step slot 1 is the washer. Picking it moves to the loader step instead
			// of finishing.
			if(mViewState == ViewState.STATE_SELECT_MODEL) {
				DebugLog.d(TAG, "Select : Smart, Washer");
				mViewState = ViewState.STATE_SELECT_MODEL_LOADER;
				mUsModelType = CDeviceInfo.SELECT_DEVICE_TYPE_WASHER;

				// In the loader step slot 1 acts as the top-loader choice and slot 2 as the
				// front-loader choice, as the branches below treat them.
				mImgCategory1.setImageResource(R.drawable.product_select_normal);
				mImgCategory2.setImageResource(R.drawable.product_select_washer);

				mTvCategory1.setText(R.string.txt_normal_model);
				mTvCategory2.setText(R.string.txt_drum_model);

				// Where no top loader is offered, slot 1 is removed with GONE so it takes no
				// space. Slot 2's top margin is saved and zeroed so it moves up into the freed
				// place.
				if(!isSupportTopLoader(mNationInfo.getCountryCode())) {
				    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mLayoutCategory2.getLayoutParams();
					mTmpMargin = params.topMargin;
					params.topMargin = 0;
					mLayoutCategory2.setLayoutParams(params);

					mLayoutCategory1.setVisibility(View.GONE);
				}

				// Slot 2 may have been hidden as the dryer in a dryer-less country. It now holds
				// the front loader, so it is shown again.
				if(mLayoutCategory2.getVisibility() == View.INVISIBLE) {
				    mLayoutCategory2.setVisibility(View.VISIBLE);
				}
			} else {
				if(mIsGeneralModel) { // General Model TopLoader
					DebugLog.d(TAG, "Select : General, TopLoader");

					mApp.setLoaderType(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER);
					// Passes the general-washer device type to deleteResultData before the normal
					// washer is saved.
					mDbHelper.deleteResultData(CDeviceInfo.TYPE_DEVICE_NONE, CDeviceInfo.TYPE_DEVICE_NORMAL_WASHER);
					showAlertTwoBtnDialog();

				} else { // Smart Model, TopLoader
					DebugLog.d(TAG, "Select : Smart, TopLoader");
					// Records this screen in the app's from-activity list so the next screen can
					// come back here.
					mApp.addFromActivity(this.getClass());
					mApp.setLoaderType(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER);
					Intent intent = new Intent(this, SmartModelConfirmActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// mUsModelType is the washer value set on the first tap.
					intent.putExtra("select_device_type", mUsModelType);
					startActivity(intent);
					finish();
				}

			}
		}
		break;

		case R.id.select_product_category_text_2:
		{
			if(mIsGeneralModel) { // General Models (Washer, Dryer)
				// First step: slot 2 is the dryer, so a dryer is saved straight away without a
				// loader step.
				if(mViewState == ViewState.STATE_SELECT_MODEL) { // Dryer
					DebugLog.d(TAG, "Select : General, Dryer");
					mUsModelType = CDeviceInfo.SELECT_DEVICE_TYPE_DRYER;
					mDbHelper.deleteResultData(CDeviceInfo.TYPE_DEVICE_NONE, CDeviceInfo.TYPE_DEVICE_NORMAL_DRYER);

				} else { // FrontLoader

					// Loader step: slot 2 is the front loader. mUsModelType still holds the washer
					// value from the first tap.
					mApp.setLoaderType(CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER);
					mDbHelper.deleteResultData(CDeviceInfo.TYPE_DEVICE_NONE, CDeviceInfo.TYPE_DEVICE_NORMAL_WASHER);
				}

				// mUsModelType is now washer or dryer, which processRegNormalModel and the popup
				// message depend on.
				showAlertTwoBtnDialog();

			} else { // Smart Models

				mApp.addFromActivity(this.getClass());
				Intent intent = new Intent(this, SmartModelConfirmActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);

				if(mViewState == ViewState.STATE_SELECT_MODEL) {
					DebugLog.d(TAG, "Select : Smart, Dryer");
					mUsModelType = CDeviceInfo.SELECT_DEVICE_TYPE_DRYER;
					intent.putExtra("select_device_type", mUsModelType);

				} else {
					DebugLog.d(TAG, "Select : Smart, FrontLoader");
					mApp.setLoaderType(CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER);
					// The extra carries the washer type set on the first tap, and the loader type
					// travels through the app object.
					intent.putExtra("select_device_type", mUsModelType);
				}

				startActivity(intent);
				finish();
			}
		}
		break;

		default:break;
		}
	}


	/**
	 * The dialog is reused. Both buttons find out which popup was shown by comparing its message
	 * with the add-product text, formatted in washer-dryer or dryer-washer order.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {

		@Override
		public void onConfirmListener() {
			// The message is read before dismiss, then compared.
			String msg = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();

			if(msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer)))
			|| msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer)))) {

				// Confirm restarts model registration, with RegisteredCategoryActivity left as the
				// only return point.
				mApp.clearFromActivityList();
				mApp.addFromActivity(RegisteredCategoryActivity.class);

				Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onCancelListener() {
			String msg = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();

			if(msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer)))
			|| msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer)))) {
				// Cancel ends the flow on the registered list and marks the registration as
				// complete.
				mApp.clearFromActivityList();

				Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("complete_regist_product", true);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onAttachedWindow() {
			String msg = null;

			// The product just saved comes first in the text and the other product second. A dryer
			// pick formats the string as (dryer, washer).
			if(mUsModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				msg = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer));
			} else if(mUsModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
				msg = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer));
            }

			mAlertTwoBtnDialog.setAlertIcon(R.drawable.popup_error_03);
			mAlertTwoBtnDialog.setAlertMsg(msg, null);
		}
	};

	/**
	 * Show popup message, "Add Product Registration?"
	 */
	private void showAlertTwoBtnDialog() {
		// This must run before the popup decision: it saves the normal model and clears the
		// from-activity list either way. mRegProductInfo below is reloaded by it, so it reflects
		// this save.
		processRegNormalModel();

		NationInfo info = (NationInfo)mApp.getNationInfo();
		// The country code is read fresh from the app's NationInfo.
		if(Common.isSupportAddProductPopup(info.getCountryCode())) {
			// The popup is offered only while washer or dryer is still unregistered after this
			// save. Otherwise, or in countries without the popup, the flow goes straight to
			// the registered list.
			if (!mRegProductInfo.isRegWasher() || !mRegProductInfo.isRegDryer()) {
				// The isShowing check keeps a second tap from showing the dialog twice.
				if(mAlertTwoBtnDialog != null && !mAlertTwoBtnDialog.isShowing()) {
					mAlertTwoBtnDialog.show();
				}
				return;
			}
		}

		// show Registered Product(Category) List Screen
		mApp.clearFromActivityList();
		Intent intent = new Intent(this, RegisteredCategoryActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Tells RegisteredCategoryActivity that a registration has just been finished.
		intent.putExtra("complete_regist_product", true);
		startActivity(intent);
		finish();
	}

	/**
	 * Set Layout
	 */
	private void setLayout() {
		FlexTextView tvTitle = (FlexTextView)findViewById(R.id.select_product_category_title);
		FlexTextView tvSubTitle = (FlexTextView)findViewById(R.id.select_product_category_sub_title);

		mLayoutCategory1 = (FlexLinearLayout)findViewById(R.id.select_product_category_layout_1);
		mImgCategory1 = (FlexImageView)findViewById(R.id.select_product_category_image_1);
		// The text views are looked up here so onClick can change their labels and onBackPressed
		// can reset them.
		mTvCategory1 = (FlexTextView)findViewById(R.id.select_product_category_text_1);

		mLayoutCategory2 = (FlexLinearLayout)findViewById(R.id.select_product_category_layout_2);
		mImgCategory2 = (FlexImageView)findViewById(R.id.select_product_category_image_2);
		mTvCategory2 = (FlexTextView)findViewById(R.id.select_product_category_text_2);

		FontUtility.setRegularFont(getBaseContext(), tvTitle);
		FontUtility.setRegularFont(getBaseContext(), tvSubTitle);
		FontUtility.setRegularFont(getBaseContext(), mTvCategory1);
		FontUtility.setRegularFont(getBaseContext(), mTvCategory2);

		// The first step always starts with washer in slot 1 and dryer in slot 2.
		mTvCategory1.setText(R.string.txt_washer);
		mTvCategory2.setText(R.string.txt_dryer);

		mTvCategory1.setOnClickListener(this);
		mTvCategory2.setOnClickListener(this);

		if(!isSupportDryer(mNationInfo.getCountryCode())) {
			// INVISIBLE keeps the slot's space, so slot 1 stays in place.
			mLayoutCategory2.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Process Normal Model
	 */
	private void processRegNormalModel() {
		mApp.clearFromActivityList();

		long now = System.currentTimeMillis();
		Date date = new Date(now);
		// The format is two-digit month, two-digit day and four-digit year, separated by dots.
		SimpleDateFormat CurDateFormat = new SimpleDateFormat("MM.dd.yyyy");
		String strCurDate = CurDateFormat.format(date);

		// Any value other than the washer type is saved as a dryer. The washer record also stores
		// the loader type chosen earlier.
		if(mUsModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER )) {
			PrefUtility.saveNormalWasehr(getBaseContext(), "NORMAL_WASHER", strCurDate, mApp.getLoaderType());
			mApp.setDeviceType(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER);
		} else {
			PrefUtility.saveNormalDryer(getBaseContext(), "NORMAL_DRYER", strCurDate);
			mApp.setDeviceType(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER);
		}

		// The info is reloaded from preferences after the save, so the registered washer and dryer
		// flags include this product.
		LaundryRegisterProductInfo registerInfo = new LaundryRegisterProductInfo();
		PrefUtility.loadRegProductInfo(this, registerInfo);
		mRegProductInfo = registerInfo;
		mApp.setNormalModel(true);
	}

	private boolean isSupportTopLoader(String countryCode) {
		// Returns true by default, including for a null or empty code. Listed countries return
		// false. For the last three codes the result follows mIsGeneralModel: for example, "co"
		// (case is ignored) gives true for a general model and false for a smart one.
		boolean ret = true;

		if(countryCode != null && !countryCode.isEmpty()) {
			if (countryCode.equalsIgnoreCase("RU") || countryCode.equalsIgnoreCase("SI") || countryCode.equalsIgnoreCase("IT")
					|| countryCode.equalsIgnoreCase("FR") || countryCode.equalsIgnoreCase("ES") || countryCode.equalsIgnoreCase("DE")
					|| countryCode.equalsIgnoreCase("NL") || countryCode.equalsIgnoreCase("CZ") || countryCode.equalsIgnoreCase("DK")
					|| countryCode.equalsIgnoreCase("NO") || countryCode.equalsIgnoreCase("UA") || countryCode.equalsIgnoreCase("SK")
					|| countryCode.equalsIgnoreCase("GR") || countryCode.equalsIgnoreCase("FI") || countryCode.equalsIgnoreCase("DA")
					|| countryCode.equalsIgnoreCase("SE") || countryCode.equalsIgnoreCase("NB") || countryCode.equalsIgnoreCase("TR")
					|| countryCode.equalsIgnoreCase("PL") || countryCode.equalsIgnoreCase("RO") || countryCode.equalsIgnoreCase("HU")
					|| countryCode.equalsIgnoreCase("HR") || countryCode.equalsIgnoreCase("RS") || countryCode.equalsIgnoreCase("BG")) {
				ret = false;

			} else if(countryCode.equalsIgnoreCase("PA") || countryCode.equalsIgnoreCase("EC") || countryCode.equalsIgnoreCase("CO")) {
			    if (mIsGeneralModel) {
			        ret = true;
			    } else {
                    ret = false;
			    }
            }
		}

		return ret;
	}

	private boolean isSupportDryer(String countryCode) {
		// Only two codes turn off the dryer, compared ignoring case, so "vn" gives false. Null,
		// empty or any other code gives true.
		boolean ret = true;

		if(countryCode != null && !countryCode.isEmpty()) {
			if(countryCode.equalsIgnoreCase("TW") || countryCode.equalsIgnoreCase("VN")) {
				ret = false;
			}
		}

		return ret;
	}
}
