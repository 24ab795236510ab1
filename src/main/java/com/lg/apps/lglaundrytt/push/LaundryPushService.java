/*
 * Work is asynchronous and chained. Registration and unregistration both start with pushLogin,
 * whose success stores the login numbers in static fields and runs the next step, and every path
 * ends in result, which saves the PushServiceAllow preference only on success and tells the
 * listener. Registration also waits on the push receiver: it parks this instance in sWaiting until
 * pushCentreResult is called. Call setLoginInformation or readInfoFile before either request, and
 * SEEDCBC_SetKey before saving or reading a password.
 */
package com.lg.apps.lglaundrytt.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Base64;

import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnPushLoginListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lge.log.DebugLog;
import com.lge.push.receiver.LGAnPushReceiverUtils;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Properties;

/**
 * The push service of the Wi-Fi screens: signs in to the push login, asks the transport for a
 * receiver ID (the push receiver then registers it with the push centre), and unregisters. It keeps
 * the account it works for in an info file, and encrypts stored passwords with SEED-CBC under a
 * key made from the device ID.
 */
public class LaundryPushService {
	private static final String TAG = "LaundryPushService";

	public interface PushRegListener {
		void onServiceAvailable(boolean isPushReg);

		void onServiceNotAvailable(boolean isPushReg);
	}

	/**
	 * Together with INFO_FILE this gives push/info.dat under the app's files directory.
	 * saveInfoFile creates the directory when it is missing.
	 */
	private static final String INFO_DIR = "push";
	private static final String INFO_FILE = "info.dat";
	/**
	 * The sender passed to reqLGPushReceiverID when asking for a receiver ID.
	 */
	private static final String PUSH_SENDER = "laundry.push.sender";
	/**
	 * The service code sent with every push login request.
	 */
	private static final String PUSH_SERVICE_CODE = "SVC_LAUNDRY";
	private static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";

	// The key is process-wide: it is set once from the device ID and used by every instance.
	private static byte[] sSeedKey = null;
	/**
	 * Set together with sSeedKey by setKey, and read by seed as the CBC initial vector.
	 */
	private static byte[] sSeedIv = null;

	private static String appKey = PUSH_APP_KEY;
	/**
	 * These statics are written by pushLogin and read through the static getters and by the
	 * unregister task. With several instances, whichever login ran last decides them.
	 */
	private static String countryCode = null;
	private static String lgLoginAuthNum = null;
	private static String lgLoginMbrNum = null;
	/** The registration waiting for the push centre to take the receiver ID. */
	private static LaundryPushService sWaiting = null;

	/**
	 * Filled by setLoginInformation or readInfoFile. mUserPw holds the plain password in memory;
	 * only saveInfoFile encrypts it, for the file.
	 */
	private String mUserId = null;
	private String mUserPw = null;
	private String mDmUserId = null;
	private String mCountryCode = null;
	private PushRegListener mListener = null;

	public static String getappKey() {
		return appKey;
	}

	public static String getcountryCode() {
		return countryCode;
	}

	public static String getlgLoginAuthNum() {
		return lgLoginAuthNum;
	}

	public static String getlgLoginMbrNum() {
		return lgLoginMbrNum;
	}

	public void setOnPushRegListener(PushRegListener listener) {
		mListener = listener;
	}

	public void setLoginInformation(String id, String pw, String dmUserId, String country) {
		mUserId = id;
		mUserPw = pw;
		mDmUserId = dmUserId;
		mCountryCode = country;
	}

	/**
	 * Signs in to the push login, then asks the transport for a receiver ID; push is on once the
	 * push receiver has registered that ID with the push centre (pushCentreResult).
	 */
	public void RegistPushService(final Context context) {
		pushLogin(context, new Runnable() {
			public void run() {
				// A return of 0 means the request went out, and the answer comes later through
				// pushCentreResult, so this instance is parked. Any other value ends the
				// registration as failed straight away.
				int ret = LGAnPushReceiverUtils.reqLGPushReceiverID(context, PUSH_SENDER);
				DebugLog.d(TAG, "reqLGPushReceiverID : " + ret);
				if (ret == 0) {
					// Holds one registration at a time; a later call replaces an earlier one that
					// is still waiting.
					sWaiting = LaundryPushService.this;
				} else {
					result(context, true, false);
				}
			}
		}, true);
	}

