/*
 * Static helpers that Base64-encode and decode with Android's default flags, and turn a string
 * into a SHA-256 digest as raw bytes, unpadded hex or trimmed Base64. Each method logs failures
 * through DebugLog and returns null or an empty string instead of throwing. The exception is
 * getMD5Hash, which catches only a missing algorithm.
 */
package com.lg.apps.lglaundrytt.dm;

import android.util.Base64;

import com.lge.log.DebugLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Encrypt {

	/**
	 * Flag 0 is Base64.DEFAULT, so output is wrapped at 76 characters and ends with a newline;
	 * null input returns the empty string.
	 */
	public static String base64Encoding(byte[] data) {
		String result = "";
		try {
			if(data!=null)
				result = Base64.encodeToString(data, 0);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return result;
	}

	public static byte[] base64DecodingToByte(String data) {
		byte[] result = null;
		try {
			if(data!=null)
				result = Base64.decode(data, 0);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		if (result == null) {
			DebugLog.e("Md5Encrypt", "base64Decoding() : result is null !!!!!");
		}
		return result;
	}
	
	public static String base64Decoding(String data) {
            byte[] result = null;
            try {
                if(data!=null)
                    result = Base64.decode(data, 0);
            } catch (Exception e) {
                DebugLog.exception(e);
            }
            // Null here means the input was null or not valid Base64, since decode's exception is
            // caught above; both cases log the same message.
            if (result == null) {
                DebugLog.e("Md5Encrypt", "base64Decoding() : result is null !!!!!");
            }
            return result == null ? null : new String(result);
        }
	
	public static String getMD5Hash(String s) {
		MessageDigest m = null;
		String hash = null;
		try {
			m = MessageDigest.getInstance("SHA-256");
			m.update(s.getBytes());
			// Signum 1 reads the digest as positive; toString(16) drops leading zeros, so a digest
			// whose first byte is 0x0f gives 63 hex digits instead of 64.
			hash = new BigInteger(1, m.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			DebugLog.exception(e);
		}
		
		return hash;
	}

        public static byte[] md5Encrypt(String s) {
		
            byte[] passwordDigest = null;
            try {
                MessageDigest md = null;
                md = MessageDigest.getInstance("SHA-256");
                md.update(s.getBytes());

                passwordDigest = md.digest();

            } catch (Exception e) {
                DebugLog.exception(e);
            }

            return passwordDigest;
	}
        

	public static String sha256Encoding(String secret)
    {
	    String base64 = "";

	    try {
		    MessageDigest md = MessageDigest.getInstance("SHA-256");

	        byte[] bytes = md.digest(secret.getBytes());
	        
			// The newline DEFAULT appends is removed by trim, leaving the 44-character encoding of
			// the 32-byte digest.
			base64 = Base64.encodeToString(bytes, 0);
			base64 = base64.trim();
	    } catch (Exception e) {
	    	DebugLog.exception(e);
	    }

	    return base64;
    }	
}
