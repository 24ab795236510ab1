/*
 * Lists the one-touch course categories of the current model and, once one is picked, the courses
 * in it, by swapping which of two list views is visible. onCreate picks the model name (a fixed
 * one in demo mode), gets the ModelManager for it, then builds the title bar and the category
 * list. Tapping a category calls setListSub, which fills the second list; courses without a base
 * course become headers with sub index -1 that open nothing, while the rest open
 * OneTouchDetailActivity. Back while the course list is shown returns to the category list rather
 * than leaving. Both lists share CustomArrayAdapter, which picks a header or row layout per item.
 */
package com.lg.apps.lglaundrytt.onetouch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.ArrayList;

public class OneTouchActivity extends WiFiBaseActivity 
	implements View.OnClickListener {
	
	// Debug tag 
	private final String TAG = OneTouchActivity.class.getSimpleName();
	
	// Model name
	private String mModelName = null;
	
	// List adapters
	private CustomArrayAdapter mGroupAdpater = null;	
	/**
	 * Rebuilt on each category selection; its click listener reads items from whichever adapter is
	 * current.
	 */
	private CustomArrayAdapter mSubAdpater = null;
	
	// Category, selected course name array list
	private ArrayList<CategoryData> mCourseGroupData = null;
	/**
	 * Course rows for the selected category, recreated by every setListSub call.
	 */
	private ArrayList<CategoryData> mCourseSubData = null;
	
	// Category name
	private FlexTextView mCategoryTitleName = null;	
	/**
	 * Category list and course list occupy the same screen; only one is visible at a time.
	 */
	private FlexListView mListViewGroup = null;
	private FlexListView mListViewSub = null;
	
	// Model Manager
	private ModelManager mModelManager = null;
	
	// Instance of application class
	private LaundryApplication mApp = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_searching_onetouch_laundry);
		
		this.mApp = (LaundryApplication) getApplicationContext();
		
		if(this.mApp.isDemoMode() == false) {
			// A real device takes the connected model name; demo mode uses a fixed model name.
			this.mModelName = CDeviceInfo.DEVICE_MODEL_NAME;
		} else {
			this.mModelName = "FH4F9BDSK2"; // Model used in demo mode
		}
				
		DebugLog.d(TAG, "Model name : "+mModelName);
		
		// Get Model Manager
		this.mModelManager = ModelManager.getInstance(mModelName);		
		// Registers the model with this activity before setListGroup reads category counts and
		// names from the manager.
		this.mModelManager.setModelObj(mModelName, this);		
		
		// Set layout		
		this.setLayout();
		
		// Set course group list
		this.setListGroup();
	}
	
	/*
	 * Set layout
	 */	
	private void setLayout() {		
		final FlexButton btnHome = (FlexButton) findViewById(R.id.btnTitleHome);
		final FlexTextView tvTitle =(FlexTextView) findViewById(R.id.txtTitle);
		final FlexButton btnHelp = (FlexButton) findViewById(R.id.btnTitleHelp);
		
		final FlexTextView tvTitleCategory = (FlexTextView) findViewById(R.id.txtTitleDeviceType);
		this.mCategoryTitleName = (FlexTextView) findViewById(R.id.categoryTitleName);

		this.mListViewGroup = (FlexListView) findViewById(R.id.list_onetouch_group);
		this.mListViewSub = (FlexListView) findViewById(R.id.list_onetouch_sub);
		
		boolean isWasher = false;
		// Analysize device type
		if(mApp.isDemoMode() == false) { // For real device
			// Only an exact match with the washer type counts as washer; any other type string
			// shows the dryer label.
			if(this.mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				isWasher = true;
			} else {
				isWasher = false;
			}
		} else { // For demo mode
			// Demo mode always shows the washer label.
			isWasher = true;
		}

		String appliance = isWasher ? getString(R.string.txt_washer) : getString(R.string.txt_dryer);
		
		// Text
		tvTitle.setText(getString(R.string.txt_onetouch_title));
		tvTitleCategory.setText(appliance);

		// Font
		FontUtility.setRegularFont(this,tvTitle);
		FontUtility.setRegularFont(this, tvTitleCategory);
		FontUtility.setRegularFont(this, this.mCategoryTitleName);

		// Set button listener
		btnHome.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
	}

	/*
	 * setup course group activity
	 */
	private void setListGroup() {
		// Initialize array list
		this.mCourseGroupData = new ArrayList<CategoryData>();
			
		// Each category gets one row holding its index i and name, e.g. 3 categories give rows
		// with indexes 0, 1, 2.
		int categoryLength = this.mModelManager.getCategoryCount(mModelName);

		for(int i = 0; i < categoryLength; i++) {
			this.mCourseGroupData.add(new CategoryData(i, mModelManager.getCategoryNameIndex(mModelName, i)));			
		}

		// Set Adapter
		mGroupAdpater = new CustomArrayAdapter(this,
										 R.layout.layout_listview_row_onetouch_laundry, 
										 this.mCourseGroupData);		
		mGroupAdpater.notifyDataSetChanged();
		// With this on, later add or remove calls through the adapter refresh the list without a
		// manual notify.
		mGroupAdpater.setNotifyOnChange(true);		
		mListViewGroup.setAdapter(mGroupAdpater);
		
		mListViewGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on a view whose id is the header text id are ignored; all other rows open
				// their category.
				if(view.getId() != R.id.listHeaderTextView) {
					setListSub(position);
				}
			}
		});
	}
	
	/*
	 * Set list sub method
	 */
	private void setListSub(final int position) {
		// Get category data
		final CategoryData data = this.mCourseGroupData.get(position);
		this.mCategoryTitleName.setText(data.mCategoryName);
		
		this.mCourseSubData = new ArrayList<CategoryData>();
		
		// Get course list in selected category
		for(int i = 0; i < this.mModelManager.getCourseCountInCategory(mModelName, position); i++) {			
			CategoryData tempData = null;
			
			String baseName = this.mModelManager.getOneTouchBaseCourseName(mModelName, position, i);
			
			// Courses without a base course are shown as headers (sub index -1)
			if(baseName == null) {
				// Sub index -1 marks a header row: drawn with the header layout and not clickable
				// below.
				tempData = new CategoryData(position, -1, mModelManager.getCourseNameInCategory(mModelName, position, i));
			} else {
				// Sub index 0 marks a selectable course.
				tempData = new CategoryData(position, 0, mModelManager.getCourseNameInCategory(mModelName, position, i));
			}
						
			this.mCourseSubData.add(tempData);
		}
				
		
		// Set OnItemClickListener
		this.mListViewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The course index sent is the row position counting headers, e.g. with a header
				// at row 0 the first course is sent as 1.
				if(mSubAdpater.getItem(position).getSubIndex() != -1) {			
					Intent intent = new Intent(getBaseContext(), OneTouchDetailActivity.class);
					// data is the final category captured from the group tap, so each listener
					// sends its own category.
					intent.putExtra("one_touch_category_index", data.mCategoryIndex);
					intent.putExtra("one_touch_course_index", position);					
					startActivity(intent);					
				}
			}
		});
		
		// Set adapter
		this.mSubAdpater = new CustomArrayAdapter(this,
												  R.layout.layout_listview_row_onetouch_laundry,
												  this.mCourseSubData);
		this.mListViewSub.setAdapter(this.mSubAdpater);
		
		// The course list takes the category list's place until Back restores it.
		this.mListViewGroup.setVisibility(View.GONE);
		this.mListViewSub.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		if(this.mListViewSub.getVisibility() == View.VISIBLE) {
			// Puts back the prompt text that the category name replaced in setListSub.
			this.mCategoryTitleName.setText(R.string.txt_onetouch_list_comment);
			this.mListViewGroup.setVisibility(View.VISIBLE);
			this.mListViewSub.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnTitleHome:
			// Unlike the other navigation in this app, this activity is not finished, so it stays
			// below the intro screen unless CLEAR_TOP removes it.
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		case R.id.btnTitleHelp:
			Intent navigationIntent = new Intent(getBaseContext(), UserGuide.class);
			navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			navigationIntent.putExtra("userguide_category", 6);
			startActivity(navigationIntent);
			break;
		}
		
	}
	
	/*
	 * class for category and course
	 */
	private class CategoryData {
		/**
		 * Index of the category in the model manager's ordering.
		 */
		private int mCategoryIndex = 0;
		/**
		 * 0 for categories and selectable courses, -1 for header rows.
		 */
		private int mSubIndex = 0;

		private String mCategoryName = null;
		
		public CategoryData(int categoryIndex, int subIndex, String categoryName) {
			this.mCategoryIndex = categoryIndex;
			this.mSubIndex = subIndex;
			this.mCategoryName = categoryName;
		}
		
		/**
		 * Used for category rows; sub index stays 0, so they render with the normal row layout.
		 */
		public CategoryData(int categoryIndex, String categoryName) {
			this.mCategoryIndex = categoryIndex;
			this.mCategoryName = categoryName;
		}

		public int getSubIndex() {
			return this.mSubIndex;
		}
	}

	/*
	 * Custom array adapter 
	 */
	private class CustomArrayAdapter extends ArrayAdapter<CategoryData> {				
		
		/**
		 * One holder kept in a field and overwritten on every getView call, then attached as the
		 * row's tag.
		 */
		private ViewHolder mViewHolder = null;  // Instance of view holder for list view

		private LayoutInflater mInflater = null;  // Instance of LayoutInflater 

		private ArrayList<CategoryData> mInfoList = null;  // List of category info

		int mResId = 0; // Layout id for list view

		// Constructor
		public CustomArrayAdapter(Context context, int resourceId, ArrayList<CategoryData> arrays) {
			super(context, resourceId, arrays);				

			// Create inflater instance
			this.mInflater = LayoutInflater.from(context);			

			this.mInfoList = arrays;
			this.mResId = resourceId;
		}

		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public CategoryData getItem(int position) {
			return super.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return super.getItemId(position);
		}

		@Override
		public View getView(final int position, View convertview, ViewGroup parent) {
			View v = convertview;

			// A fresh row is inflated on every call below, even when convertview is given, because
			// a recycled row may be the other layout type.
			if(v == null) {
				mViewHolder = new ViewHolder();
			} else {
				this.mViewHolder = (ViewHolder) v.getTag();
			}

			CategoryData data = this.mInfoList.get(position);
			
			if(data.mSubIndex == -1) {
				// Header layout for sub index -1, with the title in listHeaderTextView; the row
				// click handler checks that id.
				v = this.mInflater.inflate(R.layout.layout_listview_header, null);
				this.mViewHolder.mTitle = (FlexTextView) v.findViewById(R.id.listHeaderTextView);
			} else {
				// Normal row layout passed in the constructor, with the title in listTextView.
				v = this.mInflater.inflate(this.mResId, null);
				this.mViewHolder.mTitle = (FlexTextView) v.findViewById(R.id.listTextView);	
			}
			
			v.setTag(this.mViewHolder);

			CategoryData tempData = getItem(position);

			this.mViewHolder.mTitle.setText(tempData.mCategoryName);

			// Font
			FontUtility.setLightFont(OneTouchActivity.this, this.mViewHolder.mTitle);

			return v;
		}

		/*
		 * Save components related with list
		 */
		private class ViewHolder {
			public FlexTextView mTitle = null;							
		}
	}
}
