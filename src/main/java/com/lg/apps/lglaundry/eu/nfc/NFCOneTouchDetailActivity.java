/*
 * Shows a one-touch washer course (or a guide on where to tap the tag) and sends that course to
 * the machine when the phone is tapped on it. A tag tap first runs an exchange with the request
 * number from the intent (2 is the model-name request). If the model name read back matches the
 * saved product name, a second exchange sends the course bytes with request 600. Each AsyncTask
 * stores its result in the shared m_eRet and posts an empty message. myHandler then reports
 * success, retries transient failures, or shows a one-button dialog that finishes the activity.
 * bCheckProcess and the application's NFC state keep taps and buttons from starting a second
 * exchange while one is running or a dialog is open.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.core.NFCLoggingData;
import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;

/**
 * Tag intents arrive through onNewIntent, and getTimerTime, used by the retry rule, is inherited
 * from the base class.
 */
public class NFCOneTouchDetailActivity extends NfcActivity {
	private final String TAG = "NFCOneTouchDetailActivity";

	private Intent mIntentFromNFC;
	/**
	 * Written on a background thread by whichever task ran last and read by myHandler on the main
	 * thread after that task posts its message.
	 */
	ResultState m_eRet;
	/**
	 * Assigned in MyOnNewIntent, so the tasks and the handler assume a tag intent has already been
	 * handled.
	 */
	SmartNConnectivity smartN;
	Handler myHandler;
	private Vibrator nfcVibrator;
	private LaundryApplication mGlobalApplication;
	AsyncGetProductNameForNewNFC mAsyncGetProductName;
	AsyncOneTouchForNewNFC mAsyncOneTouch;

	private SharedPreferences settings;
	private Editor editor;
	/**
	 * Product name saved under "NFCProductName". It is compared with the model name read from the
	 * tag and picks the course bytes in setCourseData.
	 */
	private String mProductName = "";
	PopupNfcSend popup_nfc_send;

	private String mModeNameTag;

	// contant
	private int request_Contents = 0;
	private int protocol = 0;
	/**
	 * Payload for processSmartNFC: null for the first exchange, then the course bytes once
	 * AsyncOneTouchForNewNFC's onPreExecute has run.
	 */
	private byte[] contents_data = null;
	/**
	 * True while an exchange started from a tag is running. MyOnNewIntent starts a task only when
	 * it is false, and the handler, the tasks' onPostExecute and onRestart clear it.
	 */
	private boolean bCheckProcess = false;
	/**
	 * Retries taken after transient failures. At 0 the send popup is opened; any value of 10 or
	 * more sends the handler to the give-up dialog, and 11 is used to force that.
	 */
	protected int mFailRetryCounter = 0;

	// model data
	private ModelManager modelManger;

	/**
	 * Read from the "NFCInfo" preferences; it picks which tag-position text the guide shows.
	 */
	boolean isDatabase;
	/**
	 * 9 selects the tag-on guide layout; the guide button relaunches with this extra set to 9.
	 */
	int intent_enter_state;

	startSpotAniThread mSpotThread;
	NFCPositionGuideView NFCguideview;

	int mCategory;
	int mCoursePosition;
	byte[] mOnetouchCourseData;
	NFCProgressDialog mNFCprogressdialog;
	
	private String mModelName;

	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;

	Thread myThread = null;
	private AlertDialog mAlertDlg = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.d(TAG, "Start onCreate");
		popup_nfc_send = new PopupNfcSend(this);
		nfcVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mGlobalApplication = (LaundryApplication) this.getApplicationContext();
		// Resets the shared state to 0, the only value at which taps and title buttons are acted
		// on.
		mGlobalApplication.setNfcState(0);
		SharedPreferences sharedpref = getSharedPreferences("NFCInfo", Context.MODE_PRIVATE);
		isDatabase = sharedpref.getBoolean("isDatabase", false);

		Intent intentFromNFCOneTouchAct = getIntent();
		mModelName = intentFromNFCOneTouchAct.getStringExtra("model");
		mCategory = intentFromNFCOneTouchAct.getIntExtra("category", 0);
		mCoursePosition = intentFromNFCOneTouchAct.getIntExtra("course_position", 0);

