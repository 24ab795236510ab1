/*
 * Posts an XML body to a URL over HttpURLConnection and returns the response body as one string.
 * It also keeps that string in a static field, which getXmlData reads back.
 */
package com.lg.apps.lglaundry.eu.nfc.net;

import com.lge.log.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class NfcHttpRequester {
	/**
	 * Shared by all instances and overwritten on each successful connect; null until the first
	 * one.
	 */
	static String getXml = null;

	public static String connect(String request_url, String data) throws Exception {
		DebugLog.e("LGT", "url=" + request_url);
		DebugLog.e("LGT", "data=" + data);

		String rUrl = request_url;
		String Content_type = "text/xml;charset=UTF-8";
		String x_lgedm_nfccode = "YOUR_NFC_CODE";

		DebugLog.e("LGT", "data=" + data);

		URL url = new URL(rUrl);
		HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();
		httpURLCon.setDoInput(true);
		httpURLCon.setDoOutput(true);
		httpURLCon.setDefaultUseCaches(false);
		httpURLCon.setRequestMethod("POST");
		// Connecting and reading each give up after 10 seconds, which surfaces as an exception
		// from connect.
		httpURLCon.setConnectTimeout(10000);
		httpURLCon.setReadTimeout(10000);
		httpURLCon.setRequestProperty("Content-type", Content_type);
		httpURLCon.setRequestProperty("x-lgedm-nfccode", x_lgedm_nfccode);

		StringBuffer sb = new StringBuffer();
		sb.append(data); // Post Data

		PrintWriter pw = new PrintWriter(new OutputStreamWriter(
				httpURLCon.getOutputStream(), "utf-8"));
		pw.write(sb.toString());
		pw.flush();

		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new InputStreamReader(
					httpURLCon.getInputStream(), "utf-8"));
			StringBuffer buff = new StringBuffer();
			String line = null;

			// readLine strips line terminators, so the returned text has its lines joined with no
			// separators.
			while ((line = bf.readLine()) != null) {
				buff.append(line);
			}

			getXml = buff.toString();
			DebugLog.e("LGT", "받은데이타=" + getXml);
			return getXml;
		} finally {
			if (bf != null) {
				bf.close();
			}
			httpURLCon.disconnect();
		}
	}

	public String getXmlData() {
		return getXml;
	}
}
