/*
 * Shows a three-page tag-on guide in a ViewFlipper, with a step indicator and bottom buttons that
 * follow the current page. onCreate keeps the "select_device_type" extra, starts NFCConnectionUtil
 * when the NFCInfo preferences lack getInfoFlag, then wires views and listeners in setLayout.
 * Button taps and horizontal swipes move pages through flipperFirst (forward) and flipperEnd
 * (back), which update the step indicator and mfllperPage, and setBottomButton then shows the
 * buttons for that page. From the last page the right button opens TagOnActivity; the other exits
 * go to IntroAct or the application's recorded from-activity, passing the device type on where it
 * goes along.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.NFCConnectionUtil;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.flexlib.FlexViewFlipper;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class TagOnGuideActivity extends WiFiBaseActivity {

	private final int STEP_TEXT_ACTIVE_COLOR = 0xffffffff;
	private final int STEP_TEXT_INACTIVE_COLOR = 0xff979796;

	/**
	 * Current page, 0 to 2; changed only together with showNext or showPrevious so it matches the
	 * flipper's displayed child, starting from page 0.
	 */
	private int mfllperPage = 0;

	/**
	 * Touch-down and touch-up x positions in pixels, used to measure a swipe.
	 */
	private float mOldCoordX = 0, mNewCoordX = 0;
	/**
	 * Device type from the launching intent, null when absent; passed on to the back, help and
	 * tag-on screens.
	 */
	private String mModelType = null;

	/**
	 * Step indicator backgrounds, indexed by the flipper's displayed child.
	 */
	private int mStepViewDrawableArray[] = { R.drawable.guide_sel_01, R.drawable.guide_sel_02, R.drawable.guide_sel_03, };

	private FlexLinearLayout mStepView = null;
	private FlexTextView mStepTextView1 = null, mStepTextView2 = null,
			mStepTextView3 = null;
	private ViewFlipper mFlipper = null;

	private FlexButton mBtnNext = null, mBtnLeft = null, mBtnRight = null;

	private LaundryApplication mApp = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tag_on_guide);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mModelType = extras.getString("select_device_type");
		}
		mApp = (LaundryApplication) getApplicationContext();

		SharedPreferences pref = getSharedPreferences("NFCInfo", 0);
		// The same flag TagOnCustomView sets after correcting SCALE_Y with a network; while it is
		// unset, NFCConnectionUtil is started with the device model.
		if(!pref.getBoolean("getInfoFlag", false)) {
			// NFC 위치 정보 요청
			String modelname = Build.MODEL;
			NFCConnectionUtil nfcConUtil = new NFCConnectionUtil(this, modelname, "KR", 0, 0);
			nfcConUtil.StartConnection();
		}
		
		setLayout();
	}

	public void onBackPressed() {
		Class<?> startActivity = mApp.getFromActivity();
		// With no recorded from-activity, default back handling applies; otherwise that activity
		// is brought forward with CLEAR_TOP and SINGLE_TOP, reusing an existing instance and
		// removing activities above it, and this one finishes.
		if (startActivity == null) {
			super.onBackPressed();

		} else {
			Intent intent = new Intent(this, startActivity);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("select_device_type", mModelType);
			startActivity(intent);
			finish();
		}
	}


	private OnClickListener mBtnListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tag_on_guide_home_btn:
				Intent HintIntent = new Intent(getBaseContext(), IntroAct.class);
				HintIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(HintIntent);
				finish();
				break;
			case R.id.tag_on_guide_help_btn:
				// Help returns to the recorded from-activity, or to SmartModelConfirmActivity when
				// none is recorded.
				Class<?> fromActivity = mApp.getFromActivity();
				Intent helpIntent;
				if (fromActivity == null) {
					helpIntent = new Intent(getBaseContext(), SmartModelConfirmActivity.class);
				} else {
					helpIntent = new Intent(getBaseContext(), fromActivity);
				}
				helpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				helpIntent.putExtra("select_device_type", mModelType);
				startActivity(helpIntent);
				finish();
				break;
			case R.id.tag_on_guide_one_btn:
				flipperFirst();
				break;
			case R.id.tag_on_guide_left_btn:
				flipperEnd();
				break;
			case R.id.tag_on_guide_right_btn:
				// On the last page the right button records this class as the from-activity and
				// starts the tag-on screen; on the other pages it moves forward.
				if (mfllperPage == 2) { // start Tag-On
					mApp.addFromActivity(TagOnGuideActivity.class);
					Intent intent = new Intent(getBaseContext(),
							TagOnActivity.class);
					intent.putExtra("select_device_type", mModelType);
					startActivity(intent);
					finish();
				} else
					flipperFirst();
				break;
			}

			// Runs after every click, including ones that finished the activity, so the buttons
			// match mfllperPage.
			setBottomButton();
		}
	};

	private OnTouchListener mFlipperListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean isConsumed = false;

			// Returning true for each flipper event keeps the gesture's later events coming, so
			// the release needed to measure the swipe arrives.
			if (v == mFlipper) { // check mFlipper only
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mOldCoordX = event.getX();

				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					// A cancelled gesture is measured like a release.
					mNewCoordX = event.getX();
					float xDiff = (mNewCoordX - mOldCoordX);

					// More than 50 pixels to the left moves forward and more than 50 to the right
					// moves back: down at 300 and up at 200 gives -100, one page forward; smaller
					// moves change nothing.
					if (xDiff < -50) {
						flipperFirst();
					} else if (xDiff > 50) {
						flipperEnd();
					}

					setBottomButton();

				} else {
					DebugLog.d("mFlipperListener Action", Integer.toString(event.getAction()));
				}

				isConsumed = true;
			}

			return isConsumed;
		}
	};

	/**
	 * Page 0 shows only the single next button; pages 1 and 2 show left and right, with the right
	 * labelled next step or tag-on start.
	 */
	private void setBottomButton() {
		switch (mfllperPage) {
		case 0:
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnLeft.setVisibility(View.GONE);
			mBtnRight.setVisibility(View.GONE);
			break;
		case 1:
			mBtnNext.setVisibility(View.GONE);
			mBtnLeft.setVisibility(View.VISIBLE);
			mBtnRight.setVisibility(View.VISIBLE);
			mBtnRight.setText(R.string.next_step);
			break;
		case 2:
			mBtnNext.setVisibility(View.GONE);
			mBtnLeft.setVisibility(View.VISIBLE);
			mBtnRight.setVisibility(View.VISIBLE);
			mBtnRight.setText(R.string.tagon_start);
			break;
		}
	}

	private void flipperFirst() {
		// Does nothing on the last page, so mfllperPage can't pass 2.
		if (mFlipper.getDisplayedChild() != 2) {
			mFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.appear_from_right));
			mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.disappear_to_left));
			mFlipper.showNext();

			// Called after showNext, so the indicator reads the newly displayed child.
			toggleStepView();
			mfllperPage++;
		}
	}

	private void flipperEnd() {
		// Does nothing on the first page, so mfllperPage can't drop below 0.
		if (mFlipper.getDisplayedChild() != 0) {
			mFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.appear_from_left));
			mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.disappear_to_right));
			mFlipper.showPrevious();

			toggleStepView();
			mfllperPage--;
		}
	}

	private void toggleStepView() {
		// Highlights the current step's label in white and greys the other two.
		mStepView.setBackgroundResource(mStepViewDrawableArray[mFlipper.getDisplayedChild()]);
		switch (mFlipper.getDisplayedChild()) {
		case 0:
			mStepTextView1.setTextColor(STEP_TEXT_ACTIVE_COLOR);
			mStepTextView2.setTextColor(STEP_TEXT_INACTIVE_COLOR);
			mStepTextView3.setTextColor(STEP_TEXT_INACTIVE_COLOR);
			break;
		case 1:
			mStepTextView1.setTextColor(STEP_TEXT_INACTIVE_COLOR);
			mStepTextView2.setTextColor(STEP_TEXT_ACTIVE_COLOR);
			mStepTextView3.setTextColor(STEP_TEXT_INACTIVE_COLOR);
			break;
		case 2:
			mStepTextView1.setTextColor(STEP_TEXT_INACTIVE_COLOR);
			mStepTextView2.setTextColor(STEP_TEXT_INACTIVE_COLOR);
			mStepTextView3.setTextColor(STEP_TEXT_ACTIVE_COLOR);
			break;
		}
	}

	private void setLayout() {

		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.tag_on_guide_title);
		FlexButton btnTitleHome = (FlexButton) findViewById(R.id.tag_on_guide_home_btn);
		FlexButton btnTitleMissed = (FlexButton) findViewById(R.id.tag_on_guide_help_btn);

		mStepView = (FlexLinearLayout) findViewById(R.id.tag_on_guide_step_layout);
		mStepTextView1 = (FlexTextView) findViewById(R.id.tag_on_guide_1step);
		mStepTextView2 = (FlexTextView) findViewById(R.id.tag_on_guide_2step);
		mStepTextView3 = (FlexTextView) findViewById(R.id.tag_on_guide_3step);

		FlexTextView tvStep1Guide = (FlexTextView) findViewById(R.id.tag_on_guide_1step_text);
		FlexTextView tvStep2Guide = (FlexTextView) findViewById(R.id.tag_on_guide_2step_text);
		FlexTextView tvStep3Guide = (FlexTextView) findViewById(R.id.tag_on_guide_3step_text);

		mFlipper = (FlexViewFlipper) findViewById(R.id.tag_on_guide_flipper);

		mBtnNext = (FlexButton) findViewById(R.id.tag_on_guide_one_btn);
		mBtnLeft = (FlexButton) findViewById(R.id.tag_on_guide_left_btn);
		mBtnRight = (FlexButton) findViewById(R.id.tag_on_guide_right_btn);

		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, mStepTextView1);
		FontUtility.setRegularFont(this, mStepTextView2);
		FontUtility.setRegularFont(this, mStepTextView3);
		FontUtility.setRegularFont(this, tvStep1Guide);
		FontUtility.setRegularFont(this, tvStep2Guide);
		FontUtility.setRegularFont(this, tvStep3Guide);
		FontUtility.setLightFont(this, mBtnNext);
		FontUtility.setLightFont(this, mBtnLeft);
		FontUtility.setLightFont(this, mBtnRight);
		FontUtility.setRegularFont(this, btnTitleMissed);

		// Swipes are handled only on the flipper; the five buttons share one click listener.
		mFlipper.setOnTouchListener(mFlipperListener);

		btnTitleHome.setOnClickListener(mBtnListener);
		btnTitleMissed.setOnClickListener(mBtnListener);

		mBtnNext.setOnClickListener(mBtnListener);
		mBtnLeft.setOnClickListener(mBtnListener);
		mBtnRight.setOnClickListener(mBtnListener);

	}

}
