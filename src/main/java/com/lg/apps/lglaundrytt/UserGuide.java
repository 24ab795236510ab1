/*
 * Shows help pages, either as a numbered list of topics for one guide category or as one topic's
 * title and body text. onCreate reads the category, the topic position and a caller marker from
 * the launching Intent and builds both page views. setGuideInfo then fills in the text and chooses
 * which page goes into the main frame. Tapping a list row starts a new instance of this activity
 * for that row, with the marker set, so it opens on the text page. The adapter and setGuideInfo
 * both switch on the shared mUserguideCategory, which picks the matching title and text arrays.
 */
package com.lg.apps.lglaundrytt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class UserGuide extends WiFiBaseActivity {
	
	/* Member variables */
	private final String TAG = UserGuide.class.getSimpleName();

	// Marks that this activity was opened from the guide list itself
	public final static int UserGuideAct = 1;
	
	/**
	 * Topic titles for the diagnosis guide. Index i here pairs with index i of the washer and
	 * dryer text arrays, so all three must keep the same length and order.
	 */
	private int[] DiagnosisUserGuideMenuArray = {
			R.string.txt_diag_guide_menu_01,
			R.string.txt_diag_guide_menu_02,
			R.string.txt_diag_guide_menu_03,
			R.string.txt_diag_guide_menu_04,
			R.string.txt_diag_guide_menu_05,
			R.string.txt_diag_guide_menu_06,
			R.string.txt_diag_guide_menu_07 };

	private int[] DiagnosisUserGuideArrayWasher = {
			R.string.txt_diag_guide_text_01,
			R.string.txt_diag_guide_text_02,
			R.string.txt_diag_guide_text_03,
			R.string.txt_diag_guide_text_04,
			R.string.txt_diag_guide_text_05,
			R.string.txt_diag_guide_text_06,
			R.string.txt_diag_guide_text_07};
	
	/**
	 * Dryer variant of the diagnosis texts. The first, third and sixth entries differ from the
	 * washer list; the rest are the same resources.
	 */
	private int[] DiagnosisUserGuideArrayDryer = {
			R.string.txt_diag_guide_text_01_dryer,
			R.string.txt_diag_guide_text_02,
			R.string.txt_diag_guide_text_03_dryer,
			R.string.txt_diag_guide_text_04,
			R.string.txt_diag_guide_text_05,
			R.string.txt_diag_guide_text_06_dryer,
			R.string.txt_diag_guide_text_07};
	
	// Access user guide
	private int[] AccessUserGuideMenuArray = {
			R.string.common_access_guide_title1,
			R.string.common_access_guide_title1 };
	
	/**
	 * Bodies for the access guide, paired by index with AccessUserGuideMenuArray.
	 */
	private int[] AccessUserGuideArray = {
			R.string.common_access_guide_body1,
			R.string.common_access_guide_body2 };
	
	/**
	 * Each single-entry title and body pair from here down backs a one-topic category, so the only
	 * valid position for it is 0.
	 */
	private int[] AdaptUserGuideMenuArray = {
			R.string.txt_guide_download_cycle_title };

	private int[] AdaptUserGuideArray = {
			R.string.txt_download_cycle_guide };
	
	private int[] LaundryUserGuideMenuArray = {
			R.string.txt_guide_washing_advice_title	};
	
	private int[] LaundryUserGuideArray = {
			R.string.txt_guide_washing_advice_body };
	
	private int[] mEnergyMonitoringUserGuideMenuArray = {
			R.string.txt_nfc_energymon_title };
	
	private int[] mEnergyMonitoringUserGuideArray = {
			R.string.txt_energy_monitoring_guide };
	
	private int[] mOneTouchUserGuideMenuArray = {
			R.string.txt_onetouch_title };
	
	private int[] mOneTouchUserGuideArray = {
			R.string.txt_onetouch_guide_description };
	
	private int[] mWashCoachUserGuideMenuArray = {
			R.string.txt_nfc_washcoach_title };
	
	private int[] mWashCoachUserGuideArray = {
			R.string.txt_nfc_washcoach_user_guide_description };
	
	/**
	 * Category 8 reuses the category 7 title array and differs only in this body.
	 */
	private int[] mWashCoachDryerUserGuideArray = {
			R.string.txt_nfc_washcoach_user_guide_dryer_description };

	/**
	 * Index of the topic to show, taken from the launching Intent. It is 0 when the extra is
	 * absent, because Bundle.getInt returns 0 for a missing key.
	 */
	private int       mPos                   = -1;
	/**
	 * Equals UserGuideAct when this instance was started from a list row. Any other value,
	 * including 0 when the extra is absent, makes the diagnosis category open on the list page.
	 */
	private int       mComeFromAct           = -1;
	/**
	 * Compared against in SwitchView. It starts at -1, which differs from both page numbers, so a
	 * switch to page 0 or 1 goes ahead.
	 */
	private int       curPage                = -1;
	/**
	 * Values 4 to 8 select laundry, energy monitoring, one touch, wash coach and wash coach dryer.
	 * setGuideInfo treats any other value like diagnosis, while the adapter shows an empty list
	 * for it.
	 */
	private int       mUserguideCategory     = 1; // 1:Diagnosis, 2:Access, 3:Adapt
	
	// Intent Key
	public static final String COME_FROM_ACT = "come_from_act";
	/**
	 * Intent key for the topic index. The category travels under the literal key
	 * "userguide_category".
	 */
	public static final String GUIDE_POSITION = "pos";
	
	/**
	 * Container in the content view that holds one page at a time: mMainView0 (topic list) or
	 * mMainView1 (topic text).
	 */
	private ViewGroup    mMainFrame;
	private ViewGroup    mMainView0;
	private ViewGroup    mMainView1;
	private FlexTextView     mTvMainListTitle;
	private FlexTextView     mTvContensTitle;
	/**
	 * Body text of the chosen topic; mTextView02 holds its title.
	 */
	private FlexTextView     mTextView01;
	private FlexTextView     mTextView02;
	private FlexListView     mList;
	private MyAdapter    mAdapter;
	/**
	 * Supplies demo mode and device type, which decide between washer and dryer diagnosis texts.
	 */
	private LaundryApplication mApp;
	/* Member variables */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The cast only succeeds if the manifest names LaundryApplication as the application
		// class.
		mApp = (LaundryApplication) getApplicationContext();
		InitUserGuide();
	}
	
	private void InitUserGuide() {
		// The content view must be set before setLayout, because setLayout looks up MainFrame in
		// it.
		setContentView(R.layout.layout_user_guide);
		this.setLayout();
		
		mAdapter = new MyAdapter(this, R.layout.layout_userguide_menu);
		mList.setAdapter(mAdapter);
		
		Intent iFromAct = getIntent();
		Bundle extras = iFromAct.getExtras();
		// getExtras returns null if the Intent has no extras; both starters in this file add at
		// least one. Keys that are absent read as 0.
		mUserguideCategory = extras.getInt("userguide_category");	
		mPos = iFromAct.getExtras().getInt(GUIDE_POSITION);
		mComeFromAct = iFromAct.getExtras().getInt(COME_FROM_ACT);
		
		// Each tap starts a new UserGuide for the same category, carrying the row index and the
		// UserGuideAct marker, so the new instance goes straight to the text page.
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

	        	DebugLog.e(TAG, "ItemSelect pos  : " + pos);
	            
	            Intent i = new Intent(getApplicationContext(), UserGuide.class);
	            i.putExtra(COME_FROM_ACT, UserGuideAct);
				i.putExtra(GUIDE_POSITION, pos);
				i.putExtra("userguide_category", mUserguideCategory);
	            startActivity(i);
	        }
	    });
		
		// Runs last because it needs the views from setLayout and the extras read above.
		setGuideInfo();
	}
	
	// UI event listener
	private View.OnClickListener BarSelection = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome:
				Intent homeIntent = new Intent(UserGuide.this.getBaseContext(),IntroAct.class);
				// CLEAR_TOP with SINGLE_TOP returns to an IntroAct already in the task and closes
				// the activities above it, instead of stacking a new IntroAct.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(homeIntent);
				break;
			case R.id.btnTitleMissed:
				Intent WareIntent = new Intent(UserGuide.this.getBaseContext(), UserGuide.class);
				// No position is sent, so the new instance shows laundry topic 0, the only entry
				// in that category.
				WareIntent.putExtra("userguide_category", 4); // Laundry category
				startActivity(WareIntent);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Empties the frame and adds one page: 0 is the topic list, which also gets the list title,
	 * and 1 is the topic text. Any other number leaves the frame empty.
	 */
	private void SwitchView (int page) {
		if (curPage != page) {
			mMainFrame.removeAllViews();
			
			switch(page) {
			case 0:
				mTvMainListTitle.setText(R.string.txt_title_user);
				mMainFrame.addView(mMainView0);
				break;
			case 1:
				mMainFrame.addView(mMainView1);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Ends this screen directly instead of calling the superclass handler.
		this.finish();
	}
	
	@Override
	protected void onPause() {
		DebugLog.e(TAG, "onPause");
		
		super.onPause();
	}
	
	/* Layout Set */
	private void setLayout() {
		mMainFrame = (ViewGroup)findViewById(R.id.MainFrame);
		
		LayoutInflater inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.initMainLayout(inflater);
		this.initContentsLayout(inflater);
	}

	private void initMainLayout (LayoutInflater inflater) {
		
		// A second copy of the layout used as the content view, inflated detached so that
		// SwitchView can add it to MainFrame.
		mMainView0 = (ViewGroup)inflater.inflate(R.layout.layout_user_guide, null, false);
		
		FlexButton btnHome = (FlexButton)mMainView0.findViewById(R.id.btnTitleHome);
		mTvMainListTitle = (FlexTextView)mMainView0.findViewById(R.id.txtTitle);
		mList = (FlexListView)mMainView0.findViewById(R.id.List);
		
		// The title is marked selected because a TextView needs the selected state to
		// marquee-scroll long text.
		mTvMainListTitle.setSelected(true);
		FontUtility.setRegularFont(this, mTvMainListTitle);
		
		btnHome.setOnClickListener(BarSelection);
	}
	
	private void initContentsLayout(LayoutInflater inflater) {
    	mMainView1 = (ViewGroup)inflater.inflate(R.layout.layout_user_guide_contents, null, false);
		
    	FlexButton btnHome = (FlexButton)mMainView1.findViewById(R.id.btnTitleHome);
		mTvContensTitle = (FlexTextView)mMainView1.findViewById(R.id.txtTitle);
		mTextView01 = (FlexTextView)mMainView1.findViewById(R.id.UserGuideContents);
		mTextView02 = (FlexTextView)mMainView1.findViewById(R.id.UserGuideName);

		
		mTvContensTitle.setSelected(true);

		FontUtility.setRegularFont(this, mTvContensTitle);
		FontUtility.setLightFont(this, mTextView01);
		FontUtility.setRegularFont(this, mTextView02);
		
		btnHome.setOnClickListener(BarSelection);
	}
	
	/**
	 * Fills in the title and body for mPos of the current category, then chooses the page. mPos
	 * must lie inside that category's arrays or the lookup throws ArrayIndexOutOfBoundsException;
	 * for example, category 3 accepts only 0.
	 */
	private void setGuideInfo() {
		mTvContensTitle.setText(R.string.txt_title_user);
		
		switch(mUserguideCategory) {
		case 1:  // diagnosis
			mTextView02.setText(DiagnosisUserGuideMenuArray[mPos]);

			// Demo mode always uses the washer texts. Otherwise the app's device type picks washer
			// or dryer.
			if (mApp.isDemoMode()) {
				// Diagnosis bodies are parsed as HTML so their markup renders; the other
				// categories set the string resource as it is.
				mTextView01.setText(Html.fromHtml(getResources().getString(DiagnosisUserGuideArrayWasher[mPos])));
			} else {				
				if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
					mTextView01.setText(Html.fromHtml(getResources().getString(DiagnosisUserGuideArrayWasher[mPos])));
				} else {
					mTextView01.setText(Html.fromHtml(getResources().getString(DiagnosisUserGuideArrayDryer[mPos])));
				}
			}
			
			// Diagnosis opens on the list first, and only an instance started from a row shows the
			// text page. The text is filled in for mPos either way.
			if (mComeFromAct == UserGuide.UserGuideAct) {
				SwitchView(1);
			} else {
				SwitchView(0);
			}			
			break;
		// Categories 2 to 8 skip the list and show the text page directly.
		case 2:  // acess
			mTextView02.setText(AccessUserGuideMenuArray[mPos]);
			mTextView01.setText(AccessUserGuideArray[mPos]);
			SwitchView(1);
			break;
		case 3:  // adapt
			mTextView02.setText(AdaptUserGuideMenuArray[mPos]);
			mTextView01.setText(AdaptUserGuideArray[mPos]);
			SwitchView(1);
			break;
		case 4:  // laundry
			mTextView02.setText(LaundryUserGuideMenuArray[mPos]);
			mTextView01.setText(LaundryUserGuideArray[mPos]);
			SwitchView(1);
			break;
		case 5:  // Energy monitoring
			mTextView02.setText(mEnergyMonitoringUserGuideMenuArray[mPos]);
			mTextView01.setText(mEnergyMonitoringUserGuideArray[mPos]);
			SwitchView(1);
			break;
		case 6:  // One Touch
			mTextView02.setText(mOneTouchUserGuideMenuArray[mPos]);
			mTextView01.setText(mOneTouchUserGuideArray[mPos]);
			SwitchView(1);
			break;
		case 7: // WashCoach
			mTextView02.setText(mWashCoachUserGuideMenuArray[mPos]);
			mTextView01.setText(mWashCoachUserGuideArray[mPos]);
			SwitchView(1);
			break;
		case 8: // WashCoach Dryer
			mTextView02.setText(mWashCoachUserGuideMenuArray[mPos]);
			mTextView01.setText(mWashCoachDryerUserGuideArray[mPos]);
			SwitchView(1);
			break;
		// Any other category, including 0 when the extra is missing, is handled exactly like
		// diagnosis.
		default:  // diagnosis
			mTextView02.setText(DiagnosisUserGuideMenuArray[mPos]);

			if (mApp.isDemoMode()) {
				mTextView01.setText(Html.fromHtml(getResources().getString(DiagnosisUserGuideArrayWasher[mPos])));
			} else {				
				if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
					mTextView01.setText(Html.fromHtml(getResources().getString(DiagnosisUserGuideArrayWasher[mPos])));
				} else {
					mTextView01.setText(Html.fromHtml(getResources().getString(DiagnosisUserGuideArrayDryer[mPos])));
				}
			}
				
			if (mComeFromAct == UserGuide.UserGuideAct) {
				SwitchView(1);
			} else {
				SwitchView(0);
			}
			break;
		}
	}
	
	/**
	 * Feeds the topic list from the enclosing activity's mUserguideCategory. Each row shows its
	 * 1-based number and the title resource for its position.
	 */
	private class MyAdapter extends BaseAdapter {
    	
	    private Context mContext = null;
	    private LayoutInflater mInflater;
	    private int _layout;

	    public MyAdapter(Context context, int layout) {
		    mContext = context;
		    mInflater = LayoutInflater.from(mContext);
		    this._layout = layout; 
	    }

	    /**
	     * Categories 7, 8 and unknown values give an empty list. The others return the length of
	     * their title array, for example 7 for diagnosis.
	     */
	    public int getCount() {
	    	int maxLen = 0;
	    	
	    	switch(mUserguideCategory) {
		    case 1: //diagnostis
		    	maxLen = DiagnosisUserGuideMenuArray.length;
		    	break;
		    case 2: //Access
		    	maxLen = AccessUserGuideMenuArray.length;
		    	break;
		    case 3: //Adapt
		    	maxLen = AdaptUserGuideMenuArray.length;
		    	break;
		    case 4: //Laundry
		    	maxLen = LaundryUserGuideMenuArray.length;
		    	break;
		    case 5:	 // Energy monitoring
		    	maxLen = mEnergyMonitoringUserGuideMenuArray.length;
		    	break;
		    case 6:	 // One Touch
		    	maxLen = mOneTouchUserGuideMenuArray.length;
		    	break;
		    case 7:	 // WashCoach
		    	maxLen = 0;
		    	break;
		    case 8:	 // WashCoach Dryer
		    	maxLen = 0;
		    	break;
		    default:
		    	maxLen = 0;
		    	break;
	    	}
	    	return maxLen;
	    }

	    /**
	     * Returns a string resource id, not text. For 7 and 8 it returns body ids, which getView
	     * never asks for because the count is 0.
	     */
	    public Integer getItem(int position) {
	    	int returnInt = 0;
	    	
	    	switch(mUserguideCategory) {
		    case 1:
		    	returnInt = DiagnosisUserGuideMenuArray[position];
		    	break;
		    case 2:
		    	returnInt = AccessUserGuideMenuArray[position];
		    	break;
		    case 3:
		    	returnInt = AdaptUserGuideMenuArray[position];
		    	break;
		    case 4:
		    	returnInt = LaundryUserGuideMenuArray[position];
		    	break;
		    case 5:
		    	returnInt = mEnergyMonitoringUserGuideMenuArray[position];
		    	break;
		    case 6:
		    	returnInt = mOneTouchUserGuideMenuArray[position];
		    	break;
		    case 7:
		    	returnInt = mWashCoachUserGuideArray[position];
		    	break;
		    case 8:
		    	returnInt = mWashCoachDryerUserGuideArray[position];
		    	break;
		    	default:
		    		returnInt = 0; 
		    		break;
	    	}
	    	
	    	return returnInt;
	    }

	    public long getItemId(int position) {
	    	return position;
	    }

	    /**
	     * Reuses a recycled row and its ViewHolder when one is passed in, so the view lookups and
	     * font setup run only when a row is first inflated.
	     */
	    public View getView(int pos, View convertView, ViewGroup parent) {
	    	View v = convertView;
	    	ViewHolder holder;
	    	
	    	if (v == null) {
	    		v = mInflater.inflate(_layout, parent, false);
		    	
		    	holder = new ViewHolder();
		    	holder.tvNumber = (FlexTextView)v.findViewById(R.id.txtNumber);
		    	holder.tvText = (FlexTextView)v.findViewById(R.id.Message);
		    	
		    	FontUtility.setLightFont(mContext, holder.tvNumber);
		    	FontUtility.setLightFont(mContext, holder.tvText);
		    	
		    	v.setTag(holder);
	    	} else {
		    	holder = (ViewHolder)v.getTag();
	    	}

	    	// Position 0 is shown as "1. ", position 6 as "7. ".
	    	holder.tvNumber.setText(Integer.toString(pos+1) + ". ");
	    	// setText with an int loads that string resource.
	    	holder.tvText.setText(getItem(pos).intValue());
	    
	    	return v;
	    }

	    /**
	     * Cached row views, kept as the row view's tag.
	     */
	    private class ViewHolder {
	    	FlexTextView tvNumber = null;
	    	FlexTextView tvText = null;
	    }
    }
	/* Layout Set */ 
}
