/*
 * Shows a static duct guide screen. onCreate inflates the layout, setLayout sets fonts on the
 * title and four guide texts and wires the home button, and onClick returns to IntroAct. Only the
 * home button is handled; other clicks fall through to the default case and do nothing.
 */
package com.lg.apps.lglaundrytt.washing_coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class WashingCoachDuctGuideActivity extends WiFiBaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_washing_coach_duct_guide);
		// setLayout must run after setContentView, because findViewById looks up views in the
		// layout that was just inflated.
		setLayout();
	}

	private void setLayout() {
		FlexButton btnTitleHome = (FlexButton) findViewById(R.id.washing_coach_duct_guide_home_btn);
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.washing_coach_duct_guide_title);
		FlexTextView tvGuide1 = (FlexTextView) findViewById(R.id.washing_coach_duct_guide_text_1);
		FlexTextView tvGuide2 = (FlexTextView) findViewById(R.id.washing_coach_duct_guide_text_2);
		FlexTextView tvGuide3 = (FlexTextView) findViewById(R.id.washing_coach_duct_guide_text_3);
		FlexTextView tvGuide4 = (FlexTextView) findViewById(R.id.washing_coach_duct_guide_text_4);

		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setLightFont(this, tvGuide1);
		FontUtility.setLightFont(this, tvGuide2);
		FontUtility.setLightFont(this, tvGuide3);
		FontUtility.setLightFont(this, tvGuide4);

		// The activity itself is the listener, so taps are routed to onClick below.
		btnTitleHome.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.washing_coach_duct_guide_home_btn: 
			Intent mIntent = new Intent(getBaseContext(), IntroAct.class);
			// CLEAR_TOP together with SINGLE_TOP brings an existing IntroAct forward and removes
			// the activities stacked above it, instead of creating a second copy; finish then also
			// closes this screen.
			mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(mIntent);
			finish();
			break;

		default:
			break;
		}
	}

}
