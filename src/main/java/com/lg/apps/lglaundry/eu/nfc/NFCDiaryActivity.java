/*
 * Shows a laundry diary for one washer or dryer, built from use-history bytes passed in the
 * launching intent. onCreate hands the history to the ModelManager instance for the model tag. It
 * then fetches the per-model SetLayoutForCycle and fills a "recent" and a "favorite" cycle panel,
 * a list of per-course usage bars and, for dryer models, a duct-alarm panel. Every panel method
 * reads both ModelManager and SetLayoutForCycle, so registration has to come first. The course
 * index chosen while filling each panel is kept in a field and copied into the intent that opens
 * NFCNewTaggingAct when the matching start button is pressed.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.Util;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.CourseCountStats;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycle;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

import java.util.ArrayList;

/**
 * NFC-aware activity whose fields carry state from onCreate to the panel-filling methods and the
 * click listeners. That state is the model tag, the raw intent byte arrays, the chosen recent and
 * favorite course indices and the layout helper.
 */
public class NFCDiaryActivity extends NfcActivity {
	
	private final String TAG = NFCDiaryActivity.class.getSimpleName();
	/**
	 * Obtained from ModelManager.getInstance with the model tag. Every later ModelManager call
	 * passes the same tag back in.
	 */
	protected ModelManager mModelManager;
	protected String mModelNameTag;
	/**
	 * Raw byte arrays read from the launching intent's "tubclean", "history" and "deterget"
	 * extras. getByteArrayExtra yields null when an extra is absent. Only the history array is
	 * handed on, to ModelManager in onCreate.
	 */
	protected byte[] nfcTubclean;
	protected byte[] nfcWashingHistory;
	protected byte[] nfcDetergentGuide;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity. Each
	 * message redraws the fixed-row progress bars with the width left after subtracting the number
	 * label from the reference width.
	 */
	Handler mDrawHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Example: reference1_width 400 and number_width 100 give 300. setGraphProgressLayout
			// divides that into tenths per count.
			int progressWidth = reference1_width - number_width;
			DebugLog.d("mDrawHandler", String.valueOf(progressWidth));
			setGraphProgressLayout(progressWidth);
			
		}
	};

	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	/**
	 * Opened in onCreate on the private "NFC_setting" preferences file, together with its editor.
	 */
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	private int mStoredDownloadCourse = 0;

	/**
	 * Duct-alarm views. They are looked up only for dryer models, and setDuctAlarm dereferences
	 * them, so it may run only after they are assigned.
	 */
	private FlexLinearLayout mDuctLayout;
	private FlexTextView mDuct_Alarm_Guide;
	private FlexTextView mDuct_Alarm_Sub_Title;
	private FlexTextView mDuct_Alarm_Title;
	private FlexImageView mDuct_clean_img;
	private FlexButton mDuct_move_guide;
	/**
	 * Container that setGraphLayoutNew appends one inflated row to for each course statistic.
	 */
	private FlexLinearLayout mLayoutList;
	TextView mNumber;
	/**
	 * Per-model flags that decide which option rows each panel method shows or hides.
	 */
	SetLayoutForCycle mSetLayoutForCycle;
	Button mbtnFavoriteCycleStart;
	Button mbtnRecentCycleStart;

	/**
	 * Pixel sizes used by mDrawHandler and setGraphProgressLayout. progressHight is the height of
	 * every scaled progress bitmap.
	 */
	int reference1_width;
	int number_width;
	int progressHight;
	ImageView mProgress;
	ImageView mReference1ImgView;		
	/**
	 * Course index chosen by the recent panel. It is the download index when that is nonzero,
	 * otherwise the built-in course index. It stays -1 when the device type matches neither panel
	 * branch, and that -1 is still sent by the start button.
	 */
	int current_recentCycle = -1;
	/**
	 * Same rule as current_recentCycle, filled by the favorite panel methods and sent under the
	 * "favoritecourse" extra.
	 */
	int current_favoriteCycle = -1;
	ImageView iv_StartRecentCourse;
	ImageView iv_StartFavoriteCourse;
	/**
	 * Byte from the "Clean_Data" intent extra, 0x00 when absent. setDuctAlarm hands it to
	 * ModelManager.setTubClean.
	 */
	byte clean_data;	

	/**
	 * Four parallel arrays over a fixed ten-row layout: row container, course name, count text and
	 * progress image for slot i. Stat lists longer than ten would index past them in
	 * setGraphLayout and setGraphProgressLayout.
	 */
	int[] courseLayout = new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6,
			R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10};
	int[] courseName = new int[]{R.id.course1, R.id.course2, R.id.course3, R.id.course4, R.id.course5, R.id.course6,
			R.id.course7, R.id.course8, R.id.course9, R.id.course10};
	int[] cpurseCount = new int[]{R.id.course1_number, R.id.course2_number, R.id.course3_number, R.id.course4_number,
			R.id.course5_number, R.id.course6_number, R.id.course7_number, R.id.course8_number, R.id.course9_number,
			R.id.course10_number};
	int[] progressIMG = new int[]{R.id.course1_progress, R.id.course2_progress, R.id.course3_progress,
			R.id.course4_progress, R.id.course5_progress, R.id.course6_progress, R.id.course7_progress,
			R.id.course8_progress, R.id.course9_progress, R.id.course10_progress};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.i(TAG,"onCreate()");
        
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.nfc_laundrydiary);

		settings = getSharedPreferences("NFC_setting", Context.MODE_PRIVATE);		
		editor = settings.edit();        
		
		// Extras are read once here. The start buttons re-read the same extras from getIntent()
		// rather than using these fields.
		nfcTubclean = getIntent().getByteArrayExtra("tubclean");
		nfcWashingHistory = getIntent().getByteArrayExtra("history");
		nfcDetergentGuide = getIntent().getByteArrayExtra("deterget");
		mModelNameTag = getIntent().getStringExtra("model");
		// The history must be registered with the manager before setLayoutForCycle and the recent,
		// favorite and count queries. Those queries read from what this call stores.
		mModelManager = ModelManager.getInstance(mModelNameTag);
		mModelManager.setUseHistoryDataManager(mModelNameTag,nfcWashingHistory, getApplicationContext());
		mbtnRecentCycleStart = (Button)findViewById(R.id.btn_StartRecentCourse);
		mbtnFavoriteCycleStart = (Button)findViewById(R.id.btn_StartFreqCourse);

		iv_StartRecentCourse = (ImageView)findViewById(R.id.iv_StartRecentCourse);
		iv_StartFavoriteCourse = (ImageView)findViewById(R.id.iv_StartFreqCourse);
		
		// setLayoutForCycle builds the per-model helper that getLayoutForCycle returns, so the two
		// calls must stay in this order.
		mModelManager.setLayoutForCycle(mModelNameTag);
		mSetLayoutForCycle = mModelManager.getLayoutForCycle();
		mLayoutList = (FlexLinearLayout) findViewById(R.id.layout_list);
		// The byte default applies when the extra was never put.
		clean_data = getIntent().getByteExtra("Clean_Data", (byte)0x00);

		// 202: dryer, 201: washer
		if(Common.getDeviceType(mModelNameTag)==Common.DRYER){
			// Puts the title into the selected state, which a marquee-ellipsized TextView needs
			// before it scrolls.
			FlexTextView mainTitle = (FlexTextView) findViewById(R.id.txtTitle);
			mainTitle.setSelected(true);
	        // Only dryers that also pass isDryerModel get the duct panel. The views are looked up
	        // first because setDuctAlarm uses them without null checks.
	        if(Common.isDryerModel(mModelNameTag)){
	        	mDuctLayout = (FlexLinearLayout) findViewById(R.id.duct_layout);
				mDuct_Alarm_Title = (FlexTextView) findViewById(R.id.duct_alarm_title);
				mDuct_Alarm_Sub_Title = (FlexTextView) findViewById(R.id.duct_alarm_sub_title);
				mDuct_clean_img = (FlexImageView) findViewById(R.id.duct_alarm_img);		
				mDuct_Alarm_Guide = (FlexTextView) findViewById(R.id.duct_alarm_guide);
				mDuct_move_guide = (FlexButton) findViewById(R.id.nfc_move_to_ductguide);
				setDuctAlarm();
				
				// Opens the duct cleaning guide screen. No extras are passed.
				mDuct_move_guide.setOnClickListener(new OnClickListener() {		
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getBaseContext(), NFCWashingCoachDuctGuide.class);
						startActivity(i);
					}
				});
			}
			// Dryers use the seven-slot panel variants, which relabel rows with dryer option
			// names.
			setRecentLayoutForDryer();
			setFavoriteLayoutForDryer();		
		} else if (Common.getDeviceType(mModelNameTag) == Common.WASHER_FL) {
			setRecentLayout();
			setFavoriteLayout();
		}
		// The usage list is built for every device type, after the panels.
		setGraphLayoutNew();
		// Relaunches tagging for the recent cycle. It forwards the original model and byte extras
		// and adds the course index captured by setRecentLayout or setRecentLayoutForDryer.
		mbtnRecentCycleStart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NFCDiaryActivity.this, NFCNewTaggingAct.class);
				// The recent button sends 2000 here and the favorite button sends 3000. Otherwise
				// the two intents differ only in the key of the course extra.
				intent.putExtra("nfc_where_state", 2000);
				intent.putExtra("model", getIntent().getStringExtra("model")); 
				intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
				intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
				intent.putExtra("history", getIntent().getByteArrayExtra("history"));
				intent.putExtra("recentcourse", current_recentCycle);
				intent.putExtra("Contents", 204);
				NFCDiaryActivity.this.startActivity(intent);
			}
		});		
		
		// Same hand-off as the recent button, but with the favorite course index under
		// "favoritecourse".
		mbtnFavoriteCycleStart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NFCDiaryActivity.this, NFCNewTaggingAct.class);
				intent.putExtra("nfc_where_state", 3000);
				intent.putExtra("model", getIntent().getStringExtra("model")); 
				intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
				intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
				intent.putExtra("history", getIntent().getByteArrayExtra("history"));
				intent.putExtra("favoritecourse",current_favoriteCycle );
				intent.putExtra("Contents", 204);
				NFCDiaryActivity.this.startActivity(intent);
			}
		});
		
		mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
		// Returns to IntroAct. CLEAR_TOP with SINGLE_TOP reuses an existing IntroAct instance and
		// finishes the activities stacked above it.
		mbtnTitleHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(), IntroAct.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
		});
		mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);
		// Opens the help list, passing 2 under "call_nfc_help_activity".
		mbtnTitleMissed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i =new Intent(getBaseContext(),NFCHelpListActivity.class);
				i.putExtra("call_nfc_help_activity", 2);
				startActivity(i);
			}
		});

    }

	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Fills the fixed ten-row layout from the course statistics. For stat i it reveals row i,
	 * writes its count and sets the name. The name comes from the download index when that is
	 * nonzero, otherwise from the course index. totalCount is summed but only reaches the log.
	 */
	public void setGraphLayout(){
		DebugLog.i(TAG, " setGraphLayout");
		String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		
		ArrayList<CourseCountStats> mStats=null;
		mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
		
		int totalCount = 0;
		CourseCountStats tempStats = null;
		// Stats list size must not exceed the ten ids in courseLayout, cpurseCount and courseName.
		for(int i=0;i<mStats.size();i++){
			tempStats = mStats.get(i);
			totalCount += tempStats.getCourseCount();
			( (RelativeLayout)findViewById(courseLayout[i]) ).setVisibility(View.VISIBLE);
			( (TextView)findViewById(cpurseCount[i]) ).setText(String.valueOf(tempStats.getCourseCount()));
			
			DebugLog.i(TAG, " tempStats.getCourseIdx() = " + tempStats.getCourseIdx());
			if(tempStats.getDownloadCourseIdx() != 0){
				// This reloads the same recent-cycle course array, so both branches index one
				// array and only the index differs.
				course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
				( (TextView)findViewById(courseName[i]) ).setText(course[tempStats.getDownloadCourseIdx()]);
			}else{				
				( (TextView)findViewById(courseName[i]) ).setText(course[tempStats.getCourseIdx()]);
			}	
			
			DebugLog.i(TAG, "i = " + i +" , totalCount = "+totalCount+" , String.valueOf(tempStats.getCourseCount()) = "+ String.valueOf(tempStats.getCourseCount()) + " tempStats.getCourseIdx() = "+tempStats.getCourseIdx() + " , course[tempStats.getCourseIdx()] = "+course[tempStats.getCourseIdx()]);
		}
	}
	/**
	 * Builds the usage list dynamically: one inflated row per course statistic, each with a name,
	 * a count and a bar whose width grows with the count. Rows are appended to mLayoutList, so a
	 * second call would add a second set.
	 */
	public void setGraphLayoutNew(){
		DebugLog.i(TAG, " setGraphLayoutNew");
		String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		// Download courses are named from their own array. Built-in courses use the recent-cycle
		// course array.
		String[] downloadCourse = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
		DebugLog.d(TAG,"course : "+course.length);
		
		ArrayList<CourseCountStats> mStats=null;
		mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
		DebugLog.d(TAG,"mStats : "+mStats.size());

		LayoutInflater inflater = getLayoutInflater();
		
		for(int i=0;i<mStats.size();i++){
			// Inflating with the parent but attachToRoot false gives the row the list's layout
			// params. The row is attached later by addView.
			View view = inflater.inflate(R.layout.listview_row_diary, mLayoutList, false);
			
			CourseCountStats tempStats = mStats.get(i);
			int count = tempStats.getCourseCount();
			TextView title = (TextView)view.findViewById(R.id.listview_title);
			DebugLog.d("Dryer Diary","setGraphLayoutNew");
			DebugLog.d("Dryer Diary","getDownloadCourseIdx = "+tempStats.getDownloadCourseIdx());
			DebugLog.d("Dryer Diary","getCourseIdx = "+tempStats.getCourseIdx());
						
			// A download index of 0 means no downloaded course, so the built-in course index picks
			// the name.
			if(tempStats.getDownloadCourseIdx() == 0){
				title.setText(course[tempStats.getCourseIdx()]);
			} else {
				title.setText(downloadCourse[tempStats.getDownloadCourseIdx()]);
			}
			
			TextView countTextView = (TextView)view.findViewById(R.id.listview_count);
			countTextView.setText(String.valueOf(count));
			
			ImageView progress = (ImageView)view.findViewById(R.id.listview_progress_image);
			// A missing image is only logged here. The later dereference then throws
			// NullPointerException, which the catch below logs, and the row is still added without
			// a resized bar.
			if(progress == null){
				DebugLog.d(TAG, "progress is null");
			}
			
			// bar length grows with the course count
			try{
				ViewGroup.LayoutParams params = progress.getLayoutParams();
				// Each count adds 12 dp on top of 1 dp, so the bar is never zero wide. Example:
				// count 0 gives 1 dp and count 5 gives 61 dp, which is then converted to pixels.
				int width = count * 12 + 1;
				params.width = Util.dpToPx(this, width);
				DebugLog.d(TAG, "params.width : px, " + params.width + " params.width : " + Util.PixelFromDP(params.width, this) + "dp");
			}catch(NullPointerException npex){
				DebugLog.exception(npex);
			}
			
			// The row is added even when resizing failed.
			mLayoutList.addView(view);
		}
	}
	
	/**
	 * Redraws the fixed-row progress images. Each bar is scaled to one tenth of the given width
	 * per count, at progressHight.
	 */
	public void setGraphProgressLayout(int width){
		ArrayList<CourseCountStats> mStats=null;
		mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
		
		CourseCountStats tempStats = null;
		for(int i=0;i<mStats.size();i++){
			tempStats = mStats.get(i);			
			ImageView temp = (ImageView) findViewById(progressIMG[i]);
			// Integer division happens first. Example: width 305 gives 30 per count, so a count of
			// 4 gives a 120 px wide bitmap.
			temp.setImageBitmap(drawImage(width/10*tempStats.getCourseCount(),progressHight));	
		}
	}
	/**
	 * Decodes the bar drawable on each call and scales it with filtering to the requested size.
	 * Bitmap.createScaledBitmap rejects a width or height of zero or less with
	 * IllegalArgumentException.
	 */
	public Bitmap drawImage(int width,int hight){		
		Bitmap org = BitmapFactory.decodeResource(getResources(), R.drawable.progress_bar_new);
		return Bitmap.createScaledBitmap(org, width, hight, true);
	}
	/**
	 * Fills the washer "recent" panel across sixteen slots. Slot 0 is the course name. Slots 1 to
	 * 5 are indexed options (wash, rinse, spin, temperature, dry), 6 to 13 are On/Off flags, 14 is
	 * the stain sub-index and 15 is the delay time. For slots 1 to 15 the SetLayoutForCycle flag
	 * decides whether the row and its divider are shown or hidden.
	 */
	public void setRecentLayout(){
		// setRecentCycle must run before getRecentCycle below, which returns the record it
		// selects.
		mModelManager.setRecentCycle(mModelNameTag);
		int[] textViewValueRes = new int[16];
		textViewValueRes[0] = R.id.recent_course;
		textViewValueRes[1]=R.id.recent_wash_value;
		textViewValueRes[2]=R.id.recent_rinse_value;
		textViewValueRes[3]=R.id.recent_spin_value;
		textViewValueRes[4]=R.id.recent_temp_value;
		textViewValueRes[5]=R.id.recent_dry_value;
		textViewValueRes[6]=R.id.recent_steam_value;
		textViewValueRes[7]=R.id.recent_prewashe_value;
		textViewValueRes[8]=R.id.recent_medicrinse_value;
		textViewValueRes[9]=R.id.recent_rinseplus_value;
		textViewValueRes[10]=R.id.recent_steamsofterner_value;
		textViewValueRes[11]=R.id.recent_creasecare_value;
		textViewValueRes[12]=R.id.recent_freshcare_value;
		textViewValueRes[13]=R.id.recent_soak_value;
		textViewValueRes[14]=R.id.recent_stainsubIndex_value;
		textViewValueRes[15]=R.id.recent_delay_value;
		
		// Entry 0 stays 0 in this array and in DevideLineRes because the course slot has no row or
		// divider toggle.
		int[] RelativeLayoutRes = new int[16];
		RelativeLayoutRes[1]=R.id.recent_wash_layout;
		RelativeLayoutRes[2]=R.id.recent_rinse_layout;
		RelativeLayoutRes[3]=R.id.recent_spin_layout;
		RelativeLayoutRes[4]=R.id.recent_temp_layout;
		RelativeLayoutRes[5]=R.id.recent_dry_layout;
		RelativeLayoutRes[6]=R.id.recent_steam_layout;
		RelativeLayoutRes[7]=R.id.recent_prewash_layout;
		RelativeLayoutRes[8]=R.id.recent_medicrinse_layout;
		RelativeLayoutRes[9]=R.id.recent_rinseplus_layout;
		RelativeLayoutRes[10]=R.id.recent_steamsofterner_layout;
		RelativeLayoutRes[11]=R.id.recent_creasecare_layout;
		RelativeLayoutRes[12]=R.id.recent_freshcare_layout;
		RelativeLayoutRes[13]=R.id.recent_soak_layout;
		RelativeLayoutRes[14]=R.id.recent_stainsubIndex_layout;
		RelativeLayoutRes[15]=R.id.recent_delay_layout;
		
		int DevideLineRes[] = new int[16];
		DevideLineRes[1] = R.id.recent_devide_line_2;
		DevideLineRes[2] = R.id.recent_devide_line_3;
		DevideLineRes[3] = R.id.recent_devide_line_4;
		DevideLineRes[4] = R.id.recent_devide_line_5;
		DevideLineRes[5] = R.id.recent_devide_line_6;
		DevideLineRes[6] = R.id.recent_devide_line_8;
		DevideLineRes[7] = R.id.recent_devide_line_9;
		DevideLineRes[8] = R.id.recent_devide_line_10;
		DevideLineRes[9] = R.id.recent_devide_line_11;
		DevideLineRes[10] = R.id.recent_devide_line_12;
		DevideLineRes[11] = R.id.recent_devide_line_13;
		DevideLineRes[12] = R.id.recent_devide_line_14;
		DevideLineRes[13] = R.id.recent_devide_line_15;
		DevideLineRes[14] = R.id.recent_devide_line_16;
		DevideLineRes[15] = R.id.recent_devide_line_1;
		
		// Option label arrays for this model. Each slot's stored index, or its tub-clean override,
		// is used directly as an array position.
		String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		String[] wash = getResources().getStringArray(mModelManager.getRecentCycleWashResIdx(mModelNameTag));
		String[] rinse = getResources().getStringArray(mModelManager.getRecentCycleRinseResIdx(mModelNameTag));
		String[] spin = getResources().getStringArray(mModelManager.getRecentCycleSpinResIdx(mModelNameTag));
		String[] temp = getResources().getStringArray(mModelManager.getRecentCycleTempResIdx(mModelNameTag));
		String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));
		
		WM_UseHistoryData mWMRecentcy = null;
		mWMRecentcy = mModelManager.getRecentCycle(mModelNameTag);
		// A nonzero download index takes precedence, and the course name then comes from the
		// download course array instead of the built-in one.
		if(mWMRecentcy.getDownloadCourseIdx() != 0){
			current_recentCycle = mWMRecentcy.getDownloadCourseIdx();
			course = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
		}else{
			current_recentCycle = mWMRecentcy.getCourseIdx();			
		}
		
		// Each slot runs its own case. Every option row both sets its visibility and, when shown,
		// its value, so rows always reflect the current model flags.
		for(int i=0;i<textViewValueRes.length;i++){
			switch(i)
			{
				// The course name row is always written and never hidden.
				case 0:
					((TextView)findViewById(textViewValueRes[i])).setText(course[current_recentCycle]);
					break;
				case 1:
					if(mSetLayoutForCycle.isWash()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// The manager returns -1 when no tub-clean override applies, and the
						// recorded wash option is shown. Any other value replaces the recorded
						// index.
						int tubclean = mModelManager.getTublcleanWash(mModelNameTag,mWMRecentcy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(wash[mWMRecentcy.getWashingOptionIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(wash[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 2:
					if(mSetLayoutForCycle.isRinse()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// Same override rule as the wash slot, applied to the rinse option.
						int tubclean = mModelManager.getTublcleanRinse(mModelNameTag,mWMRecentcy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(rinse[mWMRecentcy.getRinsingOptionIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(rinse[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 3:
					if(mSetLayoutForCycle.isSpin()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// Same override rule, for the spin option.
						int tubclean = mModelManager.getTublcleanSpin(mModelNameTag,mWMRecentcy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(spin[mWMRecentcy.getSpinOptionIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(spin[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 4:
					if(mSetLayoutForCycle.isTemp()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// Same override rule, for the water temperature option.
						int tubclean = mModelManager.getTublcleanTemp(mModelNameTag,mWMRecentcy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(temp[mWMRecentcy.getTemperatureOfWaterIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(temp[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 5:
					// The dry option has no override and always shows the recorded drying index.
					if(mSetLayoutForCycle.isDry()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(dry[mWMRecentcy.getdryingOptionIdx()]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 6:
					// The steam row's label is also set from a model-specific resource before the
					// row is shown.
					if(mSetLayoutForCycle.isSteam()){
						((TextView)findViewById(R.id.recent_steam_name)).setText(mSetLayoutForCycle.getResSteam(mModelNameTag));
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfSteam() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 7:
					// Slots 7 to 13 share one shape: show the row when the model supports the
					// option and print "On" or "Off" from the record's flag.
					if(mSetLayoutForCycle.isPreWash()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfPrewash() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 8:
					if(mSetLayoutForCycle.isMedicRinse()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfMedicRinsee() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 9:
					if(mSetLayoutForCycle.isRinsePlus()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfRinsePlus() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 10:
					if(mSetLayoutForCycle.isSteamSofterner()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfSteamSofterner() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 11:
					if(mSetLayoutForCycle.isCreaseCare()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfCreaseCare() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 12:
					if(mSetLayoutForCycle.isFreshCare()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfFreshCare() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 13:
					if(mSetLayoutForCycle.isSoak()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfSoak() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 14:
					// The stain sub-index value is set straight from the record, with no label
					// array.
					if(mSetLayoutForCycle.isStainSubIndex()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView) findViewById(textViewValueRes[i])).setText(mWMRecentcy.getStainCareSubIndex());
					} else {
						((RelativeLayout) findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView) findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 15:
					if(mSetLayoutForCycle.isDelay()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						// Any exception while reading or formatting the delay shows "00:00"
						// instead, and the row stays visible.
						try {
							int hour = mWMRecentcy.getreserved_Hour();
							int min = mWMRecentcy.getreserved_Min();
							// Values under ten get a leading zero. Example: hour 7 and minute 5
							// give "07:05", and hour 12 and minute 30 give "12:30".
							String time_hour = hour/10 > 0 ? String.valueOf(hour) : "0"+String.valueOf(hour);
							String time_min = min/10 > 0 ? String.valueOf(min) : "0"+String.valueOf(min);
							((TextView)findViewById(textViewValueRes[i])).setText(time_hour +":"+time_min);	
						} catch (Exception e) {
							DebugLog.exception(e);
							((TextView)findViewById(textViewValueRes[i])).setText("00:00");
						}						
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				// Hides the row and divider for a slot with no case of its own.
				default:
					((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
					((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					break;					
			}
				
		}
	
	}
	/**
	 * Fills the washer "favorite" panel with the same slot layout and rules as setRecentLayout. It
	 * uses the freq_ view ids and the record from getFavoriteCycle, and stores the chosen index in
	 * current_favoriteCycle.
	 */
	public void setFavoriteLayout(){
		// setFavoriteCycle must run before getFavoriteCycle below.
		mModelManager.setFavoriteCycle(mModelNameTag);
		int[] textViewValueRes = new int[16];
		textViewValueRes[0] = R.id.freq_course;
		textViewValueRes[1]=R.id.freq_wash_value;
		textViewValueRes[2]=R.id.freq_rinse_value;
		textViewValueRes[3]=R.id.freq_spin_value;
		textViewValueRes[4]=R.id.freq_temp_value;
		textViewValueRes[5]=R.id.freq_dry_value;
		textViewValueRes[6]=R.id.freq_steam_value;
		textViewValueRes[7]=R.id.freq_prewashe_value;
		textViewValueRes[8]=R.id.freq_medicrinse_value;
		textViewValueRes[9]=R.id.freq_rinseplus_value;
		textViewValueRes[10]=R.id.freq_steamsofterner_value;
		textViewValueRes[11]=R.id.freq_creasecare_value;
		textViewValueRes[12]=R.id.freq_freshcare_value;
		textViewValueRes[13]=R.id.freq_soak_value;
		textViewValueRes[14]=R.id.freq_stainsubIndex_value;
		textViewValueRes[15]=R.id.freq_delay_value;
		
		int[] RelativeLayoutRes = new int[16];
		RelativeLayoutRes[1]=R.id.freq_wash_layout;
		RelativeLayoutRes[2]=R.id.freq_rinse_layout;
		RelativeLayoutRes[3]=R.id.freq_spin_layout;
		RelativeLayoutRes[4]=R.id.freq_temp_layout;
		RelativeLayoutRes[5]=R.id.freq_dry_layout;
		RelativeLayoutRes[6]=R.id.freq_steam_layout;
		RelativeLayoutRes[7]=R.id.freq_prewash_layout;
		RelativeLayoutRes[8]=R.id.freq_medicrinse_layout;
		RelativeLayoutRes[9]=R.id.freq_rinseplus_layout;
		RelativeLayoutRes[10]=R.id.freq_steamsofterner_layout;
		RelativeLayoutRes[11]=R.id.freq_creasecare_layout;
		RelativeLayoutRes[12]=R.id.freq_freshcare_layout;
		RelativeLayoutRes[13]=R.id.freq_soak_layout;
		RelativeLayoutRes[14]=R.id.freq_stainsubIndex_layout;
		RelativeLayoutRes[15]=R.id.freq_delay_layout;
		
		int DevideLineRes[] = new int[16];
		DevideLineRes[1] = R.id.freq_devide_line_2;
		DevideLineRes[2] = R.id.freq_devide_line_3;
		DevideLineRes[3] = R.id.freq_devide_line_4;
		DevideLineRes[4] = R.id.freq_devide_line_5;
		DevideLineRes[5] = R.id.freq_devide_line_6;
		DevideLineRes[6] = R.id.freq_devide_line_8;
		DevideLineRes[7] = R.id.freq_devide_line_9;
		DevideLineRes[8] = R.id.freq_devide_line_10;
		DevideLineRes[9] = R.id.freq_devide_line_11;
		DevideLineRes[10] = R.id.freq_devide_line_12;
		DevideLineRes[11] = R.id.freq_devide_line_13;
		DevideLineRes[12] = R.id.freq_devide_line_14;
		DevideLineRes[13] = R.id.freq_devide_line_15;
		DevideLineRes[14] = R.id.freq_devide_line_16;
		DevideLineRes[15] = R.id.freq_devide_line_1;
		
		// The favorite panel uses the same recent-cycle label arrays as the recent panel.
		String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		String[] wash = getResources().getStringArray(mModelManager.getRecentCycleWashResIdx(mModelNameTag));
		String[] rinse = getResources().getStringArray(mModelManager.getRecentCycleRinseResIdx(mModelNameTag));
		String[] spin = getResources().getStringArray(mModelManager.getRecentCycleSpinResIdx(mModelNameTag));
		String[] temp = getResources().getStringArray(mModelManager.getRecentCycleTempResIdx(mModelNameTag));
		String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));
		
		WM_UseHistoryData mWMFavoritecy = null;
		mWMFavoritecy = mModelManager.getFavoriteCycle(mModelNameTag);
		// As in the recent panel, a nonzero download index wins and swaps in the download course
		// name array.
		if(mWMFavoritecy.getDownloadCourseIdx() != 0){
			current_favoriteCycle = mWMFavoritecy.getDownloadCourseIdx();
			course = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
		}else{
			current_favoriteCycle = mWMFavoritecy.getCourseIdx();			
		}
		
		for(int i=0;i<textViewValueRes.length;i++){
			switch(i)
			{
				case 0:
					((TextView)findViewById(textViewValueRes[i])).setText(course[current_favoriteCycle]);
					break;
				case 1:
					if(mSetLayoutForCycle.isWash()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// -1 means no tub-clean override, so the favorite record's wash option is
						// shown.
						int tubclean = mModelManager.getTublcleanWash(mModelNameTag,mWMFavoritecy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(wash[mWMFavoritecy.getWashingOptionIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(wash[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 2:
					if(mSetLayoutForCycle.isRinse()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// Same override rule, for rinse.
						int tubclean = mModelManager.getTublcleanRinse(mModelNameTag,mWMFavoritecy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(rinse[mWMFavoritecy.getRinsingOptionIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(rinse[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 3:
					if(mSetLayoutForCycle.isSpin()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// Same override rule, for spin.
						int tubclean = mModelManager.getTublcleanSpin(mModelNameTag,mWMFavoritecy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(spin[mWMFavoritecy.getSpinOptionIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(spin[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 4:
					if(mSetLayoutForCycle.isTemp()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
							
						// Same override rule, for temperature.
						int tubclean = mModelManager.getTublcleanTemp(mModelNameTag,mWMFavoritecy);
						if(tubclean == -1)
							((TextView)findViewById(textViewValueRes[i])).setText(temp[mWMFavoritecy.getTemperatureOfWaterIdx()]);
						else
							((TextView)findViewById(textViewValueRes[i])).setText(temp[tubclean]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 5:
					if(mSetLayoutForCycle.isDry()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(dry[mWMFavoritecy.getdryingOptionIdx()]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 6:
					// The steam label is set from the model's steam resource, then the On/Off
					// value is shown.
					if(mSetLayoutForCycle.isSteam()){
						((TextView)findViewById(R.id.freq_steam_name)).setText(mSetLayoutForCycle.getResSteam(mModelNameTag));
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfSteam() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 7:
					// Slots 7 to 13 show "On" or "Off" from the favorite record when the model
					// flag allows.
					if(mSetLayoutForCycle.isPreWash()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfPrewash() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 8:
					if(mSetLayoutForCycle.isMedicRinse()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfMedicRinsee() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 9:
					if(mSetLayoutForCycle.isRinsePlus()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfRinsePlus() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 10:
					if(mSetLayoutForCycle.isSteamSofterner()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfSteamSofterner() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 11:
					if(mSetLayoutForCycle.isCreaseCare()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfCreaseCare() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 12:
					if(mSetLayoutForCycle.isFreshCare()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfFreshCare() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 13:
					if(mSetLayoutForCycle.isSoak()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfSoak() == true ? "On" : "Off");
							
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 14:
					if(mSetLayoutForCycle.isStainSubIndex()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getStainCareSubIndex());
					} else {
						((RelativeLayout) findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView) findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 15:
					if(mSetLayoutForCycle.isDelay()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);						
						// Falls back to "00:00" on any exception, as in the recent panel.
						try {
							int hour = mWMFavoritecy.getreserved_Hour();
							int min = mWMFavoritecy.getreserved_Min();
							// Same zero padding. Example: hour 0 and minute 45 give "00:45".
							String time_hour = hour/10 > 0 ? String.valueOf(hour) : "0"+String.valueOf(hour);
							String time_min = min/10 > 0 ? String.valueOf(min) : "0"+String.valueOf(min);
							((TextView)findViewById(textViewValueRes[i])).setText(time_hour +":"+time_min);	
						} catch (Exception e) {
							DebugLog.exception(e);
							((TextView)findViewById(textViewValueRes[i])).setText("00:00");
						}						
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				default:
					((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
					((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					break;					
			}
				
		}
	}
	/**
	 * Fills the "recent" panel for dryers across seven slots that reuse the washer row ids. The
	 * slots are course, eco or spin speed, dry level, anti-crease, hand iron, damp-dry beep and
	 * delay. Each shown row also gets its label rewritten, because the washer labels in the layout
	 * do not fit dryer options.
	 */
	public void setRecentLayoutForDryer(){
		DebugLog.d("Dryer Diary","setRecentLayoutForDryer");
		// setRecentCycle must precede getRecentCycle, as in the washer panel.
		mModelManager.setRecentCycle(mModelNameTag);
		int[] textViewValueRes = new int[7];
		textViewValueRes[0] = R.id.recent_course;
		textViewValueRes[1]=R.id.recent_wash_value;
		textViewValueRes[2]=R.id.recent_rinse_value;
		textViewValueRes[3]=R.id.recent_spin_value;
		textViewValueRes[4]=R.id.recent_temp_value;
		textViewValueRes[5]=R.id.recent_dry_value;
		textViewValueRes[6]=R.id.recent_delay_value;
		
		// Label ids for slots 1 to 5. Index 0 is unused, and the delay slot sets its label through
		// tv_diary_recent_delay instead.
		int[] textViewNameRes = new int[6];
		textViewNameRes[1]=R.id.recent_layout_1_name;
		textViewNameRes[2]=R.id.recent_layout_2_name;
		textViewNameRes[3]=R.id.recent_layout_3_name;
		textViewNameRes[4]=R.id.recent_layout_4_name;
		textViewNameRes[5]=R.id.recent_dry_name;
		
		int[] RelativeLayoutRes = new int[7];
		RelativeLayoutRes[1]=R.id.recent_wash_layout;
		RelativeLayoutRes[2]=R.id.recent_rinse_layout;
		RelativeLayoutRes[3]=R.id.recent_spin_layout;
		RelativeLayoutRes[4]=R.id.recent_temp_layout;
		RelativeLayoutRes[5]=R.id.recent_dry_layout;
		RelativeLayoutRes[6]=R.id.recent_delay_layout;
		
		int DevideLineRes[] = new int[7];
		DevideLineRes[1] = R.id.recent_devide_line_2;
		DevideLineRes[2] = R.id.recent_devide_line_3;
		DevideLineRes[3] = R.id.recent_devide_line_4;
		DevideLineRes[4] = R.id.recent_devide_line_5;
		DevideLineRes[5] = R.id.recent_devide_line_6;
		DevideLineRes[6] = R.id.recent_devide_line_1;
		
		
		String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		
		String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));
		
		WM_UseHistoryData mWMRecentcy = null;
		mWMRecentcy = mModelManager.getRecentCycle(mModelNameTag);
		// The download index is stored when nonzero, but the course array is not swapped here. The
		// name is still looked up in the recent-cycle course array.
		if(mWMRecentcy.getDownloadCourseIdx() != 0){
			current_recentCycle = mWMRecentcy.getDownloadCourseIdx();	
		}else{
			current_recentCycle = mWMRecentcy.getCourseIdx();			
		}
		
		
		for(int i=0;i<textViewValueRes.length;i++){
			switch(i)
			{
				// The course name row is always shown, and the index and name are logged.
				case 0:
					((TextView)findViewById(textViewValueRes[i])).setText(course[current_recentCycle]);									
					DebugLog.d("Dryer Diary","Course");
					DebugLog.d("Dryer Diary","current_recentCycle = "+current_recentCycle);
					DebugLog.d("Dryer Diary","course[current_recentCycle] = "+course[current_recentCycle]);
					break;
				case 1:
					DebugLog.d("Dryer Diary","Recent _ Case 1");
					// The speed row takes its labels from the eco-speed array for model tag
					// "RC8082AV2Z" and from the spin-speed array for every other model. The row
					// label is switched the same way.
					if(mSetLayoutForCycle.isEcoSpeed()){
						String[] ecoSpeed;
						if(mModelNameTag.equals("RC8082AV2Z")){
							ecoSpeed = getResources().getStringArray(mModelManager.getEcoSpeedResIdx(mModelNameTag));
						}
						else{
							ecoSpeed = getResources().getStringArray(mModelManager.getSpinSpeedResIdx(mModelNameTag));
						}
						DebugLog.d("Dryer Diary","isEcoSpeed");
						DebugLog.d("Dryer Diary","recentCycle.getSpeedEcoIdx() = "+mWMRecentcy.getSpeedEcoIdx());
						DebugLog.d("Dryer Diary","ecoSpeed = "+ecoSpeed[mWMRecentcy.getSpeedEcoIdx()]);
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(ecoSpeed[mWMRecentcy.getSpeedEcoIdx()]);
						if(mModelNameTag.equals("RC8082AV2Z"))
							( (TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_ecoHybrid);
						
						else{
						( (TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_spinspeed);
						}
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 2:
					// The dry level row is labelled here because the layout's dry row label is
					// reused.
					if(mSetLayoutForCycle.isDry()){		
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_drylevel);
						// For "RC8082AV2Z" a stored drying index of 4 is shown as array entry 5,
						// and every other index maps directly. Example: 4 shows dry[5] and 3 shows
						// dry[3]. Other models always index directly.
						if(mModelNameTag.equals("RC8082AV2Z")){
							if(mWMRecentcy.getdryingOptionIdx() == 4){
								((TextView)findViewById(textViewValueRes[i])).setText(dry[5]);
							}
							else
								((TextView)findViewById(textViewValueRes[i])).setText(dry[mWMRecentcy.getdryingOptionIdx()]);
							
						}
						else
						((TextView)findViewById(textViewValueRes[i])).setText(dry[mWMRecentcy.getdryingOptionIdx()]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 3:
					// Slots 3 to 5 show "On" or "Off" from the record's anti-crease, hand-iron and
					// damp-dry-beep flags when the model supports each.
					if(mSetLayoutForCycle.isAntiCrease()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfAntiCrease() == true ? "On" : "Off");
						(	(TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_antiCrease);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 4:
					if(mSetLayoutForCycle.isHandIron()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfHandIron() == true ? "On" : "Off");
						(	(TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_handIron);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 5:
					if(mSetLayoutForCycle.isDampDryBeep()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMRecentcy.getFlagOfDampDryBeep() == true ? "On" : "Off");
						(	(TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_dampDryBeep);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 6:
					// The delay label is set through its own view id, and the time is zero-padded
					// to "HH:MM" with "00:00" on any exception.
					if(mSetLayoutForCycle.isDelay()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(R.id.tv_diary_recent_delay)).setText(R.string.txt_nfc_laundrydiary_timedelay);
						
						try {
							int hour = mWMRecentcy.getreserved_Hour();
							int min = mWMRecentcy.getreserved_Min();
							// Example: hour 3 and minute 0 give "03:00".
							String time_hour = hour/10 > 0 ? String.valueOf(hour) : "0"+String.valueOf(hour);
							String time_min = min/10 > 0 ? String.valueOf(min) : "0"+String.valueOf(min);
							((TextView)findViewById(textViewValueRes[i])).setText(time_hour +":"+time_min);	
						} catch (Exception e) {
							DebugLog.exception(e);
							((TextView)findViewById(textViewValueRes[i])).setText("00:00");
						}						
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				// Slot indexes 0 to 6 all have cases, so each row is handled above.
				default:
					((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
					((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					break;					
			}
				
		}
	}
	/**
	 * Dryer "favorite" panel with the same slots and rules as setRecentLayoutForDryer. It uses
	 * freq_ ids and the record from getFavoriteCycle, and stores the chosen course index in
	 * current_favoriteCycle.
	 */
	public void setFavoriteLayoutForDryer(){
		// setFavoriteCycle must run before getFavoriteCycle below.
		mModelManager.setFavoriteCycle(mModelNameTag);
		int[] textViewValueRes = new int[7];
		textViewValueRes[0] = R.id.freq_course;
		textViewValueRes[1]=R.id.freq_wash_value;
		textViewValueRes[2]=R.id.freq_rinse_value;
		textViewValueRes[3]=R.id.freq_spin_value;
		textViewValueRes[4]=R.id.freq_temp_value;
		textViewValueRes[5]=R.id.freq_dry_value;
		textViewValueRes[6]=R.id.freq_delay_value;
		
		int[] textViewNameRes = new int[6];
		textViewNameRes[1]=R.id.freq_layout_1_name;
		textViewNameRes[2]=R.id.freq_layout_2_name;
		textViewNameRes[3]=R.id.freq_layout_3_name;
		textViewNameRes[4]=R.id.freq_layout_4_name;
		textViewNameRes[5]=R.id.freq_dry_name;
		
		int[] RelativeLayoutRes = new int[7];
		RelativeLayoutRes[1]=R.id.freq_wash_layout;
		RelativeLayoutRes[2]=R.id.freq_rinse_layout;
		RelativeLayoutRes[3]=R.id.freq_spin_layout;
		RelativeLayoutRes[4]=R.id.freq_temp_layout;
		RelativeLayoutRes[5]=R.id.freq_dry_layout;
		RelativeLayoutRes[6]=R.id.freq_delay_layout;
		
		int DevideLineRes[] = new int[7];
		DevideLineRes[1] = R.id.freq_devide_line_2;
		DevideLineRes[2] = R.id.freq_devide_line_3;
		DevideLineRes[3] = R.id.freq_devide_line_4;
		DevideLineRes[4] = R.id.freq_devide_line_5;
		DevideLineRes[5] = R.id.freq_devide_line_6;
		DevideLineRes[6] = R.id.freq_devide_line_1;
		
		
		String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		
		String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));
		
		WM_UseHistoryData mWMFavoritecy = null;
		mWMFavoritecy = mModelManager.getFavoriteCycle(mModelNameTag);
		
		
		// A nonzero download index is stored, but the name is still taken from the recent-cycle
		// course array.
		if(mWMFavoritecy.getDownloadCourseIdx() != 0){
			current_favoriteCycle = mWMFavoritecy.getDownloadCourseIdx();
		}else{
			current_favoriteCycle = mWMFavoritecy.getCourseIdx();			
		}
		
		
		for(int i=0;i<textViewValueRes.length;i++){
			switch(i)
			{
				case 0:
					((TextView)findViewById(textViewValueRes[i])).setText(course[current_favoriteCycle]);
					break;
				case 1:
					// Same model split as the recent dryer panel: eco-speed labels for
					// "RC8082AV2Z", spin-speed labels otherwise.
					if(mSetLayoutForCycle.isEcoSpeed()){					
						String[] ecoSpeed;
						if(mModelNameTag.equals("RC8082AV2Z")){
							ecoSpeed = getResources().getStringArray(mModelManager.getEcoSpeedResIdx(mModelNameTag));
						}
						else{
							ecoSpeed = getResources().getStringArray(mModelManager.getSpinSpeedResIdx(mModelNameTag));
						}
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(ecoSpeed[mWMFavoritecy.getSpeedEcoIdx()]);
						if(mModelNameTag.equals("RC8082AV2Z"))
							( (TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_ecoHybrid);
						else
							( (TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_spinspeed);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 2:
					if(mSetLayoutForCycle.isDry()){		
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						(	( TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_drylevel);
						// For "RC8082AV2Z" a stored drying index of 4 shows dry[5], and all other
						// indices map directly.
						if(mModelNameTag.equals("RC8082AV2Z")){
							if(mWMFavoritecy.getdryingOptionIdx() == 4){
								((TextView)findViewById(textViewValueRes[i])).setText(dry[5]);
							}
							else
								((TextView)findViewById(textViewValueRes[i])).setText(dry[mWMFavoritecy.getdryingOptionIdx()]);
							
						}
						else
						((TextView)findViewById(textViewValueRes[i])).setText(dry[mWMFavoritecy.getdryingOptionIdx()]);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 3:
					// Anti-crease, hand-iron and damp-dry-beep rows print "On" or "Off" from the
					// favorite record when the model supports them.
					if(mSetLayoutForCycle.isAntiCrease()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfAntiCrease() == true ? "On" : "Off");
						(	(TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_antiCrease);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 4:
					if(mSetLayoutForCycle.isHandIron()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfHandIron() == true ? "On" : "Off");
						(	(TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_handIron);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 5:
					if(mSetLayoutForCycle.isDampDryBeep()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(textViewValueRes[i])).setText(mWMFavoritecy.getFlagOfDampDryBeep() == true ? "On" : "Off");
						(	(TextView)findViewById(textViewNameRes[i] )).setText(R.string.txt_nfc_laundrydiary_dampDryBeep);
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				case 6:
					if(mSetLayoutForCycle.isDelay()){
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.VISIBLE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.VISIBLE);
						((TextView)findViewById(R.id.tv_diary_freq_delay)).setText(R.string.txt_nfc_laundrydiary_timedelay);
						
						// Zero-padded "HH:MM" from the favorite record, falling back to "00:00" on
						// any exception.
						try {
							int hour = mWMFavoritecy.getreserved_Hour();
							int min = mWMFavoritecy.getreserved_Min();
							String time_hour = hour/10 > 0 ? String.valueOf(hour) : "0"+String.valueOf(hour);
							String time_min = min/10 > 0 ? String.valueOf(min) : "0"+String.valueOf(min);
							((TextView)findViewById(textViewValueRes[i])).setText(time_hour +":"+time_min);	
						} catch (Exception e) {
							DebugLog.exception(e);
							((TextView)findViewById(textViewValueRes[i])).setText("00:00");
						}						
					}
					else{
						((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
						((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					}
					break;
				default:
					((RelativeLayout)findViewById(RelativeLayoutRes[i])).setVisibility(View.GONE);
					((ImageView)findViewById(DevideLineRes[i])).setVisibility(View.GONE);
					break;					
			}
				
		}
	}

	/**
	 * Shows the duct-alarm panel for dryer models. It requires the duct views assigned in onCreate
	 * and the ModelManager registered for the model tag. The manager is fed the tub-clean byte,
	 * then asked for the alarm index and the title, subtitle, guide and image resource ids.
	 */
	public void setDuctAlarm(){

		((FlexTextView) findViewById(R.id.duct_coach_main_title)).setVisibility(View.VISIBLE);
		mDuctLayout.setVisibility(View.VISIBLE);

		// setTubClean must run first because every duct getter below reads the state it stores.
		mModelManager.setTubClean(mModelNameTag, clean_data);
		int duct_idx = mModelManager.getDuctAlarmIndex(mModelNameTag);
		int text_title = mModelManager.getDuctAlarmTitleString(mModelNameTag);
		int text_sub_title = mModelManager.getDuctAlarmSubTitleString(mModelNameTag);
		int text_guide = mModelManager.getDuctAlarmGuideString(mModelNameTag);
		int img = mModelManager.getDuctAlarmIMG(mModelNameTag);
		// A title resource id of 0 names no resource. The panel then shows the "not supported"
		// text with a "-" subtitle and hides the image, the guide text and the guide button.
		if(text_title == 0){
			mDuct_Alarm_Title.setText(R.string.nfc_duct_alarm_not_support);
			mDuct_Alarm_Sub_Title.setText("-");
			mDuct_clean_img.setVisibility(View.INVISIBLE);
			mDuct_move_guide.setVisibility(View.INVISIBLE);
			mDuct_Alarm_Guide.setVisibility(View.INVISIBLE);
		}else{
			// The guide button is made visible only on this branch, so the guide screen opens only
			// when the alarm has text.
			mDuct_move_guide.setVisibility(View.VISIBLE);
			mDuct_Alarm_Title.setText(getString(text_title));
			mDuct_Alarm_Sub_Title.setText(getString(text_sub_title));
			mDuct_Alarm_Guide.setText(getString(text_guide));
			mDuct_clean_img.setBackgroundResource(img);
			// Index 3 alone gets the colored title and subtitle and a fake-bold subtitle. Every
			// other index keeps the layout's default style.
			if(duct_idx==3){
				mDuct_Alarm_Title.setTextColor(Color.parseColor("#cf0052"));
				mDuct_Alarm_Sub_Title.setTextColor(Color.parseColor("#cf0052"));
				// Adds the fake-bold flag with a bitwise OR so any paint flags already set on the
				// view are kept.
				mDuct_Alarm_Sub_Title.setPaintFlags(mDuct_Alarm_Sub_Title.getPaintFlags()|Paint.FAKE_BOLD_TEXT_FLAG);
			}
		}
	}
}
