/*
 * Posts an XML body over HTTP and turns the reply into a list of DmEntity through
 * DmXmlParser.xmlParsing. The first connect overload sends a session cookie plus user and device
 * headers and throws on any failure. It also saves the reply body and the session id from
 * Set-Cookie for getXmlData and getCookieData. The second overload sends a code header instead and
 * returns null on any failure.
 */
package com.lg.apps.lglaundry.eu.dm;

import com.lge.log.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DmHttpRequester {

	/**
	 * Only the first connect overload and the setters write these, so they stay null until one of
	 * them runs.
	 */
	String loginXml = null;
	String loginCookie = null;

	/**
	 * Every request property is set before getOutputStream opens the connection, because
	 * HttpURLConnection rejects property changes once connected. Any I/O failure, including an
	 * HTTP error status raised by getInputStream, is thrown to the caller.
	 */
	public List<DmEntity> connect(String request_url, String data,
			String sessionId, String userId, String deviceType,
			String deviceId) throws Exception {
		String rUrl = request_url;
		String Cookie = sessionId;
		String Content_type = "text/xml;charset=UTF-8";
		String x_lgedm_userId = userId;
		String x_lgedm_deviceType = deviceType;
		String x_lgedm_deviceId = deviceId;
		System.out.println("url : " + rUrl);
		System.out.println("reqyest length : " + (data == null ? 0 : data.length()));
		List<DmEntity> list = null;
		URL url = new URL(rUrl);

		HttpURLConnection httpURLCon = (HttpURLConnection) url
				.openConnection();

		httpURLCon.setDoInput(true);
		httpURLCon.setDoOutput(true);
		httpURLCon.setDefaultUseCaches(false);
		httpURLCon.setRequestMethod("POST");
		// Only the connect timeout (10 s) is set; reads use the connection's default.
		httpURLCon.setConnectTimeout(10000);

		httpURLCon.setRequestProperty("Cookie", "JSESSIONID=" + Cookie);
		httpURLCon.setRequestProperty("Content-type", Content_type);
		httpURLCon.setRequestProperty("x-lgedm-userId", x_lgedm_userId);
		httpURLCon.setRequestProperty("x-lgedm-deviceType", x_lgedm_deviceType);
		httpURLCon.setRequestProperty("x-lgedm-deviceId", x_lgedm_deviceId);

		StringBuffer sb = new StringBuffer();
		// StringBuffer.append turns a null data into the text null, and that text is what gets
		// sent.
		sb.append(data);

		PrintWriter pw = new PrintWriter(new OutputStreamWriter(
				httpURLCon.getOutputStream(), "UTF-8"));
		pw.write(sb.toString());
		pw.flush();

		BufferedReader bf = new BufferedReader(new InputStreamReader(
				httpURLCon.getInputStream(), "UTF-8"));
		String line = null;
		StringBuffer buff = new StringBuffer();
		// readLine drops line breaks, so the parser gets the body as one joined line.
		while ((line = bf.readLine()) != null) {
			buff.append(line);
		}

		String resCookie = httpURLCon.getHeaderField("Set-Cookie") + "";

		// A missing Set-Cookie header becomes the text "null" and is passed on unchanged. Any
		// other value without ';' is kept to its end.
		if (!(resCookie.equalsIgnoreCase("null"))) {
			// Skip the "JSESSIONID=" prefix up to the first attribute separator
			int end = resCookie.indexOf(";");
			// The first 11 characters are dropped without being checked. Example:
			// "JSESSIONID=abc123; Path=/" has ';' at index 17, giving "abc123".
			resCookie = resCookie.substring(11, end < 0 ? resCookie.length() : end);
		}
		// Both fields are set before parsing, so they hold this reply even if parsing throws.
		loginXml = buff.toString();
		loginCookie = resCookie;
		list = DmXmlParser.xmlParsing(buff.toString(), resCookie);
		return list;
	}

	/**
	 * This overload sends no cookie, user or device headers, and uses a 5 s connect timeout. It
	 * passes null as the parser's cookie, and any exception is logged through DebugLog, leaving
	 * the result null.
	 */
	public List<DmEntity> connect(String request_url, String data, int cic_number) {
		List<DmEntity> list = null;
		String CIC_CODE1 = "CIC_CODE_1_PLACEHOLDER";
		String CIC_CODE2 = "CIC_CODE_2_PLACEHOLDER";
		String Content_type = "text/xml;charset=UTF-8";
		System.out.println("url : " + request_url);
		System.out.println("reqyest length : " + (data == null ? 0 : data.length()));
		try {
			URL url = new URL(request_url);

			HttpURLConnection httpURLCon = (HttpURLConnection) url
					.openConnection();

			httpURLCon.setDoInput(true);
			httpURLCon.setDoOutput(true);
			httpURLCon.setDefaultUseCaches(false);
			httpURLCon.setRequestMethod("POST");
			httpURLCon.setConnectTimeout(5000);

			httpURLCon.setRequestProperty("Content-type", Content_type);
			// cic_number 1 selects the first code, and any other value, including 0, selects the
			// second.
			if (cic_number == 1) {
				httpURLCon.setRequestProperty("x-lgedm-ciccode", CIC_CODE1);
			} else {
				httpURLCon.setRequestProperty("x-lgedm-ciccode", CIC_CODE2);
			}
			StringBuffer sb = new StringBuffer();
			sb.append(data);

			PrintWriter pw = new PrintWriter(new OutputStreamWriter(
					httpURLCon.getOutputStream(), "UTF-8"));
			pw.write(sb.toString());
			pw.flush();

			BufferedReader bf = new BufferedReader(new InputStreamReader(
					httpURLCon.getInputStream(), "UTF-8"));
			String line = null;
			StringBuffer buff = new StringBuffer();
			while ((line = bf.readLine()) != null) {
				buff.append(line);
			}

			list = DmXmlParser.xmlParsing(buff.toString(), null);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return list;
	}

	public String getXmlData() {
		return loginXml;
	}

	public String getCookieData() {
		return loginCookie;
	}

	public void setXmlData(String loginXml) {
		this.loginXml = loginXml;
	}

	public void setCookieData(String loginCookie) {
		this.loginCookie = loginCookie;
	}
}
