package com.lg.apps.lglaundry.eu.dm;

import android.util.Base64;

import com.lge.log.DebugLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for Base64 conversion and SHA-256 digests.
 */
public class Md5Encrypt {

	/**
	 * Encodes the bytes as Base64; returns an empty string for null input.
	 */
	public static String base64Encoding(byte[] content) {
		String resultString = "";
		try {

			if (content != null) {
				// DEFAULT wraps output at 76 characters and ends it with a newline.
				resultString = Base64.encodeToString(content, Base64.DEFAULT);
			}

		} catch (Exception e) {
			DebugLog.exception(e);
		}

		return resultString;
	}
	

	
	/**
	 * Decodes a Base64 string into a String.
	 */
	public static String base64Decoding(String content) {
		byte[] resultByte = null;

		try {
			if (content != null) {
				resultByte = Base64.decode(content, Base64.DEFAULT);
			}
			
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.e("Md5Encrypt", "base64Decoding() : param is null");
		}

		// Null or invalid Base64 input gives null. Bytes are decoded with the platform charset.
		if (resultByte == null) {
			return null;
		}
		DebugLog.e("Md5Encrypt", "base64Decoding() : param is" + new String(resultByte));
		
		return new String(resultByte);
	}

	/**
	 * Returns the SHA-256 digest of the string as a hex string.
	 */
	public static String getMD5Hash(String content) {
		String hex = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			// Null content throws NullPointerException, which is not caught here.
			md.update(content.getBytes());

			// Leading zero nibbles are dropped, so a digest starting 0x0a yields "a…" and the
			// result can be shorter than 64 characters.
			hex = (new BigInteger(1,md.digest())).toString(16);
			
		} catch (NoSuchAlgorithmException e) {
			DebugLog.exception(e);
		}

		return hex;
	}
	
	/**
	 * Returns the raw SHA-256 digest of the string.
	 */
	public static byte[] md5Encrypt(String content) {
		byte[] hex = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(content.getBytes());
			hex  = md.digest();
		} catch (Exception e) {
			// Any failure, including null content, returns null.
			DebugLog.exception(e);

		}

		return hex;
	}
}
