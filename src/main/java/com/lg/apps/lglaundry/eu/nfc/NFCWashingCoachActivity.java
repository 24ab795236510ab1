/*
 * Builds the washing-coach screen from intent extras: three NFC byte arrays, the model name, a
 * state, a detergent flag and a tub-clean byte. onCreate gets the ModelManager for the model,
 * hands it the history bytes, then fills the tub-clean notice from the manager's alert state and
 * count. The buttons forward the byte arrays and model to the tub-clean and diary screens, falling
 * back to an empty-diary screen when there is no history. mAlertDlg keeps at most one alert dialog
 * open at a time.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCWashingCoachActivity extends NfcActivity
{
	private final String					TAG				= "NFCWashingCoachActivity";
	private final boolean					isDetergentRelease	= true;
	protected ModelManager					mModelManager;
	protected String						mModelNameTag;
	/**
	 * Comes from the Clean_Data extra, 0 when absent, and reaches the manager only for models
	 * accepted by Common.isUPModel.
	 */
	byte									clean_data;
	byte[]									history_data;
	byte[]									detergent_data;
	boolean									isExistDetergent;
	TextView								washcoach_tubclean_notice;
	TextView								detergent_title;
	ScrollView								detergent_scroll;
	Button									mbtnTubClean;
	Button									mbtnLaundryDiary;
	Button									mbtnDetergentRegister;

	protected byte[]						nfcTubclean;
	protected byte[]						nfcWashingHistory;
	protected byte[]						nfcDetergentGuide;
	/**
	 * Defaults to 1 when the intent has no state extra.
	 */
	protected int							mDeviceState;
	
	private Button							mbtnTitleHome	= null;
	private Button							mbtnTitleMissed	= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfc_washcoach);

		washcoach_tubclean_notice = (TextView) findViewById(R.id.washcoach_tubclean_notice);
		
		nfcTubclean = getIntent().getByteArrayExtra("tubclean");
		nfcWashingHistory = getIntent().getByteArrayExtra("history");
		nfcDetergentGuide = getIntent().getByteArrayExtra("deterget");
		mModelNameTag = getIntent().getStringExtra("model");
		mDeviceState = getIntent().getIntExtra("state", 1);

		isExistDetergent = getIntent().getBooleanExtra("DetergentFlag", false);
		clean_data = getIntent().getByteExtra("Clean_Data", (byte) 0);
		
		// Must run before setHistory and setTublclean, which both use mModelManager.
		mModelManager = ModelManager.getInstance(mModelNameTag);

		setHistory();

		detergent_scroll = (ScrollView) findViewById(R.id.detergent_scroll);
		detergent_title = (TextView) findViewById(R.id.detergent_guide_title);

		// INVISIBLE rather than GONE, so the hidden detergent views still keep their layout space.
		detergent_title.setVisibility(View.INVISIBLE);
		detergent_scroll.setVisibility(View.INVISIBLE);

		// Needs washcoach_tubclean_notice, which is looked up near the start of onCreate.
		setTublclean();

		mbtnTubClean = (Button) findViewById(R.id.btn_tubclean_info);
		mbtnTubClean.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(NFCWashingCoachActivity.this, NFCTubCleanActivity.class);
				i.putExtra("deterget", nfcDetergentGuide);
				i.putExtra("tubclean", nfcTubclean);
				i.putExtra("history", nfcWashingHistory);
				i.putExtra("model", mModelNameTag);
				startActivity(i);
			}
		});

		mbtnLaundryDiary = (Button) findViewById(R.id.btn_laundryDiary);
		mbtnLaundryDiary.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// With no history extra, only the model is passed and the empty-diary screen opens
				// instead.
				if (nfcWashingHistory != null)
				{
					Intent i = new Intent(NFCWashingCoachActivity.this, NFCDiaryActivity.class);
					i.putExtra("deterget", nfcDetergentGuide);
					i.putExtra("tubclean", nfcTubclean);
					i.putExtra("history", nfcWashingHistory);
					i.putExtra("model", mModelNameTag);
					startActivity(i);
				}
				else
				{
					Intent i = new Intent(NFCWashingCoachActivity.this, NFCDiaryEmptyActivity.class);

					i.putExtra("model", mModelNameTag);
					startActivity(i);
				}
			}
		});

		mbtnDetergentRegister = (Button) findViewById(R.id.btn_DetergentRegister);
		mbtnDetergentRegister.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Opens registration with no extras, unlike the other two screen buttons.
				Intent i = new Intent(NFCWashingCoachActivity.this, NFCDetergentRegisterActivity.class);
				startActivity(i);
			}
		});
		
		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 2);
				startActivity(intent);
			}
		});
	}

	/**
	 * For models accepted by Common.isUPModel, the intent's clean byte is stored in the manager
	 * first, so the alert check and the count below see it. If an alert is due, a fixed message is
	 * shown in #cf0052. Otherwise a sentence is built as future1, the count, then future2, and
	 * only the count is coloured. For example, a count of 5 gives "<future1> 5 <future2>", with
	 * the span covering "5".
	 */
	public void setTublclean()
	{
		if (Common.isUPModel(mModelNameTag))
		{
			mModelManager.setTubClean(mModelNameTag, clean_data);
		}

		if (mModelManager.isAlertTubClean(mModelNameTag))
		{
			washcoach_tubclean_notice.setText(R.string.tubclean_alert_now);
			washcoach_tubclean_notice.setTextColor(Color.parseColor("#cf0052"));
		}
		else
		{
			String temp;
			temp = getString(R.string.tubclean_alert_future1) + " " + mModelManager.getTubcleanCount(mModelNameTag) + " " + getString(R.string.tubclean_alert_future2);

			// indexOf finds the first place the count's digits appear, which may be inside the
			// surrounding text rather than at the count itself.
			setTextViewColorPartiall(washcoach_tubclean_notice, temp, String.valueOf(mModelManager.getTubcleanCount(mModelNameTag)), Color.parseColor("#cf0052"));
		}
	}

	/**
	 * The text is set as SPANNABLE so getText can be cast to Spannable and given a span. subtext
	 * must occur in fulltext; otherwise indexOf returns -1 and setSpan rejects the negative start.
	 * EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
	 */
	public void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color)
	{
		view.setText(fulltext, TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
		int i = fulltext.indexOf(subtext);
		str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public void setHistory()
	{
		// The history array may be null when the intent lacked it; the application context is
		// passed rather than this activity.
		mModelManager.setUseHistoryDataManager(mModelNameTag, nfcWashingHistory, getApplicationContext());
	}

	protected AlertDialog	mAlertDlg	= null;
	
	protected void closeAlertDlg()
	{
		// Clearing the field after dismissing makes a second call do nothing.
		if (mAlertDlg != null)
		{
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	protected void ShowAlertDlg(AlertDialog.Builder adb)
	{
		// A dialog that is already open is dismissed first; adb is then shown in its place.
		if (mAlertDlg != null)
		{
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		// Touches outside the dialog do not dismiss it.
		mAlertDlg.setCanceledOnTouchOutside(false);
		
		mAlertDlg.show();
	}
}
