/*
 * Shows a washer's or dryer's energy use for recent courses and for the last six months by
 * swapping two pre-inflated screens into the root frame of the loading layout. onCreate does one
 * of three things: it requests history through OpenApiService, it posts a delayed demo message, or
 * it sends the user to login. The history listener's callbacks, except the one-list onSuccess,
 * post codes to mHandler, and the handler does all view work. On success the server entities
 * become CourseHistData and MonthlyHistData rows. These feed the expandable list's parallel group
 * and child lists, the month slots and the bar graph. The sort code is kept in SharedPreferences
 * and applied whenever course rows are built or the user picks a dropdown item.
 */
package com.lg.apps.lglaundrytt.energymonitoring;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.MonitorResultParser;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexRelativeLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener for the sort dropdown and its three items, and OnGroupExpandListener
 * so that only one course row is expanded at a time.
 */
public class EnergyMonitoringActivity extends WiFiBaseActivity implements View.OnClickListener, ExpandableListView.OnGroupExpandListener {
    private final String TAG = EnergyMonitoringActivity.class.getSimpleName();

    /**
     * Sort codes stored under energy_monitoring_settings_value. onClick maps spinner items 0, 1
     * and 2 to them in this order. Any other stored value falls back to descending power in every
     * switch that reads it.
     */
    private final int SORTING_DESCENDING = 0;
    private final int SORTING_ASCENDING = 1;
    private final int SORTING_RECENTLY = 2;

    /**
     * Message codes for mHandler. Listener callbacks, reqEnergyHistory and onCreate post them so
     * that view changes run on the handler's thread rather than inside the callbacks.
     */
    private final int HANDLE_MESSAGE_SUCCESS = 1;
    private final int HANDLE_MESSAGE_NO_DATA = 2;
    private final int HANDLE_MESSAGE_NOT_LOGIN = 3;
    private final int HANDLE_MESSAGE_NOT_CONNECTED_DEVICE = 4;
    private final int HANDLE_MESSAGE_NETWORK_ERROR = 5;
    private final int HANDLE_MESSAGE_EXPERIENCE = 6;
    private final int HANDLE_MESSAGE_TEST = 7;
    private final int HANDLE_MESSAGE_UNKNOWN = 8;
    /**
     * Delay in milliseconds before demo data replaces the loading screen.
     */
    private final int HANDLE_MESSAGE_EXPERIENE_PERIOD = 1000;

    /**
     * Months in a year, used to shift and wrap month numbers across a year boundary in the
     * month-slot arithmetic.
     */
    private final int MONTH = 12;

    /**
     * Caps on kept rows: five course entries and six months. Six matches the length of each slot
     * id array below.
     */
    private final int RECENT_USE_COUNT = 5;
    private final int RECENT_MONTH_COUNT = 6;

    // 서버에서 List에 추가할 다운로드 코스의 시작 번호
    private int mDownloadStartIndex = 0;
    /**
     * Sentinel compared with the value DeviceManager.getStainCareSubCourseArray returns, to detect
     * a model that has no stain-care name array.
     */
    private int mNoResource = -1;

    /**
     * Records which screen is currently in mMainFrame. The tab listener reads it so that tapping
     * the tab of the shown screen does nothing.
     */
    private ViewState mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;
    private enum ViewState {
        VIEW_STATE_RECENT_COURSE_USE,
        VIEW_STATE_MONTHLY_USAGE
    }

    /**
     * These five arrays list the six month slots in the same order. initPowerViewAllValue puts the
     * current month in slot 5 and earlier months in lower slots. setValueMonthlyCount and
     * drawGraph compute the same slot positions.
     */
    private final int mMonthView[] = new int[] {
            R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5, R.id.month6
    };

    private final int mMonthCountView[] = new int[] {
            R.id.month1_count, R.id.month2_count, R.id.month3_count, R.id.month4_count, R.id.month5_count, R.id.month6_count
    };

    private final int mGraphMonthView[] = new int[] {
            R.id.txt_month01, R.id.txt_month02, R.id.txt_month03, R.id.txt_month04, R.id.txt_month05, R.id.txt_month06
    };

    private final int mGraphImgView[] = new int[] {
            R.id.graph_01, R.id.graph_02, R.id.graph_03, R.id.graph_04, R.id.graph_05, R.id.graph_06
    };

    private final int mGraphGradationImgView[] = new int[] {
            R.id.graph_01_gra, R.id.graph_02_gra, R.id.graph_03_gra, R.id.graph_04_gra, R.id.graph_05_gra, R.id.graph_06_gra
    };

    /**
     * Course name arrays loaded for the model in reqEnergyHistory, which setListData and
     * setListTestData index with course numbers. The stain-care array stays null unless the model
     * has such a resource.
     */
    private String[] mBaseCourseArray = null;
    private String[] mDownloadCourseArray = null;
    private String[] mStainCareCourseArray = null;

    /**
     * Icon and message for the next error dialog. They must be set before show(), because the
     * dialog's onAttachedWindow callback is where they are applied.
     */
    private int mAlertIconId = -1;
    private int mAlertMsgId = -1;
    /**
     * Sort code read from preferences in onCreate. The convert methods use it to order newly built
     * course rows.
     */
    private int mSortingValue = 0;

    /**
     * mSelectCategory is the app's device type and is set only for a logged-in, non-demo session.
     * reqEnergyHistory sets mModelName from the login entity it picks.
     */
    private String mSelectCategory = null;
    private String mModelName = null;

    /**
     * mGroupList and mChildList are parallel: entry i holds a course title and a one-element list
     * with that course's option data. Both are rebuilt from mCourseHistList in its current order.
     * The adapter keeps these same list objects, so they are cleared and refilled rather than
     * replaced.
     */
    private ArrayList<String> mGroupList = null;
    private ArrayList<ArrayList<CourseHistOptionData>> mChildList = null;
    private ArrayList<CourseHistData> mCourseHistList = null;
    private ArrayList<MonthlyHistData> mMonthlyHistList = null;

    /**
     * Login entities from IsLogin, plus the raw course and monthly entities from the last history
     * reply or from setTestData.
     */
    private List<DmEntity> mLoginEntityList = null;
    private List<DmEntity> mResultCourseEntityList = null;
    private List<DmEntity> mResultMonthlyEntityList = null;
    /**
     * Root view of the loading layout. The handler and the tab listener replace its children with
     * one of the two inflated screens. onDestroy nulls it so that late messages skip their view
     * work.
     */
    private ViewGroup mMainFrame = null;
    private ViewGroup mRecentlyLayout = null;
    private ViewGroup mMonthlyUsageLayout = null;
    private FlexLinearLayout mPowerWashingCountLayout = null;
    private FlexLinearLayout mPowerMonthlyUsageGraphLayout = null;

    private FlexRelativeLayout mLayoutDropdownToggleOff = null;
    private FlexRelativeLayout mLayoutDropdownToggleOn = null;
    private ExpandableListView mListView = null;
    private FlexTextView mSpinnerSelectedText = null;
    private FlexTextView mSpinnerItem0 = null;
    private FlexTextView mSpinnerItem1 = null;
    private FlexTextView mSpinnerItem2 = null;

    private FlexTextView mNoHistoryView = null;
    private FlexTextView mPowerNoHistoryView = null;

    private energyBaseExpandableAdapter mBaseExpandableAdapter = null;

    /**
     * One dialog serves every error message. Its listener reads back the shown text to decide
     * whether to finish.
     */
    private AlertOneBtnDialog mAlertOneBtnDialog = null;
    private LaundryApplication mApp = null;
    private IsLogin mIsLogin = null;
    private OpenApiService mOpenApiService = null;
    /**
     * Result of parsing the most recent non-null option bytes in setListData. The option and
     * stain-care steps read it after the parse.
     */
    private MonitorResultEntity mMonitorResultEntity = null;
    /**
     * Preference file that holds the sort code. The editor is kept so setSelectedSortingValue can
     * write through it.
     */
    private SharedPreferences mSortSetting = null;
    private SharedPreferences.Editor mSortEditor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loading layout stays the content view for the whole session. Results are shown by
        // swapping children of its root frame, not by calling setContentView again.
        setContentView(R.layout.layout_smart_adapt_loading);

        // With no stored value the default 0 selects descending power order.
        mSortSetting = this.getSharedPreferences("energy_monitoring_settings", MODE_PRIVATE);
        mSortingValue = mSortSetting.getInt("energy_monitoring_settings_value", 0);
        mSortEditor = mSortSetting.edit();

