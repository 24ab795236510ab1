/*
 * Sends HTTP POST requests to the URL held in a DmData and returns either the raw reply text or
 * DmEntity lists built by OpenApiParser. The two connect methods, energyHistoryConnect and
 * pushLoginConnect use HttpURLConnection with 30-second timeouts: each writes a body, reads the
 * whole reply joined without line breaks, then disconnects. ptConnect instead sends a URL-encoded
 * form through Apache DefaultHttpClient. The methods differ in the headers they send and in how
 * they handle the reply. The only shared state is loginXml and loginCookie, which the first
 * connect sets when called with HandlerUtil.REQ_STATE_LOGIN, so getXmlData and getCookieData
 * return null until such a call has succeeded.
 */
package com.lg.apps.lglaundrytt.dm;

import com.lg.apps.lglaundrytt.core.openapi.OpenApiParser;
import com.lg.apps.lglaundrytt.core.util.HandlerUtil;
import com.lge.log.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DmHttpRequester {
    private final String TAG = DmHttpRequester.class.getSimpleName();
    /**
     * Raw reply body of the latest successful login-state connect. Each login call overwrites it,
     * and non-login calls leave it as is.
     */
    private String loginXml = null;
    /**
     * Session value cut from that same reply's Set-Cookie header, or the string "null" when the
     * header was absent.
     */
    private String loginCookie = null;
    /**
     * Method to Connect with Open API Server.
     *
     * @param data     : Data class required to connect the nwk.
     * @param reqState : Require type's value.
     */
    public List<DmEntity> connect(DmData data, int reqState) throws Exception {
        
        DebugLog.e(TAG, "reqUrl : " + data.getUrl());
        DebugLog.e(TAG, "request : " + data.getParam());
        DebugLog.e(TAG, "uuid : " + data.getUUID());
        DebugLog.e(TAG, "country code : " + data.getCountryCode());
        DebugLog.e(TAG, "appName : " + data.getAppName());
        DebugLog.e(TAG, "appVer : " + data.getAppVersion());
        DebugLog.e(TAG, "JSESSIONID : " + data.getSessionID());
        DebugLog.e(TAG, "userId : " + data.getUserId());
        DebugLog.e(TAG, "DeviceType : " + data.getDeviceType());
        DebugLog.e(TAG, "DeviceId : " + data.getDeviceId());
        
        // A malformed URL throws MalformedURLException here, before any connection is opened.
        URL url = new URL(data.getUrl());

        String response = null;

        // openConnection does not connect yet. Every header below must be set before
        // getOutputStream, which opens the connection and makes later setRequestProperty calls
        // fail.
        HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();
        httpURLCon.setDoInput(true);
        httpURLCon.setDoOutput(true);
        httpURLCon.setDefaultUseCaches(false);
        httpURLCon.setRequestMethod("POST");
        // 30 * 1000 ms gives 30 seconds for connecting and for each read; a timeout throws
        // SocketTimeoutException to the caller.
        httpURLCon.setConnectTimeout(30 * 1000);
        httpURLCon.setReadTimeout(30 * 1000);
        httpURLCon.setRequestProperty("Content-type", "text/xml;charset=UTF-8");
        httpURLCon.setRequestProperty("x-lgedm-userId", data.getUserId());

        // When DmData has no device type, the header falls back to the fixed string "201";
        // energyHistoryConnect does the same.
        if (data.getDeviceType() != null) {
            httpURLCon.setRequestProperty("x-lgedm-deviceType", data.getDeviceType());
        } else {
            httpURLCon.setRequestProperty("x-lgedm-deviceType", "201");

        }
        
        httpURLCon.setRequestProperty("x-lgedm-deviceId", data.getDeviceId());
        httpURLCon.setRequestProperty("x-lgedm-key", data.getUUID());
        httpURLCon.setRequestProperty("x-lgedm-countryCode", data.getCountryCode());
        httpURLCon.setRequestProperty("x-lgedm-appKey", data.getAppKey());
        httpURLCon.setRequestProperty("x-lgedm-appName", data.getAppName());
        httpURLCon.setRequestProperty("x-lgedm-appVersion", data.getAppVersion());
        // String concatenation turns a null session id into "JSESSIONID=null" rather than dropping
        // the cookie.
        httpURLCon.setRequestProperty("Cookie", "JSESSIONID=" + data.getSessionID());

        StringBuffer sb = new StringBuffer();
        // StringBuffer.append of a null String appends "null", so a missing param is posted as
        // that text.
        sb.append(data.getParam());

        PrintWriter pw = new PrintWriter(new OutputStreamWriter(httpURLCon.getOutputStream(), "UTF-8"));
        pw.write(sb.toString());
        // flush pushes the body out; without it, buffered text could stay in the writer while the
        // reply is being read.
        pw.flush();

        // Reading the input stream completes the request. An HTTP error status makes
        // getInputStream throw IOException, which reaches the caller with no parsing done.
        BufferedReader bf = new BufferedReader(new InputStreamReader(httpURLCon.getInputStream(), "UTF-8"));

        StringBuffer buff = new StringBuffer();

        // readLine drops line terminators, so a reply spread over several lines is joined with
        // nothing between them; for example, "<a>" and "</a>" become "<a></a>".
        while ((response = bf.readLine()) != null) {
            buff.append(response);
        }

        // getHeaderField returns null when the header is absent. Appending "" turns that into the
        // string "null", which is then passed on as the cookie. Otherwise the first 11 characters,
        // the length of "JSESSIONID=", are cut whatever the cookie name, and the text up to the
        // first ';' is kept. For example, "JSESSIONID=ab12; Path=/" gives "ab12". A header without
        // ';' is kept to its end.
        String resCookie = httpURLCon.getHeaderField("Set-Cookie")+"";
        if(!resCookie.equalsIgnoreCase("null")){
            int end = resCookie.indexOf(";");
            resCookie = resCookie.substring(11, end < 0 ? resCookie.length() : end);
        }
        // Only login requests record the body and cookie, which getXmlData and getCookieData later
        // return.
        if (reqState == HandlerUtil.REQ_STATE_LOGIN) {
            loginXml = buff.toString();
            loginCookie = resCookie;
        }
        httpURLCon.disconnect();

        // The parser receives the joined body, the trimmed cookie or "null", and reqState.
        return OpenApiParser.openApiParser(buff.toString(), resCookie, reqState);

    }

    /**
     * Posts data.getParam with only the cookie and the user, device type and device id headers,
     * and returns the joined reply text without parsing. It does not touch loginXml or
     * loginCookie.
     */
    public String energyHistoryConnect(DmData data) throws Exception{
        DebugLog.e(TAG, "reqUrl : " + data.getUrl());
        DebugLog.e(TAG, "request : " + data.getParam());
        DebugLog.e(TAG, "userID : " + data.getUserId());
        DebugLog.e(TAG, "deviceType : " + data.getDeviceType());
        DebugLog.e(TAG, "deviceId : " + data.getDeviceId());

        URL url = new URL(data.getUrl());

        String response = null;

        HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();
        httpURLCon.setDoInput(true);
        httpURLCon.setDoOutput(true);
        httpURLCon.setDefaultUseCaches(false);
        httpURLCon.setRequestMethod("POST");
        httpURLCon.setConnectTimeout(30*1000);
        httpURLCon.setReadTimeout(30*1000);
        httpURLCon.setRequestProperty("Content-type", "text/xml;charset=UTF-8");
        httpURLCon.setRequestProperty("Cookie", "JSESSIONID=" + data.getSessionID());
        httpURLCon.setRequestProperty("x-lgedm-userId", data.getUserId());
        if(data.getDeviceType() != null){
            httpURLCon.setRequestProperty("x-lgedm-deviceType", data.getDeviceType());
        }else{
            httpURLCon.setRequestProperty("x-lgedm-deviceType", "201");
        }
        httpURLCon.setRequestProperty("x-lgedm-deviceId", data.getDeviceId());

        StringBuffer sb = new StringBuffer();
        sb.append(data.getParam());

        PrintWriter pw = new PrintWriter(new OutputStreamWriter(httpURLCon.getOutputStream(), "UTF-8"));
        pw.write(sb.toString());
        pw.flush();

        BufferedReader bf = new BufferedReader( new InputStreamReader(httpURLCon.getInputStream(), "UTF-8") );

        StringBuffer buff = new StringBuffer();

        while ((response = bf.readLine()) != null) {
            buff.append(response);
        }
        httpURLCon.disconnect();

        return buff.toString();

    }


    /**
     * Variant that sends no session, user or device headers. The ciccode header is picked by the
     * CICCode argument: 1 sends the first fixed code, and any other value, such as 0 or 2, sends
     * the second. The logged CIC code comes from data.getCICCode, which need not match that
     * argument.
     */
    public List<DmEntity> connect(DmData data, int CICCode, int reqState) throws Exception {

        DebugLog.e(TAG, "reqUrl : " + data.getUrl());
        DebugLog.e(TAG, "uuid : " + data.getUUID());
        DebugLog.e(TAG, "appName : " + data.getAppName());
        DebugLog.e(TAG, "appVer : " + data.getAppVersion());
        DebugLog.e(TAG, "CICCode : " + data.getCICCode());
        
        // Everything from here to the return sits in one try, so any failure in connecting,
        // writing, reading or parsing is logged and turned into null; callers get null rather than
        // the declared exception.
        try {
            String CIC_CODE1 = "CIC_CODE_1_PLACEHOLDER";
            String CIC_CODE2 = "CIC_CODE_2_PLACEHOLDER";

            URL url = new URL(data.getUrl());
            String response = null;

            HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();
            httpURLCon.setDoInput(true);
            httpURLCon.setDoOutput(true);
            httpURLCon.setDefaultUseCaches(false);
            httpURLCon.setRequestMethod("POST");
            httpURLCon.setConnectTimeout(30 * 1000);
            httpURLCon.setReadTimeout(30 * 1000);
            httpURLCon.setRequestProperty("Content-type", "text/xml;charset=UTF-8");
            if (CICCode == 1) {
                httpURLCon.setRequestProperty("x-lgedm-ciccode", CIC_CODE1);
            } else {
                httpURLCon.setRequestProperty("x-lgedm-ciccode", CIC_CODE2);
            }

            StringBuffer sb = new StringBuffer();
            sb.append(data.getParam());

            PrintWriter pw = new PrintWriter(new OutputStreamWriter(httpURLCon.getOutputStream(), "UTF-8"));
            pw.write(sb.toString());
            pw.flush();

            BufferedReader bf = new BufferedReader( new InputStreamReader(httpURLCon.getInputStream(), "UTF-8") ) ;

            StringBuffer buff = new StringBuffer();

            while ((response = bf.readLine()) != null) {
                buff.append(response);

            }
            String resCookie = httpURLCon.getHeaderField("Set-Cookie")+"";
            if(!resCookie.equalsIgnoreCase("null")){
                // A Set-Cookie without ';' is kept to its end. The cookie parsed here is not passed
                // on; the parser receives null.
                int end = resCookie.indexOf(";");
                resCookie = resCookie.substring(11, end < 0 ? resCookie.length() : end);
            }

            httpURLCon.disconnect();

            return OpenApiParser.openApiParser(buff.toString(), null, reqState);
        }catch (Exception e){
            DebugLog.exception(e);
            try {
                return null;
            }catch (Exception e2){
               DebugLog.exception(e2);
            }
        }
        return null;
    }

    /**
     * Posts a JSON object with mbrId, mbrPwd and srvcCode and returns the reply text unparsed. It
     * sends only the country and application-key headers, no session cookie, and leaves loginXml
     * and loginCookie alone.
     */
    public String pushLoginConnect(DmData data) throws Exception{
        DebugLog.e(TAG, "Url : " + data.getUrl());
        DebugLog.e(TAG, "Login id : " + data.getPushLoginId());
        DebugLog.e(TAG, "Password : ****");
        DebugLog.e(TAG, "Service code : " + data.getPushServiceCode());
        DebugLog.e(TAG, "Country code : " + data.getCountryCode());
        DebugLog.e(TAG, "App key : " + data.getPushAppKey());

        // org.json removes a key when put is given null, so a missing value is left out of the
        // body rather than sent as null.
        JSONObject jBody    = new JSONObject();

        jBody.put("mbrPwd", data.getPushPassword());
        jBody.put("mbrId",data.getPushLoginId());
        jBody.put("srvcCode",data.getPushServiceCode());

        URL url = new URL(data.getUrl());

        String response = null;

        HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();
        httpURLCon.setDoInput(true);
        httpURLCon.setDoOutput(true);
        httpURLCon.setDefaultUseCaches(false);
        httpURLCon.setRequestMethod("POST");
        httpURLCon.setConnectTimeout(30 * 1000);
        httpURLCon.setReadTimeout(30 * 1000);
        // JSON body type, unlike the text/xml type used by the other HttpURLConnection methods.
        httpURLCon.setRequestProperty("content-type", "application/json;charset=UTF-8");
        httpURLCon.setRequestProperty("x-lgesp-country", data.getCountryCode());
        httpURLCon.setRequestProperty("x-lgesp-application-key", data.getPushAppKey());


        StringBuffer sb = new StringBuffer();
        sb.append(jBody.toString());

        PrintWriter pw = new PrintWriter(new OutputStreamWriter(httpURLCon.getOutputStream(), "UTF-8"));
        pw.write(sb.toString());
        pw.flush();

        BufferedReader bf = new BufferedReader(new InputStreamReader(httpURLCon.getInputStream(), "UTF-8"));

        StringBuffer buff = new StringBuffer();

        while ((response = bf.readLine()) != null) {
            buff.append(response);
        }
        httpURLCon.disconnect();

        return buff.toString();

    }


    /**
     * Sends a URL-encoded form and returns the list from OpenApiParser.ptXmlParsing, or null when
     * the reply has no entity. The fwVer form field and its log line both take data.getSwVer.
     */
    public List<DmEntity> ptConnect(DmData data) throws Exception{
        DebugLog.e(TAG, "userId : " + data.getUserId());
        DebugLog.e(TAG, "passwd : ****");
        DebugLog.e(TAG, "device type : " + data.getDeviceType());
        DebugLog.e(TAG, "modelName : " + data.getModelName());
        DebugLog.e(TAG, "fwVer : " + data.getSwVer());
        DebugLog.e(TAG, "countryCode : " + data.getCountryCode());
        DebugLog.e(TAG, "device id : " + data.getDeviceId());
        DebugLog.e(TAG, "app name : " + data.getAppName());
        DebugLog.e(TAG, "app version : " + data.getAppVersion());

        // A new client is built on each call, so nothing held by the client, such as cookies,
        // carries over between calls.
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(data.getUrl());

        post.addHeader("x-lgept-appkey", data.getAppKey());
        post.addHeader("x-lgept-countryCode", data.getCountryCode());
        post.addHeader("x-lgept-deviceType",data.getDeviceType());
        post.addHeader("x-lgept-appName",data.getAppName());
        post.addHeader("x-lgept-appVersion",data.getAppVersion());
        post.addHeader("x-lgept-connectType","APP");

        List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();

        // Each form field is added only when its value is non-null, so absent values are omitted
        // rather than sent empty; the headers above are added regardless.
        if(data.getUserId() != null)
            postParams.add(new BasicNameValuePair("userId",data.getUserId()));
        if(data.getCountryCode() != null)
            postParams.add(new BasicNameValuePair("countryCode",data.getCountryCode()));
        if(data.getDeviceId() != null)
            postParams.add(new BasicNameValuePair("deviceId",data.getDeviceId()));
        if(data.getUserPassword() != null)
            postParams.add(new BasicNameValuePair("passwd",data.getUserPassword()));
        if(data.getDeviceType() != null)
            postParams.add(new BasicNameValuePair("deviceType",data.getDeviceType()));
        if(data.getModelName() != null)
            postParams.add(new BasicNameValuePair("modelName",data.getModelName()));
        if(data.getSwVer() != null)
            postParams.add(new BasicNameValuePair("fwVer",data.getSwVer()));
        if(data.getMsgCode() != null)
            postParams.add(new BasicNameValuePair("messageCode",data.getMsgCode()));
        if(data.getLangCode() != null)
            postParams.add(new BasicNameValuePair("languageCode",data.getLangCode()));
        if(data.getAppName() != null)
            postParams.add(new BasicNameValuePair("pkgName",data.getAppName()));
        if(data.getOperationSystem() != null)
            postParams.add(new BasicNameValuePair("os",data.getOperationSystem()));
        if(data.getAppVersion() != null)
            postParams.add(new BasicNameValuePair("currentVersion",data.getAppVersion()));


        // Turning off expect-continue sends the body at once instead of waiting for a 100 Continue
        // reply; the two timeouts are 30 seconds each, given in milliseconds.
        client.getParams().setParameter("http.protocol.expect-continue",false);
        client.getParams().setParameter("http.connection.timeout", 30*1000);
        client.getParams().setParameter("http.socket.timeout",30*1000);

        // Field names and values are percent-encoded as UTF-8.
        UrlEncodedFormEntity ent = new UrlEncodedFormEntity(postParams, "UTF-8");
        post.setEntity(ent);
        HttpResponse responsePost = client.execute(post);
        HttpEntity resEntity = responsePost.getEntity();
        List<DmEntity> list = null;

        // The status code is not looked at; any reply with a body is read to a string and handed
        // to ptXmlParsing.
        if(resEntity!=null) {
             String returnMsg = EntityUtils.toString(resEntity);
             list = OpenApiParser.ptXmlParsing(returnMsg);
        }
        return list;
    }

    /**
     * Null until connect has run with the login request state.
     */
    public String getXmlData() {
        return loginXml;
    }

    /**
     * Same lifetime as getXmlData; holds "null" as text if that login reply had no Set-Cookie
     * header.
     */
    public String getCookieData() {
        return loginCookie;
    }
}
