/*
 * Sends JSON requests over HTTP or HTTPS and returns the reply body as a string, or null on
 * failure. Each of the four request methods follows one path: reset the shared error state, check
 * for an active network, open the connection, apply headers, send the body for POST or PUT,
 * require status 200, read the body, then reject a reply that is a JSON object with an "error"
 * key. The reason for a null result is kept in two static fields, read through
 * getLatestNetErrorCode and getLatestNetErrorDesc. All calls share these fields without
 * synchronization, so read them right after the request, on the same thread.
 */
package com.lge.push.receiver;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lge.log.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
	/**
	 * Holds NET_OK (200) when the last request recorded no error; otherwise it holds one of the
	 * negative error codes.
	 */
	private static int latestErrorCode = LGAnPushReceiverConstants.NET_OK;
	/**
	 * Starts as ERROR_DESC_HTTP_ERROR, which is null, so the description is null before any
	 * request.
	 */
	private static String latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_HTTP_ERROR;

    /**
     * Only asks whether an active network exists and never contacts the server, so a request can
     * still fail later with an IOException.
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (conMgr.getActiveNetworkInfo() != null);
    }
	
	/** Perform an HTTPS POST (or PUT) */
	public static String reqHttpsPost(Context context, String serverUrl, ArrayList<String> additionalHeaders, 
			String jsonTypedData, String requestMode)
	{
		// Reset first so the error fields describe only this call; a success leaves NET_OK and a
		// null description.
		latestErrorCode = LGAnPushReceiverConstants.NET_OK;
		latestErrorDesc = null;
		
		if (!isNetAvailable(context)) { // Error
            latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_NETWORK_NOT_AVAILABLE;
            latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_NETWORK_NOT_AVAILABLE;
            return null;
        }
		
		StringBuilder sb = new StringBuilder();
		try{				
			URL url = new URL(serverUrl);				
			// serverUrl must be an https URL. For http, the opened connection is not an
			// HttpsURLConnection, and this cast throws a ClassCastException that neither catch
			// below handles.
			HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			// A chunk length of 0 selects the default chunk size, so the body is streamed in
			// chunks and no Content-Length header is sent.
			urlConnection.setChunkedStreamingMode(0);

			// Any mode other than exactly "PUT" falls back to POST; a null mode throws a
			// NullPointerException, which is not caught here.
			if (requestMode.equals("PUT")) {
				urlConnection.setRequestMethod("PUT");
			} else {
				urlConnection.setRequestMethod("POST");
			}				
			
			
			// Headers come as a flat list of alternating names and values: [Content-Type,
			// application/json, Accept, text/plain] sets two headers. An empty or odd-sized list
			// is skipped entirely, not partly applied.
			int cntOfHeaders = additionalHeaders.size();
			if ((cntOfHeaders > 0) && ((cntOfHeaders % 2) == 0)) {						
				for (int i = 0; i < cntOfHeaders; i += 2) {
					String key = additionalHeaders.get(i);
					String value = additionalHeaders.get(i + 1);						
					urlConnection.setRequestProperty(key, value);							
				}
			}

			OutputStream outStream = null;
			try{
				// The finally block closes the stream even when the write fails, and the
				// IOException still reaches the outer catch.
				outStream = urlConnection.getOutputStream();
				outStream.write(jsonTypedData.getBytes());	
			}finally{
				if(outStream != null) {
					outStream.close();
				}
			}
			
			// Reading the response code sends the request and waits for the reply; any status
			// other than 200, including 201 or 204, counts as failure.
			int httpResponseCode = urlConnection.getResponseCode();
			
			if(httpResponseCode!=200){
				latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
				latestErrorDesc = Integer.toString(latestErrorCode);
				return null;
			}
			
			// readLine drops line breaks, so a multi-line body is joined without separators; JSON
			// parsing is unaffected because JSON allows line breaks only as whitespace between
			// tokens.
			BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
			String line;
			while((line=rd.readLine()) !=null){
				sb.append(line);
			}				
			urlConnection.disconnect();
		}catch(MalformedURLException e){
			DebugLog.exception(e);
		}catch(IOException e){
			DebugLog.exception(e);
			latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
			latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_HTTP_ERROR;
			return null;
		}
		
		// After a caught MalformedURLException, sb is empty. An empty
		// body fails JSON parsing, so the caller gets "" with the code still at NET_OK rather than
		// null.
		String jsonTypedResponse = sb.toString();
		// An "error" key turns a 200 reply into a failure, with code ERROR_CODE_INVALID_PARAMETER
		// and the whole body as the description. A body that is not a JSON object, or that lacks
		// the key, is returned unchanged.
		String output = parsingJsonTypedResponse(jsonTypedResponse, "error");
		
		if(output != null) {
			latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_INVALID_PARAMETER;
			latestErrorDesc = jsonTypedResponse;
			return null;
		}
		
		
		return jsonTypedResponse;
	}
	
	
	/** Perform an HTTP POST (or PUT) */
	public static String reqHttpPost(Context context, String serverUrl, ArrayList<String> additionalHeaders, 
			String jsonTypedData, String requestMode)
	{
		latestErrorCode = LGAnPushReceiverConstants.NET_OK;
		latestErrorDesc = null;
		
		if (!isNetAvailable(context)) { // Error
            latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_NETWORK_NOT_AVAILABLE;
            latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_NETWORK_NOT_AVAILABLE;
            return null;
        }
		
		StringBuilder sb = new StringBuilder();
		try{				
			URL url = new URL(serverUrl);				
			// Same steps as the HTTPS version; because HttpsURLConnection extends
			// HttpURLConnection, this cast accepts both http and https URLs.
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setChunkedStreamingMode(0);

			if (requestMode.equals("PUT")) {
				urlConnection.setRequestMethod("PUT");
			} else {
				urlConnection.setRequestMethod("POST");
			}				
			
			
			int cntOfHeaders = additionalHeaders.size();
			if ((cntOfHeaders > 0) && ((cntOfHeaders % 2) == 0)) {						
				for (int i = 0; i < cntOfHeaders; i += 2) {
					String key = additionalHeaders.get(i);
					String value = additionalHeaders.get(i + 1);						
					urlConnection.setRequestProperty(key, value);							
				}
			}

			OutputStream outStream = null;
			try{
				outStream = urlConnection.getOutputStream();
				outStream.write(jsonTypedData.getBytes());	
			}finally{
				if(outStream != null) {
					outStream.close();
				}
			}
			
			int httpResponseCode = urlConnection.getResponseCode();
			
			if(httpResponseCode!=200){
				latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
				// Records the HTTP status itself as text: a 404 reply gives code -2000 and
				// description "404".
				latestErrorDesc = Integer.toString(httpResponseCode);
				return null;
			}
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
			String line;
			while((line=rd.readLine()) !=null){
				sb.append(line);
			}				
			urlConnection.disconnect();
		}catch(MalformedURLException e){
			DebugLog.exception(e);
		}catch(IOException e){
			DebugLog.exception(e);
			latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
			latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_HTTP_ERROR;
			return null;
		}
		
		String jsonTypedResponse = sb.toString();
		String output = parsingJsonTypedResponse(jsonTypedResponse, "error");
		
		if(output != null) {
			latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_INVALID_PARAMETER;
			latestErrorDesc = jsonTypedResponse;
			return null;
		}
		
		
		return jsonTypedResponse;
	}
	
	//Perform an HTTPS GET
	public static String reqHttpsGet(Context context, String hostUrl, ArrayList<String> additionalHeaders)
	{
		latestErrorCode = LGAnPushReceiverConstants.NET_OK;
		latestErrorDesc = null;
		
		if (!isNetAvailable(context)) { // Error
            latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_NETWORK_NOT_AVAILABLE;
            latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_NETWORK_NOT_AVAILABLE;
            return null;
        }
		
		final int HTTP_OK = 200;
		StringBuilder sb = new StringBuilder();
	    try {
	        URL url = new URL(hostUrl);
	        // As in the HTTPS POST, hostUrl must be https or this cast throws an uncaught
	        // ClassCastException. No body is written, so the request goes out when the response
	        // code is read.
	        HttpsURLConnection cn = (HttpsURLConnection) url.openConnection();
	        cn.setRequestMethod("GET");	        
	        
			int cntOfHeaders = additionalHeaders.size();
			if ((cntOfHeaders > 0) && ((cntOfHeaders % 2) == 0)) {						
				for (int i = 0; i < cntOfHeaders; i += 2) {
					String key = additionalHeaders.get(i);
					String value = additionalHeaders.get(i + 1);						
					cn.setRequestProperty(key, value);							
				}
			}
			
			int httpResponseCode = cn.getResponseCode();
			
			if(httpResponseCode!=HTTP_OK){
				latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
				latestErrorDesc = Integer.toString(latestErrorCode);
				return null;
			}

			// latestErrorCode still holds NET_OK here, which is 200, so the body is read; this
			// test depends on NET_OK and HTTP_OK staying equal.
			if(latestErrorCode == HTTP_OK){
				InputStream in = cn.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				String line;
				while((line = rd.readLine())  != null){
					sb.append(line);
				}
				cn.disconnect();
			}else{
				return null;
			}
	    }catch (MalformedURLException e) {
	    	DebugLog.exception(e);
		} catch (IOException e) {
			DebugLog.exception(e);
			latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
			latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_HTTP_ERROR;
			return null;
		}
		
		String sResp = sb.toString();
		String output = parsingJsonTypedResponse(sResp, "error");
		
		if(output != null) {
			latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_INVALID_PARAMETER;
			latestErrorDesc = sResp;
			return null;
		}
		
		return sResp;
	}
	

	//Perform an HTTP GET
		public static String reqHttpGet(Context context, String hostUrl, ArrayList<String> additionalHeaders)
		{
			latestErrorCode = LGAnPushReceiverConstants.NET_OK;
			latestErrorDesc = null;
			
			if (!isNetAvailable(context)) { // Error
	            latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_NETWORK_NOT_AVAILABLE;
	            latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_NETWORK_NOT_AVAILABLE;
	            return null;
	        }
			
			final int HTTP_OK = 200;
			StringBuilder sb = new StringBuilder();
		    try {
		        URL url = new URL(hostUrl);
		        HttpURLConnection cn = (HttpURLConnection) url.openConnection();
		        cn.setRequestMethod("GET");	        
		        
				int cntOfHeaders = additionalHeaders.size();
				if ((cntOfHeaders > 0) && ((cntOfHeaders % 2) == 0)) {						
					for (int i = 0; i < cntOfHeaders; i += 2) {
						String key = additionalHeaders.get(i);
						String value = additionalHeaders.get(i + 1);						
						cn.setRequestProperty(key, value);							
					}
				}
				
				// Unlike the HTTPS GET, the body is read straight after the status check, with no
				// second test of the error code.
				int httpResponseCode = cn.getResponseCode();
				
				if(httpResponseCode!=HTTP_OK){
					latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
					latestErrorDesc = Integer.toString(latestErrorCode);
					return null;
				}

				InputStream in = cn.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				String line;
				while((line = rd.readLine()) != null){
					sb.append(line);
				}
				cn.disconnect();
		    }catch (MalformedURLException e) {
		    	DebugLog.exception(e);
			} catch (IOException e) {
				DebugLog.exception(e);
				latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_HTTP_ERROR;
				latestErrorDesc = LGAnPushReceiverConstants.ERROR_DESC_HTTP_ERROR;
				return null;
			}
			
			String sResp = sb.toString();
			String output = parsingJsonTypedResponse(sResp, "error");
			
			if(output != null) {
				latestErrorCode = LGAnPushReceiverConstants.ERROR_CODE_INVALID_PARAMETER;
				latestErrorDesc = sResp;
				return null;
			}
			
			return sResp;
		}

	
	//get certain value from json data format
	public static String parsingJsonTypedResponse(String jsonString, String keyString){
		String value = null;
		try{
			JSONObject jsonObj = new JSONObject(jsonString);
			value = jsonObj.getString(keyString);
		}catch(JSONException e){
			DebugLog.exception(e);
			return null;
		}		
		return value;
	}

	/**
	 * Each request method overwrites both fields at its start, so these getters report only the
	 * latest call from any thread.
	 */
	public static int getLatestNetErrorCode() {
		return latestErrorCode;
	}

	public static String getLatestNetErrorDesc() {
		return latestErrorDesc;
	}
}