        mIsLogin = new IsLogin();
        mOpenApiService = new OpenApiService();
        // The listener is registered here, before reqEnergyHistory can send a request whose reply
        // it must receive.
        mOpenApiService.setDmServiceListener(mEnergyHistoryListener);
        mApp = (LaundryApplication) getApplicationContext();
        // setLayout inflates both result screens now, so they exist before any handler message
        // tries to add them to mMainFrame.
        setLayout();

        mAlertOneBtnDialog = new AlertOneBtnDialog(EnergyMonitoringActivity.this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDlgListener);

        // Expandable List를 사용할때
        mGroupList = new ArrayList<String>();
        mChildList = new ArrayList<ArrayList<CourseHistOptionData>>();

        mMainFrame = (ViewGroup) findViewById(R.id.smart_adapt_loading_layout);

        // The login entities and category are filled only for a real logged-in session.
        // reqEnergyHistory reads both.
        if (!mApp.isDemoMode() && mIsLogin.getIsLogin()) {
            mLoginEntityList = mIsLogin.getDmEntity();
            mSelectCategory = mApp.getDeviceType();
        }

        // Three outcomes: a logged-in non-demo user requests history; in demo mode, sample data is
        // scheduled; anyone else is sent to login and this activity finishes.
        if (mIsLogin.getIsLogin() && !mApp.isDemoMode()) {
            if (!mIsLogin.getIsLogin()) {
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                this.finish();
            } else {
                mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;

                reqEnergyHistory();
            }
        } else {
            // Demo data arrives through the handler just as a server reply would, so the same
            // screen-swapping code runs.
            if (mApp.isDemoMode()) {
                // show the demo data after a short delay
                mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;
                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_EXPERIENCE, HANDLE_MESSAGE_EXPERIENE_PERIOD);
            } else {
                // FLAG_ACTIVITY_CLEAR_TOP together with SINGLE_TOP reuses a login activity already
                // in the task instead of stacking a new one.
                Intent intent = new Intent(EnergyMonitoringActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * The current year and month come from a "yyyyMM" string. Slots are reset first, so months
     * without data show "-" and no bar. An empty mMonthlyHistList is created here if none exists.
     */
    private void EnergyPowerSetup() {
        Date date = new Date();
        // The formatter uses the default locale. For example, "202402" splits into year 2024 and
        // month 2.
        SimpleDateFormat CurMonthFormat = new SimpleDateFormat("yyyyMM");
        String curMonth = CurMonthFormat.format(date);
        int curYearValue = Integer.parseInt(curMonth.substring(0, 4));
        int curMonthValue = Integer.parseInt(curMonth.substring(4, 6));
        // Creating an empty list here keeps the size and loops below valid when the reply had no
        // monthly entries.
        if (mMonthlyHistList == null) {
            mMonthlyHistList = new ArrayList<>();
        }
        int listSize = mMonthlyHistList.size();

        // Order matters. initPowerViewAllValue labels all six slots and clears every count and bar
        // first, then the two fillers overwrite only the slots that have data.
        initPowerViewAllValue(curMonthValue);
        setValueMonthlyCount(listSize, curYearValue, curMonthValue);
        drawGraph(listSize, curYearValue, curMonthValue);
    }

    /**
     * Picks the session, device and model for the selected category and loads that model's course
     * name arrays. It then either posts the test code or sends the request, whose reply goes to
     * mEnergyHistoryListener. Any exception, including get(0) on an empty login list, is only
     * logged, so no message is posted and the loading screen stays.
     */
    private void reqEnergyHistory() {
        if (mIsLogin.getIsLogin()) {
            try {
                String sessionId = null;
                String deviceType = null;
                String deviceId = null;
                mModelName = null;

                int listSize = mLoginEntityList.size();
                // With several entities, the first one whose type equals mSelectCategory is used;
                // if none matches, the ids and model stay null. A single entity is used whatever
                // its type.
                if (listSize > 1) {
                    for (int index = 0; index < listSize; index++) {
                        DmEntity entity = mLoginEntityList.get(index);
                        String type = entity.getDeviceType();
                        if (type.equals(mSelectCategory)) {
                            sessionId = entity.getSessionId();
                            deviceType = type;
                            deviceId = entity.getDeviceId();
                            mModelName = entity.getModelNm();
                            break;
                        }
                    }
                } else {
                    DmEntity entity = mLoginEntityList.get(0);
                    sessionId = entity.getSessionId();
                    deviceType = entity.getDeviceType();
                    deviceId = entity.getDeviceId();
                    mModelName = entity.getModelNm();
                }

                mBaseCourseArray
                        = getResources().getStringArray(DeviceManager.getCourseArray(mModelName));
                mDownloadCourseArray
                        = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mModelName));
                // The stain-care array is loaded only when DeviceManager returns a real resource
                // id. Otherwise the field keeps its previous value, which is null at first.
                if (DeviceManager.getStainCareSubCourseArray(mModelName) != mNoResource) {
                    mStainCareCourseArray
                            = getResources().getStringArray(DeviceManager.getStainCareSubCourseArray(mModelName));
                }
                // Offset that setListData subtracts from a download course number to get an index
                // into mDownloadCourseArray.
                mDownloadStartIndex
                        = DeviceManager.getDownloadCourseStartIndex(mModelName);

                // A boolean resource replaces the network call with HANDLE_MESSAGE_TEST, which
                // builds fixed sample rows in reqTestMode.
                if (getResources().getBoolean(R.bool.test_energy_monitoring)) {
                    // TESTCODE : server testcode
                    Message msg = mHandler.obtainMessage();
                    msg.what = HANDLE_MESSAGE_TEST;
                    mHandler.sendMessage(msg);
                } else {
                    // The result comes back through the listener registered in onCreate, whose
                    // callbacks post handler codes.
                    mOpenApiService.reqEnergyHistory(getBaseContext(), sessionId, mIsLogin.getLoginID(),
                            deviceType, deviceId, mModelName, 6, 200);
                }
            } catch (Exception e) {
                DebugLog.exception(e);
            }
        } else {
            // Not logged in: the handler opens the login screen and finishes this activity.
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_NOT_LOGIN;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Shows the label of the spinner item that matches sortType; an unknown code shows item 0's
     * label. The code is stored only when bSave is true, and commit writes it synchronously.
     */
    private void setSelectedSortingValue(int sortType, boolean bSave) {
        DebugLog.d(TAG, "sortType : " + sortType + "bSave : " + bSave);

        switch (sortType) {
            case 1:
                mSpinnerSelectedText.setText(mSpinnerItem1.getText());
                break;
            case 2:
                mSpinnerSelectedText.setText(mSpinnerItem2.getText());
                break;
            case 0:
            default:
                mSpinnerSelectedText.setText(mSpinnerItem0.getText());
                break;
        }

        if (bSave) {
            mSortEditor.putInt("energy_monitoring_settings_value", sortType);
            mSortEditor.commit();
        }
    }

    /**
     * Turns server entities into display rows. Course rows are appended, cut to the first five in
     * server order, then sorted by the saved code. Monthly rows are appended, sorted, then cut to
     * six. A part is skipped when its entity list is null or empty, which leaves its history list
     * null for the readers to create.
     */
    private void convertData() {
        if (mResultCourseEntityList != null && mResultCourseEntityList.size() > 0) {
            if (mCourseHistList == null) {
                mCourseHistList = new ArrayList<>();
            }

            for (DmEntity entity : mResultCourseEntityList) {
                CourseHistData courseData = new CourseHistData(entity.getHistoryCourse(), entity.getPower(),
                        entity.getOption(), entity.getDlCourse(), entity.getUseDate());
                mCourseHistList.add(courseData);
            }

            // Check item count
            while (mCourseHistList.size() > RECENT_USE_COUNT) {
                // Removing index 5 repeatedly drops every row after the first five; for example,
                // eight rows lose rows 5, 6 and 7 in three passes.
                mCourseHistList.remove(RECENT_USE_COUNT);
            }

            // Updates the dropdown label to match the stored code without writing it again.
            setSelectedSortingValue(mSortingValue, false);
            switch (mSortingValue) {
                case SORTING_ASCENDING:
                    Collections.sort(mCourseHistList, new EnergyPowerAsc());
                    break;
                case SORTING_RECENTLY:
                    Collections.sort(mCourseHistList, new RecentlyUse());
                    break;
                case SORTING_DESCENDING:
                default:
                    Collections.sort(mCourseHistList, new EnergyPowerDesc());
                    break;
            }
        }

        // Same pattern for monthly entities, but here sorting happens before the cut.
        if (mResultMonthlyEntityList != null && mResultMonthlyEntityList.size() > 0) {
            if (mMonthlyHistList == null) {
                mMonthlyHistList = new ArrayList<>();
            }

            for (DmEntity entity : mResultMonthlyEntityList) {
                MonthlyHistData monthlyData = new MonthlyHistData(entity.getMonthlyCount(),
                        entity.getMonthlyPower(), entity.getAverage(), entity.getMonth());
                mMonthlyHistList.add(monthlyData);
            }

            // MonthlyDesc orders by the month string with the earlier month first, so "202311"
            // precedes "202402". The cut below therefore keeps the six earliest months.
            Collections.sort(mMonthlyHistList, new MonthlyDesc());

            // Check item count
            while (mMonthlyHistList.size() > RECENT_MONTH_COUNT) {
                mMonthlyHistList.remove(RECENT_MONTH_COUNT);
            }
        }
    }

    /**
     * Sets the loading screen title for the device type, with demo mode always showing washer,
     * then inflates both result screens.
     */
    private void setLayout() {
        FlexTextView tvTitle = (FlexTextView) findViewById(R.id.smart_adapt_loading_title);
        FlexTextView tvTitleCategory = (FlexTextView) findViewById(R.id.smart_adapt_loading_title_category);
        FlexTextView tvLoading = (FlexTextView) findViewById(R.id.smart_adapt_loaing_text);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        if (mApp.isDemoMode()) {
            tvTitleCategory.setText(R.string.txt_washer);
        } else if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
            tvTitleCategory.setText(R.string.txt_washer);
        } else {
            tvTitleCategory.setText(R.string.txt_dryer);
        }
        tvTitleCategory.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.txt_nfc_energymon_title);
        tvTitle.setSelected(true);

        FontUtility.setRegularFont(this, tvTitle);
        FontUtility.setRegularFont(this, tvTitleCategory);
        FontUtility.setLightFont(this, tvLoading);

        initRecentlyLayout();
        initEnergyPowerLayout();
    }