		DebugLog.i(TAG, "MDV - mModelName = " + mModelName);
		DebugLog.i(TAG, "mModelName = " + mModelName);
		DebugLog.i(TAG, "mCategory = " + mCategory);
		DebugLog.i(TAG, "mCoursePosition = " + mCoursePosition);

		request_Contents = getIntent().getIntExtra("Contents", 0);
		DebugLog.i(TAG, "onCreate()-request_Contents = " + request_Contents);
		DebugLog.i(TAG, "request_Contents 2 = CC_MODEL_NAME_REGISTE");
		contents_data = null;
		
		protocol = request_Contents;

		// model data
		modelManger = ModelManager.getInstance(mModelName);

		// read the current shared preference setting
		settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
		editor = settings.edit();
		// Defaults to an empty string when nothing has been saved.
		mProductName = settings.getString("NFCProductName", "");
		DebugLog.i(TAG, "mProductName = " + mProductName);

		// view setting (9: show the tag-on guide)
		intent_enter_state = getIntent().getIntExtra("nfc_where_state", 0);
		// Must run before findViewById for the title buttons, since both layouts are expected to
		// contain them.
		if (intent_enter_state == 9) {
			setNFCTaggingView();
		} else {
			setInitDetailView();
		}

		// handler create
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (m_eRet == ResultState.OK) // If success processSmartNFC
				{
					// 2: model name request
					if (request_Contents == 2) {
						// Trimmed so padding around the name read from the tag does not cause a
						// mismatch.
						String newModelName = smartN.getModelName().trim();
						DebugLog.i(TAG, "MDV mModelName = re Modenl" + newModelName + "productName" + mProductName );
						// The tapped machine is not the saved product: the popup closes and a
						// notice finishes the activity, so no course is sent.
						if (!mProductName.equals(newModelName)) {
							PopupNfcSend.setComplete();
							popup_nfc_send.cancel();
							mGlobalApplication.setNfcState(6);
							final PopupDialogYesNo dialog = new PopupDialogYesNo(
									NFCOneTouchDetailActivity.this);
							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.txt_nfc_product_register_toast);
							dialog.setPositiveButton(new OnClickListener() {
								public void onClick(View v) {
									mGlobalApplication.setNfcState(0);
									dialog.dismiss();
									finish();
								}
							});

							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						} else {
							DebugLog.d(TAG, "Debug: START AsyncOneTouchForNewNFC");
							// Names match, so the second exchange sends the course bytes.
							mAsyncOneTouch = new AsyncOneTouchForNewNFC();
							mAsyncOneTouch.execute();
						}
					} else {
						// Any request other than 2 (600 once the second task has prepared) means
						// the course was accepted: the category and course indexes are logged, the
						// course name is toasted and the activity finishes.
						NFCLoggingData loggingData = new NFCLoggingData(
								NFCOneTouchDetailActivity.this);
						loggingData.setOneTouchData(
								mModelName,
								modelManger.getCategoryNameIndex(
										mModelName,
										mCategory), 
								modelManger.getOneTouchCourseNameIndex(
										mModelName,
										mCategory,
										mCoursePosition));

						PopupNfcSend.setComplete();
						popup_nfc_send.cancel();
						Toast.makeText(NFCOneTouchDetailActivity.this, getString(
								R.string.txt_has_been_started,
								modelManger.getCourseNameInCategory(mModelName,mCategory,mCoursePosition)),
								Toast.LENGTH_SHORT)
								.show();

						finish();
					}
				} 
				else if (m_eRet == ResultState.TAG_LOST
						|| m_eRet == ResultState.EXCEPTION_FAIL
						|| m_eRet == ResultState.CRC_MISMATCH
						|| m_eRet == ResultState.RESPONSE_FAIL
						|| m_eRet == ResultState.MSG_TYPE_MISMATCH) {
					// check if restart process
					bCheckProcess = false;
					// Retry while fewer than 10 retries were taken and the inherited timer is
					// under 3000 ms. For example, at counter 9 and timer 1200 the counter becomes
					// 10 and the retry runs; the next failure goes to the dialog.
					if (mFailRetryCounter < 10) {
						if (getTimerTime() < 3000) {
							mFailRetryCounter++;
							DebugLog.d("Debug mFailRetryCounter", "Debug mFailRetryCounter : " + mFailRetryCounter);
							// The model-name request is retried by replaying the stored tag
							// intent, which starts a task only because bCheckProcess was just
							// cleared. The return below keeps the popup open and skips the final
							// clear.
							if (request_Contents == 2) {
								MyOnNewIntent(mIntentFromNFC);
							} else {
								DebugLog.i(TAG, " START AsyncOneTouchForNewNFC");
								mAsyncOneTouch= new AsyncOneTouchForNewNFC();
								mAsyncOneTouch.execute();
							}

							// model name request -> do not close popup
							// each loop
							return;
						} else {
							// After 3000 ms the counter is pushed past the limit and the message
							// reposted, so the handler runs again with the same m_eRet and lands
							// in the give-up dialog.
							mFailRetryCounter = 11;// cancel
							myHandler.sendEmptyMessage(0);
						}
					} else {
						// Retries exhausted: a one-button dialog finishes the activity on OK.
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(
								NFCOneTouchDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_02);
						dialog.setPositiveButton(new OnClickListener() {
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});

						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					}
				} 
				else if (m_eRet == ResultState.WIFI_DISCONNECT) {
					// Each terminal result closes the send popup and sets state 6, so taps and
					// title buttons are ignored. Its dialog's OK resets the state to 0 and
					// finishes.
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(
							NFCOneTouchDetailActivity.this);
					dialog.setTitle(R.string.nfc_msg_08);
					dialog.setMessage(R.string.nfc_msg_06);
					dialog.setPositiveButton(new OnClickListener() {
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(
							NFCOneTouchDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_03);
					dialog.setPositiveButton(new OnClickListener() {
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else if (m_eRet == ResultState.CHILD_LOCK) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(
							NFCOneTouchDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_22);
					dialog.setPositiveButton(new OnClickListener() {
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else if (m_eRet == ResultState.TUB_CLEAN) {
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);

					// Monitoring data from the tag is decoded for the saved product's model to
					// find the course in use.
					WM_MonitoringData monitoringData = Common
							.getWmMonitoringDataFromModel(mProductName,
									smartN.getMonitoringData());

					ModelManager mModelManager = ModelManager
							.getInstance(mProductName);

					final PopupDialogYesNo dialog = new PopupDialogYesNo(
							NFCOneTouchDetailActivity.this);
					dialog.setTitle(R.string.txt_notify);
					// set using resource
					dialog.setMessage(getString(R.string.nfc_msg_25,
							getResources().getStringArray(
									mModelManager.getRecentCycleCourseResIdx(smartN.getModelName()))[monitoringData.getCourse()]));
					dialog.setPositiveButton(new OnClickListener() {
						public void onClick(View v) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else {
					popup_nfc_send.cancel();
					// The remaining results are matched by enum name; any other result, including
					// FAIL, just finishes without a dialog.
					if (m_eRet.toString().equals("DEV_RUNNING")) {
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(
								NFCOneTouchDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_14);
						dialog.setPositiveButton(new OnClickListener() {
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});

						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					} 
					else if (m_eRet.toString().equals("POWER_OFF")) {
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(
								NFCOneTouchDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_17);
						dialog.setPositiveButton(new OnClickListener() {
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});

						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					}
					else if (m_eRet.toString().equals("NO_RESPONSE")) {
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(
								NFCOneTouchDetailActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_02);
						dialog.setPositiveButton(new OnClickListener() {
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});

						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					} 
					else {
						finish();
					}
				}
				// Reached on every path except the retry return above.
				bCheckProcess = false;
			}
		};

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		// Goes back to IntroAct and clears the activities above it, only when no exchange or
		// dialog holds the state.
		mbtnTitleHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent = new Intent(getBaseContext(), IntroAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if (mGlobalApplication.getNfcState() == 0) {
					// Opens the help list with extra 2, again only in state 0.
					Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
					intent.putExtra("call_nfc_help_activity", 2);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Shows the tap guide: one page in the flipper with text index 3 or 4 chosen by isDatabase. It
	 * starts the thread that animates the spot image, and ready must be called before start so the
	 * loop's first check sees isStart true.
	 */
	public void setNFCTaggingView() {
		setContentView(R.layout.nfcgetproductinfoactivity);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setSelected(true);
		txtTitle.setText(R.string.txt_onetouch_title_widget);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		flipper = (ViewFlipper) this.findViewById(R.id.viewFlipper_guide_image);
		int[] textRes = new int[] {
				R.string.txt_nfc_tagon_coursedownload_text1, 
				R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3, 
				R.string.txt_nfc_tagon_coursedownload_text_position_in_db, 
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db };

		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom, flipper, false);
		TextView textview = (TextView) view.findViewById(R.id.customtextView_guide_innerview);
		textview.setTypeface(Common.getFontLight(getAssets()));
		
		if (isDatabase) {
			textview.setText(textRes[3]);
		} else {
			textview.setText(textRes[4]);
		}

		flipper.addView(view);
		NFCguideview = (NFCPositionGuideView) view.findViewById(R.id.customImageView_guide_innerview);
		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		mSpotThread.ready();
		mSpotThread.start();
	}



	private Button mbtnTagOnguide;
	private ViewFlipper flipper;
	private Button mbtnCancel;

	/**
	 * Fills the course, script and base-course texts from the model manager. Any exception while
	 * looking them up is logged and the activity finishes.
	 */
	public void setInitDetailView() {
		setContentView(R.layout.nfccoursedetailactivity);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setSelected(true);
		txtTitle.setText(R.string.txt_onetouch_title_widget);
		LinearLayout baseCourseLayout = (LinearLayout) findViewById(R.id.baseCourseLayout);
		baseCourseLayout.setVisibility(View.VISIBLE);

		try {
			setLayout(
					modelManger.getOneTouchCourseNameIndex(
							mModelName,
							mCategory,
							mCoursePosition),

					modelManger.getScriptNameIndex(
							mModelName,
							mCategory,
							mCoursePosition),

					modelManger.getOneTouchBaseCourseName(
							mModelName,
							mCategory,
							mCoursePosition));

		} catch (Exception e) {
			DebugLog.e(TAG, "error : " + e.toString());
			finish();
		}

		mbtnTagOnguide = (Button) findViewById(R.id.btnTagOnguide);
		// Relaunches through TagOnGuideActivity with the same model, category, course and request
		// extras plus state 9.
		mbtnTagOnguide.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent = new Intent(getBaseContext(), TagOnGuideActivity.class);
					intent.putExtra("nfc_where_state", 9);
					intent.putExtra("model", mModelName);
					intent.putExtra("category", mCategory);
					intent.putExtra("course_position", mCoursePosition);
					intent.putExtra("Contents", request_Contents);
					finish();
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Clears the state and the busy flag so a tap after returning to this screen is accepted.
	 */
	protected void onRestart() {
		mGlobalApplication.setNfcState(0);
		bCheckProcess = false;
		super.onRestart();
	}

	public void onDestroy() {
		// Ends the animation loop; the thread exits after its current 500 ms sleep.
		if (mSpotThread != null) {
			mSpotThread.end();
		}
		super.onDestroy();
	}

	protected void onStop() {
		// Cancels both tasks with interruption so neither posts a result to myHandler after the
		// activity is hidden.
		if (mAsyncGetProductName != null) {
			mAsyncGetProductName.cancel(true);
		}
		if (mAsyncOneTouch != null) {
			mAsyncOneTouch.cancel(true);
		}
		if (popup_nfc_send != null)
		{
			popup_nfc_send.dismiss();
		}
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Pushes the retry counter past its limit, so a failure still in flight goes to the
		// give-up path instead of retrying.
		cancelThread();
	}

	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// Taps are ignored unless the state is 0. Otherwise a sound plays, the phone vibrates for
		// 200 ms, and the intent is stored for retries and for the second exchange.
		if (mGlobalApplication.getNfcState() == 0) {
			// ok sound setting
			MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
			// MediaPlayer.create returns null when the player cannot be created.
			if (ok_sound != null) {
				ok_sound.start();
			}

			nfcVibrator.vibrate(200);
			mIntentFromNFC = intent;
			MyOnNewIntent(intent);
		}
	}

	/**
	 * Synchronized on the activity. It branches on the tag type: unsupported types get a toast,
	 * NFC-F starts an exchange, and NFC-V gets a not-supported dialog.
	 */
	synchronized private void MyOnNewIntent(final Intent paramIntent) {
		String str = "";

		smartN = SmartNConnectivity.getInstance();
		int tagType = smartN.getTagType(paramIntent);
		// -1: not supported, 8: smart NFC, 9: NDEF
		if (tagType == NFCProtocol.TAG_TYPE_NOTSUPPORT) {
			str = "TAG_TYPE_NOTSUPPORT";
			Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
		} else if (tagType == NFCProtocol.TAG_TYPE_NFCF) {
			// Prepares the connection with the current request number, so a model-name retry still
			// uses 2 here.
			boolean bRet = smartN.setEnvironment(paramIntent, getApplicationContext(), request_Contents);
			DebugLog.i(TAG, " request_Contents = " + request_Contents + " bRet = " + bRet);
			// Starts the first exchange only if the environment was set and no exchange is
			// running.
			if (bRet && bCheckProcess == false) {
				bCheckProcess = true;
				mAsyncGetProductName = new AsyncGetProductNameForNewNFC();
				mAsyncGetProductName.execute();
				DebugLog.d(TAG,	"Debug START AsyncGetProductNameForNewNFC");
			}
		}
		else if (tagType == NFCProtocol.TAG_TYPE_NFCV) {
			mGlobalApplication.setNfcState(6);
			final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCOneTouchDetailActivity.this);
			dialog.setTitle(R.string.txt_notify);
			dialog.setMessage(R.string.nfc_not_support);
			dialog.setPositiveButton(new OnClickListener() {
				public void onClick(View v) {
					mGlobalApplication.setNfcState(0);
					dialog.dismiss();
					finish();
				}
			});

			dialog.setNegativeButtonVisibility(View.GONE);
			dialog.show();
		}
	}

	/**
	 * Shows text resolved by the model manager; the int overload below takes string resource ids.
	 */
	public void setLayout(String Course, String Script, String BaseCourse) {
		TextView Course_name = (TextView) findViewById(R.id.textView1);
		Course_name.setText(Course);
		TextView script_name = (TextView) findViewById(R.id.completeTimeText);
		script_name.setText(Script);
		TextView baseCourse = (TextView) findViewById(R.id.baseCourse);
		baseCourse.setText(BaseCourse);
	}

	public void setLayout(int Course, int Script) {
		TextView Course_name = (TextView) findViewById(R.id.textView1);
		Course_name.setText(getString(Course));
		TextView script_name = (TextView) findViewById(R.id.completeTimeText);
		script_name.setText(getString(Script));
	}

	/**
	 * Reuses an existing dialog. The key listener returns true for the back key, which swallows it
	 * while the progress is shown.
	 */
	void creatProgress(String msg) {
		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg).create();
		}
		// consume the back key while the progress is shown
		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return keyCode == KeyEvent.KEYCODE_BACK;
			}
		});
		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();
	}

	void closeProgress() {
		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			// Cleared so the next creatProgress builds a fresh dialog.
			mNFCprogressdialog = null;
		}
	}

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	// Async
	private class AsyncGetProductNameForNewNFC extends
			AsyncTask<Integer, Integer, Void> {
		/**
		 * Set when the task was cancelled during its background work, which stops onPostExecute
		 * from posting a result.
		 */
		boolean isCanceled = false;

		@Override
		protected void onPreExecute() {
			try {
				// The popup opens only on the first attempt; retries reuse it, and the state is
				// set to 20 so new taps are ignored.
				if (mFailRetryCounter == 0) {
					popup_nfc_send.show();
					popup_nfc_send.setCancelable(false);
					PopupNfcSend.progressBar.setProgress(0);
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_18);
					mGlobalApplication.setNfcState(20);
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// Preset to FAIL so an exception still leaves a result that the handler turns into
			// finish.
			m_eRet = ResultState.FAIL;
			try {
				m_eRet = smartN.processSmartNFC(contents_data);
			} catch (Exception e) {
				DebugLog.exception(e);
				m_eRet = ResultState.FAIL;
			}

			if (isCancelled()) {
				DebugLog.e(TAG,	"AsyncGetProductNameForNewNFC : this Activity null");
				isCanceled = true;
			}
			DebugLog.d(TAG, "Debug get ModelName m_eRet = " + m_eRet);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!isCanceled) {
				// The handler runs on the main thread after this method returns, so the busy flag
				// is already cleared when it dispatches.
				myHandler.sendEmptyMessage(0);
				DebugLog.d(TAG, "Debug END AsyncGetProductNameForNewNFC");
				bCheckProcess = false;
				cancel(true);
				super.onPostExecute(result);
			}
		}
	}

	// Async
	private class AsyncOneTouchForNewNFC extends
			AsyncTask<Integer, Integer, Void> {
		/**
		 * Whether setEnvironment accepted the stored intent for request 600.
		 */
		boolean bresult = false;
		boolean isCanceled = false;

		@Override
		protected void onPreExecute() {

			DebugLog.i("UP MDV", "MDV - Detail " + mProductName );
			// 600: one touch course request
			request_Contents = 600;
			// Course bytes for the saved product and this category and position become the
			// payload.
			setCourseData(mProductName);
			contents_data = mOnetouchCourseData;

			bresult = smartN.setEnvironment(mIntentFromNFC,
					getApplicationContext(), request_Contents);
			DebugLog.i(TAG, "AsyncOneTouchForNewNFC's bresult = " + bresult);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			m_eRet = ResultState.FAIL;
			// Sends only when the environment was set and no exchange is flagged; otherwise the
			// result stays FAIL.
			if (bresult && bCheckProcess == false) {
				m_eRet = ResultState.FAIL;
				try {
					m_eRet = smartN.processSmartNFC(contents_data);
				} catch (Exception e) {
					DebugLog.exception(e);
					m_eRet = ResultState.FAIL;
				}
			}

			if (isCancelled()) {
				DebugLog.e(TAG,	"AsyncGetProductNameForNewNFC : this Activity null");
				isCanceled = true;
			}
			DebugLog.i(TAG, "Debug AsyncOneTouchForNewNFC's m_eRet = " + m_eRet);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!isCanceled) {
				DebugLog.i(TAG, " END AsyncOneTouchForNewNFC");
				myHandler.sendEmptyMessage(0);
				bCheckProcess = false;
				cancel(true);
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * NFC Thread code section
	 * */

	public class startSpotAniThread extends Thread {
		/**
		 * Toggles the guide's spot image every 500 ms through post, which runs the change on the
		 * main thread. nEndTime is 0, so every pass posts.
		 */
		@Override
		public void run() {
			super.run();
			try {
				int nStartTime = 0;
				int nEndTime = 0;
				nStartTime = 0;
				nEndTime = nStartTime + 0;
				while (isStart) {
					nStartTime++;
					if (nStartTime > nEndTime) {
						NFCguideview.post(new Runnable() {
							public void run() {
								NFCguideview.changeSpotImg();
							}
						});
					}
					Thread.sleep(500L);
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}

		}

		boolean isStart = false;

		public void ready() {
			isStart = true;
		}

		public void end() {
			isStart = false;
		}

	}

	/**
	 * Stores the one-touch course bytes that AsyncOneTouchForNewNFC sends as its payload.
	 */
	private void setCourseData(String model) {
		mOnetouchCourseData = modelManger.getOnetouchCourseByteData(
				model,
				mCategory,
				mCoursePosition);
	}
}
