/*
 * Shows the courses saved in the "NFC_setting" preferences and the one stored as the current
 * download course. onResume rebuilds the per-course lists from preferences. readCourseNameDicFile
 * then deserializes and sorts the course dictionary from external storage, and setCourseTable
 * indexes it by course ID into table, which setCurrentCourse and the adapter read afterwards.
 * Every step branches on Common.isUnchangedCourseName(mProductName): one mode labels rows through
 * Common.getCurrentDownloadCourse with stored course indices, the other uses the per-language
 * names held in NFCCourseData. Tapping a row opens NFCCourseDetailActivity with that course's
 * data.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.Util;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.popup.PopupDialogOK;
import com.lge.log.DebugLog;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Locale;

public class NFCDownloadCourse2ListActivity extends NfcListActivity {
	private static final String TAG = "NFCDownloadCourse2ListActivity";

	private ListView mListView = null;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnRefreshCourse = null;

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	private String mPackName = "";
	private String mProductName = "";

	/**
	 * Read from "CurrentDownloadCourse" on every resume and used as the key into table;
	 * setCourseTable writes -1 there when the stored data and the dictionary disagree.
	 */
	private int mDownloadCourseNum = 0;

	/**
	 * Filled from the NFC_COURSE_i keys; its size is the adapter's row count, so it decides how
	 * many rows exist even when the dictionary is shorter.
	 */
	private ArrayList<String> mNFCCourseList = null;
	/**
	 * Only filled in the unchanged-name mode, then sorted by display name, so after sorting its
	 * order no longer matches mNFCCourseList.
	 */
	private ArrayList<Integer> mNFCCourseIndex = null;
	/**
	 * Holds one NFC_FILE_PATH_i entry per stored course; setCourseTable compares only its size
	 * against the dictionary to detect stale data.
	 */
	private ArrayList<String> mFilePath_List = null;

	/**
	 * Deserialized from CourseTable.dat; in the localized-name mode it is re-sorted so that
	 * adapter position i shows entry i.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;
	/**
	 * Maps course ID to the first NFCCourseData carrying that ID; stays empty if the dictionary
	 * file cannot be read.
	 */
	private Hashtable<Integer, NFCCourseData> table = null;

	/**
	 * Cached in the row view's tag so recycled rows skip findViewById.
	 */
	private static final class ViewHolder {
		private ImageView imageView_course;
		private TextView textView_coursename;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only wires the buttons and opens preferences; all data loading happens in onResume,
		// which depends on settings being set here first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfccourselistactivity);

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						NFCDownloadCourse2ListActivity.this.getBaseContext(),
						NFCHelpListActivity.class);

				intent.putExtra("call_nfc_help_activity", 2);
				startActivity(intent);
				return;
			}
		});

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent1 = new Intent(
						NFCDownloadCourse2ListActivity.this.getBaseContext(),
						IntroAct.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing IntroAct forward and finishes every
				// activity above it instead of stacking a new copy.
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				NFCDownloadCourse2ListActivity.this.startActivity(intent1);
			}
		});

		mbtnRefreshCourse = (Button) findViewById(R.id.nfc_refresh_course_button);
		mbtnRefreshCourse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(
						NFCDownloadCourse2ListActivity.this.getBaseContext(),
						NFCGetProductInfoActivity.class);
				intent1.putExtra("fromWhereView", 2);
				intent1.putExtra("Contents", 204);
				NFCDownloadCourse2ListActivity.this.startActivity(intent1);
			}
		});

		this.settings = getSharedPreferences("NFC_setting",
				MODE_PRIVATE);
		// The single editor is kept for setCourseTable, which resets the stored course state
		// through it.
		this.editor = this.settings.edit();

	}

	/**
	 * Rebuilds every list and the table from scratch on each resume, so changes made by other
	 * screens to the preferences or the dictionary file show up when the user returns.
	 */
	public void onResume() {
		super.onResume();
		DebugLog.d("NFCDownloadCourse2ListActivity", "onResume()");

		Intent intent = getIntent(); // intent 값 저장
		String productNum = intent.getStringExtra("productName");

		String downloadedCourse = intent.getStringExtra("downloadcourse");
		this.mDownloadCourseNum = this.settings.getInt("CurrentDownloadCourse",
				0);
		DebugLog.e(TAG, "download course(ST, NFC1.0) = " + downloadedCourse);
		DebugLog.e(TAG, "download course(Panasonic, NFC1.5) = "
				+ this.mDownloadCourseNum);

		// The product name is replaced only when both extras are present; otherwise it keeps its
		// previous value, which starts as the empty string and selects the un-prefixed storage
		// paths.
		if (productNum != null && downloadedCourse != null) {
			this.mProductName = productNum;
		}

		// New lists each time prevent entries from a previous resume accumulating.
		this.mFilePath_List = new ArrayList<String>();
		this.mNFCCourseList = new ArrayList<String>();

		this.mCourseDataList = new ArrayList<NFCCourseData>();
		this.table = new Hashtable<Integer, NFCCourseData>();

		this.mPackName = getPackageName();
		this.mNFCCourseIndex = new ArrayList<Integer>();
		String courseStr, filePathStr;
		// Zero when the key is missing or after setCourseTable reset it, which gives an empty list
		// and a count of 0 in the header.
		int count = this.settings.getInt("NFC_COURSE_SIZE", 0);

		DebugLog.i("NFCDownloadCourseListAct", " count = " + count);

		for (int i = 0; i < count; ++i) {
			courseStr = this.settings.getString(
					"NFC_COURSE_" + i, "");
			DebugLog.i("NFCDownloadCourseList2Act", " courseStr = " + courseStr);
			filePathStr = this.settings.getString("NFC_FILE_PATH_"
					+ i, "");
			this.mNFCCourseList.add(courseStr);
			this.mFilePath_List.add(filePathStr);

			// Indices are collected only in the unchanged-name mode; every later read of
			// mNFCCourseIndex sits behind the same check, so the empty list in the other mode is
			// never indexed.
			if (Common.isUnchangedCourseName(this.mProductName)) {
				this.mNFCCourseIndex.add(this.settings.getInt(
						"NFC_COURSE_INDEX_" + i, 0));
			}
		}

		// Order matters: the dictionary read fills table through setCourseTable, and
		// setCurrentCourse then looks the current course up in table; if the read fails, the
		// lookup finds nothing and the no-course text appears.
		readCourseNameDicFile();
		setCurrentCourse();

		DebugLog.d("NFCDownloadCourse2ListActivity", "debug log 2");
	}

	private void setCurrentCourse() {
		// The count of stored courses is passed as the format argument of nfc_msg_09.
		int count = this.mNFCCourseList.size();
		((TextView) findViewById(R.id.textView1)).setText(getString(
				R.string.nfc_msg_09, count));

		mListView = (ListView) findViewById(android.R.id.list);
		// A new adapter on every call reads the activity's lists directly, so it always reflects
		// what onResume just rebuilt.
		mListView.setAdapter(new CourseDownloadAdapter(getApplicationContext()));

		TextView textView_subtitle = (TextView) findViewById(R.id.textView2);
		TextView textView_savedCourse = (TextView) findViewById(R.id.textView3);
		mbtnRefreshCourse.setVisibility(View.VISIBLE);

		DebugLog.i(TAG, "Current DownloadCourse - " + this.mDownloadCourseNum);

		// The int key is autoboxed; null comes back when the ID is absent, for example the default
		// 0 with no matching entry or the -1 reset value.
		NFCCourseData courseData = this.table.get(this.mDownloadCourseNum);

		if (Common.isUnchangedCourseName(this.mProductName)) {
			((TextView) findViewById(R.id.txtTitle))
					.setText(R.string.txt_download_cycle_title);
			((TextView) findViewById(R.id.refresh_cycle))
					.setText(R.string.nfc_coursedownload_refresh);
		}

		// Without a current course, the subtitle stretches to wrap its text and the saved-course
		// line is hidden.
		if (courseData == null) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView_subtitle
					.getLayoutParams();
			params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			textView_subtitle.setLayoutParams(params);

			textView_savedCourse.setVisibility(View.GONE);

			textView_subtitle.setText(R.string.nfc_coursedownload_nocourse);
		} else {
			// With a current course, the subtitle gets a fixed 30dp height and the saved-course
			// line is shown beneath it.
			textView_subtitle.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(
							getBaseContext(), 30)));
			textView_savedCourse.setVisibility(View.VISIBLE);

			textView_subtitle.setText(R.string.txt_nfc_tagon_coursedownloadlist_subtitle);

			if (Common.isUnchangedCourseName(this.mProductName)) {
				textView_savedCourse.setText(Common.getCurrentDownloadCourse(
						this.mProductName, courseData.courseID,
						getBaseContext()));
			} else {
				Locale locale = getBaseContext().getResources()
						.getConfiguration().locale;
				// Only the language part of the configuration locale is compared, so regional
				// variants share one name column.
				String lancode = locale.getLanguage();

				String downloadCourseName = "";

				if (lancode.equals("kr")) {
					downloadCourseName = courseData.courseName_KR;
				} else if (lancode.equals("fr")) {
					downloadCourseName = courseData.courseName_FR;
				} else if (lancode.equals("ru")) {
					downloadCourseName = courseData.courseName_RU;
				} else if (lancode.equals("th")) {
					downloadCourseName = courseData.courseName_TH;
				} else if (lancode.equals("in")) {
					downloadCourseName = courseData.courseName_IN;
				} else if (lancode.equals("es")) {
					downloadCourseName = courseData.courseName_ES;
				} else if (lancode.equals("da")) {
					downloadCourseName = courseData.courseName_DA;
				} else if (lancode.equals("nb")) {
					downloadCourseName = courseData.courseName_NB;
				} else if (lancode.equals("sv")) {
					downloadCourseName = courseData.courseName_SV;
				} else if (lancode.equals("fi")) {
					downloadCourseName = courseData.courseName_FI;
				} else if (lancode.equals("pt")) {
					downloadCourseName = courseData.courseName_PT;
				} else if (lancode.equals("cs")) {
					downloadCourseName = courseData.courseName_CS;
				} else if (lancode.equals("sk")) {
					downloadCourseName = courseData.courseName_SK;
				} else if (lancode.equals("nl")) {
					downloadCourseName = courseData.courseName_NL;
				} else if (lancode.equals("it")) {
					downloadCourseName = courseData.courseName_IT;
				} else if (lancode.equals("zh")) {
					downloadCourseName = courseData.courseName_ZH;
				} else if (lancode.equals("el")) {
					downloadCourseName = courseData.courseName_EL;
				} else if (lancode.equals("lv")) {
					downloadCourseName = courseData.courseName_LV;
				} else if (lancode.equals("lt")) {
					downloadCourseName = courseData.courseName_LT;
				} else if (lancode.equals("et")) {
					downloadCourseName = courseData.courseName_ET;
				} else if (lancode.equals("hu")) {
					downloadCourseName = courseData.courseName_HU;
				} else if (lancode.equals("mk")) {
					downloadCourseName = courseData.courseName_MK;
				} else if (lancode.equals("hr")) {
					downloadCourseName = courseData.courseName_HR;
				} else if (lancode.equals("bg")) {
					downloadCourseName = courseData.courseName_BG;
				} else if (lancode.equals("sr")) {
					downloadCourseName = courseData.courseName_SR;
				} else if (lancode.equals("sq")) {
					downloadCourseName = courseData.courseName_SQ;
				} else if (lancode.equals("vi")) {
					downloadCourseName = courseData.courseName_VI;
				} else {
					downloadCourseName = courseData.courseName_EN;
				}

				// A course without a translation for this language stores an empty string, and
				// that falls back to the English name.
				if (downloadCourseName.isEmpty()) {
					downloadCourseName = courseData.courseName_EN;
				}

				DebugLog.i("TAG", "get result from table : "
						+ downloadCourseName);

				textView_savedCourse.setText(downloadCourseName);
			}
		}

		DebugLog.d("NFCDownloadCourse2ListActivity",
				"setCurrentCourse() - end");
	}

	/**
	 * Loads the serialized course dictionary, sorts it for display, then builds table; every
	 * failure, including a missing file or an unexpected class, is caught and only logged, which
	 * leaves table empty.
	 */
	private void readCourseNameDicFile() {
		try {
			String filename = "CourseTable.dat";
			String path;
			// With product name "P" the path is <external
			// storage>/LgLaundry/.CourseTable/P/CourseTable.dat; with an empty name the file sits
			// directly in .CourseTable.
			if (this.mProductName != null && !this.mProductName.isEmpty()) {
				path = Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable"
						+ "/" + this.mProductName + "/" + filename;
			} else {
				path = Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable"
						+ "/" + filename;
			}

			File mFile = new File(path);

			FileInputStream fis = new FileInputStream(mFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			ObjectInputStream in = new ObjectInputStream(bis);

			// The file must hold a serialized ArrayList of NFCCourseData; the cast is unchecked,
			// so a list of another element type would only fail later, when elements are used.
			this.mCourseDataList = (ArrayList<NFCCourseData>) in.readObject();

			// Sorts the stored course indices by the name Common.getCurrentDownloadCourse gives
			// each one, so the adapter lists them alphabetically; mNFCCourseList itself keeps
			// preference order.
			if (Common.isUnchangedCourseName(this.mProductName)) {
				Comparator<Integer> CourseIndexComparator = new Comparator<Integer>() {

					@Override
					public int compare(Integer object1, Integer object2) {
						String course1 = Common.getCurrentDownloadCourse(
								mProductName, object1, getBaseContext());
						String course2 = Common.getCurrentDownloadCourse(
								mProductName, object2, getBaseContext());
						return course1.compareTo(course2);
					}
				};
				Collections.sort(this.mNFCCourseIndex, CourseIndexComparator);
			} else {
				// sort by the course name of the current locale
				Locale locale = getBaseContext().getResources()
						.getConfiguration().locale;
				final String lancode = locale.getLanguage();

				// Sorts the dictionary by each course's name in the current language using
				// String.compareTo, which orders by UTF-16 code units and so is case-sensitive.
				Comparator<NFCCourseData> CourseDataComparator = new Comparator<NFCCourseData>() {

					@Override
					public int compare(NFCCourseData object1,
							NFCCourseData object2) {
						return object1.getCourseName(lancode).compareTo(
								object2.getCourseName(lancode));
					}
				};
				Collections.sort(this.mCourseDataList, CourseDataComparator);
				DebugLog.i(TAG, "pat.doe size : "
						+ this.mCourseDataList.size());
			}

			in.close();
			// Reached only when reading and sorting both succeed; an exception above skips table
			// construction.
			setCourseTable();

		} catch (Exception ex) {
			DebugLog.exception(ex);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Fills table from mCourseDataList; when the number of stored file paths differs from the
	 * number of dictionary entries, it first treats the stored state as stale, then still builds
	 * the table.
	 */
	public void setCourseTable() {
		NFCCourseData mCourseData = null;
		Integer courseID = 0;

		DebugLog.i(TAG, "mFilePath length  : " + this.mFilePath_List.size()
				+ "  coursedata list length :  " + this.mCourseDataList.size());

		if (this.mFilePath_List.size() != this.mCourseDataList.size()) {
			// Clears the version file, zeroes the stored course count and sets the current course
			// to -1, so the next resume shows an empty list with no current course.
			this.initFileVersionInfo();

			this.editor.putInt("NFC_COURSE_SIZE", 0);
			this.editor.putInt("CurrentDownloadCourse", -1);
			this.editor.commit();

			final PopupDialogOK dialog = new PopupDialogOK(
					NFCDownloadCourse2ListActivity.this, R.string.txt_notify,
					R.string.nfc_msg_03);
			dialog.show();

			// The OK handler is attached after show(); pressing it dismisses the dialog and
			// finishes this activity.
			dialog.mBtnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					NFCDownloadCourse2ListActivity.this.finish();
				}
			});
		}

		for (int i = 0; i < this.mCourseDataList.size(); i++) {

			mCourseData = this.mCourseDataList.get(i);
			courseID = mCourseData.courseID;

			DebugLog.i(TAG,
					"setCourseTable - Downloadcourse Id : " + courseID
							+ "   Course Base : " + mCourseData.courseNum);

			// For duplicate IDs the first entry in sorted order wins; later ones are ignored.
			if (this.table.containsKey(courseID) == false) {
				this.table.put(courseID, mCourseData);
			}
		}

	}

	/**
	 * <ul>
	 * <li>Init file info for version up</li>
	 * </ul>
	 */
	public void initFileVersionInfo() {
		// Overwrites version.txt under .DownloadCourse (plus a product subfolder when a product
		// name is set) with the single character "-", creating the folder first if needed; it
		// returns silently when the folder cannot be created or is not writable.
		DebugLog.i(TAG, "initFileVersionInfo() start");
		String path = null;

		if (this.mProductName != null && !this.mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse" + "/"
					+ this.mProductName + "/";
		} else {
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse" + "/";
		}

		File fin = new File(path);

		if (fin.exists() == false) {
			fin.mkdirs();
		}

		if (!fin.exists() || !fin.canWrite()) {
			return;
		}

		String strFileName = fin.getAbsolutePath() + "/version.txt";
		File tempFile = new File(strFileName);

		try {
			// FileWriter without the append flag truncates any earlier content before writing.
			BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));
			buf.write("-");
			buf.close();
		} catch (FileNotFoundException e) {
			DebugLog.e("LGT", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			DebugLog.e("LGT", "Security Exception");
		} catch (Exception e) {
			DebugLog.e("LGT", e.getMessage());
		}
	}

	/**
	 * Only the name view is looked up; the caller decides whether the holder is stored as the
	 * row's tag.
	 */
	private ViewHolder createViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.textView_coursename = (TextView) convertView
				.findViewById(R.id.textView_coursename);

		return viewHolder;
	}

	/**
	 * Serves one row per stored course name; getItem and getItemId both return the position
	 * itself.
	 */
	public class CourseDownloadAdapter extends BaseAdapter {
		private Context mContext;

		public CourseDownloadAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return NFCDownloadCourse2ListActivity.this.mNFCCourseList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			LayoutInflater inflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// New rows are inflated, given the global font and tagged with their holder; recycled
			// rows reuse that tag, and an untagged row gets a holder that is used once and not
			// stored.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.nfccellcourselist, null);
				Common.setGlobalFont(convertView, getAssets());
				viewHolder = createViewHolder(convertView);
				convertView.setTag(viewHolder);
			}

			else {
				if (convertView.getTag() == null) {
					viewHolder = createViewHolder(convertView);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}
			}
			String downloadCourseName = null;

			if (Common
					.isUnchangedCourseName(NFCDownloadCourse2ListActivity.this.mProductName)) {
				// Position indexes the sorted index list, so row order follows the sort done in
				// readCourseNameDicFile rather than preference order.
				int courseIndex = NFCDownloadCourse2ListActivity.this.mNFCCourseIndex
						.get(position);

				downloadCourseName = Common.getCurrentDownloadCourse(
						NFCDownloadCourse2ListActivity.this.mProductName,
						courseIndex, getBaseContext());

				viewHolder.textView_coursename.setText(downloadCourseName);
			} else {
				String courseName = NFCDownloadCourse2ListActivity.this.mNFCCourseList
						.get(position);
				// The stored name is the default; it is replaced by the dictionary entry at the
				// same position when one exists, so with 3 stored names and 2 entries, row 2 keeps
				// its stored name.
				if (position < NFCDownloadCourse2ListActivity.this.mCourseDataList.size()) {
					String lancode = getBaseContext().getResources()
							.getConfiguration().locale.getLanguage();
					courseName = NFCDownloadCourse2ListActivity.this.mCourseDataList
							.get(position).getCourseName(lancode);
				}
				viewHolder.textView_coursename.setText(courseName);
			}

			return convertView;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Builds the detail intent; both modes send the course ID as "course", the NFCCourseData
		// as "courseData" and 204 as "Contents".
		super.onListItemClick(l, v, position, id);

		Intent intent = new Intent(getBaseContext(),
				NFCCourseDetailActivity.class);
		String imgName, name, contents;
		Resources res = getResources();

		if (Common.isUnchangedCourseName(this.mProductName)) {
			int index = 0;

			NFCCourseData mCourseData = null;
			int courseIndex = this.mNFCCourseIndex.get(position);
			// Linear search without a break, so with duplicate IDs the last match is sent, and
			// with no match courseData is null.
			for (int i = 0; i < this.mCourseDataList.size(); i++) {
				index = this.mCourseDataList.get(i).courseID;

				if (index == courseIndex) {
					mCourseData = this.mCourseDataList.get(i);

					DebugLog.d(TAG, "Course Index : " + i);
				}
			}

			intent.putExtra("course", courseIndex);
			intent.putExtra("courseData", mCourseData);
			intent.putExtra("Contents", 204);

			startActivity(intent);

		}

		else {
			// The row position indexes the sorted dictionary directly, which relies on the
			// dictionary having at least as many entries as mNFCCourseList.
			NFCCourseData mCourseData = this.mCourseDataList.get(position);

			imgName = "@drawable/" + mCourseData.courseImg;

			// getIdentifier returns 0 when no drawable with that name exists in the package, and 0
			// is then passed on as "img".
			int resID = res.getIdentifier(imgName, "drawable", this.mPackName);

			DebugLog.i(TAG, "imgName" + imgName + "   packName"
					+ this.mPackName + "  redID" + resID);

			intent.putExtra("img", resID);

			Locale locale = getBaseContext().getResources().getConfiguration().locale;
			String lancode = locale.getLanguage();

			if (lancode.equals("kr")) {
				name = mCourseData.courseName_KR;
				contents = mCourseData.courseDesc_KR;
			} else if (lancode.equals("fr")) {
				name = mCourseData.courseName_FR;
				contents = mCourseData.courseDesc_FR;
			} else if (lancode.equals("ru")) {
				name = mCourseData.courseName_RU;
				contents = mCourseData.courseDesc_RU;
			} else if (lancode.equals("th")) {
				name = mCourseData.courseName_TH;
				contents = mCourseData.courseDesc_TH;
			} else if (lancode.equals("in")) {
				name = mCourseData.courseName_IN;
				contents = mCourseData.courseDesc_IN;
			} else if (lancode.equals("es")) {
				name = mCourseData.courseName_ES;
				contents = mCourseData.courseDesc_ES;
			} else if (lancode.equals("da")) {
				name = mCourseData.courseName_DA;
				contents = mCourseData.courseDesc_DA;
			} else if (lancode.equals("nb")) {
				name = mCourseData.courseName_NB;
				contents = mCourseData.courseDesc_NB;
			} else if (lancode.equals("sv")) {
				name = mCourseData.courseName_SV;
				contents = mCourseData.courseDesc_SV;
			} else if (lancode.equals("fi")) {
				name = mCourseData.courseName_FI;
				contents = mCourseData.courseDesc_FI;
			} else if (lancode.equals("pt")) {
				name = mCourseData.courseName_PT;
				contents = mCourseData.courseDesc_PT;
			} else if (lancode.equals("cs")) {
				name = mCourseData.courseName_CS;
				contents = mCourseData.courseDesc_CS;
			} else if (lancode.equals("sk")) {
				name = mCourseData.courseName_SK;
				contents = mCourseData.courseDesc_SK;
			} else if (lancode.equals("nl")) {
				name = mCourseData.courseName_NL;
				contents = mCourseData.courseDesc_NL;
			} else if (lancode.equals("it")) {
				name = mCourseData.courseName_IT;
				contents = mCourseData.courseDesc_IT;
			} else if (lancode.equals("zh")) {
				name = mCourseData.courseName_ZH;
				contents = mCourseData.courseDesc_ZH;
			} else if (lancode.equals("el")) {
				name = mCourseData.courseName_EL;
				contents = mCourseData.courseDesc_EL;
			} else if (lancode.equals("lv")) {
				name = mCourseData.courseName_LV;
				contents = mCourseData.courseDesc_LV;
			} else if (lancode.equals("lt")) {
				name = mCourseData.courseName_LT;
				contents = mCourseData.courseDesc_LT;
			} else if (lancode.equals("et")) {
				name = mCourseData.courseName_ET;
				contents = mCourseData.courseDesc_ET;
			} else if (lancode.equals("hu")) {
				name = mCourseData.courseName_HU;
				contents = mCourseData.courseDesc_HU;
			} else if (lancode.equals("mk")) {
				name = mCourseData.courseName_MK;
				contents = mCourseData.courseDesc_MK;
			} else if (lancode.equals("hr")) {
				name = mCourseData.courseName_HR;
				contents = mCourseData.courseDesc_HR;
			} else if (lancode.equals("bg")) {
				name = mCourseData.courseName_BG;
				contents = mCourseData.courseDesc_BG;
			} else if (lancode.equals("sr")) {
				name = mCourseData.courseName_SR;
				contents = mCourseData.courseDesc_SR;
			} else if (lancode.equals("sq")) {
				name = mCourseData.courseName_SQ;
				contents = mCourseData.courseDesc_SQ;
			} else if (lancode.equals("vi")) {
				name = mCourseData.courseName_VI;
				contents = mCourseData.courseDesc_VI;
			} else {
				name = mCourseData.courseName_EN;
				contents = mCourseData.courseDesc_EN;
			}

			// An empty localized name switches both name and description to English, even when a
			// localized description exists.
			if (!name.isEmpty()) {
				intent.putExtra("name", name);
				intent.putExtra("contents", contents);
			} else {
				intent.putExtra("name", mCourseData.courseName_EN);
				intent.putExtra("contents", mCourseData.courseDesc_EN);
			}

			intent.putExtra("course", mCourseData.courseID);
			intent.putExtra("courseData", mCourseData);
			intent.putExtra("Contents", 204);

			startActivity(intent);
		}

		return;
	}
}
