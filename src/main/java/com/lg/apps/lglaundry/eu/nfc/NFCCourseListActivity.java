/*
 * Shows the wash courses stored in the "NFC_setting" preferences as a list and opens a detail
 * screen for the tapped course. onResume calls setList each time the screen comes back. setList
 * rebuilds tempdatas from the stored count and per-index names and binds a fresh
 * CourseDownloadAdapter. The adapter and onListItemClick then read that same list by position.
 * When no courses are stored, setFileVersion writes "0" into an existing version file and a
 * one-button popup closes the screen. The title buttons open help, home or a product read screen,
 * and a result code of 10 from a child screen is passed up to this screen's caller.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.util.ArrayList;

public class NFCCourseListActivity extends NfcListActivity {
    private ListView mListView = null;
    /**
     * Rows built by setList, in stored order; null until setList finds a nonzero count, and shared
     * by the adapter and onListItemClick.
     */
    private ArrayList<tempdata> tempdatas = null;
    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;
    private Button mbtnRefreshCourse = null;
    private TextView textView1 = null;

    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Optional "productName" extra; when set and non-empty it selects a per-product subfolder in
     * setFileVersion, otherwise the shared download folder is used.
     */
    private String mProductName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfccourselistactivity);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mProductName = bundle.getString("productName");
        }

        mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                intent.putExtra("call_nfc_help_activity", 2);

                startActivity(intent);
            }
        });

        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing home screen in the task,
                // closing the screens above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        mbtnRefreshCourse = (Button) findViewById(R.id.nfc_refresh_course_button);
        mbtnRefreshCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                intent.putExtra("fromWhereView", 2);
                intent.putExtra("Contents", 2);
                // CLEAR_TOP closes any screens above an existing product read screen in the task,
                // this one included if it sits above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        textView1 = (TextView) findViewById(R.id.textView1);

        // Course names and their count live in this private preference file, which setList reads
        // on every resume.
        settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
        editor = settings.edit();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!setList()) {
            // 메시지 팝업 띄우고 화면 종료
            setFileVersion();
            final PopupDialogYesNo dialog = new PopupDialogYesNo(this);
            dialog.setTitle(R.string.txt_notify);
            dialog.setMessage(R.string.common_nfc_prefrence_file_read_fail);
            dialog.setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setNegativeButtonVisibility(View.GONE);
            dialog.show();
        } else {
            Intent intent = getIntent();

            if (intent.getStringExtra("downloadcourse") != null) { // 현재 다운로드된 코스가 무엇인지 Title에 표시
                String course = intent.getStringExtra("downloadcourse").trim();

                TextView textView3 = (TextView) findViewById(R.id.textView3);
                // Defaults to 5, so a non-numeric extra such as "abc" shows the course 5 title,
                // while " 3 " trims to 3 and shows the course 3 title. A number outside 1 to 6,
                // such as "7", falls to default and leaves textView3 as the layout set it.
                int temp = 5;

                try {
                    temp = Integer.parseInt(course);
                } catch (Exception e) {
                    // 숫자가 아니면 기본값 유지
                }

                switch (temp) {
                case 1:
                    textView3.setText(getText(R.string.nfc_course01_title) + " " + getText(R.string.course));
                    break;
                case 2:
                    textView3.setText(getText(R.string.nfc_course02_title) + " " + getText(R.string.course));
                    break;
                case 3:
                    textView3.setText(getText(R.string.nfc_course03_title) + " " + getText(R.string.course));
                    break;
                case 4:
                    textView3.setText(getText(R.string.nfc_course04_title) + " " + getText(R.string.course));
                    break;
                case 5:
                    textView3.setText(getText(R.string.nfc_course05_title) + " " + getText(R.string.course));
                    break;
                case 6:
                    textView3.setText(getText(R.string.nfc_course06_title) + " " + getText(R.string.course));
                    break;
                default:
                    break;
                }
            }

        }

    }

    private boolean setList() {
        // Courses are stored as NFC_COURSE_SIZE plus the keys NFC_COURSE_0 up to
        // NFC_COURSE_(count-1). A missing size reads as 0, which makes onResume show the failure
        // popup.
        int count = settings.getInt("NFC_COURSE_SIZE", 0);

        if (count == 0) {
            return false;
        } else {
            tempdatas = new ArrayList<tempdata>();

            for (int i = 0; i < count; i++) {
                String temp = settings.getString("NFC_COURSE_" + i, "");
                DebugLog.e("LGT", "NFC_COURSE_" + i + "=" + settings.getString("NFC_COURSE_" + i, ""));
                // Names are matched against the six localized course titles, ignoring case. A name
                // matching none of them adds no row, so a stored count of 3 with one unknown name
                // gives two rows. Each row keeps its icon, display title, description and course
                // number 1 to 6.
                if (temp.equalsIgnoreCase(getString(R.string.nfc_course01_title))) {
                    tempdatas.add(new tempdata(R.drawable.ic_cycle_download_baby_sanitize, getString(R.string.nfc_course01_title) + " "
                            + getString(R.string.course), getString(R.string.nfc_course01),
                            1));
                } else if (temp.equalsIgnoreCase(getString(R.string.nfc_course02_title))) {
                    tempdatas.add(new tempdata(R.drawable.ic_cycle_download_silent, getString(R.string.nfc_course02_title) + " "
                            + getString(R.string.course), getString(R.string.nfc_course02),
                            2));
                } else if (temp.equalsIgnoreCase(getString(R.string.nfc_course03_title))) {
                    tempdatas.add(new tempdata(R.drawable.ic_cycle_download_color_care, getString(R.string.nfc_course03_title) + " "
                            + getString(R.string.course), getString(R.string.nfc_course03),
                            3));
                } else if (temp.equalsIgnoreCase(getString(R.string.nfc_course04_title))) {
                    tempdatas.add(new tempdata(R.drawable.ic_cycle_download_air_cleaning, getString(R.string.nfc_course04_title) + " "
                            + getString(R.string.course), getString(R.string.nfc_course04),
                            4));
                } else if (temp.equalsIgnoreCase(getString(R.string.nfc_course05_title))) {
                    // Matching uses nfc_course05_title, but the row shows nfc_course05_1_title, so
                    // the list text for course 5 can differ from the stored name.
                    tempdatas.add(new tempdata(R.drawable.ic_cycle_download_rinse_spin,
                            getString(R.string.nfc_course05_1_title) + " " + getString(R.string.course), getString(R.string.nfc_course05),
                            5));
                } else if (temp.equalsIgnoreCase(getString(R.string.nfc_course06_title))) {
                    tempdatas.add(new tempdata(R.drawable.ic_cycle_download_spin_only, getString(R.string.nfc_course06_title) + " "
                            + getString(R.string.course), getString(R.string.nfc_course06),
                            6));
                }
            }

            // The header uses the stored count, not tempdatas.size(), so it can be larger than the
            // number of rows when some names go unmatched.
            textView1.setText(getString(R.string.nfc_msg_09, count));

            mListView = (ListView) findViewById(android.R.id.list);
            mListView.setAdapter(new CourseDownloadAdapter(getApplicationContext()));

            return true;
        }

    }

    /**
     * Caches the one text view of a row so that recycled rows skip the findViewById lookup.
     */
    private static final class ViewHolder {
        private TextView textView_coursename;
    }

    /**
     * Adapter over tempdatas. It holds only a context for inflation and reads the outer list on
     * every call, so it depends on setList having filled that list first.
     */
    public class CourseDownloadAdapter extends BaseAdapter {
        private Context mContext;

        public CourseDownloadAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return tempdatas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the row object; code that needs the row data
            // indexes tempdatas directly, as onListItemClick does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            System.gc();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder viewHolder;

            // A new row is inflated and tagged with its holder. A recycled row reuses its tagged
            // holder, or builds one by lookup if it carries no tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.nfccellcourselist, null);

                viewHolder = createViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                if (convertView.getTag() == null) {

                    viewHolder = createViewHolder(convertView);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
            }

            // Only the title is shown in the row; the icon, description and course number are
            // passed on when the row is tapped.
            viewHolder.textView_coursename.setText(tempdatas.get(position).gettitle());

            return convertView;
        }
    }

    private ViewHolder createViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.textView_coursename = (TextView) convertView.findViewById(R.id.textView_coursename);
        return viewHolder;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // All four fields of the tapped row go to the detail screen; position indexes tempdatas,
        // which lines up with the rows because getCount uses the same list.
        Intent intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);

        intent.putExtra("img", tempdatas.get(position).getresid());
        intent.putExtra("name", tempdatas.get(position).gettitle());
        intent.putExtra("contents", tempdatas.get(position).getcontents());
        intent.putExtra("course", tempdatas.get(position).getcoursedata());

        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        DebugLog.i("MISSION", "Am inside Onactivityresult requestCode=" + requestCode + "  resultCode=" + resultCode);
        // Only the result code is checked and the request code is ignored. A code of 10 is handed
        // back to this screen's caller before the screen closes, and any other code changes
        // nothing.
        switch (resultCode) {
        case 10:
            DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
            setResult(10);
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * Row record holding the icon resource, display title, description text and the course number
     * 1 to 6 that the detail screen receives.
     */
    class tempdata {
        private int resid;
        private String title;
        private String contents;
        private int coursedata;

        public tempdata(int resid, String title, String contents, int coursedata) {
            this.resid = resid;
            this.title = title;
            this.contents = contents;
            this.coursedata = coursedata;
        }

        public int getresid() {
            return this.resid;
        }

        public String gettitle() {
            return this.title;
        }

        public String getcontents() {
            return this.contents;
        }

        public int getcoursedata() {
            return this.coursedata;
        }
    }

    /**
     * Builds the download folder under external storage, adds the product name as a subfolder when
     * it is set, and creates the folder if it is missing. An existing version.txt in a writable
     * folder is overwritten with the single character "0"; a missing file is not created. Write
     * failures are logged, not rethrown.
     */
    public void setFileVersion() {
        String path;
        if (mProductName != null && !mProductName.isEmpty()) {
            path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
        } else {
            path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
        }

        File fin = new File(path);

        if (!fin.exists()) {
            fin.mkdirs();
        }

        if (fin.exists() && fin.canWrite()) {
            String strFileName = fin.getAbsolutePath() + "/version.txt";

            File tempFile = new File(strFileName);

            if (tempFile.exists()) {
                try {
                    BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));
                    buf.write("0");
                    buf.close();
                } catch (FileNotFoundException e) {
                    DebugLog.e("LGT", "File Not Found." + e.getMessage());
                } catch (SecurityException e) {
                    DebugLog.e("LGT", "Security Exception");
                } catch (Exception e) {
                    DebugLog.e("LGT", e.getMessage());
                }
            }
        }
    }
}