	/** The push receiver's answer: whether the push centre took the receiver ID. */
	public static void pushCentreResult(Context context, boolean ok) {
		// Read and cleared first, so an answer that arrives with nothing waiting, or a repeated
		// answer, is ignored.
		LaundryPushService waiting = sWaiting;
		sWaiting = null;
		if (waiting != null) {
			waiting.result(context, true, ok);
		}
	}

	/** Signs in to the push login, then tells the push centre to send this phone no more. */
	public void UnRegistPushService(final Context context) {
		pushLogin(context, new Runnable() {
			public void run() {
				// The unregister call runs off the main thread, and onPostExecute returns the
				// outcome to the main thread, where result calls the listener.
				new AsyncTask<Void, Void, Integer>() {
					protected Integer doInBackground(Void... params) {
						// Uses the static values the login just stored, with 0 counting as
						// success.
						return LGAnPushReceiverUtils.unregisterLGPushService(context, appKey, countryCode,
								lgLoginAuthNum, lgLoginMbrNum);
					}

					protected void onPostExecute(Integer ret) {
						DebugLog.d(TAG, "unregisterLGPushService : " + ret);
						result(context, false, ret == 0);
					}
				}.execute();
			}
		}, false);
	}

	private void pushLogin(final Context context, final Runnable next, final boolean isPushReg) {
		// The static countryCode is set before the login request, so the getters report this
		// instance's country while the login is still pending.
		countryCode = mCountryCode;
		OpenApiService openApi = new OpenApiService();
		openApi.setDmServiceListener(new OnPushLoginListener() {
			public void onSuccess(String authNum, String mbrNum) {
				lgLoginAuthNum = authNum;
				lgLoginMbrNum = mbrNum;
				next.run();
			}

			public void onFail() {
				// A failed login never runs next and reports failure for the same direction,
				// register or unregister.
				result(context, isPushReg, false);
			}
		});
		openApi.reqPushLogin(context, mUserId, mUserPw, PUSH_SERVICE_CODE, mCountryCode, appKey);
	}