    /**
     * Handles a pick from the dropdown. With two or more rows it re-sorts and rebuilds the list.
     * In every case it updates and saves the label and closes the dropdown.
     */
    private void sort(int sortType) {
        DebugLog.d(TAG, "sortType : " + sortType);

        // 항목이 하나일 경우 정렬 할 필요 없이 {};
        if (mGroupList.size() > 1) {
            switch (sortType) {
                case SORTING_ASCENDING:
                    sortEnergyAsc();
                    break;
                case SORTING_RECENTLY:
                    sortRecentUse();
                    break;
                case SORTING_DESCENDING:
                default:
                    sortEnergyDesc();
                    break;
            }
        }

        // The sort code is saved even when the list was too short to sort, so the next load uses
        // it.
        setSelectedSortingValue(sortType, true);
        setDropDownToggle(false);
    }

    /**
     * Each sort method orders mCourseHistList and then rebuilds the group and child lists with the
     * builder for the current mode. Those lists are derived from the course list order and do not
     * follow it on their own.
     */
    private void sortRecentUse() {
        Collections.sort(mCourseHistList, new RecentlyUse());

        if (mApp.isDemoMode()) {
            setDemoListData();
        } else if (getResources().getBoolean(R.bool.test_energy_monitoring)) {
            setListTestData();
        } else {
            setListData();
        }
    }

    /**
     * Logs every power before and after sorting, highest first, then rebuilds the list for the
     * current mode.
     */
    private void sortEnergyDesc() {
        for (CourseHistData data : mCourseHistList) {
            DebugLog.i(TAG, "power : " + data.getPower());
        }

        Collections.sort(mCourseHistList, new EnergyPowerDesc());

        for (CourseHistData data : mCourseHistList) {
            DebugLog.i(TAG, "power : " + data.getPower());
        }

        if (mApp.isDemoMode()) {
            setDemoListData();
        } else if (getResources().getBoolean(R.bool.test_energy_monitoring)) {
            setListTestData();
        } else {
            setListData();
        }
    }

    /**
     * Ascending counterpart of sortEnergyDesc, with the same logging and rebuild.
     */
    private void sortEnergyAsc() {
        for (CourseHistData data : mCourseHistList) {
            DebugLog.i(TAG, "power : " + data.getPower());
        }

        Collections.sort(mCourseHistList, new EnergyPowerAsc());

        for (CourseHistData data : mCourseHistList) {
            DebugLog.i(TAG, "power : " + data.getPower());
        }

        if (mApp.isDemoMode()) {
            setDemoListData();
        } else if (getResources().getBoolean(R.bool.test_energy_monitoring)) {
            setListTestData();
        } else {
            setListData();
        }
    }

    /**
     * The open dropdown is a separate layout over the closed one. bringToFront lifts it above its
     * siblings, and GONE removes it from layout when it closes.
     */
    private void setDropDownToggle(boolean isDropdownToggle) {
        if (isDropdownToggle) {
            mLayoutDropdownToggleOn.setVisibility(View.VISIBLE);
            mLayoutDropdownToggleOn.bringToFront();
        } else {
            mLayoutDropdownToggleOn.setVisibility(View.GONE);
            mLayoutDropdownToggleOn.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        // This drops pending messages, including the delayed demo message, so none run after
        // destruction. The nulled frame and dialog make the handler's checking branches skip
        // anything that still arrives.
        mHandler.removeCallbacksAndMessages(null);
        mAlertOneBtnDialog = null;
        mMainFrame = null;
        mRecentlyLayout = null;
        mMonthlyUsageLayout = null;

        super.onDestroy();
    }

    /**
     * Created on the main thread with that thread's looper, so every case runs there. SUCCESS,
     * NO_DATA, EXPERIENCE and TEST first put the recent screen into mMainFrame, and each one skips
     * its work if onDestroy has nulled the frame.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLog.i(TAG, " mhandler - msg.what : " + msg.what);
            switch (msg.what) {
                case HANDLE_MESSAGE_SUCCESS:
                    // A null frame means onDestroy has run, so only a log line is written.
                    if (mMainFrame != null) {
                        mMainFrame.removeAllViews();
                        mMainFrame.addView(mRecentlyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;

                        // The order matters. convertData builds both history lists before
                        // setListData and EnergyPowerSetup read them; it creates each list only
                        // when the server returned entries for it, and the readers start an empty
                        // one otherwise.
                        convertData();
                        setListData();
                        EnergyPowerSetup();
                        showRecentCourseUseLayout(true);
                        showPowerHistoryLayout(true);
                    } else {
                        DebugLog.d(TAG, "HANDLE_MESSAGE_SUCCESS : mMainFrame is null");
                    }
                    break;
                // No history: the recent screen shows its empty text without the sort dropdown,
                // and the monthly screen shows its empty text instead of counts and graph.
                case HANDLE_MESSAGE_NO_DATA:
                    if (mMainFrame != null) {
                        mMainFrame.removeAllViews();
                        mMainFrame.addView(mRecentlyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;
                        setSelectedSortingValue(mSortingValue, false);
                        showRecentCourseUseLayout(false);
                        showPowerHistoryLayout(false);
                    } else {
                        DebugLog.d(TAG, "HANDLE_MESSAGE_NO_DATA : mMainFrame is null");
                    }
                    break;
                // Also posted by onNoDevice, so a missing device leads to the login screen as
                // well.
                case HANDLE_MESSAGE_NOT_LOGIN:
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                    EnergyMonitoringActivity.this.finish();
                    break;
                // Both connection failure codes show the same network error text. Confirming that
                // text finishes the activity.
                case HANDLE_MESSAGE_NOT_CONNECTED_DEVICE:
                case HANDLE_MESSAGE_NETWORK_ERROR:
                    if (mAlertOneBtnDialog != null) {
                        mAlertIconId = R.drawable.popup_error_02;
                        mAlertMsgId = R.string.txt_network_error;

                        mAlertOneBtnDialog.show();
                    }
                    break;
                case HANDLE_MESSAGE_EXPERIENCE:
                    // Demo mode is checked again here because the message was delayed. The demo
                    // builders then run in the same order as the real ones.
                    if (mApp.isDemoMode()) {
                        if (mMainFrame != null) {
                            mMainFrame.removeAllViews();
                            mMainFrame.addView(mRecentlyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                            convertDemoData();

                            setDemoListData();
                            DemoEnergyPowerSetup();

                            showRecentCourseUseLayout(true);
                            showPowerHistoryLayout(true);
                        } else {
                            DebugLog.d(TAG, "HANDLE_MESSAGE_EXPERIENCE : mMainFrame is null");
                        }
                    }
                    break;
                // Test path: reqTestMode builds and shows the course list, then the month slots
                // are drawn from the test monthly rows it appended.
                case HANDLE_MESSAGE_TEST:
                    if (mMainFrame != null) {
                        mMainFrame.removeAllViews();
                        mMainFrame.addView(mRecentlyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;

                        reqTestMode();
                        EnergyPowerSetup();
                        showRecentCourseUseLayout(true);
                        showPowerHistoryLayout(true);
                    } else {
                        DebugLog.d(TAG, "HANDLE_MESSAGE_SUCCESS : mMainFrame is null");
                    }
                    break;
                // The unknown error text also finishes the activity once it is confirmed.
                case HANDLE_MESSAGE_UNKNOWN:
                    if (mAlertOneBtnDialog != null) {
                        mAlertIconId = R.drawable.popup_error_02;
                        mAlertMsgId = R.string.txt_unknown_error;

                        mAlertOneBtnDialog.show();
                    }
                    break;
                default:
                    DebugLog.i(TAG, "handleMessage - default");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Inflates the recent course screen without a parent and keeps the list, empty text and
     * dropdown views in fields. Its title and tab buttons use the same listeners as the monthly
     * screen's.
     */
    private void initRecentlyLayout() {
        mRecentlyLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_energy_monitor_recently, null, false);

        FlexTextView tvTitle = (FlexTextView) mRecentlyLayout.findViewById(R.id.energy_monitoring_recently_title);
        FlexTextView tvTitleCategory = (FlexTextView) mRecentlyLayout.findViewById(R.id.energy_monitoring_recently_title_category);
        FlexButton btnHome = (FlexButton) mRecentlyLayout.findViewById(R.id.energy_monitoring_recently_home_btn);
        FlexButton btnHelp = (FlexButton) mRecentlyLayout.findViewById(R.id.energy_monitoring_recently_help_btn);

        FlexButton btnRecentlyTab = (FlexButton) mRecentlyLayout.findViewById(R.id.btn_recently_fr0);
        FlexButton btnPowerTab = (FlexButton) mRecentlyLayout.findViewById(R.id.btn_power_fr0);

        FlexTextView tvCourseInfo = (FlexTextView) mRecentlyLayout.findViewById(R.id.txtcourseinfo);
        mLayoutDropdownToggleOff = (FlexRelativeLayout) mRecentlyLayout.findViewById(R.id.layout_dropdown_toggle_off);
        mLayoutDropdownToggleOn = (FlexRelativeLayout) mRecentlyLayout.findViewById(R.id.layout_dropdown_toggle_on);
        mSpinnerSelectedText = (FlexTextView) mRecentlyLayout.findViewById(R.id.spinner_selected_text);
        mSpinnerItem0 = (FlexTextView) mRecentlyLayout.findViewById(R.id.spinner_item_0);
        mSpinnerItem1 = (FlexTextView) mRecentlyLayout.findViewById(R.id.spinner_item_1);
        mSpinnerItem2 = (FlexTextView) mRecentlyLayout.findViewById(R.id.spinner_item_2);

        FlexTextView tvUsefulEnergy = (FlexTextView) mRecentlyLayout.findViewById(R.id.recently_description);
        mNoHistoryView = (FlexTextView) mRecentlyLayout.findViewById(R.id.energy_monitor_monitor_no_history);
        mListView = (ExpandableListView) mRecentlyLayout.findViewById(R.id.recently_list);
        // A null group indicator hides the list's default expand arrow.
        mListView.setGroupIndicator(null);
        // onGroupExpand collapses the other groups whenever one opens.
        mListView.setOnGroupExpandListener(this);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        if (mApp.isDemoMode()) {
            tvTitleCategory.setText(R.string.txt_washer);
        } else if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
            tvTitleCategory.setText(R.string.txt_washer);
        } else {
            tvTitleCategory.setText(R.string.txt_dryer);
        }
        tvTitle.setSelected(true);
        tvTitleCategory.setVisibility(View.VISIBLE);

