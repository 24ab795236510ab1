/*
 * Lists the downloaded wash courses saved in the "NFC_setting" preferences and, when one is
 * tapped, loads its tar file from external storage, parses the XML inside and opens the course
 * detail screen with the result. onResume rebuilds the parallel name and path lists from the
 * preferences, then setCurrentCourse fills the header and attaches an adapter that reads the same
 * name list. onListItemClick runs readFile and then untarToData, which share the StringBuilder sb;
 * the parsed course ends up in mCourseData and is sent on to the detail screen. The title buttons
 * lead to the help, home and product-info screens.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.net.NFCXmlParser;
import com.lge.log.DebugLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class NFCDownloadCourseListActivity extends NfcListActivity {

	private final String TAG = "NFCDownloadCourseListActivity";
	private ListView mListView = null;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnRefreshCourse = null;

	private TextView textView1 = null;
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	private String mProductName = "";
	/**
	 * mNFCCourseList and mFilePath_List are parallel: index i of each comes from the same
	 * preference index i, so one list position selects both a course name and its file.
	 */
	private String mCourseNum = "";
	private int mDownloadCourseNum = 0;
	private ArrayList<String> mNFCCourseList = null;
	private ArrayList<String> mFilePath_List = null;
    /**
     * Text of the course file read by readFile and consumed by untarToData; a new builder is
     * created in each onResume.
     */
    private StringBuilder 		sb;
    private String  course_data_XML = "";
    /**
     * Replaced by the parser result in untarToData; if no XML entry is parsed, the empty instance
     * made in onResume is what the detail screen receives.
     */
    private NFCCourseData			mCourseData=null;
    /**
     * Chunk size, in bytes, for reading each tar entry.
     */
    private final int	BUFFER_SIZE = 1024;
    Locale locale;
    public String lancode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfccourselistactivity);

		mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 2);
				startActivity(intent);
			}
		});

		mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP with SINGLE_TOP brings back an existing intro activity and removes the
				// activities above it in the task, instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});

		mbtnRefreshCourse = (Button)findViewById(R.id.nfc_refresh_course_button);
		mbtnRefreshCourse.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
				intent.putExtra("fromWhereView", 2);
				intent.putExtra("Contents", 204);
				startActivity(intent);
			}
		});

		textView1 = (TextView)findViewById(R.id.textView1);


		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		settings = getSharedPreferences("NFC_setting", 0);
		editor = settings.edit();

	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.i(TAG, "onResume()");
        // All per-screen state is rebuilt each time the activity returns to the front, so the list
        // reflects courses saved while another screen was showing.
        sb = new StringBuilder();
        mCourseData = new NFCCourseData();
        mFilePath_List =  new ArrayList<String>();
        mNFCCourseList = new ArrayList<String>();
		String courseName = null;

        Intent intent = getIntent();


        // NFC_COURSE_SIZE gives how many indexed entries to read; if it is missing the count is 0
        // and both lists stay empty, and any missing name or path reads as "".
        int listSize = settings.getInt("NFC_COURSE_SIZE", 0);

        for(int i=0; i<listSize; i++){
            courseName = settings.getString("NFC_COURSE_" + i, "");
            String path = settings.getString("NFC_FILE_PATH_" + i, "");
            mNFCCourseList.add(courseName);
            mFilePath_List.add(path);
        }

		String productName = intent.getStringExtra("productName");
		String course = intent.getStringExtra("downloadcourse");
		// Defaults to 0, which setCurrentCourse treats as a special course for some models.
		mDownloadCourseNum = settings.getInt("CurrentDownloadCourse", 0);

		DebugLog.e(TAG, "download course = " + course);
		DebugLog.e(TAG, "download course = " + mDownloadCourseNum);

		// Both extras must be present for either one to replace the current field values.
		if (productName != null && course != null) {
			mProductName = productName;
			mCourseNum = course;
		}

		setCurrentCourse();


	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Acts only for products accepted by the Common checks or the three listed model strings; for
	 * any other product the header text and the current-course line stay as the layout defines
	 * them, and no adapter is attached here.
	 */
	private void setCurrentCourse() {
		if (Common.isUPModel(mProductName) ||
				"F1087RDH27_WD_CA".equals(mProductName) ||
				Common.isDryerDownloadCourseVer1(mProductName) ||
				"F14F1FNY_WO_EN".equals(mProductName) ||
				"F14E9CDYK3_WO_US".equals(mProductName)
		) {

			DebugLog.i(TAG, "setCurrentCourse() - mDownloadCourseNum" + mDownloadCourseNum);

			// download목록 콛스 개수
			int size = mNFCCourseList.size();

			// The message is formatted with the number of downloaded courses; for example, three
			// saved entries pass 3.
			textView1.setText(getString(R.string.nfc_msg_09, size));

			mListView = (ListView)findViewById(android.R.id.list);
			// The adapter reads mNFCCourseList directly, so it has to be created after onResume
			// has filled that list.
			CourseDownloadAdapter mCourseDownloadAdapter = new CourseDownloadAdapter(this.getApplicationContext());
			mListView.setAdapter(mCourseDownloadAdapter);

			/* 현재 코스 보여줌 */

			TextView tv2 = (TextView)findViewById(R.id.textView2);
			TextView tv3 = (TextView)findViewById(R.id.textView3);
			tv2.setText(R.string.txt_nfc_tagon_coursedownloadlist_subtitle);
			tv3.setVisibility(View.VISIBLE);

            Locale locale = getBaseContext().getResources().getConfiguration().locale;
            String lancode = locale.getLanguage();
            String country = locale.getCountry();
			try {

				boolean spinTumbleDirection = Common.isDryerDownloadCourseVer1(mProductName);
				// For the dryer models of that version, course 0 is shown as super dry, and any
				// other number is looked up through Common.getCurrentDownloadCourse.
				if (spinTumbleDirection) {
					// current course

					if (mDownloadCourseNum == 0) {
						tv3.setText(getString(R.string.nfc_download_cycle_super_dry));
					} else {
						tv3.setText(Common.getCurrentDownloadCourse(mProductName, mDownloadCourseNum, getBaseContext()));
					}
				} else {
					/* F14F1FNY_WO_EN, F14E9CDYK3_WO_US 는 mDownloadcourse 가 0이면 small load 에 해당 */
					if (mDownloadCourseNum == 0 &&
							("F14F1FNY_WO_EN".equals(mProductName) || "F14E9CDYK3_WO_US".equals(mProductName))
					) {
						tv3.setText(R.string.nfc_download_cycle_small_load);
					} else {
						tv3.setText(Common.getCurrentDownloadCourse(mProductName, mDownloadCourseNum, getBaseContext()));
					}

				}
                Common.changeLocaleLanguage(getBaseContext(), lancode, country,mProductName);


            } catch (Exception e) {
                DebugLog.exception(e);
                tv3.setVisibility(View.GONE);

                LinearLayout ll = (LinearLayout)findViewById(R.id.RefreshLayout);
                ll.setVisibility(View.GONE);
            }


		}


	}



	/*
	 * -------------------------------------------------
	 *  function : readFile
	 * -------------------------------------------------
	 */

	private int readFile(String filename) throws IOException {
		// Resolves the file under external storage in LgLaundry/.DownloadCourse, inside a
		// product-name subfolder when a name is known, and appends the whole file to sb. For
		// example, product X and file a.tar resolve to
		// <external>/LgLaundry/.DownloadCourse/X/a.tar. On success it returns 1. IO errors are
		// rethrown, so a FileNotFoundException reaches the caller's own handler.
		int nRetVal = 1;
		String nPath = null;
		if (mProductName != null && !mProductName.isEmpty()){
			nPath = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/"+mProductName+"/"  + filename;
		}else{
			nPath = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/"  + filename;
		}

		File mFile = new File(nPath);

		try	{
			FileInputStream fis = new FileInputStream(mFile);
			byte[] data = new byte[fis.available()];

			fis.read(data);
			fis.close();

			sb.append(new String(data));

		} catch (IOException e)	{
			System.err.println("Unable to read from file");
			throw e;
		}

		return nRetVal;
	}

	private int untarToData() throws IOException {
		// Re-encodes sb as UTF-8 and walks the tar entries until getNextEntry returns null. Each
		// non-directory entry whose name contains ".xml" is parsed into mCourseData, so if there
		// are several, the last one wins. Returns 1, or -1 if anything throws during the walk.
		StringBuilder nStringBuilder = new StringBuilder();
		byte[] data = new byte[BUFFER_SIZE];
		int nRetVal = 1;

		String tarStr = sb.toString();
		final TarInputStream tis = new TarInputStream(new BufferedInputStream(new ByteArrayInputStream(tarStr.getBytes("UTF-8"))));

		try {
			while(true) {
				TarEntry tentry = tis.getNextEntry();
				if (tentry == null) {
					tis.close();
					break;
				}
				if (tentry.isDirectory()) continue;

				if((tentry.getName().indexOf(".xml")!=-1)) {
					System.out.println("file : " + tentry.getName() + "  size : " + tentry.getSize());
					int count;
					// Clears the previous entry's text so that each parse sees a single entry
					// only.
					nStringBuilder.setLength(0);
					while ((count = tis.read(data, 0, data.length)) != -1) {
						nStringBuilder.append(new String(data, 0, count, "UTF-8"));
					}

					// tag data 
					course_data_XML = nStringBuilder.toString();
					// Removes every run of tabs, line feeds and carriage returns, including those
					// inside text values; for example "<a>\n\t<b>" becomes "<a><b>".
					course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+","");

                    NFCXmlParser xm = new NFCXmlParser();
                    mCourseData = xm.xmlCourseDataParsing(course_data_XML);
				}
			}
		}catch(Exception ex) {
			System.err.println("Unable to untar from file");
			nRetVal = -1;
		}
		return nRetVal;
	}

	/**
	 * Plain holder of a resource id, title, contents and course index with getters and setters.
	 */
	class tempdata {

		private int resid;
		private String title;
		private String contents;
		private int coursedata;

		public int getresid( ) {
			return resid;
		}
		public String gettitle( ) {
			return title;
		}
		public String getcontents( ) {
			return contents;
		}
		public int getcoursedata() {return coursedata;}

		public void setCoursedata(int courseIndex) { coursedata = courseIndex;}

		public void setContents(String courseContents) {
			contents = courseContents;
		}

		public void setTitle(String courseTitle) {
			title = courseTitle;
		}

		public void setresid(int mResid) {
			resid = mResid;
		}

		public tempdata(){}

		public tempdata(int residValue, String titleValue, String contentsValue, int coursedataValue){
			resid = residValue;
			title = titleValue;
			contents = contentsValue;
			coursedata = coursedataValue;
		}

	}

	/**
	 * Looks up the course-name view once, so that getView can reuse it through the row's tag.
	 */
	private ViewHolder createViewHolder(View v) {
		ViewHolder holder = new ViewHolder();
		holder.textView_coursename = (TextView) v.findViewById(R.id.textView_coursename);

		return holder;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

        System.out.println("file path "+ mFilePath_List.get(position).trim());
				// up to three attempts when reading fails
				for (int i = 0; i < 3; i++) {
					try {
						readFile(mFilePath_List.get(position));

						untarToData();

						break;
					} catch (FileNotFoundException e1){
						e1.printStackTrace();
						Intent intent = new Intent(getBaseContext(), IntroAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						finish();
						return;
					}
					catch (IOException e) {
						DebugLog.exception(e);
					}

				}



	    Intent intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);

		System.out.println("courseName = "+mCourseData.courseName_KR+"    courseNum "+ mCourseData.courseNum);
        locale = getBaseContext().getResources().getConfiguration().locale;
		lancode = locale.getLanguage();
		String lanName;
		String lanDesc;
        // Chooses name and description by language code: fr, ru, es and pt have their own fields,
        // and any other language, such as de, uses English.
        if(lancode.equals("fr")){
            lanName = mCourseData.courseName_FR;
			lanDesc = mCourseData.courseDesc_FR;
        }else if(lancode.equals("ru")){
            lanName = mCourseData.courseName_RU;
			lanDesc = mCourseData.courseDesc_RU;
        }else if(lancode.equals("es")){
            lanName = mCourseData.courseName_ES;
			lanDesc = mCourseData.courseDesc_ES;
        }else if(lancode.equals("pt")){
            lanName = mCourseData.courseName_PT;
			lanDesc = mCourseData.courseDesc_PT;
        }else{
            lanName = mCourseData.courseName_EN;
			lanDesc = mCourseData.courseDesc_EN;
        }

		// If the localized name is empty, the English name and description are sent instead; for
		// example, fr with an empty courseName_FR sends courseName_EN and courseDesc_EN.
		if (!lanName.isEmpty() ) {
			intent.putExtra("name", lanName);
			intent.putExtra("contents", lanDesc);
		}else {
			intent.putExtra("name", mCourseData.courseName_EN);
			intent.putExtra("contents", mCourseData.courseDesc_EN);
		}
		intent.putExtra("course", mCourseData.courseNum);
        // putExtra accepts the whole course object only because NFCCourseData is Serializable or
        // Parcelable.
        intent.putExtra("courseData",mCourseData);
		intent.putExtra("Contents", 204);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){

		DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="+requestCode+"  resultCode="+resultCode);	
		// A child result of 10 is passed up: this activity also returns 10 and finishes, so the
		// chain unwinds. Any other result code is ignored.
		switch(resultCode){ 
		case 10: 
			DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");	
			setResult(10);
			finish();
		}

	}

	private static final class ViewHolder {

		private TextView textView_coursename;
	}

	public class CourseDownloadAdapter extends BaseAdapter {

		private Context mContext;

		public CourseDownloadAdapter(Context context) {

			mContext = context;

		}

		@Override
		public int getCount() {

			// Row count equals the number of entries loaded in onResume.
			return mNFCCourseList.size();


		}

		@Override
		public Object getItem(int position) {

			// Returns the boxed position itself, not the course name.
			return position;

		}

		@Override
		public long getItemId(int position) {

			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Every row request also calls System.gc().
			System.gc();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflates only when there is no view to recycle; a recycled view without a tag gets a
			// new holder that is not stored on it.
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.nfccellcourselist, null);
				Common.setGlobalFont(convertView, getAssets());
				holder = createViewHolder(convertView);

				convertView.setTag(holder);
			} else {
				if (convertView.getTag() == null) {
					holder = createViewHolder(convertView);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
			}
			String temp_name = mNFCCourseList.get(position);
            holder.textView_coursename.setText(mNFCCourseList.get(position));
			return convertView;
		}
	}


}
