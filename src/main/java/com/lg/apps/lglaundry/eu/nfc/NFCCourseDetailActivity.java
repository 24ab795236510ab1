/*
 * Shows one downloadable laundry course and, when the phone touches an appliance's NFC tag, either
 * writes that course to the appliance or first refreshes the cached course files from the server.
 * NFC-F tags go through SmartNConnectivity. AsyncGetProductNameForNewNFC does a first exchange,
 * then myHandler checks the reported model and, for request 204, runs AsyncProgressForNewNFC to
 * write the bytes prepared in onResume. NFC-V tags go through AsyncGetProductName and then
 * mhandler's message chain. That chain is 1, 2, 3, 4: check the product, query the version, fetch
 * the list, download the files. When the cache is current it skips to AsyncProgress, which writes
 * the course. A numeric NFC state on the application object gates every entry point: taps and
 * buttons act only at 0, and tasks and dialogs set 5, 6, 19 or 20 while busy. Course files live
 * under external storage in a folder per product name, where version.txt keeps the last server
 * version.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.core.NFCLoggingData;
import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseItem;
import com.lg.apps.lglaundry.eu.nfc.net.NFCXmlParser;
import com.lg.apps.lglaundry.eu.nfc.net.NfcHttpRequester;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.eu.popup.PopupDialogOK;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;
import com.lge.nfc.util.Helper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * Everything runs on the UI thread except the doInBackground bodies. Those write fields such as
 * m_eRet, mProductName, mServerVersion and the preference editor, and the handlers read them only
 * after the task posts its message.
 */
public class NFCCourseDetailActivity extends NfcActivity {

	private static final String TAG = "NFCCourseDetailActivity";
	/**
	 * Application object holding the shared NFC state number; 0 means idle, and every tap, button
	 * and dialog close checks or resets it.
	 */
	private LaundryApplication mGlobalApplication;

	/**
	 * Chunk size used by untarToData when reading each tar entry.
	 */
	private final int BUFFER_SIZE = 1024;

	private Vibrator nfcVibrator = null;

	private NfcAdapter mAdapter;
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	/**
	 * Tag from the latest discovery intent; set in onNewIntent and MyOnNewIntent and read by
	 * AsyncProgress and AsyncGetProductName on the NFC-V path.
	 */
	private Tag tagFromIntent = null;

	private int mImg = 0;
	private String mName = "";
	private String mContents = "";
	/**
	 * File name of the chosen course, found in onResume by matching mName against the saved course
	 * names; stays empty when no saved name matches.
	 */
	private String mCourseCd = "";
	private int mCourse = 0;
	/**
	 * Full course description passed in the intent; when present for a version-2 model it replaces
	 * the single course-number byte as the write payload.
	 */
	private NFCCourseData mCourseData = null;

	private TextView mTextView1 = null;
	private TextView mTextView2 = null;
	private Button mbtnTitleHome = null;
	private TextView mTextTitle = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnCancel = null;
	private Button mbtnTagOnguide = null;

	private SoundPool sound = null;
	private int soundID = 0;

	/**
	 * Names of files fully downloaded by AsyncFileDownload, in list order; recreated in onResume
	 * only when the state is 0, so a resume during a download keeps the list.
	 */
	private ArrayList<String> mFilePath_List = null;

	/**
	 * Model name read from the tag; drives the server requests, the cache folder and the list
	 * screen opened afterwards.
	 */
	private String mProductName = "";
	/**
	 * Model name saved on an earlier tag read, loaded once in onCreate; later saves to preferences
	 * do not update this field.
	 */
	private String mStoredProductName = "";
	/**
	 * Course number as text; from mCourse, from the tag on the NFC-V path, or from courseID for
	 * version-2 course data.
	 */
	private String mCourseNum = "";
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	/**
	 * Version text read from version.txt in the stored product's folder; "-" when the file is new
	 * or empty, and still empty if the folder cannot be written.
	 */
	private String mFileVersion = "";
	/**
	 * Version returned by the server in AsyncVer; mhandler case 2 compares it with mFileVersion to
	 * decide whether the cache is current.
	 */
	private String mServerVersion = "";
	/**
	 * Course list parsed by AsyncList and sorted there; its index i names the NFC_COURSE_i and
	 * NFC_FILE_PATH_i preference keys, so both keys refer to the same course.
	 */
	NFCCourseItem mNFCCourseItem = null;

	AsyncProgress mAsync;
	AsyncGetProductName mAsync1;
	NFCProgressDialog mNFCprogressdialog;
	PopupNfcSend popup_nfc_send;
	AsyncProgressForNewNFC mAsyncSetCourse;
	AsyncGetProductNameForNewNFC mAsyncGetProduct;
	SmartNConnectivity smartN;

	/**
	 * Read from the "NFCInfo" preferences; picks which positioning text the guide layout shows.
	 */
	boolean isDatabase;

