/*
 * Shows the empty laundry diary screen after an NFC read and, for dryer models, a duct-cleaning
 * alarm card. onCreate reads the "model" extra and picks the dryer or generic layout from it. Only
 * when isDryerModel also passes does it bind the duct views and call setDuctAlarm, which fills
 * them through ModelManager lookups. The Home button and Back both return to IntroAct, and the
 * Missed button opens the help list.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCDiaryEmptyActivity extends NfcActivity {
    private final String TAG = "NFCDiaryEmptyActivity";
    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;

    /**
     * Taken from the "model" intent extra; it drives the layout choice and every ModelManager
     * lookup, and stays null if the extra is absent.
     */
    private String mModelName = null;

    // duct alarm
    private FlexTextView mDuct_Alarm_Title;
    private FlexTextView mDuct_Alarm_Sub_Title;
    private FlexImageView mDuct_clean_img;
    private FlexButton mDuct_move_guide;
    private FlexTextView mDuct_Alarm_Guide;
    private FlexLinearLayout mDuctLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.i(TAG, "onCreate()");

        mModelName = this.getIntent().getStringExtra("model");

        // 202: dryer device type
        if (Common.getDeviceType(mModelName) == Common.DRYER) {
            setContentView(R.layout.nfc_laundry_empty_diary_dryer);
            FlexTextView mTitleText = (FlexTextView) this.findViewById(R.id.txtTitle);
            mTitleText.setSelected(true);

            // The duct fields are bound only on this path, so elsewhere they stay null and
            // setDuctAlarm must not be called.
            if (Common.isDryerModel(mModelName)) {
                mDuctLayout = (FlexLinearLayout) this.findViewById(R.id.duct_layout);

                mDuct_Alarm_Title = (FlexTextView) findViewById(R.id.duct_alarm_title);
                mDuct_Alarm_Sub_Title = (FlexTextView) findViewById(R.id.duct_alarm_sub_title);
                mDuct_clean_img = (FlexImageView) findViewById(R.id.duct_alarm_img);
                mDuct_Alarm_Guide = (FlexTextView) findViewById(R.id.duct_alarm_guide);
                mDuct_move_guide = (FlexButton) findViewById(R.id.nfc_move_to_ductguide);

                // Must run after the findViewById calls above, because setDuctAlarm dereferences
                // the duct fields and mDuctLayout directly.
                setDuctAlarm();
                mDuct_move_guide.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent mintent = new Intent(getBaseContext(), NFCWashingCoachDuctGuide.class);
                        startActivity(mintent);
                    }
                });
            }
        } else {
            setContentView(R.layout.nfc_laundry_empty_diary);
        }

        // Bound outside the branch, so both layouts must contain btnTitleHome and btnTitleMissed
        // or a NullPointerException follows.
        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing IntroAct and removes the activities
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                // The help list receives 2 under "call_nfc_help_activity"; the value is passed
                // through unchanged.
                intent.putExtra("call_nfc_help_activity", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, IntroAct is started with the same flags as the Home
        // button, so Back leads to the intro screen.
        super.onBackPressed();
        Intent intent = new Intent(getBaseContext(), IntroAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void setDuctAlarm() {
        // main title
        FlexTextView main_title = (FlexTextView) findViewById(R.id.duct_coach_main_title);
        main_title.setVisibility(View.VISIBLE);

        mDuctLayout.setVisibility(View.VISIBLE);
        // Falls back to 0 when the "Clean_Data" extra is missing; it is stored with setTubClean
        // before the duct getters below are queried for the same model name.
        byte clean_data = this.getIntent().getByteExtra("Clean_Data", (byte) 0);

        ModelManager mModelManager = ModelManager.getInstance(mModelName);
        mModelManager.setTubClean(mModelName, clean_data);

        int duct_idx = mModelManager.getDuctAlarmIndex(mModelName);

        int text_title = mModelManager.getDuctAlarmTitleString(mModelName);
        int text_sub_title = mModelManager.getDuctAlarmSubTitleString(mModelName);
        int text_guide = mModelManager.getDuctAlarmGuideString(mModelName);
        int img = mModelManager.getDuctAlarmIMG(mModelName);

        // A title resource id of 0 counts as unsupported: placeholder text is shown, and INVISIBLE
        // hides the image, guide button and guide text while keeping their layout space.
        if (text_title == 0) {
            mDuct_Alarm_Title.setText(R.string.nfc_duct_alarm_not_support);
            mDuct_Alarm_Sub_Title.setText("-");
            mDuct_clean_img.setVisibility(View.INVISIBLE);
            mDuct_move_guide.setVisibility(View.INVISIBLE);
            mDuct_Alarm_Guide.setVisibility(View.INVISIBLE);
        } else {
            // The guide button is switched back to visible here, so the supported case does not
            // inherit the hidden state.
            mDuct_move_guide.setVisibility(View.VISIBLE);
            mDuct_Alarm_Title.setText(getString(text_title));
            mDuct_Alarm_Sub_Title.setText(getString(text_sub_title));
            mDuct_Alarm_Guide.setText(getString(text_guide));
            mDuct_clean_img.setBackgroundResource(img);
            // index 3: highlight the alarm
            if (duct_idx == 3) {
                mDuct_Alarm_Title.setTextColor(Color.parseColor("#cf0052"));
                mDuct_Alarm_Sub_Title.setTextColor(Color.parseColor("#cf0052"));
                mDuct_Alarm_Sub_Title.setPaintFlags(mDuct_Alarm_Sub_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            }
        }
    }

}
