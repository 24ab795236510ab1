/*
 * Builds a washer or dryer usage summary from byte arrays and values passed in the launching
 * Intent. The summary covers tub-clean status, the recent and most-used cycles, and a list of
 * per-course usage bars. onCreate reads the extras and hands the history bytes to the shared
 * ModelManager through setHistory. It then updates the tub-clean state, and only after that
 * queries the manager for recent, favorite and per-course counts. The device type and model tag
 * decide which recent/favorite routine fills the text, and each routine records the chosen course
 * index in current_recentCycle or current_favoriteCycle. Buttons forward the same extras to other
 * activities, and the cycle-start buttons also send those recorded indices.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.Util;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.CourseCountStats;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycle;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

import java.util.ArrayList;

public class NFCWashingCoachActivity_New extends NfcActivity {
    /**
     * Log tag for the DebugLog calls in the graph and handler code.
     */
    private final String TAG = NFCWashingCoachActivity_New.class.getSimpleName();

    /**
     * Raw extras "tubclean", "history" and "deterget". They are null when the extra is absent, and
     * they are passed along as they are to the tub-clean info screen.
     */
    protected byte[] nfcTubclean;
    protected byte[] nfcWashingHistory;
    protected byte[] nfcDetergentGuide;

    /**
     * Read from the "DetergentFlag" extra, which defaults to false when absent.
     */
    boolean isExistDetergent;
    /**
     * Byte from the "Clean_Data" extra, defaulting to 0. setTublclean hands it to the manager only
     * for the model tags it lists.
     */
    byte clean_data;

    ScrollView detergent_scroll;
    TextView detergent_title;
    TextView washcoach_tubclean_notice;

    byte[] detergent_data;
    byte[] history_data;

    private ImageView tub_drum = null;
    protected String mModelNameTag;
    /**
     * Read from the "state" extra, which defaults to 1 when absent.
     */
    protected int mDeviceState;
    protected ModelManager mModelManager;
    SetLayoutForCycle mSetLayoutForCycle;
    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;
    private Button mbtnTubClean = null;
    private Button mbtnStartTubClean = null;
    private Button mbtnLaundryDiary = null;
    private Button mbtnDetergentRegister = null;
    Button mbtnRecentCycleStart;
    Button mbtnFavoriteCycleStart;
    ImageView iv_StartRecentCourse;
    ImageView iv_StartFavoriteCourse;
    /**
     * Private preference file "NFC_setting"; the editor is created once in onCreate.
     */
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;

    private FlexLinearLayout mLayoutList;

    TextView mNumber;
    ImageView mProgress;
    ImageView mReference1ImgView;
    /**
     * Pixel sizes combined by mDrawHandler into the width given to setGraphProgressLayout;
     * progressHight is the bar bitmap height.
     */
    int number_width;
    int reference1_width;
    int progressHight;
    private final boolean isDetergentRelease = true;

    /**
     * Stays -1 until a recent/favorite layout routine runs. When the empty-diary branch is taken,
     * the start buttons still send -1.
     */
    int current_recentCycle = -1;
    int current_favoriteCycle = -1;

    /**
     * Holds the single dialog shown through ShowAlertDlg, so a new one can replace it.
     */
    protected AlertDialog mAlertDlg = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, or the lookups return
        // null.
        setContentView(R.layout.nfc_washing_coach_new);

        settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
        editor = settings.edit();

        washcoach_tubclean_notice = (TextView) findViewById(R.id.washcoach_tubclean_notice);
        tub_drum = (ImageView) findViewById(R.id.washcoach_drum);

        // Extra keys must match exactly those used by the sender and by the activities these bytes
        // are forwarded to.
        nfcTubclean = getIntent().getByteArrayExtra("tubclean");
        nfcWashingHistory = getIntent().getByteArrayExtra("history");
        nfcDetergentGuide = getIntent().getByteArrayExtra("deterget");

        mModelNameTag = getIntent().getStringExtra("model");
        mDeviceState = getIntent().getIntExtra("state", 1);
        isExistDetergent = getIntent().getBooleanExtra("DetergentFlag", false);

        clean_data = getIntent().getByteExtra("Clean_Data", (byte) 0);
        // Shared manager instance for this tag. Every later query passes the tag again.
        mModelManager = ModelManager.getInstance(mModelNameTag);

        // History is loaded into the manager before the tub-clean update and before any recent,
        // favorite or course-count query below.
        setHistory();    // history data
        setTublclean();

        mbtnRecentCycleStart = (Button)findViewById(R.id.btn_StartRecentCourse);
        mbtnFavoriteCycleStart = (Button)findViewById(R.id.btn_StartFreqCourse);
        iv_StartRecentCourse = (ImageView)findViewById(R.id.iv_StartRecentCourse);
        iv_StartFavoriteCourse = (ImageView)findViewById(R.id.iv_StartFreqCourse);
        // The cycle layout helper is set up for this tag, then read back for later use.
        mModelManager.setLayoutForCycle(mModelNameTag);
        mSetLayoutForCycle = mModelManager.getLayoutForCycle();

        mLayoutList = (FlexLinearLayout) findViewById(R.id.layout_list);

        FlexLinearLayout laundryDiary = (FlexLinearLayout) findViewById(R.id.diary_ContentsLayout);
        FlexLinearLayout laundryEmptyDiary = (FlexLinearLayout) findViewById(R.id.empty_diary_contentsLayout);

        // Short-circuit order matters: with null history bytes the manager is not asked for its
        // last index, and the empty-diary view is shown. A last index of 0 also shows the empty
        // view.
        if (nfcWashingHistory != null && mModelManager.getUsedHistoryLastIdx() != 0) {
            laundryEmptyDiary.setVisibility(View.GONE);
            laundryDiary.setVisibility(View.VISIBLE);

            // Dryers use the dryer routines. Front- and top-load washers pick among three routine
            // pairs, and the three listed tags are checked before the diary-version-1 test. Any
            // other device type sets no recent/favorite text but still gets the course graph.
            if (Common.getDeviceType(mModelNameTag) == Common.DRYER) {       // for dryer
                setRecentLayoutForDryer();
                setFavoriteLayoutForDryer();

            }
            else if(Common.getDeviceType(mModelNameTag) == Common.WASHER_FL || Common.getDeviceType(mModelNameTag) == Common.WASHER_TL){
                if ("FH0F2CDYP6_WO_TH".equals(mModelNameTag) || "FH0F2CDYP6_WO_ML".equals(mModelNameTag) || "FH0F2CDYP6_WO_IN".equals(mModelNameTag)) {
                    setRecentLayoutForVictor();
                    setFavoriteLayoutForVictor();
                }
                else if(Common.isSupplyDiaryVer1(mModelNameTag)){
                    setRecentLayoutForDownloadVer1();
                    setFavoriteLayoutForDownloadVer1();
                }
                else{
                    setRecentLayout();
                    setFavoriteLayout();
                }
            }
            // Runs for every device type once history is present, after the recent/favorite text
            // is set.
            setGraphLayoutNew();
        } else {
            laundryEmptyDiary.setVisibility(View.VISIBLE);
            laundryDiary.setVisibility(View.GONE);
        }

        mbtnTubClean = (Button) findViewById(R.id.btn_tubclean_info);
        // Opens the tub-clean info screen with the fields captured in onCreate.
        mbtnTubClean.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCTubCleanActivity.class);
                intent.putExtra("deterget", nfcDetergentGuide);
                intent.putExtra("tubclean", nfcTubclean);
                intent.putExtra("history", nfcWashingHistory);
                intent.putExtra("model", mModelNameTag);
                startActivity(intent);
            }
        });


        mbtnStartTubClean = (Button) findViewById(R.id.btn_tubclean_start);
        // Re-reads its extras from getIntent() rather than the fields. Tagging state 1000 with
        // Contents 2 selects the tub-clean start flow.
        mbtnStartTubClean.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCNewTaggingAct.class);
                intent.putExtra("nfc_where_state", 1000);
                intent.putExtra("model", getIntent().getStringExtra("model"));
                intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
                intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
                intent.putExtra("history", getIntent().getByteArrayExtra("history"));
                intent.putExtra("Contents", 2);
                startActivity(intent);
            }
        });

        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing IntroAct and
        // delivers this intent to that instance instead of creating a new one.
        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                intent.putExtra("call_nfc_help_activity", 2);
                startActivity(intent);
            }
        });

        // Tagging state 2000 sends the recent course index. The favorite button below uses state
        // 3000 and "favoritecourse", and both use Contents 204.
        mbtnRecentCycleStart.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCNewTaggingAct.class);
                intent.putExtra("nfc_where_state", 2000);
                intent.putExtra("model", getIntent().getStringExtra("model"));
                intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
                intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
                intent.putExtra("history", getIntent().getByteArrayExtra("history"));
                intent.putExtra("recentcourse", current_recentCycle);
                intent.putExtra("Contents", 204);
                startActivity(intent);
            }
        });
        mbtnFavoriteCycleStart.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCNewTaggingAct.class);
                intent.putExtra("nfc_where_state", 3000);
                intent.putExtra("model", getIntent().getStringExtra("model"));
                intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
                intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
                intent.putExtra("history", getIntent().getByteArrayExtra("history"));
                intent.putExtra("favoritecourse", current_favoriteCycle);
                intent.putExtra("Contents", 204);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * For the listed tags, clean_data is pushed to the manager before isAlertTubClean is asked.
     * Other tags rely on whatever tub-clean state the manager already holds. Top-load washers get
     * icon_drum_01 in both branches, while other types switch between the off and on drum icons.
     */
    public void setTublclean()
    {
        //set tub clean data
        if (Common.isUPModel(mModelNameTag) || "F1299RDSU7_WD_CA".equals(mModelNameTag) || Common.isBigInModel(mModelNameTag)
                || Common.isBigInPlusModel(mModelNameTag) || Common.isSapiencePostDDModel(mModelNameTag) || Common.isPostDDModel(mModelNameTag)
                || "FH0F2CDYP6_WO_TH".equals(mModelNameTag) || "FH0F2CDYP6_WO_ML".equals(mModelNameTag) || "FH0F2CDYP6_WO_IN".equals(mModelNameTag)
                || "F14F1FNY_WO_EN".equals(mModelNameTag) || "F14E9CDYK3_WO_US".equals(mModelNameTag) || "FH4E9CDYP7_WO_BR".equals(mModelNameTag)
                || "FH4F2CDYP3_WO_LT".equals(mModelNameTag) || "FH0D7DDMK6_WD_MX".equals(mModelNameTag) || "FH0C8CDSK7TAIWAN".equals(mModelNameTag) || Common.isTopgunModel(mModelNameTag)) {
            mModelManager.setTubClean(mModelNameTag, clean_data);
        }
        if (mModelManager.isAlertTubClean(mModelNameTag)) {
            if(Common.getDeviceType(mModelNameTag) == Common.WASHER_TL) {
                tub_drum.setBackgroundResource(R.drawable.icon_drum_01);
            } else {
                tub_drum.setBackgroundResource(R.drawable.icon_drum_off);
            }
            washcoach_tubclean_notice.setText(R.string.tubclean_alert_now);
            washcoach_tubclean_notice.setTextColor(Color.parseColor("#cf0052"));
        } else {
            if(Common.getDeviceType(mModelNameTag) == Common.WASHER_TL) {
                tub_drum.setBackgroundResource(R.drawable.icon_drum_01);
            } else {
                tub_drum.setBackgroundResource(R.drawable.icon_drum_on);
            }
            // Example: a count of 5 builds "<future1> 5 <future2>", and the first "5" found in
            // that text is colored.
            String temp = getString(R.string.tubclean_alert_future1) + " " + mModelManager.getTubcleanCount(mModelNameTag) + " " + getString(R.string.tubclean_alert_future2);
            setTextViewColorPartiall(washcoach_tubclean_notice, temp, String.valueOf(mModelManager.getTubcleanCount(mModelNameTag)), Color.parseColor("#cf0052"));
        }

    }

    /**
     * Setting the text as SPANNABLE makes getText() return a Spannable, so the cast works. Only
     * the first occurrence of subtext is colored, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge uncolored.
     */
    public void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color)
    {
        view.setText(fulltext, TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) view.getText();
        int i = fulltext.indexOf(subtext);
        str.setSpan(new ForegroundColorSpan(color), i, i+subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setHistory() {
        // Gives the manager the raw history bytes and the application context; the later recent,
        // favorite and count queries go to this manager.
        mModelManager.setUseHistoryDataManager(mModelNameTag, nfcWashingHistory, getApplicationContext());
    }

    protected void closeAlertDlg() {
        // The field is nulled after dismiss, so repeated calls and the check in ShowAlertDlg see
        // no open dialog.
        if(mAlertDlg != null) {
            mAlertDlg.dismiss();
            mAlertDlg = null;
        }
    }

    /**
     * A dialog that is already open is dismissed first; the builder is then shown in its place.
     */
    protected void ShowAlertDlg(AlertDialog.Builder adb) {
        if(mAlertDlg != null)
            closeAlertDlg();
        mAlertDlg = adb.create();
        // Touches outside the dialog do not dismiss it.
        mAlertDlg.setCanceledOnTouchOutside(false);
        mAlertDlg.show();
    }

    /**
     * Builds one inflated row per CourseCountStats entry. For diary-version-1 models the title
     * always comes from the base course array. For other models the download array is used when
     * the download index is nonzero: download index 3 shows downloadCourse[3], while download
     * index 0 with course index 7 shows course[7].
     */
    public void setGraphLayoutNew() {
        DebugLog.i(TAG, " setGraphLayout");
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        String[] downloadCourse = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));

        DebugLog.d(TAG, "course : " + course.length);
        ArrayList<CourseCountStats> mStats = mModelManager.getHistoryCourseCount(mModelNameTag);

        DebugLog.d(TAG, "mStats : " + mStats.size());

        LayoutInflater inflater = getLayoutInflater();
        for(int i=0; i<mStats.size(); i++) {

            // The parent is passed only so the row gets matching layout params. Because
            // attachToRoot is false, the addView at the end adds the row exactly once.
            View view = inflater.inflate(R.layout.listview_row_diary, mLayoutList, false);

            CourseCountStats tempStats = mStats.get(i);
            int count = tempStats.getCourseCount();

            TextView title = (TextView) view.findViewById(R.id.listview_title);
            title.setTypeface(Common.getFontLight(getAssets()));

            DebugLog.d("Dryer Diary", "setGraphLayoutNew");
            DebugLog.d("Dryer Diary", "getDownloadCourseIdx = " + tempStats.getDownloadCourseIdx());
            DebugLog.d("Dryer Diary", "getCourseIdx = " + tempStats.getCourseIdx());

            if(Common.isSupplyDiaryVer1(mModelNameTag)){
                title.setText(course[tempStats.getCourseIdx()]);
            }
            else {
                if (tempStats.getDownloadCourseIdx() == 0) {
                    title.setText(course[tempStats.getCourseIdx()]);
                } else {
                    title.setText(downloadCourse[tempStats.getDownloadCourseIdx()]);
                }
            }

            TextView countTextView = (TextView) view.findViewById(R.id.listview_count);
            countTextView.setTypeface(Common.getFontLight(getAssets()));

            countTextView.setText(String.valueOf(count));
            ImageView progress = (ImageView) view.findViewById(R.id.listview_progress_image);
            if (progress == null) {
                DebugLog.d(TAG, "progress is null");
            }
            // If the row has no progress image, getLayoutParams throws a NullPointerException. It
            // is logged, and the row is still added without a sized bar.
            try {
                ViewGroup.LayoutParams params = progress.getLayoutParams();

                // 12 is per dp, 1 is a minimum dp
                params.width = Util.dpToPx(this, (12 * count) + 1);

                DebugLog.d(TAG, "params.width : px, " + params.width + " params.width : " + Util.PixelFromDP(params.width, this) + "dp");
            } catch (NullPointerException e) {
                DebugLog.exception(e);
            }

            mLayoutList.addView(view);
        }
    }

    /**
     * Each stat at position i is drawn into the view id progressIMG[i]. Its bitmap width is
     * (width/10) per counted use, using integer division: width 300 and count 3 give 30*3 = 90 px,
     * and width 95 gives 9 px per count.
     */
    public void setGraphProgressLayout(int width) {
        ArrayList<CourseCountStats> mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
        for(int i=0; i<mStats.size(); i++){
            CourseCountStats tempStats = mStats.get(i);
            ImageView temp = (ImageView)findViewById(progressIMG[i]);
            temp.setImageBitmap(drawImage((width/10) * tempStats.getCourseCount(), progressHight));
        }
    }

    /**
     * The resource is decoded again on every call and scaled to exactly the requested size, with
     * filtering for smoother edges.
     */
    public Bitmap drawImage(int width, int hight){

        Bitmap origScreen = BitmapFactory.decodeResource(getResources(), R.drawable.progress_bar_new);
        return Bitmap.createScaledBitmap(origScreen, width, hight, true);
    }

    /**
     * The manager first computes the recent cycle. A nonzero download index switches both the
     * stored index and the string array to the download courses; otherwise the base course index
     * and array are used. The stored index is later sent as "recentcourse".
     */
    public void setRecentLayout() {
        mModelManager.setRecentCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        WM_UseHistoryData recentCycle = mModelManager.getRecentCycle(mModelNameTag);

        if(recentCycle.getDownloadCourseIdx() != 0) {
            current_recentCycle = recentCycle.getDownloadCourseIdx();
            course = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
        }
        else
            current_recentCycle = recentCycle.getCourseIdx();
        ((TextView)findViewById(R.id.recent_course)).setText(course[current_recentCycle]);

    }

    /**
     * Same selection as setRecentLayout, applied to the favorite cycle; the result fills
     * freq_course and is later sent as "favoritecourse".
     */
    public void setFavoriteLayout() {
        mModelManager.setFavoriteCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        WM_UseHistoryData favoriteCycle = mModelManager.getFavoriteCycle(mModelNameTag);

        if(favoriteCycle.getDownloadCourseIdx() != 0) {
            current_favoriteCycle = favoriteCycle.getDownloadCourseIdx();
            course = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
        }
        else
            current_favoriteCycle = favoriteCycle.getCourseIdx();
        ((TextView)findViewById(R.id.freq_course)).setText(course[current_favoriteCycle]);

    }

    /**
     * Unlike the washer routine, the base recent-course array is used for both cases, even when
     * the stored index is the download index.
     */
    public void setRecentLayoutForDryer() {
        DebugLog.d("Dryer Diary", "setRecentLayoutForDryer");
        mModelManager.setRecentCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        WM_UseHistoryData recentCycle = mModelManager.getRecentCycle(mModelNameTag);

        if(recentCycle.getDownloadCourseIdx() != 0) {
            current_recentCycle = recentCycle.getDownloadCourseIdx();
        }
        else
            current_recentCycle = recentCycle.getCourseIdx();
        ((TextView)findViewById(R.id.recent_course)).setText(course[current_recentCycle]);

    }

    /**
     * Dryer favorite variant: the stored index may be the download index, but the lookup always
     * uses the base recent-course array.
     */
    public void setFavoriteLayoutForDryer() {
        mModelManager.setFavoriteCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        WM_UseHistoryData favoriteCycle = mModelManager.getFavoriteCycle(mModelNameTag);

        if(favoriteCycle.getDownloadCourseIdx() != 0) {
            current_favoriteCycle = favoriteCycle.getDownloadCourseIdx();
        }
        else
            current_favoriteCycle = favoriteCycle.getCourseIdx();
        ((TextView)findViewById(R.id.freq_course)).setText(course[current_favoriteCycle]);

    }

    /**
     * Same selection as setRecentLayout, except the cycle is fetched before the base array.
     */
    public void setRecentLayoutForVictor() {
        mModelManager.setRecentCycle(mModelNameTag);
        WM_UseHistoryData recentCycle = mModelManager.getRecentCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));

        if(recentCycle.getDownloadCourseIdx() != 0) {
            current_recentCycle = recentCycle.getDownloadCourseIdx();
            course = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
        }
        else
            current_recentCycle = recentCycle.getCourseIdx();
        ((TextView)findViewById(R.id.recent_course)).setText(course[current_recentCycle]);
    }

    /**
     * Same selection as setFavoriteLayout, with the favorite cycle fetched before the base array.
     */
    public void setFavoriteLayoutForVictor() {
        mModelManager.setFavoriteCycle(mModelNameTag);
        WM_UseHistoryData favoriteCycle = mModelManager.getFavoriteCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));

        if(favoriteCycle.getDownloadCourseIdx() != 0) {
            current_favoriteCycle = favoriteCycle.getDownloadCourseIdx();
            course = getResources().getStringArray(mModelManager.getDownloadCourseResIdx(mModelNameTag));
        }
        else
            current_favoriteCycle = favoriteCycle.getCourseIdx();
        ((TextView)findViewById(R.id.freq_course)).setText(course[current_favoriteCycle]);
    }

    /**
     * Diary-version-1 models ignore the download index; the base course index and array are always
     * used.
     */
    public void setRecentLayoutForDownloadVer1() {
        mModelManager.setRecentCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        WM_UseHistoryData recentCycle = mModelManager.getRecentCycle(mModelNameTag);

        current_recentCycle = recentCycle.getCourseIdx();
        ((TextView)findViewById(R.id.recent_course)).setText(course[current_recentCycle]);

    }

    /**
     * Favorite variant for diary-version-1 models, always indexing the base course array by the
     * course index.
     */
    public void setFavoriteLayoutForDownloadVer1() {
        mModelManager.setFavoriteCycle(mModelNameTag);
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        WM_UseHistoryData favoriteCycle = mModelManager.getFavoriteCycle(mModelNameTag);

        current_favoriteCycle = favoriteCycle.getCourseIdx();
        ((TextView)findViewById(R.id.freq_course)).setText(course[current_favoriteCycle]);
    }

    /**
     * Parallel tables of ten view ids, where position i belongs to the i-th course row. Of these,
     * only progressIMG is read in this class.
     */
    int[] courseLayout = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10};
    int[] courseName = {R.id.course1, R.id.course2, R.id.course3, R.id.course4, R.id.course5, R.id.course6, R.id.course7, R.id.course8, R.id.course9, R.id.course10};
    int[] cpurseCount = {R.id.course1_number, R.id.course2_number, R.id.course3_number, R.id.course4_number, R.id.course5_number, R.id.course6_number, R.id.course7_number, R.id.course8_number, R.id.course9_number, R.id.course10_number};

    int[] progressIMG = {R.id.course1_progress, R.id.course2_progress, R.id.course3_progress, R.id.course4_progress, R.id.course5_progress, R.id.course6_progress, R.id.course7_progress, R.id.course8_progress, R.id.course9_progress, R.id.course10_progress};
    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * activity. Example: reference1_width 320 and number_width 40 give 280, which
     * setGraphProgressLayout turns into 28 px per counted use.
     */
    Handler mDrawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int width = reference1_width - number_width;
            DebugLog.d("mDrawHandler", String.valueOf(width));
            setGraphProgressLayout(width);

        }
    };
}