        FontUtility.setRegularFont(this, tvTitle);
        FontUtility.setRegularFont(this, tvTitleCategory);
        // Regular font for this screen's own tab and light for the other; initEnergyPowerLayout
        // uses the reverse.
        FontUtility.setRegularFont(this, btnRecentlyTab);
        FontUtility.setLightFont(this, btnPowerTab);
        FontUtility.setLightFont(this, tvCourseInfo);
        FontUtility.setRegularFont(this, mSpinnerSelectedText);
        FontUtility.setRegularFont(this, mSpinnerItem0);
        FontUtility.setRegularFont(this, mSpinnerItem1);
        FontUtility.setRegularFont(this, mSpinnerItem2);
        FontUtility.setLightFont(this, mNoHistoryView);
        FontUtility.setLightFont(this, tvUsefulEnergy);

        btnHome.setOnClickListener(mActionBarClickListener);
        btnHelp.setOnClickListener(mActionBarClickListener);

        btnRecentlyTab.setOnClickListener(mTabClickListener);
        btnPowerTab.setOnClickListener(mTabClickListener);

        // This activity's onClick handles both dropdown states and the three sort items.
        mLayoutDropdownToggleOff.setOnClickListener(this);
        mLayoutDropdownToggleOn.setOnClickListener(this);
        mSpinnerItem0.setOnClickListener(this);
        mSpinnerItem1.setOnClickListener(this);
        mSpinnerItem2.setOnClickListener(this);
    }

    /**
     * Inflates the monthly screen and labels its count row as washing or drying by device type,
     * with demo mode counted as washer. It sets fonts for every month slot and wires the tabs and
     * title buttons to the shared listeners.
     */
    private void initEnergyPowerLayout() {
        mMonthlyUsageLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_energy_monitor_power, null, false);

        FlexTextView tvTitle = (FlexTextView) mMonthlyUsageLayout.findViewById(R.id.txtTitle);
        FlexTextView tvTitleCategory = (FlexTextView) mMonthlyUsageLayout.findViewById(R.id.txtTitle_category);
        FlexButton btnHome = (FlexButton) mMonthlyUsageLayout.findViewById(R.id.btnTitleHome_power);
        FlexButton btnHelp = (FlexButton) mMonthlyUsageLayout.findViewById(R.id.btnTitleMissed_power);

        FlexButton btnRecentlyTab = (FlexButton) mMonthlyUsageLayout.findViewById(R.id.btn_recently_fr1);
        FlexButton btnPowerTab = (FlexButton) mMonthlyUsageLayout.findViewById(R.id.btn_power_fr1);

        FlexTextView tvMonthlyCount = (FlexTextView) mMonthlyUsageLayout.findViewById(R.id.txt_energytable);
        FlexTextView tvMonthlyUseage = (FlexTextView) mMonthlyUsageLayout.findViewById(R.id.txt_energytable2);
        tvMonthlyUseage.setSelected(true);

        mPowerMonthlyUsageGraphLayout = (FlexLinearLayout) mMonthlyUsageLayout.findViewById(R.id.energy_monitor_power_layout);
        mPowerWashingCountLayout = (FlexLinearLayout) mMonthlyUsageLayout.findViewById(R.id.energy_monitor_washing_time_layout);
        mPowerNoHistoryView = (FlexTextView) mMonthlyUsageLayout.findViewById(R.id.energy_monitor_power_no_history);

        FlexTextView tvAverage = (FlexTextView) mMonthlyUsageLayout.findViewById(R.id.imageAVG);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setSelected(true);
        if (mApp.isDemoMode()) {
            tvTitleCategory.setText(R.string.txt_washer);
            tvMonthlyCount.setText(R.string.energy_monthly_usage_washing);
        } else if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
            tvTitleCategory.setText(R.string.txt_washer);
            tvMonthlyCount.setText(R.string.energy_monthly_usage_washing);
        } else {
            tvTitleCategory.setText(R.string.txt_dryer);
            tvMonthlyCount.setText(R.string.energy_monthly_usage_drying);
        }
        tvTitleCategory.setVisibility(View.VISIBLE);

        FontUtility.setRegularFont(this, tvTitle);
        FontUtility.setRegularFont(this, tvTitleCategory);
        FontUtility.setLightFont(this, btnRecentlyTab);
        FontUtility.setRegularFont(this, btnPowerTab);
        FontUtility.setLightFont(this, tvMonthlyCount);
        FontUtility.setLightFont(this, tvMonthlyUseage);

        // The three id arrays have equal length, so one index covers a slot's month label, count
        // and graph label.
        for (int index = 0; index < mMonthView.length; index++) {
            FontUtility.setLightFont(this, (FlexTextView) mMonthlyUsageLayout.findViewById(mMonthView[index]));
            FontUtility.setRegularFont(this, (FlexTextView) mMonthlyUsageLayout.findViewById(mMonthCountView[index]));
            FontUtility.setLightFont(this, (FlexTextView) mMonthlyUsageLayout.findViewById(mGraphMonthView[index]));
        }
        FontUtility.setLightFont(this, mPowerNoHistoryView);
        FontUtility.setLightFont(this, tvAverage);

        btnHome.setOnClickListener(mActionBarClickListener);
        btnHelp.setOnClickListener(mActionBarClickListener);

        btnRecentlyTab.setOnClickListener(mTabClickListener);
        btnPowerTab.setOnClickListener(mTabClickListener);
    }

    /**
     * Shows either the course list or its empty text. The sort dropdown is hidden together with an
     * empty list.
     */
    private void showRecentCourseUseLayout(boolean bExistHistory) {
        if (!bExistHistory) {
            mListView.setVisibility(View.GONE);
            mNoHistoryView.setVisibility(View.VISIBLE);
            mLayoutDropdownToggleOff.setVisibility(View.GONE);
        } else {
            mNoHistoryView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mLayoutDropdownToggleOff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows either the count row and the graph, or the monthly empty text.
     */
    private void showPowerHistoryLayout(boolean bExistHistory) {
        if (!bExistHistory) {
            mPowerWashingCountLayout.setVisibility(View.GONE);
            mPowerMonthlyUsageGraphLayout.setVisibility(View.GONE);
            mPowerNoHistoryView.setVisibility(View.VISIBLE);
        } else {
            mPowerNoHistoryView.setVisibility(View.GONE);
            mPowerWashingCountLayout.setVisibility(View.VISIBLE);
            mPowerMonthlyUsageGraphLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the groups and children from mCourseHistList. For each row it decodes and parses
     * the option bytes, picks a title from the base, download or stain-care name arrays, and
     * builds option data for the device type. It then creates or notifies the adapter and
     * collapses every group.
     */
    private void setListData() {
        if (mCourseHistList == null) {
            mCourseHistList = new ArrayList<>();
        }
        int courseSize = mCourseHistList.size();
        if (mGroupList != null) {
            mGroupList.clear();
        }
        if (mChildList != null) {
            mChildList.clear();
        }

        for (int index = 0; index < courseSize; index++) {
            int idxBaseCourse = 0;
            ArrayList<CourseHistOptionData> childListContent = new ArrayList<CourseHistOptionData>();

            String courseName = mCourseHistList.get(index).getCourse();
            String downloadCourseName = mCourseHistList.get(index).getDownloadCourse();
            CourseHistOptionData optionData = null;

            // The option field is Base64 text. A null decode means there are no option bytes, so
            // the row gets option data with -1 values.
            byte[] data
                    = Md5Encrypt.base64DecodingToByte(mCourseHistList.get(index).getOption());

            if (data != null) {
                DebugLog.i(TAG, "useHistory data : " + Helper.datashow(data));
            }

            if (data == null) {
                // no option data to parse
                optionData = new CourseHistOptionData(this, mModelName, mSelectCategory, -1, -1, -1, -1, 0);
            } else {
                // Parsed with the app's device type and this row's model. The result stays in the
                // shared field for the naming and option steps below.
                mMonitorResultEntity = MonitorResultParser.MonitorResultDataParser(data, CDeviceInfo.DEVICE_TYPE, mModelName);
            }

            // Without a base course number, the title comes from the download course number minus
            // mDownloadStartIndex. For example, a start index of 100 and "105" match i = 5.
            if (courseName == null || courseName.isEmpty()) {
                for (int i = 0; i < mDownloadCourseArray.length; i++) {
                    int IdxDownloadCourse = Integer.parseInt(downloadCourseName);
                    if (i == IdxDownloadCourse - mDownloadStartIndex) {
                        mGroupList.add(DeviceManager.getName(mDownloadCourseArray, IdxDownloadCourse, mDownloadStartIndex));
                        break;
                    }
                }
            } else {
                boolean isDownloadCourse = false;
                idxBaseCourse = Integer.parseInt(courseName);
                int idxDownloadCourse = Integer.parseInt(downloadCourseName);

                // For this one model, a download course is recognised by a base course number
                // equal to DeviceManager's download course number. For every other model, any
                // nonzero download course number marks it.
                if ("FH3C8CDYK7".equals(mModelName)) {
                    if (idxBaseCourse == DeviceManager.getDownloadCourseNumber(mModelName)) {
                        isDownloadCourse = true;
                    }
                } else {
                    if (idxDownloadCourse != 0) {
                        isDownloadCourse = true;
                    }
                }

                if (isDownloadCourse) {
                    mGroupList.add(DeviceManager.getName(mDownloadCourseArray, idxDownloadCourse, mDownloadStartIndex));
                } else if (DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME, idxBaseCourse)) {
                    mGroupList.add(DeviceManager.getName(mStainCareCourseArray, mMonitorResultEntity.getOption3()));
                } else {
                    mGroupList.add(DeviceManager.getName(mBaseCourseArray, idxBaseCourse));
                }
            }

            // Option values depend on the device: washers pass temperature, spin, wash and dry
            // level; the one named dryer model passes dry level and eco hybrid twice; other dryers
            // pass dry level, temperature, dry time and dry level.
            if (data != null) {
                if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
                    optionData = new CourseHistOptionData(this, mModelName, mSelectCategory,
                            mMonitorResultEntity.getTemp(), mMonitorResultEntity.getSpin(),
                            mMonitorResultEntity.getWash(), mMonitorResultEntity.getDryLevel(), idxBaseCourse);
                } else if (mModelName.equals("RC8084AV3W")) {
                    optionData = new CourseHistOptionData(this, mModelName, mSelectCategory,
                            mMonitorResultEntity.getDryLevel(), mMonitorResultEntity.getEcoHybrid(),
                            mMonitorResultEntity.getDryLevel(), mMonitorResultEntity.getEcoHybrid(), idxBaseCourse);
                } else {
                    optionData = new CourseHistOptionData(this, mModelName, mSelectCategory, mMonitorResultEntity.getDryLevel(),
                            mMonitorResultEntity.getTemp(), mMonitorResultEntity.getTimeDry(), mMonitorResultEntity.getDryLevel(), idxBaseCourse);
                }
            }

            // Every row gets exactly one child entry, since optionData is assigned in both the
            // null and non-null data branches.
            childListContent.add(optionData);
            mChildList.add(childListContent);
        }

        // The adapter is created once with these list objects. Later rebuilds refill the same
        // lists and notify it.
        if (mBaseExpandableAdapter == null) {
            mBaseExpandableAdapter = new energyBaseExpandableAdapter(
                    this, mModelName, mSelectCategory, mGroupList, mChildList, mCourseHistList);
            mListView.setAdapter(mBaseExpandableAdapter);
        } else {
            // 어댑터의 모든 항목 변경을 알린다.
            mBaseExpandableAdapter.notifyDataSetChanged();
        }

        // All groups are collapsed after a rebuild so that an expansion made for the previous
        // order is not kept on a different row.
        int groupCount = mBaseExpandableAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mListView.collapseGroup(i);
        }
    }

    /**
     * Labels the six slots with names from R.array.month_display, indexed by month number, working
     * back from the current month in slot 5. In February, for example, slot 5 gets month 2, slot 4
     * month 1, slot 3 month 12 (0 + 12) and slot 2 month 11. Every count is reset to "-", every
     * bar background removed and every gradation hidden.
     */
    private void initPowerViewAllValue(int curMonthValue) {
        String[] monthArray = getResources().getStringArray(R.array.month_display);

        for (int index = 0; index < RECENT_MONTH_COUNT; index++) {
            int month = curMonthValue;
            // Adding 12 once is enough: at most five steps back from month 1 gives -4, which
            // becomes 8.
            if (curMonthValue <= 0) {
                month += MONTH;
            }
            ((FlexTextView) mMonthlyUsageLayout.findViewById(mMonthView[(RECENT_MONTH_COUNT - 1) - index]))
                    .setText(monthArray[month]);
            ((FlexTextView) mMonthlyUsageLayout.findViewById(mGraphMonthView[(RECENT_MONTH_COUNT - 1) - index]))
                    .setText(monthArray[month]);
            ((FlexTextView) mMonthlyUsageLayout.findViewById(mMonthCountView[index]))
                    .setText("-");
            ((FlexImageView) mMonthlyUsageLayout.findViewById(mGraphImgView[index]))
                    .setBackgroundDrawable(null);
            ((FlexImageView) mMonthlyUsageLayout.findViewById(mGraphGradationImgView[index]))
                    .setVisibility(View.GONE);
            curMonthValue--;
        }
    }

    /**
     * Writes each month's count into that month's slot. An entry from an earlier year adds 12 to
     * curMonthValue, and the slot is 5 - (curMonthValue - nMonth). For example, current 2024-02
     * and data 202312 give 14 - 12 = 2 months back, which is slot 3. curMonthValue then drops back
     * to 2 for the next entry.
     */
    private void setValueMonthlyCount(int listSize, int curYearValue, int curMonthValue) {
        for (int index = 0; index < listSize; index++) {
            try {
                MonthlyHistData data = mMonthlyHistList.get(index);
                String year = null;
                String month = null;

                // The month string is read as year in the first four characters and month in the
                // rest. An empty string leaves year null and writes "-".
                if (!data.getMonth().isEmpty()) {
                    year = data.getMonth().substring(0, 4);
                    month = data.getMonth().substring(4, data.getMonth().length());
                }

                if (year != null && month != null) {
                    int nYear = Integer.parseInt(year);
                    int nMonth = Integer.parseInt(month);

                    if (nYear < curYearValue) {
                        curMonthValue += MONTH;
                    }

                    // A month later than the current one in the same year writes "-" to the slot
                    // matching its list position instead.
                    if (nMonth <= curMonthValue) {
                        ((FlexTextView) mMonthlyUsageLayout.findViewById(mMonthCountView[(RECENT_MONTH_COUNT - 1) - (curMonthValue - nMonth)]))
                                .setText(data.getCount());
                    } else {
                        ((FlexTextView) mMonthlyUsageLayout.findViewById(mMonthCountView[(RECENT_MONTH_COUNT - 1) - index]))
                                .setText("-");
                    }

                    if(curMonthValue > MONTH) {
                        curMonthValue -= MONTH;
                    }
                } else {
                    ((FlexTextView) mMonthlyUsageLayout.findViewById(mMonthCountView[(RECENT_MONTH_COUNT - 1) - index]))
                            .setText("-");
                }
            } catch (Exception e) {
                // A month more than five back gives a negative slot index, and a malformed number
                // fails to parse. Either one ends the loop, so later slots keep their reset
                // values.
                DebugLog.exception(e);
                break;
            }
        }
    }

    /**
     * Scales each month's bar so that the average power of the listed months fills half the bar's
     * layout height: value = power × (height / 2) / average. For example, with height 200 and
     * average 50, power 40 gives 80 and power 130 gives 260. The 260 case leaves the height at 200
     * and shows the gradation image instead.
     */
    private void drawGraph(int listSize, int curYearValue, int curMonthValue) {
        try {
            int powerSum = 0;

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            DebugLog.e(TAG, "MOONTH - Density : " + metrics.density);
            for (int index = 0; index < listSize; index++) {
                MonthlyHistData data = mMonthlyHistList.get(index);
                // Blank power strings add nothing to the sum but still count in listSize for the
                // average.
                if (!data.getPower().isEmpty()) {
                    powerSum += Integer.parseInt(data.getPower());
                }
            }

            // Integer division. An empty list divides by zero, the catch below logs it, and no bar
            // is drawn.
            int average = powerSum / listSize;
            for (int index = 0; index < listSize; index++) {
                MonthlyHistData data = mMonthlyHistList.get(index);
                String year = null;
                String month = null;

                if (!data.getMonth().isEmpty()) {
                    year = data.getMonth().substring(0, 4);
                    month = data.getMonth().substring(4, data.getMonth().length());
                }

                if (year != null && month != null) {
                    int nYear = Integer.parseInt(year);
                    int nMonth = Integer.parseInt(month);
                    // Same year shift as in setValueMonthlyCount, so the slot is 5 -
                    // (curMonthValue - nMonth).
                    if (nYear < curYearValue) {
                        curMonthValue += MONTH;
                    }

                    if (nMonth <= curMonthValue) {
                        int power = Integer.parseInt(data.getPower());
                        FlexImageView iv = (FlexImageView) mMonthlyUsageLayout.findViewById(mGraphImgView[(RECENT_MONTH_COUNT - 1) - (curMonthValue - nMonth)]);
                        FlexImageView ivGra = (FlexImageView) mMonthlyUsageLayout.findViewById(mGraphGradationImgView[(RECENT_MONTH_COUNT - 1) - (curMonthValue - nMonth)]);

                        // The current month's bar uses a different drawable from the earlier
                        // months' bars.
                        if (nMonth == curMonthValue) {
                            iv.setBackgroundResource(R.drawable.energy_graph02);
                        } else {
                            iv.setBackgroundResource(R.drawable.energy_graphy01);
                        }

                        ViewGroup.LayoutParams param = iv.getLayoutParams();
                        final int origHeight = param.height;
                        final int centerHeight = (origHeight / 2);
                        final float calVal = ((float)average / centerHeight);
                        float value = power / calVal;

                        // A bar taller than the layout height keeps that height and shows the
                        // gradation overlay instead.
                        if ((int) value <= origHeight) {
                            param.height = (int) value;
                        }

                        iv.setLayoutParams(param);

                        if ((int) value > origHeight) {
                            ivGra.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Undoes the year shift before the next entry.
                if(curMonthValue > MONTH) {
                    curMonthValue -= MONTH;
                }
            }
        } catch (Exception e) {
            DebugLog.exception(e);
        }
    }

    /**
     * Builds three demo rows dated now, one day ago and two days ago, then sorts them by the saved
     * code. The yyyy.MM.dd HH:mm:ss format makes string order equal time order for RecentlyUse.
     * 1000*60*60*24*2 is 172,800,000 ms, which is within int range.
     */
    private void convertDemoData() {
        if (mApp.isDemoMode()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);

            Date currentTime = new Date();
            String today = simpleDateFormat.format(currentTime);

            Date preTime1 = new Date(currentTime.getTime() - (1000 * 60 * 60 * 24));
            String preDay1 = simpleDateFormat.format(preTime1);

            Date preTime2 = new Date(currentTime.getTime() - (1000 * 60 * 60 * 24 * 2));
            String preDay2 = simpleDateFormat.format(preTime2);

            // Rows are appended to whatever list already exists.
            if (mCourseHistList == null) {
                mCourseHistList = new ArrayList<>();
            }

            int[] demoCourseArray = {
                    R.string.txt_Cotton,
                    R.string.txt_Cotton,
                    R.string.txt_Cotton_Large
            };

            String[] demoCoursePowerArray = {
                    "500",
                    "300",
                    "1200"
            };

            String[] demoCourseOptionArray = {
                    "2,2,3",
                    "1,2,2",
                    "3,4,4"
            };

            String[] demoCourseUseDateArray = {
                    today,
                    preDay1,
                    preDay2
            };

            for (int index = 0; index < demoCourseArray.length; index++) {
                CourseHistData courseData = new CourseHistData(getResources().getString(demoCourseArray[index]),
                        demoCoursePowerArray[index], demoCourseOptionArray[index], null, demoCourseUseDateArray[index]);
                mCourseHistList.add(courseData);
            }

            // The demo rows follow the same label update and sort switch as convertData.
            setSelectedSortingValue(mSortingValue, false);
            switch (mSortingValue) {
                case SORTING_ASCENDING:
                    Collections.sort(mCourseHistList, new EnergyPowerAsc());
                    break;
                case SORTING_RECENTLY:
                    Collections.sort(mCourseHistList, new RecentlyUse());
                    break;
                case SORTING_DESCENDING:
                default:
                    Collections.sort(mCourseHistList, new EnergyPowerDesc());
                    break;
            }
        }
    }

    /**
     * Builds groups directly from the demo course titles instead of resource lookups. On first
     * use, the adapter is created with a fixed model name and the washer type.
     */
    private void setDemoListData() {
        if (mApp.isDemoMode()) {
            int courseSize = mCourseHistList.size();
            if (mGroupList != null) {
                mGroupList.clear();
            }
            if (mChildList != null) {
                mChildList.clear();
            }

            for (int index = 0; index < courseSize; index++) {
                ArrayList<CourseHistOptionData> childListContent = new ArrayList<CourseHistOptionData>();

                String courseName = mCourseHistList.get(index).getCourse();
                mGroupList.add(courseName);

                // Only option[0] is read, for three option slots, with 0 for the rest; for
                // example, "2,2,3" passes 2, 2, 2.
                String[] option = mCourseHistList.get(index).getOption().split(",");
                CourseHistOptionData optionData = new CourseHistOptionData(this, mModelName, CDeviceInfo.SELECT_DEVICE_TYPE_WASHER,
                        Integer.parseInt(option[0]), Integer.parseInt(option[0]), Integer.parseInt(option[0]), 0, 0);
                childListContent.add(optionData);

                mChildList.add(childListContent);
            }

            if (mBaseExpandableAdapter == null) {
                mBaseExpandableAdapter = new energyBaseExpandableAdapter(this, "FH6F9BDSK2",
                        CDeviceInfo.SELECT_DEVICE_TYPE_WASHER, mGroupList, mChildList, mCourseHistList);
                mListView.setAdapter(mBaseExpandableAdapter);
            } else {
                // 어댑터의 모든 항목 변경을 알린다.
                mBaseExpandableAdapter.notifyDataSetChanged();
            }

            // Every group is collapsed after the rebuild, as in setListData.
            int groupCount = mBaseExpandableAdapter.getGroupCount();

            for (int i = 0; i < groupCount; i++) {
                mListView.collapseGroup(i);
            }
        }
    }

    /**
     * Fills six demo months from five months ago through the current month, with fixed counts,
     * powers and averages, then labels, fills and draws the slots as EnergyPowerSetup does.
     */
    private void DemoEnergyPowerSetup() {
        String[] monthlyCountArray = new String[RECENT_MONTH_COUNT];
        monthlyCountArray[0] = "8";
        monthlyCountArray[1] = "8";
        monthlyCountArray[2] = "8";
        monthlyCountArray[3] = "7";
        monthlyCountArray[4] = "5";
        monthlyCountArray[5] = "1";

        String[] monthlyPowerArray = new String[RECENT_MONTH_COUNT];
        monthlyPowerArray[0] = "50";
        monthlyPowerArray[1] = "130";
        monthlyPowerArray[2] = "40";
        monthlyPowerArray[3] = "35";
        monthlyPowerArray[4] = "55";
        monthlyPowerArray[5] = "10";

        String[] monthlyAverageArray = {
          "10", "20", "30", "40", "30", "20"
        };

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        // Months are appended in oldest-first order, the same order MonthlyDesc gives, so no sort
        // is needed.
        if (mMonthlyHistList == null) {
            mMonthlyHistList = new ArrayList<>();
        }

        for (int index = 0; index < RECENT_MONTH_COUNT; index++) {
            String today = simpleDateFormat.format(date);
            int year = Integer.parseInt(today.substring(0, 4));
            int month = Integer.parseInt(today.substring(4, 6));
            int day = Integer.parseInt(today.substring(6, 8));

            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, so the 1-based month lands one month ahead. Adding
            // -6 to -1 months then gives five months back through the current month; for example,
            // in February 2024, set gives March and index 0 becomes September 2023.
            cal.set(year, month, day);
            cal.add(Calendar.MONTH, -(RECENT_MONTH_COUNT - index));

            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMM");

            MonthlyHistData monthlyData = new MonthlyHistData(monthlyCountArray[index],
                    monthlyPowerArray[index], monthlyAverageArray[index], dateFormatter.format(cal.getTime()));
            mMonthlyHistList.add(monthlyData);
        }

        // Same yyyyMMdd string as above; characters 4 and 5 hold the month.
        String curMonth = simpleDateFormat.format(date);
        int curYearValue = Integer.parseInt(curMonth.substring(0, 4));
        int curMonthValue = Integer.parseInt(curMonth.substring(4, 6));
        int listSize = mMonthlyHistList.size();

        initPowerViewAllValue(curMonthValue);
        setValueMonthlyCount(listSize, curYearValue, curMonthValue);
        drawGraph(listSize, curYearValue, curMonthValue);
    }

    /**
     * Each screen carries its own pair of tab buttons, so each case lists two ids. The state check
     * skips re-adding the screen that is already shown.
     */
    private View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_recently_fr1:
                case R.id.btn_recently_fr0:
                    if (mViewState == ViewState.VIEW_STATE_MONTHLY_USAGE) {
                        mViewState = ViewState.VIEW_STATE_RECENT_COURSE_USE;

                        mMainFrame.removeAllViews();
                        mMainFrame.addView(mRecentlyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    break;
                case R.id.btn_power_fr1:
                case R.id.btn_power_fr0:
                    if (mViewState == ViewState.VIEW_STATE_RECENT_COURSE_USE) {
                        mViewState = ViewState.VIEW_STATE_MONTHLY_USAGE;

                        mMainFrame.removeAllViews();
                        mMainFrame.addView(mMonthlyUsageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Home reopens IntroAct with the activities above it cleared and finishes this one. Help opens
     * the user guide with category 5 and keeps this activity.
     */
    private View.OnClickListener mActionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;

            switch (v.getId()) {
                case R.id.btnTitleHome_power:
                case R.id.energy_monitoring_recently_home_btn:
                    intent = new Intent(getBaseContext(), IntroAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    EnergyMonitoringActivity.this.finish();
                    break;
                case R.id.btnTitleMissed_power:
                case R.id.energy_monitoring_recently_help_btn:
                    intent = new Intent(getBaseContext(), UserGuide.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("userguide_category", 5);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Keeps the reply lists and posts a code so the handler does the view work. onNoDevice reuses
     * the not-login code.
     */
    private OpenAPI.OnEnergyHistoryListener mEnergyHistoryListener = new OpenAPI.OnEnergyHistoryListener() {
        @Override
        public void onSuccess(List<DmEntity> courseEntityList, List<DmEntity> monEntityList) {
            DebugLog.d(TAG, "onSuccess()");
            // Both lists are stored before the message is sent, so convertData in the handler
            // reads this reply.
            mResultCourseEntityList = courseEntityList;
            mResultMonthlyEntityList = monEntityList;
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_SUCCESS;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onUnknownRetCode() {
            DebugLog.d(TAG, "onUnknownRetCode()");
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_UNKNOWN;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onDisconnectNetwork() {
            DebugLog.d(TAG, "onDisconnectNetwork()");
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_NOT_CONNECTED_DEVICE;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onNoData() {
            DebugLog.d(TAG, "onNoData()");

            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_NO_DATA;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onNotLogin() {
            DebugLog.d(TAG, "onNotLogin()");

            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_NOT_LOGIN;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onSuccess(List<DmEntity> entityList) {
            // Not Used
            DebugLog.d(TAG, "onSuccess() : Not Used");
        }

        @Override
        public void onNoDevice() {
            DebugLog.d(TAG, "onNoDevice()");
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLE_MESSAGE_NOT_LOGIN;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * onAttachedWindow applies the icon and message stored before show(). On confirm, the activity
     * finishes only for the network or unknown error texts, compared as resolved strings.
     */
    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            String msg = mAlertOneBtnDialog.getAlertMsg();
            mAlertOneBtnDialog.dismiss();


            if (msg.equals(EnergyMonitoringActivity.this.getResources().getString(R.string.txt_network_error)) ||
                    msg.equals(EnergyMonitoringActivity.this.getResources().getString(R.string.txt_unknown_error))) {
                EnergyMonitoringActivity.this.finish();
            }
        }

        @Override
        public void onAttachedWindow() {
            mAlertOneBtnDialog.setAlertIcon(mAlertIconId);
            mAlertOneBtnDialog.setAlertMsg(mAlertMsgId, -1);
        }
    };

    /**
     * Taps on the closed dropdown toggle the open one, and taps on the open one close it. The
     * three items sort by descending power, ascending power and most recent use.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_dropdown_toggle_off:
                // Raising the closed toggle before the open check keeps it above the list.
                view.bringToFront();
                if (mLayoutDropdownToggleOn.getVisibility() == View.VISIBLE) {
                    setDropDownToggle(false);
                } else {
                    setDropDownToggle(true);
                }
                break;
            case R.id.layout_dropdown_toggle_on:
                setDropDownToggle(false);
                break;
            case R.id.spinner_item_0:
                sort(SORTING_DESCENDING);
                break;
            case R.id.spinner_item_1:
                sort(SORTING_ASCENDING);
                break;
            case R.id.spinner_item_2:
                sort(SORTING_RECENTLY);
                break;
            default:
                break;
        }
    }

    /**
     * Collapses every other group when one opens, so at most one course shows its options.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        int groupCount = mBaseExpandableAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition) {
                mListView.collapseGroup(i);
            }
        }
    }

    /**
     * Test path: builds fixed entities, converts them as convertData does, and shows them through
     * setListTestData.
     */
    private void reqTestMode() {
        DebugLog.d(TAG, "");

        // Test data (server)
        setTestData();
        // Test data (parser)
        convertTestData();

        setListTestData();
    }

    /**
     * Builds five entities that each carry both course and monthly fields and puts the same
     * objects in both lists. Because the loop stops at maxCount, the sixth monthly value in each
     * array is never read.
     */
    private void setTestData() {
        DebugLog.d(TAG, "");

        List<DmEntity> courseEntityList = new ArrayList<>();
        List<DmEntity> monEntityList = new ArrayList<>();

        int maxCount = 5;

        String[] courseArray = {
                "1", "2", "3", "4", "5"
        };

        String[] downloadCourseArray = {
                "101", "105", "0", "107", "0"
        };

        String[] powerArray = {
                "1900", "2200", "2600", "3000", "3400"
        };

        String[] optionArray = {
                "1,1,1,1", "2,2,2,2", "1,2,3,4,", "4,3,2,1,", "4,3,3,4"
        };

        String[] useDataArray = {
                "2016-02-22 02:04:58", "2016-02-21 02:04:58", "2016-02-19 02:04:58", "2016-01-18 02:04:58", "2016-01-17 02:04:58"
        };

        String[] monthlyCountArray = {
                "8", "8", "8", "7", "5", "1"
        };

        String[] monthlyPowerArray = {
                "50", "130", "40", "35", "55", "10"
        };

        String[] monthlyAverageArray = {
                "10", "20", "30", "40", "30", "20"
        };

        String[] monthlyArray = {
                "201510", "201511", "201512", "201601", "201602", "201603"
        };

        for(int i = 0; i < maxCount; i++) {
            DmEntity dmentity = new DmEntity();
            dmentity.setHistoryCourse(courseArray[i]);
            dmentity.setPower(powerArray[i]);
            dmentity.setOption(optionArray[i]);
            dmentity.setDlCourse(downloadCourseArray[i]);
            dmentity.setUseDate(useDataArray[i]);

            dmentity.setMonthlyCount(monthlyCountArray[i]);
            dmentity.setMonthlyPower(monthlyPowerArray[i]);
            dmentity.setAverage(monthlyAverageArray[i]);
            dmentity.setMonth(monthlyArray[i]);

            courseEntityList.add(dmentity);
            monEntityList.add(dmentity);
        }

        // Stored in the same fields a server reply fills, so convertTestData reads them like a
        // reply.
        mResultCourseEntityList = courseEntityList;
        mResultMonthlyEntityList = monEntityList;
    }

    /**
     * Like convertData, but it always starts a new course list and does not check the entity lists
     * for null or empty.
     */
    private void convertTestData() {

        DebugLog.d(TAG, "");

        mCourseHistList = new ArrayList<>();

        for (DmEntity entity : mResultCourseEntityList) {
            CourseHistData courseData = new CourseHistData(entity.getHistoryCourse(), entity.getPower(),
                    entity.getOption(), entity.getDlCourse(), entity.getUseDate());
            mCourseHistList.add(courseData);
        }

        // Check item count
        while (mCourseHistList.size() > RECENT_USE_COUNT) {
            mCourseHistList.remove(RECENT_USE_COUNT);
        }

        setSelectedSortingValue(mSortingValue, false);
        switch (mSortingValue) {
            case SORTING_ASCENDING:
                Collections.sort(mCourseHistList, new EnergyPowerAsc());
                break;
            case SORTING_RECENTLY:
                Collections.sort(mCourseHistList, new RecentlyUse());
                break;
            case SORTING_DESCENDING:
            default:
                Collections.sort(mCourseHistList, new EnergyPowerDesc());
                break;
        }

        if (mMonthlyHistList == null) {
            mMonthlyHistList = new ArrayList<>();
        }

        for (DmEntity entity : mResultMonthlyEntityList) {
            MonthlyHistData monthlyData = new MonthlyHistData(entity.getMonthlyCount(),
                    entity.getMonthlyPower(), entity.getAverage(), entity.getMonth());
            mMonthlyHistList.add(monthlyData);
        }

        Collections.sort(mMonthlyHistList, new MonthlyDesc());

        // Check item count
        while (mMonthlyHistList.size() > RECENT_MONTH_COUNT) {
            mMonthlyHistList.remove(RECENT_MONTH_COUNT);
        }
    }

    /**
     * Uses the same naming rules as setListData, but options come from the comma-separated option
     * string, which needs at least four numbers. "1,2,3,4," splits into four, since split drops
     * the trailing empty field.
     */
    private void setListTestData() {
        int courseSize = mCourseHistList.size();
        mGroupList.clear();
        mChildList.clear();

        for (int index = 0; index < courseSize; index++) {
            int idxBaseCourse = 0;
            ArrayList<CourseHistOptionData> childListContent = new ArrayList<CourseHistOptionData>();

            String courseName = mCourseHistList.get(index).getCourse();
            String downloadCourseName = mCourseHistList.get(index).getDownloadCourse();
            String[] option = mCourseHistList.get(index).getOption().split(",");

            if (courseName == null || courseName.isEmpty()) {
                for (int i = 0; i < mDownloadCourseArray.length; i++) {
                    int IdxDownloadCourse = Integer.parseInt(downloadCourseName);
                    if (i == IdxDownloadCourse - mDownloadStartIndex) {
                        mGroupList.add(DeviceManager.getName(mDownloadCourseArray, IdxDownloadCourse, mDownloadStartIndex));
                        break;
                    }
                }
            } else {
                boolean isDownloadCourse = false;
                idxBaseCourse = Integer.parseInt(courseName);
                int idxDownloadCourse = Integer.parseInt(downloadCourseName);

                if ("FH3C8CDYK7".equals(mModelName)) {
                    if (idxBaseCourse == DeviceManager.getDownloadCourseNumber(mModelName)) {
                        isDownloadCourse = true;
                    }
                } else {
                    if (idxDownloadCourse != 0) {
                        isDownloadCourse = true;
                    }
                }

                if (isDownloadCourse) {
                    mGroupList.add(DeviceManager.getName(mDownloadCourseArray, idxDownloadCourse, mDownloadStartIndex));
                } else if (DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME, idxBaseCourse)) {
                    mGroupList.add(DeviceManager.getName(mStainCareCourseArray, mMonitorResultEntity.getOption3()));
                } else {
                    mGroupList.add(DeviceManager.getName(mBaseCourseArray, idxBaseCourse));
                }
            }

            // Option slots take the first four numbers in order, with the base course number last;
            // a download-only row passes 0.
            CourseHistOptionData optionData = new CourseHistOptionData(this, mModelName, mSelectCategory,
                    Integer.parseInt(option[0]), Integer.parseInt(option[1]),
                    Integer.parseInt(option[2]), Integer.parseInt(option[3]), idxBaseCourse);

            childListContent.add(optionData);
            mChildList.add(childListContent);
        }

        if (mBaseExpandableAdapter == null) {
            mBaseExpandableAdapter = new energyBaseExpandableAdapter(
                    this, mModelName, mSelectCategory, mGroupList, mChildList, mCourseHistList);
            mListView.setAdapter(mBaseExpandableAdapter);
        } else {
            mBaseExpandableAdapter.notifyDataSetChanged();
        }

        int groupCount = mBaseExpandableAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mListView.collapseGroup(i);
        }
    }

    /**
     * Compares power as integers. A null power fails instanceof and counts as 0; a non-numeric one
     * makes parseInt throw during the sort.
     */
    private class EnergyPowerAsc implements Comparator<CourseHistData> {
        @Override
        public int compare(CourseHistData first, CourseHistData second) {
            int power0 = 0;
            int power1 = 0;

            if (first.getPower() instanceof String) {
                power0 = Integer.parseInt(first.getPower());
            }
            if (second.getPower() instanceof String) {
                power1 = Integer.parseInt(second.getPower());
            }

            return Integer.valueOf(power0).compareTo(power1);
        }
    }

    /**
     * Same parsing with the operands swapped, so the highest power comes first.
     */
    private class EnergyPowerDesc implements Comparator<CourseHistData> {
        @Override
        public int compare(CourseHistData first, CourseHistData second) {
            int power0 = 0;
            int power1 = 0;

            if (first.getPower() instanceof String) {
                power0 = Integer.parseInt(first.getPower());
            }
            if (second.getPower() instanceof String) {
                power1 = Integer.parseInt(second.getPower());
            }

            return Integer.valueOf(power1).compareTo(power0);
        }
    }

    /**
     * Newest first by comparing use date strings in reverse. This matches time order for
     * fixed-width formats such as "2016-02-22 02:04:58".
     */
    private class RecentlyUse implements Comparator<CourseHistData> {
        @Override
        public int compare(CourseHistData first, CourseHistData second) {
            return second.getUseDate().compareTo(first.getUseDate());
        }
    }

    /**
     * Earliest month first by string order; for example, "201512" comes before "201601".
     */
    private class MonthlyDesc implements Comparator<MonthlyHistData> {
        @Override
        public int compare(MonthlyHistData first, MonthlyHistData second) {
            return first.getMonth().compareTo(second.getMonth());
        }
    }
}
