/*
 * Shows an NFC help guide as two pages swapped inside one frame: a numbered list of topics and a
 * contents page with the chosen topic's title, body and a set of extra images and texts chosen by
 * position. onCreate fills parallel arrays of string resource ids, then InitUserGuide inflates
 * both pages, wires the listeners and starts on the list. A list tap stores the position in mPos,
 * fills the contents page and calls SetDisplay to show only that topic's extra views. pageNow
 * records which page is in the frame, so onBackPressed knows whether Back returns to the list or
 * leaves. An intent extra can open the last topic directly, and then Back leaves the activity.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lge.android.flexlib.FlexScrollView;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCHelpListActivity extends NfcActivity {
	private final String TAG = "NFCHelpListActivity";
	/**
	 * Intent extra key; InitUserGuide reads the int stored under it into mCallAct.
	 */
	public static final String CALL_NFC_HELP_ACTIVITY = "call_nfc_help_activity";
	
	
	/**
	 * Values a caller may store under CALL_NFC_HELP_ACTIVITY; no code in this class branches on
	 * mCallAct.
	 */
	public static final int NFCCourseDetailActClass = 1;
	public static final int NFCCourseListActClass = 2;
	public static final int NFCGetProductInfoActClass = 3;
	public static final int NFCMenuActClass = 4;
	public static final int NFCTaggingActClass = 5;
	public static final int NFCDiagnosisResultActClass = 6;
	public static final int NFCDiagnosisCycleOptionActClass = 7;
	
	/**
	 * mMainView0 is the topic list page and mMainView1 the contents page; SwitchView puts one of
	 * them at a time into mMainFrame.
	 */
	ViewGroup mMainView0, mMainView1;
	ViewGroup mMainFrame;
	/**
	 * Each Menu array holds title ids and the matching plain array holds body ids, paired by
	 * index; the list, the arrows and SetDisplay read only the Diagnosis pair.
	 */
	int[] DiagnosisUserGuideMenuArray, DiagnosisUserGuideArray, AccessUserGuideMenuArray, AccessUserGuideArray, AdaptUserGuideMenuArray, AdaptUserGuideArray, LaundryUserGuideMenuArray, LaundryUserGuideArray;
	MyAdapter mAdapter;
	ListView mList;
	TextView mTextView01, mTextView02, mTextView03, mTextViewCount;

	/**
	 * Read from the launching intent in InitUserGuide and kept here.
	 */
	private int mCallAct;
	int mPos;
	/**
	 * True when the intent asked to open the last topic straight away; onBackPressed then finishes
	 * instead of returning to the list.
	 */
	boolean isMoveNfcGuide;

	ImageView iv_temp1;
	ImageView iv_temp2;
	TextView tv_temp1;
	
	TextView tv_temp04_01;
	TextView tv_temp04_02;
	TextView tv_temp04_04;
	ImageView iv_temp04_01;
	ImageView iv_temp04_02;
	ImageView iv_temp04_03;
	ImageView iv_temp04_05;
	TextView tv_temp04_06;
	
	TextView tv_temp05_01;
	TextView tv_temp05_02;
	TextView tv_temp05_03;
	TextView tv_temp05_03_01;
	TextView tv_temp05_04;
	TextView tv_temp05_05;
	TextView tv_temp05_06;
	TextView tv_temp05_07;
	TextView tv_temp05_08;
	TextView tv_temp05_09;
	TextView tv_temp05_10;
	ImageView iv_temp05_01;
	ImageView iv_temp05_02;
	ImageView iv_temp05_03;
	ImageView iv_temp05_04;
	ImageView iv_temp05_05;
	ImageView iv_temp05_06;
	ImageView iv_temp05_07;
	ImageView iv_temp05_08;
	
	TextView tv_temp06_01;
	TextView tv_temp06_02;
	TextView tv_temp06_03;
	TextView tv_temp06_04;
	TextView tv_temp06_05;

	ImageView iv_temp06_01;
	ImageView iv_temp06_02;
	ImageView iv_temp06_03;
	ImageView iv_temp06_04;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DiagnosisUserGuideMenuArray = new int[] {
				R.string.nfc_guide_menu01, 
				R.string.nfc_guide_menu02, 
				R.string.nfc_guide_menu03, 
				R.string.nfc_guide_menu04, 
				R.string.nfc_guide_menu06};

		// Paired with the titles by position, not by resource number: title 02 goes with body 04
		// and title 04 with body 02.
		DiagnosisUserGuideArray = new int[] {
				R.string.nfc_guide01,	     
				R.string.nfc_guide04,			    	    
				R.string.nfc_guide03,
				R.string.nfc_guide02,
				R.string.nfc_guide06};

		AccessUserGuideMenuArray = new int[] {
				R.string.common_access_guide_title1};
		AccessUserGuideArray = new int[] {
				R.string.common_access_guide_body1};

		AdaptUserGuideMenuArray = new int[] {
				R.string.common_adapt_guide_title1};
		AdaptUserGuideArray = new int[] {
				R.string.common_adapt_guide_body1};

		LaundryUserGuideMenuArray = new int[] {
				R.string.common_manager_guide_title1};
		LaundryUserGuideArray = new int[] {
				R.string.common_manager_guide_body1};
		// Must run before the direct-open branch below, since that branch writes to views
		// InitUserGuide looks up.
		InitUserGuide();
		
		// The key includes the topic count, so with five topics it is "move the nfcGuide5"; a
		// missing extra gives false.
		isMoveNfcGuide = getIntent().getBooleanExtra("move the nfcGuide"+DiagnosisUserGuideMenuArray.length,false);
		if(isMoveNfcGuide){
			SwitchView(1);
			// With five topics this is 4, so the contents page shows the last title and body and
			// SetDisplay(4) shows its extra views.
			mPos = DiagnosisUserGuideMenuArray.length-1;	
			mTextView03.setText(getString(R.string.txt_title_user));
			mTextView02.setText(DiagnosisUserGuideMenuArray[mPos]);	
			mTextView01.setText(DiagnosisUserGuideArray[mPos]);
			SetDisplay(mPos);
		}
	}

	void InitUserGuide() {

		// The layout supplies MainFrame, the empty container that both inflated pages are swapped
		// into.
		setContentView(R.layout.smartdiagnosis);
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		
		LayoutInflater mLayoutInflater = 
		    (LayoutInflater) getBaseContext().getSystemService(
		                                        Context.LAYOUT_INFLATER_SERVICE);
		// Both pages are inflated with no parent, so they are not shown until SwitchView adds one
		// to mMainFrame.
		mMainView0 = (ViewGroup) mLayoutInflater.inflate(R.layout.userguide, null, false);
		mMainView1 = (ViewGroup) mLayoutInflater.inflate(R.layout.userguide_contents_nfc, null, false);
		// Starts on the first topic; the list and arrow handlers change it later.
		mPos = 0;
		((TextView)mMainView0.findViewById(R.id.txtTitle)).setText(getString(R.string.nfc_title_nomal));
		((TextView)mMainView1.findViewById(R.id.txtTitle)).setText(getString(R.string.nfc_title_nomal));
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mList = (ListView) mMainView0.findViewById(R.id.List);
		mAdapter = new MyAdapter(NFCHelpListActivity.this, R.layout.userguide_menu);
		mList.setAdapter(mAdapter);

		mTextView01 = (TextView) mMainView1.findViewById(R.id.UserGuideContents);
		mTextView02 = (TextView) mMainView1.findViewById(R.id.UserGuideName);
		mTextView03 = (TextView) mMainView1.findViewById(R.id.userguide_category);
		TextView txtTitle1 = (TextView) mMainView0.findViewById(R.id.txtTitle);
		txtTitle1.setSelected(true);
		TextView txtTitle2 = (TextView) mMainView1.findViewById(R.id.txtTitle);
		txtTitle2.setSelected(true);
		mTextViewCount = (TextView) mMainView1.findViewById(R.id.textView1);
		
		iv_temp1 = (ImageView) mMainView1.findViewById(R.id.iv_temp1);
		iv_temp2 = (ImageView) mMainView1.findViewById(R.id.iv_temp2);
		tv_temp1 = (TextView) mMainView1.findViewById(R.id.tv_temp1);
		
		tv_temp04_01 = (TextView) mMainView1.findViewById(R.id.tv_temp04_01);
		tv_temp04_02 = (TextView) mMainView1.findViewById(R.id.tv_temp04_02);
		tv_temp04_04 = (TextView) mMainView1.findViewById(R.id.tv_temp04_04);
		iv_temp04_01 = (ImageView) mMainView1.findViewById(R.id.iv_temp04_01);
		iv_temp04_02 = (ImageView) mMainView1.findViewById(R.id.iv_temp04_02);
		iv_temp04_03 = (ImageView) mMainView1.findViewById(R.id.iv_temp04_03);
		tv_temp04_04 = (TextView) mMainView1.findViewById(R.id.tv_temp04_04);
		iv_temp04_05 = (ImageView) mMainView1.findViewById(R.id.iv_temp04_05);
		tv_temp04_06 = (TextView) mMainView1.findViewById(R.id.tv_temp04_06);
		
		tv_temp05_01 = (TextView) mMainView1.findViewById(R.id.tv_temp05_01);
		tv_temp05_02 = (TextView) mMainView1.findViewById(R.id.tv_temp05_02);
		tv_temp05_03 = (TextView) mMainView1.findViewById(R.id.tv_temp05_03);
		tv_temp05_03_01 = (TextView) mMainView1.findViewById(R.id.tv_temp05_03_01);
		tv_temp05_04 = (TextView) mMainView1.findViewById(R.id.tv_temp05_04);
		tv_temp05_05 = (TextView) mMainView1.findViewById(R.id.tv_temp05_05);
		tv_temp05_06 = (TextView) mMainView1.findViewById(R.id.tv_temp05_06);
		tv_temp05_07 = (TextView) mMainView1.findViewById(R.id.tv_temp05_07);
		tv_temp05_08 = (TextView) mMainView1.findViewById(R.id.tv_temp05_08);
		tv_temp05_09 = (TextView) mMainView1.findViewById(R.id.tv_temp05_09);
		tv_temp05_10 = (TextView) mMainView1.findViewById(R.id.tv_temp05_10);
		iv_temp05_01 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_01);
		iv_temp05_02 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_02);
		iv_temp05_03 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_03);
		iv_temp05_04 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_04);
		iv_temp05_05 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_05);
		iv_temp05_06 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_06);
		iv_temp05_07 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_07);
		iv_temp05_08 = (ImageView) mMainView1.findViewById(R.id.iv_temp05_08);
		
		tv_temp06_01 = (TextView) mMainView1.findViewById(R.id.tv_temp06_01);
		tv_temp06_02 = (TextView) mMainView1.findViewById(R.id.tv_temp06_02);
		tv_temp06_03 = (TextView) mMainView1.findViewById(R.id.tv_temp06_03);
		tv_temp06_04 = (TextView) mMainView1.findViewById(R.id.tv_temp06_04);
		tv_temp06_05 = (TextView) mMainView1.findViewById(R.id.tv_temp06_05);
		
		iv_temp06_01 = (ImageView) mMainView1.findViewById(R.id.iv_temp06_01);
		iv_temp06_02 = (ImageView) mMainView1.findViewById(R.id.iv_temp06_02);
		iv_temp06_03 = (ImageView) mMainView1.findViewById(R.id.iv_temp06_03);
		iv_temp06_04 = (ImageView) mMainView1.findViewById(R.id.iv_temp06_04);

		
		
		// This has to come after every findViewById above, because SetDisplay calls setVisibility
		// on all of those fields.
		SetDisplay(mPos);

		Intent intent = getIntent();
		// getInt returns 0 when the extras have no value under this key.
		mCallAct = intent.getExtras().getInt(CALL_NFC_HELP_ACTIVITY);
		
		
		
		
		((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p))
		.setOnClickListener(new View.OnClickListener() {				
			// Moves back one topic; mPos is decremented before it indexes the arrays.
			public void onClick(View arg0) {				
				SwitchView(1);
				

				mTextView02.setText(DiagnosisUserGuideMenuArray[--mPos]);
				mTextView01.setText(DiagnosisUserGuideArray[mPos]);
				// The counter shows the one-based position over the total, e.g. mPos 2 of five
				// topics gives "(3/5)".
				mTextViewCount.setText("("+Integer.toString(mPos+1)+"/"+Integer.toString(DiagnosisUserGuideMenuArray.length )+")");
				// first_page -> left arrow hidden
				if (mPos==0){
					((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				}else {
					((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				}
				// right arrow hidden
				((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				SetDisplay(mPos);		

			}
		});	

		
		((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p))
		.setOnClickListener(new View.OnClickListener() {				
			// Moves forward one topic; the bound check keeps mPos below the array length, so on
			// the last topic the text is left unchanged.
			public void onClick(View arg0) {
				SwitchView(1);
				
				mTextView03.setText(getString(R.string.txt_title_user));
				// Example with five topics: mPos 3 passes (4 < 5) and becomes 4; at mPos 4 the
				// test (5 < 5) fails.
				if(mPos+1 < DiagnosisUserGuideMenuArray.length) {
					DebugLog.e(TAG,"ItemSelect pos  : "+ mPos);
					mTextView02.setText(DiagnosisUserGuideMenuArray[++mPos]);	
					mTextView01.setText(DiagnosisUserGuideArray[mPos]);
					mTextViewCount.setText("("+Integer.toString(mPos+1)+"/"+Integer.toString(DiagnosisUserGuideMenuArray.length)+")");
				}
				// if found last page -> right arrow hidden
				if (mPos+1 == DiagnosisUserGuideMenuArray.length){
					((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				}else {	
					((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				}
				// left arrow hidden
				((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				SetDisplay(mPos);
			}
		});
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			// pos comes straight from the adapter, whose rows map one to one onto
			// DiagnosisUserGuideMenuArray indexes.
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				DebugLog.e(TAG,"ItemSelect pos  : "+ pos);
				SwitchView(1);
				// Stored in the field so the arrow handlers and onBackPressed work from the topic
				// now shown.
				mPos = pos;
				
				mTextView03.setText(getString(R.string.txt_title_user));
				mTextView02.setText(DiagnosisUserGuideMenuArray[pos]);	
				mTextView01.setText(DiagnosisUserGuideArray[pos]);
				mTextViewCount.setText("("+Integer.toString(mPos+1)+"/"+Integer.toString(DiagnosisUserGuideMenuArray.length)+")");
				SetDisplay(mPos);
				// if found last page -> right arrow hidden
				if (mPos+1 == DiagnosisUserGuideMenuArray.length){
					((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				}else if(mPos==0){
					((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				}
			}
		});


		// Shows the topic list first; the contents page is added only after a tap or in the
		// direct-open path.
		SwitchView(0);

		
		// Fonts are applied to the whole tree of each page once here; list rows created later get
		// their typeface in MyAdapter.getView.
		Common.setGlobalFont(mMainView0,getAssets());
		Common.setGlobalFont(mMainView1,getAssets());
	
	}

	/**
	 * pageNow holds the page last added to the frame (0 list, 1 contents) and is what
	 * onBackPressed reads.
	 */
	int curPage = -1;
	int pageNow = -1;
	/**
	 * Takes 0 for the list or 1 for the contents page; any other value removes the current page
	 * and adds nothing.
	 */
	void SwitchView(int page)
	{
		if(curPage != page)
		{
			// The frame is emptied first so that only one page is attached at a time.
			mMainFrame.removeAllViews();

			switch(page){
			case 0: // category list
				mMainFrame.addView(mMainView0);
				pageNow= page;
				break;

			case 1:	// userguide

				((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				// Both arrow buttons are hidden before the contents page is attached.
				mMainFrame.addView(mMainView1);
				pageNow = page;
				break;				
			}
		}
	}

	/**
	 * The parameter shadows the field of the same name; every caller passes the field's current
	 * value.
	 */
	void SetDisplay(int mPos){
		iv_temp1.setVisibility(View.GONE);
		iv_temp2.setVisibility(View.GONE);
		tv_temp1.setVisibility(View.GONE);
		tv_temp04_01.setVisibility(View.GONE);
		iv_temp04_01.setVisibility(View.GONE);
		tv_temp04_02.setVisibility(View.GONE);
		tv_temp04_04.setVisibility(View.GONE);
		iv_temp04_02.setVisibility(View.GONE);
		iv_temp04_03.setVisibility(View.GONE);
		tv_temp04_04.setVisibility(View.GONE);
		iv_temp04_05.setVisibility(View.GONE);
		tv_temp04_06.setVisibility(View.GONE);
		tv_temp05_01.setVisibility(View.GONE);
		tv_temp05_02.setVisibility(View.GONE);
		tv_temp05_03.setVisibility(View.GONE);
		tv_temp05_03_01.setVisibility(View.GONE);
		tv_temp05_04.setVisibility(View.GONE);
		tv_temp05_05.setVisibility(View.GONE);
		tv_temp05_06.setVisibility(View.GONE);
		tv_temp05_07.setVisibility(View.GONE);
		tv_temp05_08.setVisibility(View.GONE);
		tv_temp05_09.setVisibility(View.GONE);
		tv_temp05_10.setVisibility(View.GONE);
		iv_temp05_01.setVisibility(View.GONE);
		iv_temp05_02.setVisibility(View.GONE);
		iv_temp05_03.setVisibility(View.GONE);
		iv_temp05_04.setVisibility(View.GONE);
		iv_temp05_05.setVisibility(View.GONE);
		iv_temp05_06.setVisibility(View.GONE);
		iv_temp05_07.setVisibility(View.GONE);
		iv_temp05_08.setVisibility(View.GONE);
		tv_temp06_01.setVisibility(View.GONE);
		tv_temp06_02.setVisibility(View.GONE);
		tv_temp06_03.setVisibility(View.GONE);
		tv_temp06_04.setVisibility(View.GONE);
		tv_temp06_05.setVisibility(View.GONE);
		iv_temp06_01.setVisibility(View.GONE);
		iv_temp06_02.setVisibility(View.GONE);
		iv_temp06_03.setVisibility(View.GONE);
		iv_temp06_04.setVisibility(View.GONE);
		
		
		// The body colour is reset to black each time, so a colour set for one topic does not
		// carry over.
		mTextView01.setTextColor(Color.BLACK);

		// Everything was hidden above, so each case only turns on its own views; positions 2 and 3
		// match no case and show the title and body alone.
		switch (mPos) {
		case 0:
			iv_temp1.setVisibility(View.GONE);
			iv_temp2.setVisibility(View.VISIBLE);
			tv_temp1.setVisibility(View.VISIBLE);			
			break;
	        
		case 1:
			tv_temp04_01.setVisibility(View.VISIBLE);
			iv_temp04_01.setVisibility(View.VISIBLE);
			tv_temp04_02.setVisibility(View.VISIBLE);
			iv_temp04_02.setVisibility(View.VISIBLE);
			iv_temp04_03.setVisibility(View.VISIBLE);
			tv_temp04_04.setVisibility(View.VISIBLE);
			iv_temp04_05.setVisibility(View.VISIBLE);
			tv_temp04_06.setVisibility(View.VISIBLE);
			break;
			
			
		// Position 4 is the last of the five topics, the one the direct-open path shows.
		case 4:
			tv_temp06_01.setVisibility(View.VISIBLE);
			tv_temp06_02.setVisibility(View.VISIBLE);
			tv_temp06_03.setVisibility(View.VISIBLE);
			tv_temp06_04.setVisibility(View.VISIBLE);
			tv_temp06_05.setVisibility(View.VISIBLE);
			iv_temp06_01.setVisibility(View.VISIBLE);
			iv_temp06_02.setVisibility(View.VISIBLE);
			iv_temp06_03.setVisibility(View.VISIBLE);
			iv_temp06_04.setVisibility(View.VISIBLE);
			break;
		}
		
	}
	
	/* Color Change */
	public void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color) { 
        // SPANNABLE buffer type makes getText return a Spannable, which the cast on the next line
        // depends on.
        view.setText(fulltext, TextView.BufferType.SPANNABLE); 
        Spannable str = (Spannable) view.getText(); 
        // Only the first occurrence is coloured; subtext must occur in fulltext for the span range
        // to be valid.
        int i = fulltext.indexOf(subtext); 
        str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
    } 

	/**
	 * Shared by the home button of both pages; ids other than btnTitleHome are ignored.
	 */
	View.OnClickListener BarSelection = new View.OnClickListener() {		
		@Override
		public void onClick(View arg0) {
			switch(arg0.getId()) {

			case R.id.btnTitleHome:			
				Intent intent1 = new Intent(getBaseContext(),IntroAct.class);
				// CLEAR_TOP removes activities above an existing IntroAct and SINGLE_TOP reuses
				// that instance instead of creating a new one.
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent1);
				
				break;		
			}
		}
	}; 
	/**
	 * Supplies one row per Diagnosis topic title, reading the activity's arrays directly, so its
	 * count follows DiagnosisUserGuideMenuArray.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;	
		private int _layout;

		public MyAdapter(Context context, int layout) {
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		public int getCount() {
			return DiagnosisUserGuideMenuArray.length;
		}

		public Integer getItem(int position) {
			return DiagnosisUserGuideMenuArray[position];
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled: a new row is inflated only when convertView is null, and every row
		 * gets its text and font set again.
		 */
		public View getView(int pos, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = mInflater.inflate(_layout, parent, false);

			View v = convertView;

			TextView mText = (TextView) convertView.findViewById(R.id.Message);
			mText.setTypeface(Common.getFontLight(getAssets()));
			
			TextView mTextnum = (TextView) convertView.findViewById(R.id.txtNumber);
			mTextnum.setTypeface(Common.getFontLight(getAssets()));
			
			mText.setText(getItem(pos).intValue());
			// The visible row number is one-based, so position 0 shows "1".
			mTextnum.setText(Integer.toString(pos+1));
			return v;
		}
	}

	@Override
	public void onBackPressed() {
		// Back on the contents page goes to the list unless the guide was opened directly; on the
		// list page Back is handled by the base class.
		if (pageNow == 1) {	// page state
			if (isMoveNfcGuide){
				super.onBackPressed();
			} else {
				try {
					((FlexScrollView) mMainView1.findViewById(R.id.scrollView1)).scrollTo(0, 0);
					SwitchView(0);	// menu select
				} catch (Exception e) {
					DebugLog.exception(e);
				}	
			}
		} else {
			super.onBackPressed();	
		}
	}
}
