/*
 * Fetches the downloadable course list for the product named in the "NFC_setting" preferences,
 * keeps the course files on external storage in step with the server, and then opens the matching
 * course list screen. onCreate reads the local version.txt and starts AsyncVer. Each AsyncTask
 * reports to mhandler with a numbered message, and the handler starts the next step: AsyncList,
 * then AsyncFileDownload when the versions differ, or AsyncUnTar when they match but the saved
 * course table is empty. Course names, file names and indices go to the next screens through the
 * preferences. Downloaded tar files are parsed into mCourseDataList and serialized as
 * CourseTable.dat, and version.txt gets the server version only after a step completes, with "-"
 * marking a missing or incomplete download.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseItem;
import com.lg.apps.lglaundry.eu.nfc.net.NFCXmlParser;
import com.lg.apps.lglaundry.eu.nfc.net.NfcHttpRequester;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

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
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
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

public class NFCCourseLoadingActivity extends NfcActivity {

	private final String TAG = "NFCCourseLoadingActivity";
	ViewGroup loadingview;
	/**
	 * Raw contents of the last file read by readFile; untarToData parses from here, so for each
	 * file the two must be called in that order.
	 */
	private StringBuilder sb;
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * mFileVersion comes from version.txt and mServerVersion from the version service; case 1 of
	 * the handler compares them case-insensitively to choose between reusing local files and
	 * downloading.
	 */
	private String mProductName = "", mCourseNum = "", mFileVersion = "", mServerVersion = "";
	NFCCourseItem mNFCCourseItem = null;
	/**
	 * Collects one parsed entry per XML file found in the course tar archives;
	 * writeCourseNameDicFile saves it as CourseTable.dat.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;
	/**
	 * File names of course archives known to be on storage, in list order; AsyncFileDownload's
	 * onPostExecute reads them back to untar each one.
	 */
	private ArrayList<String> mFilePath_List = null;
	private String course_data_XML = "";
	/**
	 * 51200 bytes, the chunk size for reading each tar entry in untarToData.
	 */
	private final int BUFFER_SIZE = 50 * 1024;

	/**
	 * Runs on the main thread and drives the load by message code: 0 version fetched, 1 list
	 * fetched, 2 files ready, 3 download failed, 4 server request failed, 5 a downloaded file
	 * could not be opened, 6 untar failed after retries.
	 */
	private Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The version request succeeded, so the course list is requested next; the version
				// itself is compared only once the list arrives in case 1.
				AsyncList asyncList = new AsyncList();
				asyncList.execute();
				DebugLog.i(TAG, "@@ [ServerCommunication END], AsyncVer, Phone <-> Server");
				DebugLog.i(TAG, "@@ [ServerCommunication START], AsyncList, Phone <-> Server");
				break;
			case 1:
				DebugLog.i(TAG, "@@ [ServerCommunication END], AsyncList, Phone <-> Server");
				// 버전을 비교해서 같으면 텍스트만 파일에서 읽어서 리스트에 뿌리고
				// 다를경우 파일들 받고 버전텍스트 갱신후 리스트에 뿌린다.
				if (mFileVersion.equalsIgnoreCase(mServerVersion)) {
					// Same version: the files on storage are reused, so only names, file names and
					// optional indices from the new list are stored again.
					DebugLog.i(TAG, "@@ mFileVersion = mServerVersion");
					int count = mNFCCourseItem.arr_item.size();
					{
						for (int i = 0; i < count; i++) {
							editor.putString("NFC_COURSE_" + i,
									mNFCCourseItem.arr_item.get(i).getCourseName(getBaseContext()));
							editor.commit();
							// Relies on each course's archive already being on storage under its
							// trimmed courseCd from an earlier download.
							mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd.trim());
							editor.putString("NFC_FILE_PATH_" + i,
									mNFCCourseItem.arr_item.get(i).courseCd.trim());
							editor.commit();
							if (Common.isUnchangedCourseName(mProductName)) {
								editor.putInt("NFC_COURSE_INDEX_" + i,
										mNFCCourseItem.arr_item.get(i).getCourseIndex());
								editor.commit();
							}
						}
						// NFC_COURSE_SIZE and the NFC_FILE_PATH_ keys are committed before
						// AsyncUnTar starts, because that task reads the file list back from these
						// preferences rather than from mFilePath_List.
						editor.putInt("NFC_COURSE_SIZE", count);
						editor.commit();
						// A missing, unreadable or empty course table makes this false; only Ver2
						// models rebuild it from the stored archives, and all others go straight
						// to the list screen.
						if (!GetCourseNameDicFileCount()) {
							if(Common.isSupplyDownloadCourseVer2(mProductName)){
								AsyncUnTar asyncUnTar = new AsyncUnTar();
								asyncUnTar.execute();
							}else{
								CallCourseListAct();
							}
						} else
							CallCourseListAct();
					}
				} else {
					DebugLog.i(TAG, "@@ mFileVersion != mServerVersion");
					DebugLog.i(TAG, "@@ [ServerCommunication START], AsyncFileDownload, Phone <-> Server");
					// New version: names and indices are stored now, but AsyncFileDownload writes
					// the NFC_FILE_PATH_ entries, and only for files that download completely.
					for (int i = 0; i < mNFCCourseItem.arr_item.size(); i++) {
						editor.putString("NFC_COURSE_" + i,
								mNFCCourseItem.arr_item.get(i).getCourseName(getBaseContext()));
						// 리스트 인덱스 값으로 코스를 지정하는 모델은 인덱스값도 같이 가지고 있는다.
						if (Common.isUnchangedCourseName(mProductName)) {
							editor.putInt("NFC_COURSE_INDEX_" + i,
									mNFCCourseItem.arr_item.get(i).getCourseIndex());
						}
					}
					editor.commit();
					editor.putInt("NFC_COURSE_SIZE", mNFCCourseItem.arr_item.size());
					editor.commit();
					AsyncFileDownload asyncFileDownload = new AsyncFileDownload();
					asyncFileDownload.execute();
				}

				break;
			case 2:
				DebugLog.i(TAG, "@@ [ServerCommunication END], AsyncFileDownload, Phone <-> Server");
				// Writing the server version only here means an interrupted download leaves the
				// older version in version.txt, so the next comparison still differs and the files
				// are fetched again.
				setFileVersion(true);
				CallCourseListAct();
				break;
			case 3:// 다운 안내
				// Sent when AsyncFileDownload fails; the only button closes the screen.
				PopupDialogYesNo dialog = new PopupDialogYesNo(NFCCourseLoadingActivity.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(R.string.nfc_msg_03);
				dialog.setPositiveButton(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						finish();
					}
				});
				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
				break;
			case 4:// 기타 실패(네트워크 연결 안됨 등)
				PopupDialogYesNo homein_AC_dialog = new PopupDialogYesNo(NFCCourseLoadingActivity.this);
				homein_AC_dialog.setTitle(R.string.nfc_msg_08);
				homein_AC_dialog.setMessage(R.string.nfc_msg_06);
				homein_AC_dialog.setPositiveButton(new View.OnClickListener() {
					public void onClick(View v) {
						homein_AC_dialog.dismiss();
						finish();
					}
				});
				homein_AC_dialog.setNegativeButtonVisibility(View.GONE);
				homein_AC_dialog.show();
				break;
			case 5:// 파일 다운로드 실패
				// A downloaded file could not be opened for untarring: forcing the local version
				// to "-" in memory and restarting from AsyncVer sends case 1 down the download
				// path again unless the server also reports "-".
				mFileVersion = "-";
				AsyncVer asyncver = new AsyncVer();
				asyncver.execute();
				break;
			case 6:// 패턴(untar) 파일 생성 실패
				PopupDialogYesNo fail_dialog = new PopupDialogYesNo(NFCCourseLoadingActivity.this);
				fail_dialog.setTitle(R.string.txt_notify);
				fail_dialog.setMessage(R.string.nfc_msg_03);
				fail_dialog.setPositiveButton(R.string.close_txt, new View.OnClickListener() {
					public void onClick(View v) {
						fail_dialog.dismiss();
						// Closing records the server version and stores an empty course table, so
						// the next visit finds the versions equal but the table empty and, for
						// Ver2 models, tries AsyncUnTar again.
						setFileVersion(true);
						mCourseDataList = new ArrayList<NFCCourseData>();
						writeCourseNameDicFile();
						finish();
					}
				});
				fail_dialog.setNegativeButtonVisibility(View.GONE);
				fail_dialog.show();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartadapt_loading);
		TextView tv = (TextView)findViewById(R.id.txtTitle);
		tv.setText(R.string.txt_download_cycle_title);
		// All state shared with the next screens lives in these private preferences, and every
		// step below reads or writes them through settings and editor.
		settings = getSharedPreferences("NFC_setting", Context.MODE_PRIVATE);
		editor = settings.edit();
		mProductName = settings.getString("NFCProductName", "");
		mCourseNum = settings.getString("NFCCourseNum", "");
		// Must run after mProductName is set, because the version file is kept in a per-product
		// directory.
		getFileVersion();
		// Both lists are created before AsyncVer starts, so later steps can append to them.
		mFilePath_List = new ArrayList<String>();
		mCourseDataList = new ArrayList<NFCCourseData>();
		AsyncVer asyncver = new AsyncVer();
		asyncver.execute();
		DebugLog.i(TAG, "@@ [ServerCommunication START], AsyncVer, Phone <-> Server");
	}
	
	/**
	 * Inflates a detached copy of the loading layout into loadingview, with a null root and no
	 * attachment, and sets its title; the content view shown by onCreate is a separate instance.
	 */
	void setLayoutInflater() {
		loadingview = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
	                R.layout.smartadapt_loading, null, false);
		TextView tv = (TextView)loadingview.findViewById(R.id.txtTitle);
		tv.setText(R.string.txt_download_cycle_title);
	}


	/**
	 * Copies one byte per read until end of stream, then flushes the output; neither stream is
	 * closed here, so the caller keeps ownership of both.
	 */
	public void writeFile(InputStream input, OutputStream output) throws IOException{
		while(true){
			int c = input.read();
			if (c == -1)
				break;
			output.write(c);
		}
		output.flush();
	}

	/**
	 * Loads mFileVersion from the first line of version.txt under .DownloadCourse/<product>/, or
	 * the base directory when no product is stored. A missing file is created holding "-", and an
	 * unreadable file also yields "-". If the directory cannot be created or written, mFileVersion
	 * is left unchanged.
	 */
	public void getFileVersion()
	{
		File fin;
		String path;
		if (mProductName != null && !mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
		}
		fin = new File(path);
		if (!fin.exists())
			fin.mkdirs();
		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
			File tempFile = new File(strFileName);
			if (tempFile.exists()) {
				try {
					BufferedReader in = new BufferedReader(new FileReader(tempFile));
					mFileVersion = in.readLine();
					// readLine returns null on an empty file.
					if (mFileVersion == null)
						mFileVersion = "-";
					in.close();
				} catch (IOException e) {
					mFileVersion = "-";
					DebugLog.exception(e);
				}
			} else {
				BufferedWriter buf;
				try {
					buf = new BufferedWriter(new FileWriter(tempFile));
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

	/**
	 * With bComplete true, overwrites version.txt with mServerVersion but leaves mFileVersion as
	 * it is. With false, writes "-" to both the file and mFileVersion, so partly fetched files are
	 * not later taken as current.
	 */
	public void setFileVersion(boolean bComplete)
	{
		File fin;
		String path;
		if (mProductName != null && !mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
		}
		fin = new File(path);
		if (!fin.exists())
			fin.mkdirs();
		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
			File tempFile = new File(strFileName);
			BufferedWriter buf;
			if (bComplete) {
				try {
					buf = new BufferedWriter(new FileWriter(tempFile));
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
					buf = new BufferedWriter(new FileWriter(tempFile));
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

	/**
	 * True only for MEDIA_MOUNTED; a read-only mount or any other state gives false.
	 */
	public boolean checkSDCard() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * Picks the list screen by model: the Ver1 checks and fixed model names open
	 * NFCDownloadCourseListActivity, Ver2 models open NFCDownloadCourse2ListActivity, and for any
	 * other model nothing starts and this screen stays open. Both screens receive the stored
	 * course number and product name as extras.
	 */
	public void CallCourseListAct()
	{
		Intent loadingIntent;

		if (Common.isUPWasherModel(mProductName) || "F1087RDH27_WD_CA".equals(mProductName)
				|| Common.isDryerDownloadCourseVer1(mProductName) || "F14F1FNY_WO_EN".equals(mProductName)
				|| "F14E9CDYK3_WO_US".equals(mProductName)) {
			loadingIntent = new Intent(getBaseContext(), NFCDownloadCourseListActivity.class);
			loadingIntent.putExtra("downloadcourse", mCourseNum);
			loadingIntent.putExtra("productName", mProductName);
			startActivity(loadingIntent);
			finish();
		} else if (Common.isSupplyDownloadCourseVer2(mProductName)) {
			loadingIntent = new Intent(getBaseContext(), NFCDownloadCourse2ListActivity.class);
			DebugLog.i(TAG, " call NFCDownloadCourse2ListAct");
			loadingIntent.putExtra("downloadcourse", mCourseNum);
			loadingIntent.putExtra("productName", mProductName);
			finish();
			startActivity(loadingIntent);
		}
	}

	/**
	 * Reads a whole downloaded course file into sb, sizing the buffer from available() and
	 * decoding with the platform default charset. It always returns 1 or throws, and a missing
	 * file surfaces as FileNotFoundException.
	 */
	private int readFile(String file) throws IOException {
		int nRetVal = 1;
		File mFile;
		String path;

		if (mProductName != null && !mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/"
					+ file;
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + file;
		}
		mFile = new File(path);
		FileInputStream fis;

		// Reset on every call so sb holds only this file.
		sb = new StringBuilder();
		try {
			fis = new FileInputStream(mFile);
			byte[] data = new byte[fis.available()];
			fis.read(data);
			fis.close();
			sb.append(new String(data));
		} catch (IOException e) {
			System.err.println("Unable to read from file");
			throw e;
		}
		return nRetVal;
	}

	/**
	 * Walks the tar held in sb; each regular entry whose name contains ".xml" anywhere is read in
	 * BUFFER_SIZE chunks, flattened and parsed into one NFCCourseData appended to mCourseDataList.
	 * IOException is rethrown for the caller's retry loop, and any other failure, such as a parse
	 * error, returns -1, which both callers turn into an IOException.
	 */
	private int untarToData() throws IOException {
		int nRetVal = 1;
		final StringBuilder nStringBuilder = new StringBuilder();
		final NFCCourseData mCourseData = new NFCCourseData();
		final byte[] data = new byte[BUFFER_SIZE];
		TarInputStream tis = null;
		int ret = -1;
		String tarStr = sb.toString();
		try {
			// Re-encodes the string from readFile as UTF-8 bytes to feed the tar reader.
			tis = new TarInputStream(new BufferedInputStream(new ByteArrayInputStream(tarStr.getBytes("UTF-8"))));

			TarEntry tentry = null;
			while ((tentry = tis.getNextEntry()) != null) {
				if (!tentry.isDirectory()) {
					if (tentry.getName().indexOf(".xml") != -1) {
						System.out.println("file : " + tentry.getName() + "  size : " + tentry.getSize());
						// Cleared for each entry so every XML file is parsed on its own.
						nStringBuilder.setLength(0);
						while ((ret = tis.read(data, 0, data.length)) != -1) {
							nStringBuilder.append(new String(data, 0, ret, "UTF-8"));
						}
						course_data_XML = nStringBuilder.toString();
						// Removes runs of tabs, newlines and carriage returns before parsing; for
						// example "<a>\r\n\t<b/>\n</a>" becomes "<a><b/></a>".
						course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+", "");
						System.out.println("course.debug]" + course_data_XML);
						final NFCXmlParser xm = new NFCXmlParser();
						final NFCCourseData mCourseData2 = xm.xmlCourseDataParsing(course_data_XML.trim());
						mCourseDataList.add(mCourseData2);
					}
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
	 * Serializes the whole of mCourseDataList as one ArrayList into
	 * .CourseTable/<product>/CourseTable.dat, replacing any earlier table. Write failures are only
	 * logged, so callers cannot tell whether the table was saved.
	 */
	private void writeCourseNameDicFile() {
		DebugLog.i(TAG, "writeCourseNameDicFile Course Name Dic File size : " + mCourseDataList.size());
		try {
			String path;
			if (mProductName != null && !mProductName.isEmpty()) {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + mProductName + "/";
			} else {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/";
			}
			File fin = new File(path);
			if (!fin.exists())
				fin.mkdirs();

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
	 * Returns true only when CourseTable.dat deserializes to a list with at least one entry. A
	 * missing file, a rejected class or any other exception gives false, which the handler treats
	 * as needing a rebuild.
	 */
	private boolean GetCourseNameDicFileCount() {
		boolean bResult = false;
		try {
			String filename = "CourseTable.dat";
			String path;
			File mFile;
			if (mProductName != null && !mProductName.isEmpty()) {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + mProductName + "/" + filename;
			} else {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + filename;
			}
			mFile = new File(path);
			FileInputStream fis = new FileInputStream(mFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			// resolveClass admits only classes accepted by isCourseTableClass and dynamic proxies
			// are refused, so reading stops with InvalidClassException on anything else in the
			// stream.
			ObjectInputStream in = new ObjectInputStream(bis) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isCourseTableClass(desc.getName()))
						throw new InvalidClassException(desc.getName(), "Unexpected class in course table");
					return super.resolveClass(desc);
				}

				@Override
				protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
					throw new InvalidClassException("Unexpected proxy class in course table");
				}
			};
			ArrayList<NFCCourseData> courseDataList = (ArrayList<NFCCourseData>) in.readObject();
			in.close();
			DebugLog.i(TAG, "Course Name Dic File size : " + courseDataList.size());
			if (courseDataList.size() > 0)
				bResult = true;
		} catch (Exception e) {
			DebugLog.i(TAG, "GetCourseNameDicFileCount Exception");
			DebugLog.exception(e);
		}
		return bResult;
	}

	/**
	 * Accepts a serialized class name whose package is exactly java.lang, java.util or the package
	 * of NFCCourseData; subpackages such as java.util.concurrent fail the equality test. Array
	 * names are unwrapped first: "[[I" strips to "I", a one-letter primitive code, and passes,
	 * while "[Ljava.lang.String;" becomes "java.lang.String" and passes on java.lang.
	 */
	private static boolean isCourseTableClass(String name) {
		String className = name;
		boolean isArray = false;
		while (className.startsWith("[")) {
			className = className.substring(1);
			isArray = true;
		}
		if (isArray) {
			if (className.length() == 1)
				return true;
			if (className.startsWith("L") && className.endsWith(";"))
				className = className.substring(1, className.length() - 1);
		}
		// A name with no dot gets an empty package and is refused, because it matches none of the
		// three.
		int dot = className.lastIndexOf('.');
		String pkg = dot < 0 ? "" : className.substring(0, dot);
		String dataName = NFCCourseData.class.getName();
		String dataPkg = dataName.substring(0, dataName.lastIndexOf('.'));
		return "java.lang".equals(pkg) || "java.util".equals(pkg) || dataPkg.equals(pkg);
	}

	/**
	 * Drops queued step messages 0 to 2 so a stopped screen does not start the next request or
	 * open the list. Tasks already running still post their results, and messages 3 to 6 are kept.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		mhandler.removeMessages(0);
		mhandler.removeMessages(1);
		mhandler.removeMessages(2);
	}

	/**
	 * Requests the course list for the model and country, parses it into mNFCCourseItem and sorts
	 * it, then reports 1 on success or 4 on any failure.
	 */
	private class AsyncList extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... values) {
			String getxml = "";
			String url = Common.getCountryServerAddress(mProductName) + "/lgehadm/api/nfc/ContentsListReqSvc";

			// Set before the work starts so that onBackPressed ignores Back; it is cleared only
			// when the task finds itself cancelled.
			isListLoading = true;
			if (isCancelled())
				isListLoading = false;
			else {
				System.out.println("local URL " + url);
				String paramXml = "<lgedmRoot>";
				// Models in the isUnchangedCourseName group also ask for course indices, which
				// case 1 stores under the NFC_COURSE_INDEX_ keys.
				if (Common.isUnchangedCourseName(mProductName)) {
					paramXml += "<modelName>" + Common.changeToServerModel(mProductName) + "</modelName>";
					paramXml += "<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>";
					paramXml += "<courseIndexYn>Y</courseIndexYn>";
					paramXml += "</lgedmRoot>";
				} else {
					paramXml += "<modelName>" + Common.changeToServerModel(mProductName) + "</modelName>";
					paramXml += "<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>";
					paramXml += "</lgedmRoot>";
				}

				try {
					getxml = NfcHttpRequester.connect(url, paramXml);
					NFCXmlParser xm = new NFCXmlParser();
					// The current language and country are captured before parsing and passed to
					// Common.changeLocaleLanguage afterwards.
					final Locale locale = getBaseContext().getResources().getConfiguration().locale;
					final String lancode = locale.getLanguage();
					final String country = locale.getCountry();
					xm.setStoredProductName(mProductName);
					mNFCCourseItem = xm.xmlParsing(getBaseContext(), getxml);
					Common.changeLocaleLanguage(getBaseContext(), lancode, country, mProductName);
					bVerResult = true;
					// The sort runs here on the worker thread, so the positions used for the NFC_
					// keys follow CustomComparator's order, not the server's.
					if (!isCancelled())
						Collections.sort(mNFCCourseItem.arr_item, new CustomComparator());
				} catch (Exception e) {
					bVerResult = false;
					DebugLog.exception(e);
				}
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			if (isCancelled())
				isListLoading = false;
			else {
				if (bVerResult) {
					Message msg = Message.obtain();
					msg.what = 1;
					mhandler.sendMessage(msg);
				} else {
					Message msg = Message.obtain();
					msg.what = 4;
					mhandler.sendMessage(msg);
				}
				cancel(true);
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * Downloads every course archive in list order into .DownloadCourse/<product>/<courseCd>. For
	 * Ver2 models it then untars them and saves the course table in onPostExecute.
	 */
	private class AsyncFileDownload extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... values) {
			// A single budget of three retries is shared by all files and is not reset per file:
			// three IOExceptions anywhere in the list end the task.
			int count = 3;
			for (int i = 0; i < mNFCCourseItem.arr_item.size() && count > 0; i++) {
				try {
					File file;
					String path;
					if (mProductName != null && !mProductName.isEmpty()) {
						path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/"
								+ mProductName + "/";
					} else {
						path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
					}
					File fin = new File(path);
					if (!fin.exists())
						fin.mkdirs();
					file = new File(fin.getAbsolutePath() + "/" + mNFCCourseItem.arr_item.get(i).courseCd.trim());
					// The target is always recreated empty, so fileSize below is 0 and the Range
					// request asks for the whole file from byte 0.
					if (file.exists()) {
						file.delete();
						file.createNewFile();
					} else {
						file.createNewFile();
					}
					RandomAccessFile output = new RandomAccessFile(file.getAbsolutePath(), "rw");
					long fileSize = output.length();
					DebugLog.e(TAG, "fileSize : " + fileSize);
					long lengthOfFile = 0;
					long remains = 0;
					output.seek(fileSize);
					URL url = new URL(mNFCCourseItem.arr_item.get(i).courseDataUrl);
					URLConnection conn = url.openConnection();
					conn.setRequestProperty("Range", "bytes=" + String.valueOf(fileSize) + "-");
					// Connect and read timeouts are 30 seconds each; a read timeout is an
					// InterruptedIOException and ends the task without a retry.
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.connect();
					lengthOfFile = conn.getContentLength();
					remains = lengthOfFile - fileSize;
					InputStream input = conn.getInputStream();
					byte data[] = new byte[1024];
					int count2;
					// An unknown length (-1) with fileSize 0 gives remains = -1: the body is read
					// to the end and its byte count becomes lengthOfFile, which leaves the next
					// loop nothing more to read.
					if (lengthOfFile == -1 && remains < 0) {
						int readByte = 0;
						while ((count2 = input.read(data)) != -1) {
							output.write(data, 0, count2);
							readByte += count2;
						}
						lengthOfFile = readByte;
						remains = lengthOfFile - fileSize;
					}

					if (fileSize < lengthOfFile) {
						while ((count2 = input.read(data)) != -1) {
							output.write(data, 0, count2);
						}
					}

					// A file counts as downloaded only when its size equals the reported or
					// counted length; a short file stays on storage but is not added to
					// mFilePath_List or the preferences.
					if (output.length() == lengthOfFile) { // 파일 다운로드 성공
						mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd.trim());
						editor.putString("NFC_FILE_PATH_" + i,
								mNFCCourseItem.arr_item.get(i).courseCd.trim());
						editor.commit();
					}
					output.close();
					input.close();

				} catch (MalformedURLException e) {
					// A bad URL, or a timeout in the next catch, fails the whole task at once
					// without using the retry budget.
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
					// Decrementing i repeats the same file after the loop's i++; for example, a
					// failure on file 2 sets i to 1, the next pass retries file 2, and count drops
					// from 3 to 2.
					if (i >= 0) {
						i--;
						count--;
					}
					if (count < 1) {
						// Out of retries: version.txt is reset to "-" before the task fails.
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
		 * Runs on the main thread. After a clean download, Ver2 models untar each file with a
		 * shared budget of three IOException retries. A file that cannot be opened ends with
		 * message 5, exhausted retries give message 6, and otherwise the table is written and
		 * message 2 follows. A failed download sends message 3.
		 */
		protected void onPostExecute(Void result) {
			Message msg;
			if (bVerResult) {
				if (Common.isSupplyDownloadCourseVer2(mProductName)) {
					int retry_count = 3;
					outerloop: for (int i = 0; i < mFilePath_List.size() && retry_count > 0; i++) {
						try {
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 readFile start");
							readFile(mFilePath_List.get(i));
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 untarToData start");
							if (untarToData() < 0)
								throw new IOException("Unable to untar course file");
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 result");
						} catch (FileNotFoundException e) {
							// FileNotFoundException is an IOException, so this catch must stay
							// before the general one or the file would be retried instead.
							System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");
							setFileVersion(false);
							bVerResult = false;
							break outerloop;
						} catch (IOException e) {
							System.err.println("isSupplyDownloadCourseVer2 IOException : i = " + i + ", count = "
									+ retry_count);
							DebugLog.exception(e);
							if (i >= 0) {
								i--;
								retry_count--;
							}
						}
					}
					// retry_count reaches 0 only when the retries run out, and that is the one
					// case where the loop stops early with bVerResult still true.
					if (bVerResult && retry_count > 0)
						writeCourseNameDicFile();
					else {
						msg = mhandler.obtainMessage();
						if (bVerResult)
							msg.what = 6;
						else
							msg.what = 5;
						mhandler.sendMessage(msg);
						return;
					}
				}
				msg = Message.obtain();
				msg.what = 2;
				mhandler.sendMessage(msg);
			} else {
				msg = Message.obtain();
				msg.what = 3;
				mhandler.sendMessage(msg);
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * Posts the model, the COURSE version type and the country to the version service, stores the
	 * parsed version in mServerVersion, and reports 0 on success or 4 on any failure.
	 */
	private class AsyncVer extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... values) {
			String getxml = "";
			isListLoading = true;
			if (isCancelled())
				isListLoading = false;
			else {
				String url = Common.getCountryServerAddress(mProductName) + "/lgehadm/api/nfc/ContentsVerSvc";

				String paramXml = "<lgedmRoot>";
				paramXml += "<modelName>" + Common.changeToServerModel(mProductName) + "</modelName>";
				paramXml += "<verType>COURSE</verType>";
				paramXml += "<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>";
				paramXml += "</lgedmRoot>";

				try {
					getxml = NfcHttpRequester.connect(url, paramXml);
					NFCXmlParser xm = new NFCXmlParser();
					mServerVersion = xm.xmlVerParsing(getxml);
					bVerResult = true;
				} catch (Exception e) {
					DebugLog.exception(e);
					bVerResult = false;
				}
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			if (isCancelled())
				isListLoading = false;
			else {
				if (bVerResult) {
					Message msg = Message.obtain();
					msg.what = 0;
					mhandler.sendMessage(msg);
				} else {
					Message msg = Message.obtain();
					msg.what = 4;
					mhandler.sendMessage(msg);
				}
				cancel(true);
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * Rebuilds the course table from archives already on storage, taking the count and file names
	 * from the NFC_COURSE_SIZE and NFC_FILE_PATH_ preferences. It is started only when the
	 * versions match and the stored table is empty.
	 */
	private class AsyncUnTar extends AsyncTask<Integer, Integer, Void> {

		boolean bVerResult = false;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... values) {

			if (Common.isSupplyDownloadCourseVer2(mProductName)) {
				int count = 3;
				// Zero when the size was never stored; the loop is then skipped and the current,
				// empty list is written as the table.
				int nListCount = settings.getInt("NFC_COURSE_SIZE", 0);
				DebugLog.i("TAG", "isSupplyDownloadCourseVer2 count : " + nListCount);
				for (int i = 0; i < nListCount && count > 0; i++) {
					try {
						String filePathStr = settings.getString("NFC_FILE_PATH_" + i, "");
						DebugLog.i("TAG", "isSupplyDownloadCourseVer2 path : " + filePathStr);
						readFile(filePathStr);
						DebugLog.i("TAG", "isSupplyDownloadCourseVer2 untarToData start");
						if (untarToData() < 0)
							throw new IOException("Unable to untar course file");
						DebugLog.i("TAG", "isSupplyDownloadCourseVer2 result");
					} catch (FileNotFoundException e) {
						System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");
						bVerResult = false;
						return null;
					} catch (IOException e) {
						System.err.println("isSupplyDownloadCourseVer2 IOException : i = " + i + ", count = " + count);
						DebugLog.exception(e);
						if (i >= 0) {
							i--;
							count--;
						}
					}
				}
				// count reaches 0 only after three IOExceptions. That case, and the
				// FileNotFoundException above that returns at once, both become message 6.
				if (count <= 0) {
					bVerResult = false;
					return null;
				} else
					writeCourseNameDicFile();
			}
			bVerResult = true;
			return null;
		}

		protected void onPostExecute(Void result) {
			Message msg;
			if (bVerResult) {
				msg = Message.obtain();
				msg.what = 2;
				mhandler.sendMessage(msg);
			} else {
				msg = Message.obtain();
				msg.what = 6;
				mhandler.sendMessage(msg);
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * Back is ignored while isListLoading is set by AsyncVer or AsyncList.
	 */
	@Override
	public void onBackPressed() {
		if (!isListLoading) {
			super.onBackPressed();
		}
	}

	/**
	 * Set true by AsyncVer and AsyncList when they start; it is cleared only when one of them sees
	 * that it was cancelled.
	 */
	boolean isListLoading = false;

	/**
	 * Holds a resource id, title, contents and course index for one item; note that setcoursedata
	 * assigns resid, while setCoursedata assigns coursedata.
	 */
	class tempdata {

		private int resid;

		private String title;

		private String contents;

		private int coursedata;

		public int getresid() {

			return resid;

		}

		public String gettitle() {

			return title;

		}

		public String getcontents() {

			return contents;

		}

		public int getcoursedata() {

			return coursedata;

		}

		public void setCoursedata(int courseIndex) {

			coursedata = courseIndex;

		}

		public void setContents(String courseContents) {

			contents = courseContents;

		}

		public void setTitle(String courseTitle) {

			title = courseTitle;

		}

		public void setcoursedata(int mResid) {

			resid = mResid;

		}

		public tempdata() {

		}

		/**
		 * The arguments map in order to resid, title, contents and coursedata.
		 */
		public tempdata(int a, String b, String c, int d) {

			resid = a;

			title = b;

			contents = c;
			coursedata = d;

		}

	}
}