	/**
	 * Builds the plain detail layout, which is used whenever the activity was not opened with
	 * nfc_where_state 8. Cancel reopens the course list, and the guide button reopens this course
	 * in guide mode.
	 */
	protected void setinitDetailView() {
		setContentView(R.layout.nfccoursedetailactivity);

		mTextView1 = (TextView) findViewById(R.id.textView1);
		mTextView2 = (TextView) findViewById(R.id.completeTimeText);
		mTextTitle = (TextView) findViewById(R.id.txtTitle);

		mbtnCancel = (Button) findViewById(R.id.buttonCancel);
		// The layout hides Cancel for the one-touch screen that shares it; here it opens the course list.
		mbtnCancel.setVisibility(View.VISIBLE);
		mbtnTagOnguide = (Button) findViewById(R.id.btnTagOnguide);

		mbtnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(getBaseContext(), NFCCourseListActivity.class);
				// CLEAR_TOP returns to an existing list activity in the back stack instead of
				// stacking another copy on top of this one.
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra("downloadcourse", String.valueOf(mCourse));
				intent1.putExtra("productName", mProductName);
				startActivity(intent1);
			}
		});

		mbtnTagOnguide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignored while an exchange or result dialog holds a non-zero NFC state, so a tap
				// in progress cannot be interrupted by navigation.
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent = new Intent(getBaseContext(), TagOnGuideActivity.class);

					// 8 is the value onCreate checks to choose the guide layout, and 204 is the
					// request value myHandler checks to start the course write after a product
					// check.
					intent.putExtra("nfc_where_state", 8);
					intent.putExtra("Contents", 204);
					intent.putExtra("name", mName);
					intent.putExtra("contents", mContents);
					intent.putExtra("course", mCourse);
					intent.putExtra("courseData", mCourseData);
					startActivity(intent);
					// Finishing here leaves the guide screen as the only copy of the course
					// detail, carrying the same name, text, number and course data.
					finish();
				}
			}
		});
	}

	NFCPositionGuideView NFCguideview;
	private ViewFlipper flipper;
	startSpotAniThread mSpotThread;
	/**
	 * From the "nfc_where_state" extra; 8 selects the guide layout and the spot animation thread
	 * in onCreate, onRestart and onStop, and makes onResume skip the detail text views.
	 */
	int intent_enter_state;

	/**
	 * Guide-mode layout with one inflated page in the flipper, whose text depends on isDatabase
	 * (array entry 3 if true, 4 if false). It then starts the thread that animates the spot image.
	 */
	public void setNFCGuideInit() {

		int[] nfc_gudie_text = { R.string.txt_nfc_tagon_coursedownload_text1, R.string.txt_nfc_tagon_coursedownload_text2, R.string.txt_nfc_tagon_coursedownload_text3, R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db };

		setContentView(R.layout.nfcgetproductinfoactivity);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);
		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom, flipper, false);
		TextView textview = (TextView) view.findViewById(R.id.customtextView_guide_innerview);
		textview.setTypeface(Common.getFontLight(getAssets()));
		if (isDatabase) {
			textview.setText(nfc_gudie_text[3]);
		} else {
			textview.setText(nfc_gudie_text[4]);
		}
		flipper.addView(view);
		NFCguideview = (NFCPositionGuideView) view.findViewById(R.id.customImageView_guide_innerview);
		// onStop sets the field to null after ending the thread, so a null here means no animation
		// is running.
		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		// ready must come before start: run checks isStart on entry and would return at once if
		// the flag were still false.
		mSpotThread.ready();
		mSpotThread.start();

	}

	/**
	 * Flips the pages every 1000 ms and stops flipping when the countdown of endTime milliseconds
	 * runs out; does nothing but log when no guide layout was built.
	 */
	public void startAniGuide() {
		if (flipper != null) {
			DebugLog.e("NFCTest", "IN!!!!!!!!!!!!!!!!!!!!");
			flipper.setFlipInterval(1000);
			flipper.setAutoStart(true);
			flipper.startFlipping();
			CountDownTimer timer = new CountDownTimer(endTime, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					DebugLog.i("SecondActivity", "flipper.getDisplayedChild() : " + flipper.getDisplayedChild());
				}

				@Override
				public void onFinish() {
					flipper.stopFlipping();
				}
			};
			timer.start();

		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}
	}

	/**
	 * Countdown length in milliseconds used by startAniGuide.
	 */
	private int endTime;

	/**
	 * Order matters: the layout must be set before the title buttons are looked up, because both
	 * layouts supply btnTitleHome and btnTitleMissed. The stored product name must be loaded
	 * before getFileVersion picks its folder.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DebugLog.i(TAG, " onCreate()");

		mGlobalApplication = (LaundryApplication) getApplicationContext();
		// Starts idle so the first tap in onNewIntent is accepted.
		mGlobalApplication.setNfcState(0);
		SharedPreferences getIsDatabase = getSharedPreferences("NFCInfo", Context.MODE_PRIVATE);
		isDatabase = getIsDatabase.getBoolean("isDatabase", false);
		getBaseContext().getResources().getConfiguration().locale.getLanguage();

		intent_enter_state = getIntent().getIntExtra("nfc_where_state", 0);

		nfcVibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

		popup_nfc_send = new PopupNfcSend(this);

		// The detail text views are assigned only in setinitDetailView, so in guide mode they stay
		// null and onResume must not touch them.
		if (intent_enter_state == 8) {
			setNFCGuideInit();
		} else {
			setinitDetailView();
		}

		// May be null on a device without NFC; onResume and onPause check for that before using
		// it.
		mAdapter = NfcAdapter.getDefaultAdapter(this);

		// SINGLE_TOP makes tag discoveries reach this running instance through onNewIntent instead
		// of starting a new one; the intent must be mutable so the system can add the tag extras.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

		// Foreground dispatch is limited to tech-discovered intents whose tag has NfcV or has
		// NfcF; each inner array is one tech list and a tag matches if it has every tech in any
		// list.
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		mFilters = new IntentFilter[] { ndef, };

		mTechLists = new String[][] { new String[] { NfcV.class.getName() }, new String[] { NfcF.class.getName() } };

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);

		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
					intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent1);
				}
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
					intent.putExtra("call_nfc_help_activity", 1);
					startActivity(intent);
				}
			}
		});

		mGlobalApplication.setNfcState(0);

		// One stream at a time on stream type 3, which is AudioManager.STREAM_MUSIC.
		sound = new SoundPool(1, 3, 0);
		soundID = sound.load(NFCCourseDetailActivity.this, R.raw.recog_sound, 1);

		settings = getSharedPreferences("NFC_setting", Context.MODE_PRIVATE);
		editor = settings.edit();

		// Empty string when no product was ever saved, so the first tag read of any model counts
		// as a different product.
		mStoredProductName = settings.getString("NFCProductName", "");

		// 0 unless launched with a "Contents" extra; the guide button passes 204.
		request_Contents = this.getIntent().getIntExtra("Contents", 0);

		getFileVersion();

		// Handles the result an NFC-F task left in m_eRet. On OK, a model other than the stored
		// one gets a register prompt. A matching model with request 204 starts the write task,
		// which posts back here with its own result. Any other request records the written course
		// and shows the completion dialog. Each result dialog sets state 6 and finishes the
		// activity on confirm.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (m_eRet == ResultState.OK) {
					String modelname = smartN.getModelName().trim();
					// The tag's model is trimmed before comparing, so trailing spaces from the
					// appliance do not count as a different product.
					if (!mStoredProductName.equals(modelname)) {
						PopupNfcSend.setComplete();
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.txt_nfc_product_register_toast);
						dialog.setPositiveButton(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});
						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					} else {
						// AsyncProgressForNewNFC sets request_Contents to 604 before its exchange,
						// so its later OK takes the completion branch rather than starting another
						// write.
						if (request_Contents == 204) {
							DebugLog.i(TAG, "AsyncProgressForNewNFC Start");
							mAsyncSetCourse = new AsyncProgressForNewNFC();
							mAsyncSetCourse.execute();
						} else {

							PopupNfcSend.setComplete();
							popup_nfc_send.cancel();

							DebugLog.i(TAG, "myHandlere - mCourse = " + mCourse);
							// Saved so other screens can read which course was last written to the
							// appliance.
							editor.putInt("CurrentDownloadCourse", mCourse);
							editor.commit();

							NFCLoggingData contentsData = new NFCLoggingData(NFCCourseDetailActivity.this);
							contentsData.setDownloadCourseData(modelname, Integer.toString(mCourse), mCourseCd);
							mGlobalApplication.setNfcState(6);

							final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
							dialog.setTitle(R.string.nfc_download_title);
							dialog.setMessage(Common.getDownloadCompleteText(NFCCourseDetailActivity.this, modelname));
							dialog.setPositiveButton(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									mGlobalApplication.setNfcState(0);
									dialog.dismiss();
									finish();
								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						}
					}
				} else if (m_eRet == ResultState.TAG_LOST || m_eRet == ResultState.EXCEPTION_FAIL || m_eRet == ResultState.CRC_MISMATCH || m_eRet == ResultState.RESPONSE_FAIL
						|| m_eRet == ResultState.MSG_TYPE_MISMATCH) {
					// Transient failures: the saved intent is replayed up to 10 times while
					// getTimerTime() stays under 3000. A counter of 0 to 9 retries; at 10 the
					// completion-failure dialog appears.
					DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);
					// Cleared so the replayed MyOnNewIntent is not rejected by its one-exchange
					// guard.
					bCheckProcess = false;
					if (mFailRetryCounter < 10) {
						long retry_time = getTimerTime();

						if (retry_time < 3000L) {
							mFailRetryCounter++;
							MyOnNewIntent(mIntentFromNFC);
						} else {
							// Forcing the counter to 11 and posting again re-enters this handler
							// with the same m_eRet, which now takes the final failure dialog
							// instead of retrying.
							mFailRetryCounter = 11;
							myHandler.sendEmptyMessage(0);
						}
					} else {
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_02);
						dialog.setPositiveButton(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});
						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					}
					// Returns early because the busy flag was already cleared above.
					return;
				} else if (m_eRet == ResultState.WIFI_DISCONNECT) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.nfc_msg_08, R.string.nfc_msg_06);
					dialog.show();
				} else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);

					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_03);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} else if (m_eRet == ResultState.DEV_RUNNING) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);

					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_14);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} else if (m_eRet == ResultState.TUB_CLEAN) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(20);

					WM_MonitoringData monitoringData = Common.getWmMonitoringDataFromModel(smartN.getModelName(), smartN.getMonitoringData());
					ModelManager mModelManager = ModelManager.getInstance(smartN.getModelName());

					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(getString(R.string.nfc_msg_25, getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(smartN.getModelName()))[monitoringData.getCourse()]));
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} else if (m_eRet == ResultState.CHILD_LOCK) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_23);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} else if (m_eRet == ResultState.POWER_OFF) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);

					String modelname = smartN.getModelName().trim();
					if (!mStoredProductName.equals(modelname)) {
						final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.txt_nfc_product_register_toast);
						dialog.setPositiveButton(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});
						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					} else {
						final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_15);
						dialog.setPositiveButton(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});
						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					}
				} else {
					popup_nfc_send.cancel();
					Toast.makeText(NFCCourseDetailActivity.this, m_eRet.toString(), Toast.LENGTH_LONG).show();
					finish();
				}
				// Reached by every branch except the transient-failure one, so a finished exchange
				// always allows the next tap.
				bCheckProcess = false;
			}
		};
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		cancelThread();
	}

	/**
	 * Raising the counter past 10 makes any later transient failure in myHandler end with the
	 * failure dialog instead of replaying the tag.
	 */
	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	Thread myThread = null;

	/**
	 * Re-reads all course extras on every resume, looks up the course file name, and builds the
	 * payload for the NFC-F write. It also fills the detail texts and turns on foreground
	 * dispatch, which onPause turns off again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (mGlobalApplication.getNfcState() == 0) {
			mFilePath_List = new ArrayList<String>();
			mCourseDataList = new ArrayList<NFCCourseData>();

		}

		Intent intent = getIntent();

		// Falls back to a fixed course image when the intent carries none.
		mImg = intent.getIntExtra("img", R.drawable.ic_cycle_download_baby_sanitize);
		mName = intent.getStringExtra("name");
		mContents = intent.getStringExtra("contents");
		mCourse = intent.getIntExtra("course", 0);

		// Models with unchanged course names take the name from the stored product
		if (Common.isUnchangedCourseName(mStoredProductName)) {
			mName = Common.getCurrentDownloadCourse(mStoredProductName, mCourse, getBaseContext());
		}

		int count = settings.getInt("NFC_COURSE_SIZE", 0);

		// Matching is case-insensitive and stops at the first hit. With a saved size of 0, for
		// example after the network-failure dialog resets it, the loop does nothing and mCourseCd
		// keeps its old value.
		for (int i = 0; i < count; i++) {
			String name = settings.getString("NFC_COURSE_" + i, "");
			if (name.equalsIgnoreCase(mName)) {
				mCourseCd = settings.getString("NFC_FILE_PATH_" + i, "");
				break;
			}
		}

		request_Contents = intent.getIntExtra("Contents", 0);

		mCourseNum = String.valueOf(mCourse);
		byte[] temp = Helper.ConvertIntTo2bytesHexaFormat(mCourse);
		// Default payload is a single byte, the second element of the two-byte array for the
		// course number.
		writeCourseDownData = new byte[] { temp[1] };

		request_Contents = intent.getIntExtra("Contents", 0);
		mCourseData = (NFCCourseData) intent.getSerializableExtra("courseData");

		// Version-2 models with full course data get a payload built from that data. The branches
		// only choose which builder produces the bytes for the stored model; the last branch is
		// the default builder.
		if (Common.isSupplyDownloadCourseVer2(mStoredProductName) && mCourseData != null) {
			mCourseDataBean = Common.getDownloadCourseDataBean(mStoredProductName);
			mUxControlData = Common.getUxConrolData(mStoredProductName);
			// The bean is filled with the course data before its course base is read below.
			mCourseDataBean.setDownloadCourseData(mCourseData);
			if (Common.isJupiterDryerModel(mStoredProductName) || Common.isNeoPrimeNonSteamDryerModel(mStoredProductName)) {
				mCourseDataBean.setDownloadCourseDataForDryer(mCourseData);
				writeCourseDownData = mUxControlData.getUXControlDataFromCourseBaseForDryer(mCourseDataBean.getDownloadCourseBase());
			} else if ("F1299RDSU7_WD_CA".equals(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else if (Common.isBigInModel(mStoredProductName) || Common.isBigInPlusModel(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else if (Common.isSapiencePostDDModel(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else if ("FH0F2CDYP6_WO_TH".equals(mStoredProductName) || "FH0F2CDYP6_WO_ML".equals(mStoredProductName) || "FH0F2CDYP6_WO_IN".equals(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else if (Common.isDryerDownloadCourseVer2(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else if (Common.isTopgunModel(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else if ("FH4E9CDYP7_WO_BR".equals(mStoredProductName) || "FH4F2CDYP3_WO_LT".equals(mStoredProductName) || "FH0D7DDMK6_WD_MX".equals(mStoredProductName)
					|| "FH0C8CDSK7TAIWAN".equals(mStoredProductName)) {
				writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);
			} else {
				writeCourseDownData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());
			}

			// For these models the appliance identifies the course by courseID, not by its list
			// position.
			mCourseNum = String.valueOf(mCourseData.courseID);
		} else {
			mCourseNum = String.valueOf(mCourse);
			byte[] t = Helper.ConvertIntTo2bytesHexaFormat(mCourse);
			writeCourseDownData = new byte[] { t[1] };
		}

		// Guide mode has no detail text views, so they are filled only in the detail layout.
		if (intent_enter_state != 8) {
			if (Common.isUnchangedCourseName(mStoredProductName)) {
				mTextView1.setText(Common.getCurrentDownloadCourse(mStoredProductName, mCourse, getBaseContext()));
				mTextView2.setText(Common.getDownloadCourseScript(mStoredProductName, mCourse, getBaseContext()));
			} else {
				mTextView1.setText(mName);
				mTextView2.setText(mContents);
			}
			mTextTitle.setText(R.string.txt_download_cycle_title);
		}
		DebugLog.i(TAG, "mCourse = " + mCourse + " , temp[1] = " + temp[1]);
		DebugLog.d("NFCappsActivity.java", "ON RESUME NFC APPS ACTIVITY");

		// Foreground dispatch may only be enabled while the activity is resumed, which is why it
		// is done here and undone in onPause.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
		if (mAdapter != null) {
			mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
		}
	}

	@Override
	public void onPause() {
		DebugLog.d("NFCappsActivity.java", "ON PAUSE NFC APPS ACTIVITY");
		super.onPause();

		if (mAdapter != null) {
			mAdapter.disableForegroundDispatch(this);
		}
	}

	private Intent mIntentFromNFC;

	/**
	 * Accepts a tag only when idle. It plays a sound and vibrates for 200 ms, then keeps the
	 * intent in mIntentFromNFC so retries and the write task can reuse the same tag.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mGlobalApplication.getNfcState() == 0) {
			DebugLog.i(TAG, "onNewIntent");
			MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
			if (ok_sound != null)
				ok_sound.start();
			nfcVibrator.vibrate(200);

			tagFromIntent = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			mIntentFromNFC = intent;

			MyOnNewIntent(intent);
		}
	}

	/**
	 * Synchronized and guarded by bCheckProcess so only one NFC-F exchange runs at a time. The
	 * flag is set before the task starts and cleared in the task's onPostExecute and in myHandler.
	 */
	private synchronized void MyOnNewIntent(Intent paramIntent) {
		smartN = SmartNConnectivity.getInstance();
		int tagType = smartN.getTagType(paramIntent);

		if (tagType == NFCProtocol.TAG_TYPE_NOTSUPPORT) {
			// An unsupported tag clears the guard so the next tap is not blocked.
			bCheckProcess = false;
		} else {

			System.out.println("tagType : " + tagType);

			if (tagType == NFCProtocol.TAG_TYPE_NFCF) {
				// The environment is prepared with the current request_Contents (0 or 204 at first
				// contact); when it fails nothing starts and the guard stays as it was.
				if (smartN.setEnvironment(paramIntent, getApplicationContext(), request_Contents)) {
					if (bCheckProcess)
						return;
					bCheckProcess = true;

					DebugLog.i(TAG, "AsyncGetProductNameForNewNFC START ");

					mAsyncGetProduct = new AsyncGetProductNameForNewNFC();
					mAsyncGetProduct.execute();
				}
			} else if (tagType == NFCProtocol.TAG_TYPE_NFCV) {

				String action = paramIntent.getAction();

				// The NFC-V path re-checks the action and the idle state before reading the
				// product name.
				if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) && mGlobalApplication.getNfcState() == 0) {
					tagFromIntent = (Tag) paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
					mAsync1 = new AsyncGetProductName();
					mAsync1.execute();
				}

			}
		}
	}

	/**
	 * Opens the course list that matches the tag's model family. Version-2 models receive
	 * mCourseNum, which may be a courseID, while the other lists receive mCourse. A model in none
	 * of the families opens nothing.
	 */
	private void switchViewForModel() {
		if (Common.isUPWasherModel(mProductName) || mProductName.equals("F1087RDH27_WD_CA")) {
			Intent intent1 = new Intent(getBaseContext(), NFCDownloadCourseListActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.putExtra("downloadcourse", String.valueOf(mCourse));
			intent1.putExtra("productName", mProductName);
			startActivity(intent1);
		} else if (Common.isDryerDownloadCourseVer1(mProductName) || "F14F1FNY_WO_EN".equals(mProductName) || "F14E9CDYK3_WO_US".equals(mProductName)) {
			Intent intent1 = new Intent(getBaseContext(), NFCDownloadCourseListActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.putExtra("downloadcourse", String.valueOf(mCourse));
			intent1.putExtra("productName", mProductName);
			startActivity(intent1);
		} else if (Common.isSupplyDownloadCourseVer2(mProductName)) {
			Intent intent1 = new Intent(getBaseContext(), NFCDownloadCourse2ListActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.putExtra("downloadcourse", mCourseNum);
			intent1.putExtra("productName", mProductName);
			startActivity(intent1);
		}
	}

	/**
	 * The message shown is chosen from mProductName, not from the arguments. State 20 blocks new
	 * taps while the dialog is open; confirming saves the course number and moves to the list
	 * screen.
	 */
	private void showDialog(Context context, String title, int strMessageID) {

		mGlobalApplication.setNfcState(20);
		int resourceId;
		if (Common.isUPModel(mProductName)) {
			resourceId = R.string.nfc_up_download_success_txt;
		} else if (Common.isSupportModel(mProductName)) {
			resourceId = R.string.nfc_up_download_success_txt;
		} else {
			resourceId = R.string.txt_download_success;
		}

		final PopupDialogYesNo dialog = new PopupDialogYesNo(this);
		dialog.setTitle(R.string.nfc_download_title);
		dialog.setMessage(resourceId);
		dialog.setPositiveButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mGlobalApplication.setNfcState(0);
				editor.putString("NFCCourseNum", String.valueOf(mCourse));
				editor.commit();
				switchViewForModel();
			}
		});
		dialog.setNegativeButtonVisibility(View.GONE);
		dialog.show();
	}

	/**
	 * Clears the gate and the guard so a new tap works after returning. It also restarts the spot
	 * animation that onStop ended, since onStop set mSpotThread to null.
	 */
	@Override
	protected void onRestart() {

		DebugLog.e("NFCCourseDetail onRestart()", "NFCCourseDetail onRestart()");
		mGlobalApplication.setNfcState(0);
		bCheckProcess = false;

		if (mSpotThread == null && intent_enter_state == 8) {
			mSpotThread = new startSpotAniThread();
			mSpotThread.ready();
			mSpotThread.start();
		}

		super.onRestart();
	}

	/**
	 * end clears the loop flag and join waits for the thread to finish its current sleep of up to
	 * 500 ms. All tasks are cancelled with interrupt so no result handler runs against a stopped
	 * screen.
	 */
	@Override
	protected void onStop() {
		if (mSpotThread != null && intent_enter_state == 8) {
			try {
				mSpotThread.end();
				mSpotThread.join();
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			mSpotThread = null;

		}
		if (mAsync1 != null) {
			mAsync1.cancel(true);
		}
		if (mAsync != null) {
			mAsync.cancel(true);
		}
		if (mAsyncGetProduct != null) {
			mAsyncGetProduct.cancel(true);
		}
		if (mAsyncSetCourse != null) {
			mAsyncSetCourse.cancel(true);
		}
		if (popup_nfc_send != null) {
			popup_nfc_send.dismiss();
		}
		super.onStop();
	}

	/**
	 * Copies one byte at a time until end of stream and flushes; the caller keeps ownership of
	 * both streams and must close them.
	 */
	public void writeFile(InputStream is, OutputStream os) throws IOException {
		int c;
		while ((c = is.read()) != -1) {
			os.write(c);
		}
		os.flush();
	}

	public boolean checkSDCard() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * True when either Wi-Fi or mobile data is connected. Otherwise it sets state 20 and shows the
	 * network dialog itself, so callers simply skip the next step on false.
	 */
	public boolean checkNetwork() {
		boolean result = false;
		boolean isWifiConn = false;
		boolean isMobileConn = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni != null) {
			isWifiConn = ni.isConnected();
		}

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (ni != null) {
			isMobileConn = ni.isConnected();
		}

		if (isWifiConn || isMobileConn) {
			result = true;
		} else {
			mGlobalApplication.setNfcState(20);
			PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.nfc_msg_08, R.string.nfc_msg_06);
			dialog.show();
		}
		return result;
	}

	/**
	 * Reads the cached version for the stored product's folder, creating the folder if needed. A
	 * missing version.txt is created holding "-". An empty file also gives "-", so a fresh cache
	 * never equals a real server version such as "3".
	 */
	public void getFileVersion() {
		String path;
		if (mStoredProductName == null || mStoredProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mStoredProductName + "/";
		}

		File fin = new File(path);

		if (!fin.exists()) {
			fin.mkdirs();
		}

		if (fin != null) {
			if (fin.exists()) {
				if (fin.canWrite()) {
					String strFileName = fin.getAbsolutePath() + "/version.txt";
					File tempFile = new File(strFileName);

					if (tempFile.exists()) {
						try {
							BufferedReader in = new BufferedReader(new FileReader(tempFile));
							mFileVersion = in.readLine();
							if (mFileVersion == null)
								mFileVersion = "-";

							in.close();
						} catch (IOException e) {
							mFileVersion = "-";
							DebugLog.exception(e);
						}
					} else {

						try {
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

						mFileVersion = "-";
					}

				}
			}
		}
	}

	/**
	 * Writes version.txt in the tag product's folder. true stores mServerVersion after a finished
	 * download; false stores "-", the same unknown marker getFileVersion uses, so an interrupted
	 * refresh compares as outdated next time.
	 */
	public void setFileVersion(boolean bComplete) {

		String path;
		if (mProductName == null || mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
		}

		File fin = new File(path);

		if (!fin.exists()) {
			fin.mkdirs();
		}

		if (fin != null) {
			if (fin.exists()) {
				if (fin.canWrite()) {
					String strFileName = fin.getAbsolutePath() + "/version.txt";
					File tempFile = new File(strFileName);
					if (bComplete) {
						try {
							BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));
							buf.write(mServerVersion);
							buf.close();
						} catch (FileNotFoundException e) {
							DebugLog.e("LGT", "File Not Found." + e.getMessage());
						} catch (SecurityException e) {
							DebugLog.e("LGT", "Security Exception");
						} catch (Exception e) {
							DebugLog.e("LGT", e.getMessage());
						}
					} else {
						try {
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
						mFileVersion = "-";
					}
				}
			}
		}
	}

	/**
	 * Reuses an existing dialog; the back key is swallowed and outside touches ignored, so the
	 * progress dialog can only close through closeProgress.
	 */
	void creatProgress(String msg) {
		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg).create();
		}

		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK)
					return true;
				else
					return false;
			}
		});
		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();
	};

	void closeProgress() {
		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			mNFCprogressdialog = null;
		}
	};

	/**
	 * Asks the server for the course content version of the tag's model. Success posts mhandler
	 * message 2 and failure posts 5. Starting time here begins the 700 ms progress loop that later
	 * steps stop.
	 */
	private class AsyncVer extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {
			PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_05);
			time.sendEmptyMessage(0);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {

			// State 19 marks a server exchange in progress, so taps and buttons are ignored.
			mGlobalApplication.setNfcState(19);

			String url = Common.getCountryServerAddress(mProductName) + "/lgehadm/api/nfc/ContentsVerSvc";

			// The request body names the server-side model, the COURSE version type and the
			// country code derived from the model.
			String paramXml = "<lgedmRoot>";
			// 모델명
			paramXml += "<modelName>" + Common.changeToServerModel(mProductName) + "</modelName>";
			// 컨텐츠 타입
			paramXml += "<verType>" + "COURSE" + "</verType>";
			// 국가 코드
			paramXml += "<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>";
			paramXml += "</lgedmRoot>";

			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);
				NFCXmlParser xm = new NFCXmlParser();

				mServerVersion = xm.xmlVerParsing(getxml);

				bVerResult = true;
			} catch (Exception e) {
				DebugLog.exception(e);
				bVerResult = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (bVerResult) {
				Message msg1 = Message.obtain();
				msg1.what = 2;
				mhandler.sendMessage(msg1);

			} else {
				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);
			}
			cancel(true);
			super.onPostExecute(result);

		}
	};

	/**
	 * Downloads and parses the course list for the tag's model, then sorts it. Success posts
	 * message 3, which stores the names and starts the file download; failure posts 5.
	 */
	private class AsyncList extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {

			mGlobalApplication.setNfcState(19);

			String url = Common.getCountryServerAddress(mProductName) + "/lgehadm/api/nfc/ContentsListReqSvc";
			String paramXml = "<lgedmRoot>";

			// Models with unchanged course names also request the course index
			if (Common.isUnchangedCourseName(mProductName)) {
				// 모델명
				paramXml += "<modelName>" + Common.changeToServerModel(mProductName) + "</modelName>";
				// 국가 코드
				paramXml += "<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>";

				// request courseIndex
				paramXml += "<courseIndexYn>" + "Y" + "</courseIndexYn>";
				paramXml += "</lgedmRoot>";

			} else {
				// 모델명
				paramXml += "<modelName>" + Common.changeToServerModel(mProductName) + "</modelName>";
				// 국가 코드
				paramXml += "<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>";
				paramXml += "</lgedmRoot>";
			}

			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);
				NFCXmlParser xm = new NFCXmlParser();

				// The locale's language and country are captured before parsing and applied again
				// with the product name right after.
				Locale locale = getBaseContext().getResources().getConfiguration().locale;
				String lancode = locale.getLanguage();
				String country = locale.getCountry();

				xm.setStoredProductName(mProductName);
				mNFCCourseItem = xm.xmlParsing(getBaseContext(), getxml);

				Common.changeLocaleLanguage(getBaseContext(), lancode, country, mProductName);

				bVerResult = true;

				// Sorting fixes the order that case 3 and AsyncFileDownload both use for their
				// index-based preference keys; an exception here still ends as a failure.
				Collections.sort(mNFCCourseItem.arr_item, new CustomComparator());

			} catch (Exception e) {
				bVerResult = false;
				DebugLog.exception(e);
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			if (bVerResult) {
				Message msg1 = Message.obtain();
				msg1.what = 3;
				mhandler.sendMessage(msg1);
			} else {
				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);
			}
			cancel(true);
			super.onPostExecute(result);
		}
	};

	/**
	 * Downloads each course file named in mNFCCourseItem into the product's cache folder,
	 * recording complete files in mFilePath_List and NFC_FILE_PATH_i. For version-2 models it then
	 * unpacks them into mCourseDataList and writes the course table. Results go to mhandler: 4 for
	 * success, 5 for network failure, 6 for unpacking failure.
	 */
	private class AsyncFileDownload extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;
		boolean bUnTarResult = true;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// One retry budget of 3 is shared across all files: three IOExceptions in total, on
			// any items, end the download.
			int retryCount = 3;
			for (int i = 0; i < mNFCCourseItem.arr_item.size() && retryCount > 0; i++) {

				try {

					String path;
					if (mProductName == null || mProductName.isEmpty()) {
						path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
					} else {
						path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
					}

					File fin = new File(path);

					if (!fin.exists()) {
						fin.mkdirs();
					}

					String strFileName = fin.getAbsolutePath() + "/" + mNFCCourseItem.arr_item.get(i).courseCd.trim();
					File file = new File(strFileName);
					// A courseCd that resolves outside the cache folder, for example "../x", is
					// skipped and not written.
					if (!isInsideFolder(fin, file)) {
						DebugLog.e(TAG, "course file outside download folder : " + strFileName);
						continue;
					}
					// The file is always recreated empty, so fileSize below is 0 and the Range
					// header asks for the whole file from byte 0.
					if (file.exists()) {
						file.delete();
						file.createNewFile();
					} else {
						file.createNewFile();
					}
					RandomAccessFile output = new RandomAccessFile(file.getAbsolutePath(), "rw");
					long fileSize = output.length();
					DebugLog.e(TAG, "fileSize : " + fileSize);
					output.seek(fileSize);

					URL url = new URL(mNFCCourseItem.arr_item.get(i).courseDataUrl);
					URLConnection conn = url.openConnection();
					conn.setRequestProperty("Range", "bytes=" + String.valueOf(fileSize) + "-");
					// 30-second connect and read limits; a timeout throws SocketTimeoutException,
					// a subclass of InterruptedIOException, which fails at once without using the
					// retry budget.
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.connect();

					long lengthOfFile = conn.getContentLength();
					long remains = lengthOfFile - fileSize;

					// download the file
					InputStream input = conn.getInputStream();

					byte data[] = new byte[1024];
					int count;

					// 서버에서 contentlength를 안보내준경우 데이터를 받아 쓰면서,
					// 다 더해서 파일 크기를 구한다.
					if (lengthOfFile == -1 && remains < 0) {
						int readByte = 0;

						while ((count = input.read(data)) != -1) {
							output.write(data, 0, count);
							readByte += count;
						}

						lengthOfFile = readByte;
						remains = lengthOfFile - fileSize;
					}

					// 전체 파일 사이즈보다 현재 파일 작을경우만 다운로드 진행
					if (fileSize < lengthOfFile) {
						while ((count = input.read(data)) != -1) {
							output.write(data, 0, count);
						}
					}

					// Only a file whose size equals the expected length is recorded. A short file,
					// for example 2000 of 2048 bytes, is left unrecorded without raising an error.
					if (output.length() == lengthOfFile) {
						mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd.trim());
						editor.putString("NFC_FILE_PATH_" + i, mNFCCourseItem.arr_item.get(i).courseCd.trim());
						editor.commit();
					}
					output.close();
					input.close();
				} catch (MalformedURLException e) {
					DebugLog.exception(e);
					mServerVersion = "";
					bVerResult = false;
					return null;
				} catch (InterruptedIOException e) {
					DebugLog.exception(e);
					mServerVersion = "";
					bVerResult = false;
					return null;
				} catch (IOException e) {
					DebugLog.exception(e);
					// Decrementing i makes the loop's i++ repeat the same item on the next pass.
					if (i >= 0) {
						i--;
						retryCount--;
					}
					if (retryCount < 1) {
						setFileVersion(false);
						bVerResult = false;

						return null;
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					bVerResult = false;
					return null;
				}

			}
			bVerResult = true;
			return null;
		}

		/**
		 * Unpacking shares one budget of 3 retries across files, and a negative untar result is
		 * turned into an IOException to use it. FileNotFoundException is caught first and stops
		 * immediately, keeping bUnTarResult true, so it reports message 5. Using up all retries
		 * reports message 6.
		 */
		@Override
		protected void onPostExecute(Void result) {

			if (bVerResult) {
				if (Common.isSupplyDownloadCourseVer2(mProductName)) {
					int count = 3;
					DebugLog.i("TAG", "isSupplyDownloadCourseVer2");
					DebugLog.d(TAG, "mFilePath_List.size() = " + mFilePath_List.size());
					for (int i = 0; i < mFilePath_List.size() && count > 0; i++) {
						try {
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 readFile start");
							readFile(mFilePath_List.get(i));
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 untarToData start");
							if (untarToData() < 0)
								throw new IOException("Unable to untar course file");
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 result");

						} catch (FileNotFoundException e) {
							System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");
							setFileVersion(false);
							bVerResult = false;
							break;
						} catch (IOException e) {
							System.err.println("isSupplyDownloadCourseVer2 IOException : i = " + i + ", count = " + count);
							DebugLog.exception(e);
							if (i >= 0) {
								i--;
								count--;
							}
						}
					}
					// The course table is written only when retries remain; count reaching 0 marks
					// an unpacking failure rather than a network failure.
					if (count > 0) {
						writeCourseNameDicFile();
					} else {
						bVerResult = false;
						bUnTarResult = false;
					}
				}
				if (bVerResult) {
					Message msg1 = Message.obtain();
					msg1.what = 4;
					mhandler.sendMessage(msg1);
				} else {
					Message msg = Message.obtain();
					if (bUnTarResult) {
						msg.what = 5;
					} else {
						msg.what = 6;
					}
					mhandler.sendMessage(msg);
				}
			} else {
				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}

	Handler myHandler;
	ResultState m_eRet;

	public NFCCourseDetailActivity() {
	}

	/**
	 * Re-posts itself every 700 ms and runs until someone calls time.removeMessages(0), sending
	 * message 4 to PopupNfcSend's progress handler on each pass.
	 */
	private Handler time = new Handler() {
		public void handleMessage(Message m) {

			PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage(4));
			time.sendEmptyMessageDelayed(0, 700);

		}
	};

	/**
	 * Write payload built in onResume; AsyncProgress hands it to CourseDownLoad, and
	 * AsyncProgressForNewNFC copies it into contents_data.
	 */
	private byte[] writeCourseDownData;
	/**
	 * Counts transient NFC-F failures for myHandler's retry logic; values above 10 mean no more
	 * retries.
	 */
	protected int mFailRetryCounter;

	/**
	 * NFC-V write: passes the tag and payload to CourseDownLoad.WasherCourseDownLoad with state 5
	 * set. Success plays the recognition sound and opens the success dialog; failure or any
	 * exception shows the failure dialog.
	 */
	private class AsyncProgress extends AsyncTask<Integer, Integer, Void> {
		String resultDialog_Title = "";
		String resultDialog_Contents = "";
		String resultDialog_Data = "";
		boolean bresult = false;

		@Override
		protected void onPreExecute() {
			mGlobalApplication.setNfcState(5);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... arg0) {
			try {

				CourseDownLoad download = new CourseDownLoad(NFCCourseDetailActivity.this);

				bresult = download.WasherCourseDownLoad(tagFromIntent, writeCourseDownData);
				resultDialog_Title = download.getTltle();
				resultDialog_Contents = download.getContents();
				resultDialog_Data = Helper.ConvertHexByteArrayToString(download.getFinalData());
				DebugLog.d("**Tester", "resultDialog_Data" + resultDialog_Data);
			} catch (Exception e) {
				DebugLog.exception(e);
				bresult = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (bresult) {
				MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
				if (ok_sound != null)
					ok_sound.start();
				if (Common.isUPModel(mProductName)) {
					showDialog(NFCCourseDetailActivity.this, resultDialog_Title, R.string.nfc_up_download_success_txt);

				} else if (Common.isSupportModel(mProductName)) {
					showDialog(NFCCourseDetailActivity.this, resultDialog_Title, R.string.nfc_up_download_success_txt);
				} else {
					showDialog(NFCCourseDetailActivity.this, resultDialog_Title, R.string.txt_download_success);
				}
			} else {
				PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.txt_notify, R.string.nfc_msg_02);
				dialog.show();
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * Second NFC-F exchange, which writes the course. onPreExecute runs on the UI thread and
	 * switches the request to 604 with the prepared payload before the background exchange. The
	 * result goes back through myHandler.
	 */
	private class AsyncProgressForNewNFC extends AsyncTask<Integer, Integer, Void> {

		boolean bresult = false;
		boolean isCanceled = false;

		@Override
		protected void onPreExecute() {
			request_Contents = 604;

			contents_data = writeCourseDownData;

			bresult = smartN.setEnvironment(mIntentFromNFC, getApplicationContext(), request_Contents);

			DebugLog.i(TAG, "AsyncProgressForNewNFC - bresult = smartN.setEnvironment = " + bresult);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... arg0) {
			if (bresult == true) {
				if (bCheckProcess) {
					Toast.makeText(NFCCourseDetailActivity.this, "bCheckProcess", Toast.LENGTH_SHORT).show();
				} else {
					m_eRet = ResultState.FAIL;

					try {
						// The course ID goes with the payload, or 0 when no course data was
						// passed.
						m_eRet = smartN.processSmartNFC(contents_data, (mCourseData != null) ? mCourseData.courseID : 0);
						DebugLog.i(TAG, "AsyncProgressForNewNFC - m_eRet = " + m_eRet);
					} catch (Exception e) {
						DebugLog.exception(e);
						m_eRet = ResultState.FAIL;
					}
				}
			}
			if (isCancelled()) {
				DebugLog.e(TAG, "AsyncProgressForNewNFC : this Activity null");
				isCanceled = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!isCanceled) {
				DebugLog.i(TAG, "AsyncProgressForNewNFC End");
				// The message is queued before the guard is cleared, and myHandler runs only after
				// this method returns, so the guard is already false when myHandler handles the
				// result.
				myHandler.sendEmptyMessage(0);
				bCheckProcess = false;
				cancel(true);
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * NFC-V product read: NFCDiagnosis gives the model name and the current course number from the
	 * tag. Error code 12 shows the failure dialog; anything else posts mhandler message 1.
	 */
	private class AsyncGetProductName extends AsyncTask<Integer, Integer, Void> {

		int error;

		@Override
		protected void onPreExecute() {

			// The send popup opens only when idle; if it cannot be shown, the 700 ms progress loop
			// is started instead.
			if (mGlobalApplication.getNfcState() == 0) {
				try {
					popup_nfc_send.show();
					popup_nfc_send.setCancelable(false);
					PopupNfcSend.progressBar.setProgress(0);
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
				} catch (Exception e) {
					time.sendEmptyMessage(0);
				}
			}

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... arg0) {

			if (mGlobalApplication.getNfcState() == 0) {
				// State 20 is set at the start so a second tap is ignored until the result dialogs
				// reset it.
				mGlobalApplication.setNfcState(20);
				NFCDiagnosis nfcDiag = new NFCDiagnosis(NFCCourseDetailActivity.this);
				if (!isCancelled()) {
					mProductName = nfcDiag.getNFCProductName(tagFromIntent);
					if (!isCancelled()) {
						String tmp = nfcDiag.getCourseNum();
						try {
							// The course number arrives as hexadecimal text, for example "1A"
							// gives 26. Unparsable text is logged and leaves the saved course
							// number unchanged.
							int courseNum = Integer.parseInt(tmp.trim(), 16);
							DebugLog.i(TAG, " DownloadCourse.... : " + courseNum);
							editor.putInt("CurrentDownloadCourse", courseNum);
							editor.commit();
							mCourseNum = Integer.toString(courseNum);
						} catch (NumberFormatException e) {
							DebugLog.exception(e);
						}
						error = nfcDiag.getResultSate();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				closeProgress();
				popup_nfc_send.cancel();
				time.removeMessages(0);
				if (error == 12) {
					PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.txt_notify, R.string.nfc_msg_02);
					dialog.show();
				} else {
					Message msg1 = Message.obtain();
					msg1.what = 1;
					mhandler.sendMessage(msg1);
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			cancel(true);
			super.onPostExecute(result);
		}
	};

	/**
	 * First NFC-F exchange, which reports the product. The popup is shown only on the first
	 * attempt (counter 0) so replays from myHandler's retry branch do not reopen it.
	 */
	private class AsyncGetProductNameForNewNFC extends AsyncTask<Integer, Integer, Void> {

		boolean isCanceled = false;

		@Override
		protected void onPreExecute() {
			try {
				if (mFailRetryCounter == 0) {
					popup_nfc_send.show();
					popup_nfc_send.setCancelable(false);
					PopupNfcSend.progressBar.setProgress(0);
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
					mGlobalApplication.setNfcState(20);
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... arg0) {
			m_eRet = ResultState.FAIL;
			try {
				DebugLog.i(TAG, "AsyncGetProductNameForNewNFC - request_Contents =  " + request_Contents);

				m_eRet = smartN.processSmartNFC(contents_data);
				DebugLog.i(TAG, "AsyncGetProductNameForNewNFC - m_eRet =  " + m_eRet);

			} catch (Exception e) {
				DebugLog.exception(e);
				m_eRet = ResultState.FAIL;
			}

			if (isCancelled()) {
				DebugLog.e(TAG, "AsyncGetProductNameForNewNFC : this Activity null");
				isCanceled = true;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!isCanceled) {
				DebugLog.i(TAG, "AsyncGetProductNameForNewNFC END ");

				myHandler.sendEmptyMessage(0);
				bCheckProcess = false;
				cancel(true);
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * Drives the NFC-V path by message code: 1 product read, 2 server version known, 3 list
	 * parsed, 4 all files ready, 5 network or download failure, 6 unpacking failure.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// An empty model name means the tag read failed, so the progress loop stops and
				// the failure dialog opens.
				if (mProductName.length() >= 1) {
					mProductName = mProductName.trim();
					if (!mStoredProductName.equals(mProductName)) {
						// A product other than the stored one continues only if it supports
						// function 204. The new name is saved to preferences, but
						// mStoredProductName keeps the old value, so case 2 then takes the refresh
						// branch.
						if (Common.isSupportFunctionFromModel(mProductName, 204)) {

							editor.putString("NFCCourseNum", mCourseNum);
							editor.putString("NFCProductName", mProductName);
							editor.commit();

							// When the network is down, checkNetwork has already shown its dialog,
							// and the chain stops here.
							if (checkNetwork() == true) {
								AsyncVer asyncVer = new AsyncVer();
								asyncVer.execute();
							}
						} else {
							popup_nfc_send.cancel();
							mGlobalApplication.setNfcState(6);

							final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.nfc_not_support);
							dialog.setPositiveButton(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mGlobalApplication.setNfcState(0);
									dialog.dismiss();
									finish();
								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						}
					} else {
						editor.putString("NFCCourseNum", mCourseNum);
						editor.putString("NFCProductName", mProductName);
						editor.commit();

						if (checkNetwork() == true) {
							AsyncVer asyncVer = new AsyncVer();
							asyncVer.execute();

							DebugLog.i(TAG, "@@ [GetProductName END], " + "AsyncGetProductName, Phone <-> Product");
							DebugLog.i(TAG, "@@ [Server Communication START], " + "AsyncVer, Phone <-> Server");

						}
					}

				} else {
					popup_nfc_send.cancel();
					time.removeMessages(0);

					PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.txt_notify, R.string.nfc_msg_02);
					dialog.show();
				}
				break;
			case 2:
				try {
					if (checkSDCard() == true) {
						System.out.println("mStoredProductName: " + mStoredProductName + " mPorduct " + mProductName + " mFileVer   " + mFileVersion + "serverVer " + mServerVersion);
						// Same product with equal versions writes the course at once; otherwise
						// the user is asked to refresh. Example: stored "A", tag "B" means a
						// refresh even if both versions match.
						if (mStoredProductName.equalsIgnoreCase(mProductName)) {

							if (mFileVersion.equalsIgnoreCase(mServerVersion)) {
								try {
									mAsync = new AsyncProgress();
									mAsync.execute();

								} catch (Exception e) {
									DebugLog.exception(e);
								}
							} else {

								editor.putString("NFCCourseNum", mCourseNum);
								editor.commit();

								MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
								if (ok_sound != null)
									ok_sound.start();
								final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
								dialog.setTitle(R.string.txt_notify);
								dialog.setMessage(R.string.nfc_msg_12);
								dialog.setPositiveButton(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										AsyncList asyncList = new AsyncList();
										asyncList.execute();
										// The version is marked "-" as the refresh starts, so an
										// interrupted download leaves the cache looking outdated.
										setFileVersion(false);
									}
								});
								dialog.setNegativeButtonVisibility(View.GONE);
								dialog.show();

							}
						} else {
							MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
							if (ok_sound != null)
								ok_sound.start();
							mGlobalApplication.setNfcState(20);
							final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.nfc_msg_12);
							dialog.setPositiveButton(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									AsyncList asyncList = new AsyncList();
									asyncList.execute();
									setFileVersion(false);

								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						}
					} else {
						DebugLog.i("LGT", "sd unmounted ->unmounted");
						PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.txt_notify, R.string.nfc_msg_07);
						dialog.show();
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					popup_nfc_send.cancel();
					time.removeMessages(0);
					mGlobalApplication.setNfcState(20);
					PopupDialogOK dialog = new PopupDialogOK(NFCCourseDetailActivity.this, R.string.txt_notify, R.string.nfc_msg_02);
					dialog.show();
				}
				break;
			case 3:
				// Names are stored in the sorted list order; the count is written last so onResume
				// never reads an index without a name.
				for (int i = 0; i < mNFCCourseItem.arr_item.size(); i++) {
					editor.putString("NFC_COURSE_" + i, mNFCCourseItem.arr_item.get(i).getCourseName(getBaseContext()));
				}
				editor.commit();
				editor.putInt("NFC_COURSE_SIZE", mNFCCourseItem.arr_item.size());
				editor.commit();

				AsyncFileDownload asyncFileDownload = new AsyncFileDownload();
				asyncFileDownload.execute();

				break;
			case 4:
				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(0);
				// On success the cache is stamped with the server version and the user moves to
				// the course list; the course itself is not written to the appliance at this step.
				editor.putInt("CurrentDownloadCourse", smartN.getCurrentDownloadCourse());
				editor.putString("NFCCourseNum", mCourseNum);
				editor.putString("NFCProductName", mProductName);
				editor.commit();

				time.removeMessages(0);

				setFileVersion(true);
				switchViewForModel();
				break;
			case 5:

				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(20);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseDetailActivity.this);
				dialog.setTitle(R.string.nfc_msg_08);
				dialog.setMessage(R.string.nfc_msg_06);
				dialog.setPositiveButton(R.string.close_txt, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Resetting the size to 0 and the course to -1 makes onResume's name
						// lookup find nothing after a failed refresh.
						editor.putInt("NFC_COURSE_SIZE", 0);
						editor.putInt("CurrentDownloadCourse", -1);
						editor.commit();
						mGlobalApplication.setNfcState(0);
						Intent intent = new Intent(getBaseContext(), IntroAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						finish();
					}
				});
				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();

				break;

			case 6:

				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(20);
				final PopupDialogYesNo dialog2 = new PopupDialogYesNo(NFCCourseDetailActivity.this);
				dialog2.setTitle(R.string.txt_notify);
				dialog2.setMessage(R.string.nfc_msg_03);
				dialog2.setPositiveButton(R.string.close_txt, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
						// After an unpacking failure the server version is still stamped and an
						// empty course table is written, so the next tag read does not ask for a
						// refresh again.
						setFileVersion(true);
						mCourseDataList = new ArrayList<NFCCourseData>();
						writeCourseNameDicFile();
						mGlobalApplication.setNfcState(0);
						Intent intent = new Intent(getBaseContext(), IntroAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						finish();
					}
				});
				dialog2.setNegativeButtonVisibility(View.GONE);
				dialog2.show();

				break;

			default:

				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Parsed course data appended by untarToData; recreated in onResume when idle and in case 6,
	 * and serialized whole by writeCourseNameDicFile.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;
	DownloadCourseDataBean mCourseDataBean;
	WM_UxControlData mUxControlData;
	private String course_data_XML = "";

	/**
	 * 0 at first contact, 204 when launched from the guide button, and 604 while
	 * AsyncProgressForNewNFC writes the course.
	 */
	private int request_Contents;
	private byte[] contents_data;
	/**
	 * True while an NFC-F exchange is running; MyOnNewIntent drops new tags until it is cleared.
	 */
	private boolean bCheckProcess = false;

	/**
	 * Raw text of the last file read by readFile; untarToData reads it, so readFile must run
	 * first.
	 */
	private StringBuilder sb;

	/**
	 * Treats sb's text as a tar stream. Every non-directory entry whose name contains ".xml" is
	 * read in BUFFER_SIZE chunks, stripped of tabs and line breaks, parsed and appended to
	 * mCourseDataList. Returns 1, or -1 on a non-I/O error; I/O errors are rethrown so the caller
	 * can retry.
	 */
	private int untarToData() throws IOException {
		TarInputStream tis = null;
		StringBuilder nStringBuilder = new StringBuilder();
		NFCCourseData nCourseData = new NFCCourseData();
		byte data[] = new byte[BUFFER_SIZE];

		int nRetVal = 1;

		String tarStr = sb.toString();
		try {
			tis = new TarInputStream(new BufferedInputStream(new ByteArrayInputStream(tarStr.getBytes("UTF-8"))));
			TarEntry tentry = null;
			while ((tentry = tis.getNextEntry()) != null) {
				if (!tentry.isDirectory() && tentry.getName().indexOf(".xml") != -1) {
					System.out.println("file : " + tentry.getName() + "  size : " + tentry.getSize());
					nStringBuilder.setLength(0);
					int nRead;
					while ((nRead = tis.read(data, 0, data.length)) != -1) {
						nStringBuilder.append(new String(data, 0, nRead, "UTF-8"));
					}
					course_data_XML = nStringBuilder.toString();
					course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+", "");
					System.out.println("tester]" + course_data_XML);

					NFCXmlParser xm = new NFCXmlParser();
					nCourseData = xm.xmlCourseDataParsing(course_data_XML.trim());
					mCourseDataList.add(nCourseData);

				}
			}
			tis.close();
		} catch (IOException e1) {
			System.err.println("Unable to untar from file(IOException)");
			throw e1;
		} catch (Exception e) {
			System.err.println("Unable to untar from file");
			nRetVal = -1;
		}

		return nRetVal;
	}

	/**
	 * Canonical paths resolve "..". The separator is added so that a sibling such as "/x/dir2" is
	 * not counted as inside "/x/dir".
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * Loads the whole named file from the product's cache folder into sb in one read, with a
	 * buffer sized by available(). It returns 1, and read errors are rethrown to the caller.
	 */
	private int readFile(String file) throws IOException {
		FileInputStream fin = null;
		byte data[] = null;
		int nRetVal = 1;
		String path;

		if (mProductName == null || mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + file;
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/" + file;
		}

		File mFile = new File(path);
		sb = new StringBuilder();
		try {
			fin = new FileInputStream(mFile);

			data = new byte[fin.available()];
			fin.read(data);

			fin.close();
			sb.append(new String(data));

		} catch (IOException e) {
			System.err.println("Unable to read from file");
			throw e;
		}
		return nRetVal;
	}

	/**
	 * Replaces CourseTable.dat in the product's course-table folder with the serialized
	 * mCourseDataList. Errors are only logged, so the caller cannot tell whether the write
	 * succeeded.
	 */
	private void writeCourseNameDicFile() {
		DebugLog.i("TAG", "CourseTable...length : " + mCourseDataList.size());
		try {

			String path;
			if (mProductName == null || mProductName.isEmpty()) {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/";
			} else {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + mProductName + "/";
			}

			File fin = new File(path);

			if (!fin.exists()) {
				fin.mkdirs();
			}

			String fileName = "CourseTable.dat";
			File mFile = new File(fin.getAbsolutePath() + "/" + fileName);

			FileOutputStream fos = new FileOutputStream(mFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);

			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(mCourseDataList);
			out.close();
		} catch (IOException e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Posts changeSpotImg to the guide view's UI thread every 500 ms while isStart is true. After
	 * end, the loop exits when the current sleep finishes.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;

		@Override
		public void run() {
			super.run();
			int i = 0;
			try {
				while (isStart) {
					NFCguideview.post(new Runnable() {
						@Override
						public void run() {
							NFCguideview.changeSpotImg();
						}
					});
					sleep(500);
					i++;
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}
		}

		public void ready() {
			isStart = true;
		}

		public void end() {
			isStart = false;
		}
	}
}
