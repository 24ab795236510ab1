/*
 * Shows one of three guide pages under a sub-title, both passed in the launching intent, inflating
 * only the ViewStub that matches the page index. onCreate reads the extras and the application
 * object, then setLayout sets the sub-title, dispatches on the index to one of the three show
 * methods and applies fonts. Back returns to whichever class the application object reports from
 * getFromActivity, carrying the device type along. The home button clears that record and opens
 * the model selection screen instead.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class TagOnUserGuideDetailActivity extends WiFiBaseActivity implements View.OnClickListener {
	/**
	 * Device type from the extras; it is only forwarded on Back so the previous screen gets it
	 * again.
	 */
	private String mDevType = null; // Saved model type
	private LaundryApplication mApp = null; // Instance of application class	

	/****************************************************************************************
	 * Life cycle function 
	 ****************************************************************************************/
	// Create for start this activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.layout_tag_on_guide_contents);

		// Defaults used when the intent has no extras: page 0 (instructions) and a null sub-title.
		int position = 0;
		String subTitleText = null;

		// Get previous information
		Bundle bundle = getIntent().getExtras();
		if ( bundle != null) {

			mDevType = bundle.getString("select_device_type");
			// getInt yields 0 when the key is absent, so a missing index also shows the
			// instructions page.
			position = bundle.getInt("tag_on_user_guide_position");
			subTitleText = bundle.getString("tag_on_user_guide_title");
		}
		
		this.mApp = (LaundryApplication) getApplicationContext(); // Instance of application class
		// Set layout
		this.setLayout(position, subTitleText);
	}

	/****************************************************************************************
	 * private function 
	 * 1. set Layout
	 ****************************************************************************************/
	
	/*
	 * Function : setLayout()
	 * setting layout related functionality i.e. set font, action listener and set menu
	 */
	private void setLayout(int pos, String title) {
		final FlexButton btnHome = (FlexButton) findViewById(R.id.tag_on_guide_contents_home_btn);
		final FlexTextView tvTitle = (FlexTextView) findViewById(R.id.tag_on_guide_contents_title);
		final FlexTextView subTitle = (FlexTextView) findViewById(R.id.tag_on_guide_contents_sub_title);

		// Set text
		subTitle.setText(title);

		// An index outside 0 to 2 matches no case, so no stub is inflated and only the title bar
		// and sub-title appear.
		switch( pos ) {
		case 0: showInstLayout();break;
		case 1: showTagOnGuideLayout();break;
		case 2: showTagOnErrorLayout();break;
		}

		// Font
		FontUtility.setRegularFont(getBaseContext(), tvTitle);
		FontUtility.setRegularFont(getBaseContext(), subTitle);

		// Set Listener
		btnHome.setOnClickListener(this);
	}
	
	/*
	 * Function : showInstLayout()
	 * inflate layout for Instructions menu
	 */
	private void showInstLayout() {
		final ViewStub stub = (ViewStub) findViewById(R.id.stub_tag_on_guide_contents_instruction);
		// inflate replaces the stub in the hierarchy with its layout and returns the inflated
		// root; a second inflate on the same stub fails because it no longer has a parent, so each
		// show method runs at most once, from onCreate.
		View view = stub.inflate();

		// Looked up in the inflated view, since these ids only exist after the stub has been
		// inflated.
		final FlexTextView tvDescript = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_instruction_descript);

		FontUtility.setLightFont(getBaseContext(), tvDescript);
	}
	
	/*
	 * Function : showTagOnGuideLayout()
	 * inflate layout for Tag on guide menu
	 */
	private void showTagOnGuideLayout() {
		// Same pattern as the instructions page, with four text views that all get the light font.
		final ViewStub stub = (ViewStub) findViewById(R.id.stub_tag_on_guide_contents_tag_on_guide);
		View view = stub.inflate();
		
		final FlexTextView tvDescript1 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_tag_on_guide_1);
		final FlexTextView tvDescript2 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_tag_on_guide_2);
		final FlexTextView tvDescript3 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_tag_on_guide_3);
		final FlexTextView tvDescript4 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_tag_on_guide_4);
		
		FontUtility.setLightFont(getBaseContext(), tvDescript1);
		FontUtility.setLightFont(getBaseContext(), tvDescript2);
		FontUtility.setLightFont(getBaseContext(), tvDescript3);
		FontUtility.setLightFont(getBaseContext(), tvDescript4);
	}
	
	/*
	 * Function : showTagOnErrorLayout()
	 * inflate layout for Tag on error menu
	 */
	private void showTagOnErrorLayout() {
		// Error page: two error entries, each with a heading view and a description view.
		final ViewStub stub = (ViewStub) findViewById(R.id.stub_tag_on_guide_contents_error);
		View view = stub.inflate();

		final FlexTextView tvDescript1 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_error_1);
		final FlexTextView tvDescript2 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_error_destciption_1);
		final FlexTextView tvDescript3 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_error_2);
		final FlexTextView tvDescript4 = (FlexTextView) view.findViewById(R.id.tag_on_guide_contents_error_destciption_2);

		FontUtility.setLightFont(getBaseContext(), tvDescript1);
		FontUtility.setLightFont(getBaseContext(), tvDescript2);
		FontUtility.setLightFont(getBaseContext(), tvDescript3);
		FontUtility.setLightFont(getBaseContext(), tvDescript4);
	}
	
	/*
	 * Function : onBackPressed()
	 * call while back key press 
	 * 1. redirect to previous activity
	 */
	@Override
	public void onBackPressed() {
		// The list screen records its own class with addFromActivity just before opening this
		// page, so Back normally returns there.
		Class<?> cls = this.mApp.getFromActivity();
		Intent intent = new Intent(getBaseContext(), cls );
		// With CLEAR_TOP and SINGLE_TOP, if the target is already in the task, activities above it
		// are removed and the existing instance receives the intent instead of a new one being
		// created.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("select_device_type", mDevType);
		startActivity(intent);
		finish();
	}

	/****************************************************************************************
	 * OnClick Listener
	 ****************************************************************************************/
	/*
	 * Function : onClick()
	 * called while content pressed
	 * 1. after pressing home button, move to selection model type activity
	 */
	@Override
	public void onClick(View v) {
		switch( v.getId() ) {
		case R.id.tag_on_guide_contents_home_btn:
			// Drops the recorded return targets, since navigation restarts from model selection.
			this.mApp.clearFromActivityList();

			Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;

		}

	}

}
