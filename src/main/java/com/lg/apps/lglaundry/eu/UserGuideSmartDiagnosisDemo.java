/*
 * A three-screen walkthrough whose position is kept in mStep. onCreate loads the title arrays,
 * wires the four buttons and shows step 1, and every later move goes through showStep, the only
 * writer of mStep. The title arrays must be loaded before showStep first runs, because showStep
 * reads them.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lge.nfc.baseactivity.NfcActivity;

/**
 * The user guide's diagnosis demo: walks through the three steps of the sound diagnosis guide
 * (the same titles and step images SmartDiagnosis shows) without recording. Next on the last step
 * opens SmartDiagnosis itself; previous on the first step and back close the demo.
 */
public class UserGuideSmartDiagnosisDemo extends NfcActivity {

	/**
	 * Next compares mStep with this value to choose between advancing and leaving, so it has to
	 * equal the length of mStepImage.
	 */
	private static final int LAST_STEP = 3;

	/**
	 * Indexed by step - 1, so step 1 shows sound_guide_sel_01. The same drawable fills both
	 * stepView's background and ImageGuide.
	 */
	private int[] mStepImage = { R.drawable.sound_guide_sel_01,
			R.drawable.sound_guide_sel_02, R.drawable.sound_guide_sel_03 };

	private String[] mGuideTitle1;
	private String[] mGuideTitle2;
	private View mGuideView;
	/**
	 * The current step, from 1 to LAST_STEP. It is package-visible and only set through showStep.
	 */
	int mStep;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGuideView = View.inflate(this, R.layout.appliance_record, null);
		setContentView(mGuideView);

		((TextView) findViewById(R.id.txtTitle)).setText(R.string.txt_button_diagnosis);
		mGuideTitle1 = getResources().getStringArray(R.array.US_RecWasherTextGuideTitle1);
		mGuideTitle2 = getResources().getStringArray(R.array.US_RecWasherTextGuideTitle2);

		// Home returns to IntroAct. CLEAR_TOP with SINGLE_TOP drops the screens above an existing
		// IntroAct instead of stacking a new one.
		findViewById(R.id.btnTitleHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		findViewById(R.id.btnTitleMissed).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// From step 3 this hands over to SmartDiagnosis and finishes, so back from SmartDiagnosis
		// does not land on the demo again. From any other step it moves one step on, for example 2
		// to 3.
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mStep == LAST_STEP) {
					startActivity(new Intent(getBaseContext(), SmartDiagnosis.class));
					finish();
				} else {
					showStep(mStep + 1);
				}
			}
		});
		// Mirrors next: step 1 closes the demo, and any later step goes one back.
		findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mStep == 1) {
					finish();
				} else {
					showStep(mStep - 1);
				}
			}
		});
		showStep(1);
	}

	/**
	 * Step 1 to 3: the step's titles and image, the current step's label lit.
	 */
	void showStep(int step) {
		mStep = step;
		findViewById(R.id.stepView).setBackgroundResource(mStepImage[step - 1]);
		((TextView) findViewById(R.id.TextGuideTitle1)).setText(mGuideTitle1[step]);
		((TextView) findViewById(R.id.TextGuideTitle2)).setText(mGuideTitle2[step]);
		((ImageView) findViewById(R.id.ImageGuide)).setImageResource(mStepImage[step - 1]);
		// Only the label at step - 1 is selected and the others are cleared. For example, step 2
		// selects txt_2step and clears txt_1step and txt_3step, so moving back unlights the label
		// left behind.
		int[] labels = { R.id.txt_1step, R.id.txt_2step, R.id.txt_3step };
		for (int i = 0; i < labels.length; i++) {
			findViewById(labels[i]).setSelected(i == step - 1);
		}
	}
}
