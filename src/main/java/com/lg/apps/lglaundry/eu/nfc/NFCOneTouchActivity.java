/*
 * Shows the one-touch courses of the model named by the "PreConditionData_ModelName" intent extra
 * as an expandable list. Categories form the groups and the courses in each category form the
 * children, all read from ModelManager. Tapping a course opens NFCOneTouchDetailActivity with the
 * group and child positions and the model name. The title buttons lead back to IntroAct or to
 * NFCHelpListActivity. If loading the model throws, the activity finishes before the list or any
 * listener is set up.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;

public class NFCOneTouchActivity extends NfcActivity {

	protected final String TAG = "NFCOneTouchActivity";

	// category title datas.
	private ArrayList<categoryDatas> CourseGroupData;

	// course datas in category.
	private ArrayList<ArrayList<tempCoursedatas>> CourseChildData;

	// Expandable List View.
	private ExpandableListView mListView;

	/**
	 * Model name used as the key for every ModelManager query and passed on to the detail screen.
	 */
	private String mModelName;

	private OneTouchExpandableAdapter mOneTouchExpandableAdapter;

	private ModelManager modelManager;

	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;

	private AlertDialog mAlertDlg = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfc_onetouch_laundry);

		try {
			// Any exception from reading the extra or loading the model is caught below; the early
			// return keeps setList and the listener setup from running against a model that did
			// not load.
			mModelName = getIntent().getStringExtra("PreConditionData_ModelName");

			System.out.println("getModelName : " + mModelName);

			modelManager = ModelManager.getInstance(mModelName);

			modelManager.setModelObj(mModelName);

		} catch (Exception e) {

			DebugLog.e(TAG, "error : " + e.toString());
			finish();
			return;
		}

		// Must come before the listeners, because setList is what assigns mListView.
		setList();

		// Keep only one group expanded at a time.
		mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition) {

				// Collapses every other group; the count comes from the adapter, so it matches the
				// number of categories built in setList.
				for (int i = 0, count = mOneTouchExpandableAdapter
						.getGroupCount(); i < count; i++) {
					if (i != groupPosition)
						mListView.collapseGroup(i);
				}
			}
		});

		mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			public void onGroupCollapse(int groupPosition) {
			}
		});

		// When Child view is selected.
		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				DebugLog.e(TAG, "groupPos = " + groupPosition + "  childPos = "
						+ childPosition);

				// Group and child positions map straight to ModelManager category and course
				// indices, because setList adds both in index order.
				Intent introIntent = new Intent(getBaseContext(),
						NFCOneTouchDetailActivity.class);
				introIntent.putExtra("category", groupPosition);
				introIntent.putExtra("course_position", childPosition);
				introIntent.putExtra("model", mModelName);
				introIntent.putExtra("Contents", 2);
				startActivity(introIntent);
				// Returning false reports the click as not consumed, so the list view's default
				// child-click handling still runs.
				return false;
			}
		});

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setSelected(true);

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// CLEAR_TOP with SINGLE_TOP returns to an existing IntroAct instance and removes
				// the activities above it, instead of stacking a new one.
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 2);
				startActivity(intent);
			}
		});


	}

	/**
	 * Builds the groups in one pass and the children in a second pass over the same category
	 * indices. Each item keeps its own index, so list position i, j equals ModelManager category
	 * i, course j. It always returns true.
	 */
	private boolean setList() {
		CourseGroupData = new ArrayList<categoryDatas>();

		// category name list in model.
		int categoryLength = modelManager.getCategoryCount(mModelName);

		for (int i = 0; i < categoryLength; i++) {

			CourseGroupData.add(new categoryDatas(modelManager
					.getCategoryNameIndex(mModelName, i), i));

		}

		CourseChildData = new ArrayList<ArrayList<tempCoursedatas>>();
		for (int i = 0; i < categoryLength; i++) {

			ArrayList<tempCoursedatas> CourseChildDataContent = new ArrayList<tempCoursedatas>();

			// add course in List View.
			for (int j = 0; j < modelManager.getCourseCountInCategory(
					mModelName, i); j++) {

				CourseChildDataContent.add(new tempCoursedatas(modelManager
						.getCourseNameInCategory(mModelName, i, j), j));
			}
			CourseChildData.add(CourseChildDataContent);
		}

		// The adapter also receives modelManager and the model name.
		mListView = (ExpandableListView) findViewById(R.id.list);
		mOneTouchExpandableAdapter = new OneTouchExpandableAdapter(this,
				CourseGroupData, CourseChildData, modelManager, mModelName);

		mListView.setAdapter(mOneTouchExpandableAdapter);
		return true;
	}

	// Category title values object model.
	class categoryDatas {
		private int categoryIndex;
		private String categoryName;

		public int getcategoryIndex() {

			return categoryIndex;
		}

		public String getcategoryName() {

			return categoryName;
		}

		/**
		 * The constructor takes the name first and the index second, the reverse of the field
		 * order.
		 */
		public categoryDatas(String categoryName, int categoryIndex) {

			this.categoryIndex = categoryIndex;
			this.categoryName = categoryName;
		}
	}

	// Course Values object model in category.
	class tempCoursedatas {
		private int courseIndex;
		private String OneTouchListItemName;

		public int getcourseIndex() {

			return courseIndex;
		}

		public String getOneTouchListItemName() {

			return OneTouchListItemName;
		}

		/**
		 * courseIndex is the course's position within its category, not a global course number.
		 */
		public tempCoursedatas(String courseName, int courseIndex) {

			this.courseIndex = courseIndex;
			this.OneTouchListItemName = courseName;
		}
	}

}