	private void result(Context context, boolean isPushReg, boolean ok) {
		// PushServiceAllow records the direction that last succeeded: true after a registration,
		// false after an unregistration. A failure leaves it unchanged.
		if (ok) {
			SharedPreferences.Editor editor = context.getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE).edit();
			editor.putBoolean("PushServiceAllow", isPushReg);
			editor.commit();
		}
		if (mListener != null) {
			if (ok) {
				mListener.onServiceAvailable(isPushReg);
			} else {
				mListener.onServiceNotAvailable(isPushReg);
			}
		}
	}

	private File infoFile(Context context) {
		return new File(new File(context.getFilesDir(), INFO_DIR), INFO_FILE);
	}

	public boolean isInfoFileExist(Context context) {
		return infoFile(context).exists();
	}

	/** Stores the account; the password is kept SEED-CBC encrypted. */
	public void saveInfoFile(Context context) {
		// Null fields are left out rather than stored, so readInfoFile gets null back for them
		// from getProperty.
		Properties p = new Properties();
		put(p, "userId", mUserId);
		// Stored as Base64 ciphertext. If encryption fails the result is null and the password is
		// simply not written.
		put(p, "userPw", mUserPw == null ? null : SEEDCBC_Encryption(mUserPw));
		put(p, "dmUserId", mDmUserId);
		put(p, "countryCode", mCountryCode);
		File file = infoFile(context);
		// mkdirs also returns false when the directory already exists, so its result is not
		// checked; if the directory is still missing, opening the stream fails with IOException.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Properties.store escapes keys and values and adds a date comment line, and load
				// reverses the escaping.
				p.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			DebugLog.exception(e);
		}
	}

	public void readInfoFile(Context context) {
		Properties p = load(context);
		if (p == null) {
			return;
		}
		mUserId = p.getProperty("userId");
		String pw = p.getProperty("userPw");
		try {
			// A value that does not decrypt under the current key, such as one saved under another
			// device ID, leaves the password null instead of failing the whole read.
			mUserPw = pw == null ? null : SEEDCBC_Decryption(pw);
		} catch (Exception e) {
			DebugLog.exception(e);
			mUserPw = null;
		}
		mDmUserId = p.getProperty("dmUserId");
		mCountryCode = p.getProperty("countryCode");
	}

	public void deleteInfoFile(Context context) {
		infoFile(context).delete();
	}

	/** True when the info file was saved for another account than userId. */
	public boolean isUserChanged(Context context, String userId) {
		Properties p = load(context);
		// A missing or unreadable file and a null userId all count as changed.
		return p == null || userId == null || !userId.equals(p.getProperty("userId"));
	}

	private Properties load(Context context) {
		File file = infoFile(context);
		// No file means no stored account, reported as null just like a read error.
		if (!file.exists()) {
			return null;
		}
		Properties p = new Properties();
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			DebugLog.exception(e);
			return null;
		}
		return p;
	}

	private static void put(Properties p, String key, String value) {
		// Properties rejects null values, so nulls are dropped here.
		if (value != null) {
			p.setProperty(key, value);
		}
	}

	/** The 16-byte key and IV come from the SHA-256 of the device ID. */
	public void SEEDCBC_SetKey(String deviceId) {
		setKey(deviceId);
	}

	private static synchronized void setKey(String deviceId) {
		try {
			// Bytes 0 to 15 of the 32-byte digest become the key and bytes 16 to 31 the IV, so the
			// same device ID always gives the same pair.
			byte[] d = MessageDigest.getInstance("SHA-256").digest((deviceId == null ? "" : deviceId).getBytes("UTF-8"));
			byte[] key = new byte[16];
			byte[] iv = new byte[16];
			System.arraycopy(d, 0, key, 0, 16);
			System.arraycopy(d, 16, iv, 0, 16);
			// Both are assigned only after the digest has succeeded, so a failure leaves any
			// earlier pair in place.
			sSeedKey = key;
			sSeedIv = iv;
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/** Base64 of the SEED-CBC (PKCS7 padded) ciphertext of the UTF-8 text. */
	public String SEEDCBC_Encryption(String plain) {
		try {
			// NO_WRAP keeps the Base64 text free of line breaks, and SEEDCBC_Decryption decodes
			// with the same flag.
			return Base64.encodeToString(seed(true, plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			DebugLog.exception(e);
			// Null on failure, and saveInfoFile then leaves the password out.
			return null;
		}
	}

	public String SEEDCBC_Decryption(String cipher) throws Exception {
		// Throws on bad Base64, a wrong key or bad padding; readInfoFile catches this.
		return new String(seed(false, Base64.decode(cipher, Base64.NO_WRAP)), "UTF-8");
	}

	private static byte[] seed(boolean encrypt, byte[] in) throws Exception {
		// The key check uses the class lock, the same lock setKey takes, so a key is never half
		// set when it is read here.
		synchronized (LaundryPushService.class) {
			if (sSeedKey == null) {
				setKey(null);
			}
		}
		// SEED has a 16-byte block, and PKCS7 is the default padding of PaddedBufferedBlockCipher.
		// A 10-byte password therefore encrypts to 16 bytes, and a 16-byte one to 32.
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(sSeedKey), sSeedIv));
		// getOutputSize is an upper bound. When decrypting, the padding is only removed in
		// doFinal, so the true length is counted in n and the result trimmed to it.
		byte[] out = new byte[cipher.getOutputSize(in.length)];
		int n = cipher.processBytes(in, 0, in.length, out, 0);
		n += cipher.doFinal(out, n);
		byte[] res = new byte[n];
		System.arraycopy(out, 0, res, 0, n);
		return res;
	}
}
