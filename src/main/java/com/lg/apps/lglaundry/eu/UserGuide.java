/*
 * Shows a help screen for one of four guide categories, picked by the "userguide_category" intent
 * extra, by swapping two inflated pages in and out of one frame. InitUserGuide builds both pages
 * and wires the list, arrow and title buttons. It then either shows the category's lone entry
 * inline or shows a numbered list whose item clicks fill the detail page and switch to it. Each
 * category keeps two parallel arrays of string resource ids, titles and bodies, read at the same
 * index, and mPos holds the entry on the detail page so the arrow handlers can step from it.
 * onBackPressed returns from the detail page to the list instead of leaving the activity.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.android.flexlib.FlexScrollView;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

public class UserGuide extends NfcActivity {
	private final String TAG = "UserGuide";

	// pages shown in mMainFrame
	private static final int PAGE_HOME = 0;
	/**
	 * Page value meaning mMainView1, the detail page with one entry's title and body; the handlers
	 * call SwitchView(1) to reach it.
	 */
	private static final int PAGE_ERROR = 1;

	// values of the "userguide_category" extra
	private static final int userguideDiagnosis = 1;
	/**
	 * A category value outside 1 to 4 falls to the default branches, which read the diagnosis
	 * arrays, while MyAdapter.getCount returns 0 for it.
	 */
	private static final int userguideAccess = 2;
	private static final int userguideAdapt = 3;
	private static final int userguidePeripheral = 4;

	TextView UserGuideContents_new;
	TextView Message_new;
	ListView mList;
	ViewGroup mMainView0;
	ViewGroup mMainView1;
	ViewGroup mMainFrame;
	/**
	 * Index into the current category's arrays for the entry on the detail page; reset to 0 in
	 * InitUserGuide, set by a list click and moved by the arrow handlers.
	 */
	int mPos;

	/**
	 * Diagnosis titles; DiagnosisUserGuideArray holds the body for the same index, so both arrays
	 * must keep the same length and order, since the arrow handlers bound-check only this array
	 * before reading the other.
	 */
	int [] DiagnosisUserGuideMenuArray = {
			R.string.user_guide_menu01,
			R.string.user_guide_menu02,
			R.string.user_guide_menu03,
			R.string.user_guide_menu04,
			R.string.user_guide_menu05,
			R.string.user_guide_menu06,
			R.string.user_guide_menu07,
			R.string.user_guide_menu08,
	};
	int [] DiagnosisUserGuideArray =
	{
			R.string.user_guide01,
			R.string.user_guide02,
			R.string.user_guide03,
			R.string.user_guide04,
			R.string.user_guide05,
			R.string.user_guide06,
			R.string.user_guide07,
			R.string.user_guide08,
	};

	/**
	 * The single-entry categories give the adapter a count of 1, so InitUserGuide shows their one
	 * entry inline on the home page instead of a list.
	 */
	int [] AccessUserGuideMenuArray = {

			R.string.common_access_guide_title1,

	};
	int [] AccessUserGuideArray =
	{
			R.string.common_access_guide_body1,

	};

	int [] AdaptUserGuideMenuArray =
	{
			R.string.common_adapt_guide_title1,


	};
	int [] AdaptUserGuideArray =
	{
			R.string.common_adapt_guide_body1,

	};

	int [] LaundryUserGuideMenuArray =
	{
			R.string.common_manager_guide_title1,
	};
	int [] LaundryUserGuideArray =
	{
			R.string.common_manager_guide_body1,
	};

	TextView mTextView01;
	TextView mTextView02;
	TextView mTextView03;
	TextView mTextViewCount;
	MyAdapter mAdapter;
	/**
	 * Feeds the home page list from whichever category mUserguideCategory selects, reading the
	 * outer activity's arrays directly.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private int _layout;

		public MyAdapter(Context context,int layout) {
			mInflater=LayoutInflater.from(context);
			_layout=layout;
		}

		@Override
		public int getCount() {
			// Picks the menu array length for the category; an unknown category returns 0, which
			// leaves the list empty.
			int countLen = 0;
			switch (mUserguideCategory) {
				case userguideDiagnosis:
				countLen = DiagnosisUserGuideMenuArray.length;
				break;
				case userguideAccess:
				countLen = AccessUserGuideMenuArray.length;
				break;
				case userguideAdapt:
				countLen = AdaptUserGuideMenuArray.length;
				break;
				case userguidePeripheral:
				countLen = LaundryUserGuideMenuArray.length;
				break;

			}

			return countLen;
		}

		@Override
		public Integer getItem(int position) {
			// Returns a string resource id, not text; an unknown category returns 0, but then
			// getCount is 0 and no row asks for it.
			Integer listitem = 0;
			switch (mUserguideCategory) {
				case userguideDiagnosis:
				listitem = DiagnosisUserGuideMenuArray[position];

				break;
				case userguideAccess:
				listitem = AccessUserGuideMenuArray[position];
				break;
				case userguideAdapt:
				listitem = AdaptUserGuideMenuArray[position];
				break;
				case userguidePeripheral:
				listitem = LaundryUserGuideMenuArray[position];
				break;
			}
			return listitem;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			View v;

			// Reuses a recycled row when the list offers one and inflates the row layout only
			// otherwise.
			if(convertView==null){
				v=mInflater.inflate(_layout, parent,false);
			}else{
				v=convertView;
			}
			TextView mText = (TextView)v.findViewById(R.id.Message);
			// The font is applied on every bind, so a reused row gets it too.
			mText.setTypeface(Common.getFontLight(getAssets()));
			TextView mTextnum = (TextView)v.findViewById(R.id.txtNumber);
			mTextnum.setTypeface(Common.getFontLight(getAssets()));
			int index = getItem(pos);
			// setText(int) resolves index as a string resource id, so the row shows the title
			// text.
			mText.setText(index);
			// Row numbers are one-based: position 0 shows "1", position 7 shows "8".
			mTextnum.setText(Integer.toString(pos+1));


			return v;
		}
	}

	/**
	 * Title-bar buttons. Home restarts IntroAct with CLEAR_TOP and SINGLE_TOP, so an IntroAct
	 * already on the back stack comes to the front and the activities above it finish. The other
	 * button opens a new UserGuide with category 4, the LaundryUserGuide arrays.
	 */
	Button.OnClickListener BarSelection = new Button.OnClickListener()   {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId())   {
				case R.id.btnTitleHome :
				Intent intent = new Intent(getBaseContext(),IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
				case R.id.btnTitleMissed :
				Intent intent1 = new Intent(getBaseContext(), UserGuide.class);
				intent1.putExtra("userguide_category", 4);
				startActivity(intent1);
				break;
			}
		}
	};

	int curPage = -1;
	/**
	 * Records the page last added to mMainFrame; onBackPressed reads it to decide whether back
	 * returns to the list.
	 */
	int pageNow = -1;

	/**
	 * Replaced in InitUserGuide by the intent extra before any view reads it.
	 */
	int mUserguideCategory = userguideDiagnosis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitUserGuide();
	}

	void InitUserGuide() {
		// The smartdiagnosis layout supplies MainFrame; the two pages are inflated on their own so
		// SwitchView can attach one at a time.
		setContentView(R.layout.smartdiagnosis);
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);

		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		// Inflated with no parent, so each page keeps no container until SwitchView adds it to
		// mMainFrame.
		mMainView0  = (ViewGroup) mLayoutInflater.inflate(R.layout.userguide, null, false);
		mMainView1  = (ViewGroup) mLayoutInflater.inflate(R.layout.userguide_contents, null, false);
		mPos=0;

		TextView txtTitle0 = (TextView) mMainView0.findViewById(R.id.txtTitle);
		txtTitle0.setSelected(true);
		TextView txtTitle1 = (TextView) mMainView1.findViewById(R.id.txtTitle);
		txtTitle1.setSelected(true);

		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mList = (ListView) mMainView0.findViewById(R.id.List);
			mAdapter = new MyAdapter(this,R.layout.userguide_menu);
			mList.setAdapter(mAdapter);

		UserGuideContents_new = (TextView)mMainView0.findViewById(R.id.UserGuideContents_new);
		Message_new = (TextView)mMainView0.findViewById(R.id.Message_new);

		mTextView01=(TextView)mMainView1.findViewById(R.id.UserGuideContents);
		mTextView02=(TextView)mMainView1.findViewById(R.id.UserGuideName);
		mTextView03=(TextView)mMainView1.findViewById(R.id.userguide_category);
		mTextViewCount=(TextView)mMainView1.findViewById(R.id.textView1);

		Intent intent = getIntent();
		// The launching intent must carry extras, or getExtras() returns null and this call
		// throws; a bundle without the key yields 0, the unknown-category case.
		mUserguideCategory = intent.getExtras().getInt("userguide_category");
		((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Left arrow: shows the detail page, then steps back one entry unless mPos is
				// already 0. Example: mPos 3 becomes 2, and the title and body at index 2 are
				// shown.
				SwitchView(1);
				switch (mUserguideCategory) {
				case userguideDiagnosis:
					if(mPos==0){
					}else{

						// The pre-decrement changes mPos before indexing, so the body lookup on
						// the next line uses the same new index.
						mTextView02.setText(DiagnosisUserGuideMenuArray[--mPos]);
						mTextView01.setText(DiagnosisUserGuideArray[mPos]);
					}
					break;
				case userguideAccess:
					if(mPos==0){
					}else{

						mTextView02.setText(AccessUserGuideMenuArray[--mPos]);
						mTextView01.setText(AccessUserGuideArray[mPos]);
					}
					break;
				case userguideAdapt:
					if(mPos==0){
					}else{

						mTextView02.setText(AdaptUserGuideMenuArray[--mPos]);
						mTextView01.setText(AdaptUserGuideArray[mPos]);
					}
					break;
				case userguidePeripheral:
					if(mPos==0){
					}else{

						mTextView02.setText(LaundryUserGuideMenuArray[--mPos]);
						mTextView01.setText(LaundryUserGuideArray[mPos]);
					}
					break;
				default:
					if(mPos==0){
					}else{

						mTextView02.setText(DiagnosisUserGuideMenuArray[--mPos]);
						mTextView01.setText(DiagnosisUserGuideArray[mPos]);
					}
					break;
				}
				if(mPos==0)
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				else
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);


				((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
			}
		});

		((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Right arrow: steps forward only while a next entry exists. With eight diagnosis
				// entries, mPos 6 becomes 7, and at 7 it stays put.
				SwitchView(1);
				switch (mUserguideCategory) {
				case userguideDiagnosis:
				// Sets the category label on the detail page, since this handler may be the first
				// to fill it.
				mTextView03.setText(getString(R.string.txt_title_user));

					if(mPos+1<DiagnosisUserGuideMenuArray.length){
						// Logs mPos before the increment, so the value printed is the entry being
						// left.
						DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
						mTextView02.setText(DiagnosisUserGuideMenuArray[++mPos]);
						mTextView01.setText(DiagnosisUserGuideArray[mPos]);	
					}
					if(mPos+1==DiagnosisUserGuideMenuArray.length){
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
					}else
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);

					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				break;
				case userguideAccess:
				mTextView03.setText(getString(R.string.txt_title_user));

					if(mPos+1<AccessUserGuideMenuArray.length){
						DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
						mTextView02.setText(AccessUserGuideMenuArray[++mPos]);
						mTextView01.setText(AccessUserGuideArray[mPos]);	
					}
					if(mPos+1==AccessUserGuideMenuArray.length){
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
					}else
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);

					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				break;
				case userguideAdapt:
				mTextView03.setText(getString(R.string.txt_title_user));
				DebugLog.e(TAG, "ItemSelect pos  : " + mPos);

					if(mPos+1<AdaptUserGuideMenuArray.length){

						mTextView02.setText(AdaptUserGuideMenuArray[++mPos]);
						mTextView01.setText(AdaptUserGuideArray[mPos]);	
					}
					if(mPos+1==AdaptUserGuideMenuArray.length){
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
					}else
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);

					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				break;	
				case userguidePeripheral:
				mTextView03.setText(getString(R.string.txt_title_user));
				DebugLog.e(TAG, "ItemSelect pos  : " + mPos);

					if(mPos+1<LaundryUserGuideMenuArray.length){

						mTextView02.setText(LaundryUserGuideMenuArray[++mPos]);
						mTextView01.setText(LaundryUserGuideArray[mPos]);	
					}
					if(mPos+1==LaundryUserGuideMenuArray.length){
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
					}else
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);

					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				break;
				default:
				mTextView03.setText(getString(R.string.txt_title_user));
				DebugLog.e(TAG, "ItemSelect pos  : " + mPos);

					if(mPos+1<DiagnosisUserGuideMenuArray.length){

						mTextView02.setText(DiagnosisUserGuideMenuArray[++mPos]);
						mTextView01.setText(DiagnosisUserGuideArray[mPos]);	
					}
					if(mPos+1==DiagnosisUserGuideMenuArray.length){
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
					}else
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);

					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				break;
				}
			}
		});

		// A category with exactly one entry skips the list. The home page's inline fields show
		// index 0 of the category's title and body arrays, and no item click handler is attached.
		if (mAdapter.getCount()==1){

			mList.setVisibility(View.GONE);
			Message_new.setVisibility(View.VISIBLE);
			UserGuideContents_new.setVisibility(View.VISIBLE);
				switch (mUserguideCategory) {
				case userguidePeripheral:
					Message_new.setText(LaundryUserGuideMenuArray[0]);
					UserGuideContents_new.setText(LaundryUserGuideArray[0]);
					break;
				case userguideAccess:
					Message_new.setText(AccessUserGuideMenuArray[0]);
					UserGuideContents_new.setText(AccessUserGuideArray[0]);
					break;
				case userguideAdapt:
					Message_new.setText(AdaptUserGuideMenuArray[0]);
					UserGuideContents_new.setText(AdaptUserGuideArray[0]);
					break;
				case userguideDiagnosis:
					Message_new.setText(DiagnosisUserGuideMenuArray[0]);
					UserGuideContents_new.setText(DiagnosisUserGuideArray[0]);
					break;
				default:
					Message_new.setText(DiagnosisUserGuideMenuArray[0]);
					UserGuideContents_new.setText(DiagnosisUserGuideArray[0]);
					break;
				}

		}else{
			// Several entries: the list is shown and a click fills the detail page for that row
			// before switching to it.
			UserGuideContents_new.setVisibility(View.GONE);
			Message_new.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, final int pos,long id) {
					DebugLog.e(TAG, "ItemSelect pos  : " + pos);
					// Stored before the switch so the arrow handlers continue from the clicked
					// row.
					mPos = pos;
					switch (mUserguideCategory) {
					case userguideDiagnosis:
						// Diagnosis row 5, the sixth row, opens UserGuideSmartDiagnosisDemo
						// instead, and the early return keeps the list page in place.
						if (pos==5){

							Intent intent = new Intent(UserGuide.this,UserGuideSmartDiagnosisDemo.class);
							startActivity(intent);
							return;
						}else{

							mTextView03.setText(getString(R.string.txt_title_user));
							mTextView02.setText(DiagnosisUserGuideMenuArray[pos]);
							mTextView01.setText(DiagnosisUserGuideArray[pos]);
							// On the last diagnosis row this hides the right arrow, and on row 0
							// it hides the left one.
							if(mPos+1==DiagnosisUserGuideMenuArray.length){
								((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);

							}else if(mPos==0){
								((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
							}
						}
						break;
						case userguideAccess:
						mTextView03.setText(getString(R.string.txt_title_user));
						mTextView02.setText(AccessUserGuideMenuArray[pos]);
						mTextView01.setText(AccessUserGuideArray[pos]);
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
	
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
						
						break;

						case userguideAdapt:
						mTextView03.setText(getString(R.string.txt_title_user));
						mTextView02.setText(AdaptUserGuideMenuArray[pos]);
						mTextView01.setText(AdaptUserGuideArray[pos]);
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
	
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
						
						break;	
						case userguidePeripheral:
						mTextView03.setText(getString(R.string.txt_title_user));
						mTextView02.setText(LaundryUserGuideMenuArray[pos]);
						mTextView01.setText(LaundryUserGuideArray[pos]);
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
	
						((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
	
						break;
						default:
							mTextView03.setText(getString(R.string.txt_title_user));
							mTextView02.setText(DiagnosisUserGuideMenuArray[pos]);
							mTextView01.setText(DiagnosisUserGuideArray[pos]);
							break;
					}

					// Switches only after the texts are set, so the detail page appears filled.
					SwitchView(1);
				}

			});
		}

		// Opening on the list page also sets the diagnosis titles when that category is active.
		SwitchView(PAGE_HOME);

		// The font is applied to both pages here, including the one not attached, so either looks
		// the same once SwitchView adds it.
		Common.setGlobalFont(mMainFrame, getAssets());
		Common.setGlobalFont(mMainView0, getAssets());
		Common.setGlobalFont(mMainView1, getAssets());
	}

	/**
	 * Replaces the frame's content with the requested page and records it in pageNow. Only the
	 * diagnosis category sets page titles here; other categories keep the titles from their
	 * layouts.
	 */
	void SwitchView(int page) {
		if (curPage == page) 
			return;

		// A view that already has a parent cannot be added again, so the frame is emptied before
		// the chosen page is added.
		mMainFrame.removeAllViews();

		switch (page) {
			case PAGE_HOME:
			switch (mUserguideCategory) {
				case userguideDiagnosis:
				((TextView)mMainView0.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_diagnosis));
				((TextView)mMainView1.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_guide_diagnosis));
				break;
			}


			mMainFrame.addView(mMainView0);
			pageNow = page;
			break;
			case PAGE_ERROR:

			((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
			((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
			mMainFrame.addView(mMainView1);
			pageNow = page;
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// From the detail page, back scrolls its scroll view to the top, so the next entry opens
		// at its start, then returns to the list. An exception from the lookup, cast or switch is
		// logged, and the activity stays open.
		if(pageNow == PAGE_ERROR){
			try {
				FlexScrollView scrollView = (FlexScrollView)mMainView1.findViewById(R.id.scrollView1);
				scrollView.scrollTo(0, 0);
				SwitchView(PAGE_HOME);
			} catch (Exception e) {
				DebugLog.exception(e);
			}
		}else{
			// On the list page, back gets NfcActivity's usual handling.
			super.onBackPressed();
		}
	}
}
