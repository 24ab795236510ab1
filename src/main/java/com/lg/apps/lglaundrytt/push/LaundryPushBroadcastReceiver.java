/*
 * Receives push-service broadcasts and routes them by push mode. A receiver-ID broadcast starts a
 * background task that registers the ID with the push center, using keys held by
 * LaundryPushService, and reports success back to it. A push message is unescaped and its tagged
 * device and code fields are pulled out. Foreground and running state are saved to shared
 * preferences, and PushMessageActivity is started for supported codes. An ACK task then runs when
 * the push library asks for one. Any PushMessageActivity registered through
 * setPushMessageActivityConext is finished before the new one is built.
 */
package com.lg.apps.lglaundrytt.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.lge.log.DebugLog;
import com.lge.push.receiver.LGAnPushReceiverConstants;
import com.lge.push.receiver.LGAnPushReceiverUtils;

import java.util.List;

public class LaundryPushBroadcastReceiver extends BroadcastReceiver {
	
	private final String TAG = LaundryPushBroadcastReceiver.class.getSimpleName();

	/**
	 * Set by setPushMessageActivityConext and cast to PushMessageActivity in processPushMsg, so
	 * only that activity's context may be stored here.
	 */
	private static Context PushMessageActivityContext = null;
	private final int ERROR_CODE = -1;
	
	//Push message Type
	public final String PUSH_MESSAGE_COMPLETE = "0000";
	public final String PUSH_MESSAGE_ERROR = "0100";
	public final String PUSH_MESSAGE_REGIST_OTHER_ID = "0001";
	public final String PUSH_MESSAGE_SMARTREADY_OFF = "0200";
	public final String PUSH_MESSAGE_SMARTREADY_ON = "0201";
	/**
	 * Used for plain-text pushes that carry no tags; processPushMsg assigns it itself instead of
	 * reading it from the message.
	 */
	public final String PUSH_MESSAGE_ONLY_MESSAGE = "9999";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.i(TAG, "onReceive");

		// A null intent is ignored, and any mode other than the two handled ones is only logged.
		if(intent != null) {
			
			int mode = LGAnPushReceiverUtils.getCurrentPushMode(intent);
			DebugLog.d(TAG, "mode : " + mode);
			
			if(mode == LGAnPushReceiverConstants.MODE_RECEIVER_ID) {
				//PushCenter로 Receiver ID 전송
				DebugLog.e(TAG, "APPKEY : " + LaundryPushService.getappKey());
				DebugLog.e(TAG, "CountryCode : " + LaundryPushService.getcountryCode());
				DebugLog.e(TAG, "LoginMbrNum : " + LaundryPushService.getlgLoginMbrNum());

				RegReceiverIdToPushCenterTask anInstance = new RegReceiverIdToPushCenterTask(context, intent);
				anInstance.execute();

			} else if (mode == LGAnPushReceiverConstants.MODE_PUSH_MESSAGE) {
				//Message 수신 발생 시 처리
				String jsonMsg = LGAnPushReceiverUtils.handleReceivedPushMessage(context, intent);
				// When the push library returns null, nothing is shown and no ACK is sent.
				if(jsonMsg != null) {
					processPushMsg(context, jsonMsg);

					//Push Center에 ACK 보내는 것이 필요한 경우 처리
					if(LGAnPushReceiverUtils.checkOptionAckToPushCenter())
					{
						SendAckToPushCenterTask anInstance = new SendAckToPushCenterTask(context);
						anInstance.execute();
					}
				}

			} else {
				DebugLog.i(TAG, "other data received!!");
			}
		}  
   	}
	
	private void processPushMsg(Context context, String jsonMsg)
	{
		DebugLog.d(TAG, "");		
		
		// Tags arrive escaped, so &#60; and &#62; are turned back into < and > before searching.
		// For example, "&#60;Cd&#62;0100&#60;/Cd&#62;" becomes "<Cd>0100</Cd>".
		String sSource0 = jsonMsg.replaceAll("&#60;", "<");
		String sSource = sSource0.replaceAll("&#62;", ">");
		String sDevStart = "<Dev>";
		String sDevEnd = "</Dev>";
		String sCdStart = "<Cd>";
		String sCdEnd = "</Cd>";
		String sErrStart = "<Err>";
		String sErrEnd = "</Err>";
		String sTmStart = "<Tm>";
		String sTmEnd = "</Tm>";
		
		String eDev = null;
		String eCd = null;
		String eErr = null;
		String eTm_h = null;
		String eTm_m = null;
		
        // Each start index points just past its opening tag. With "<Cd>0100</Cd>" at the front,
        // indexOf gives 0, plus the 4-character tag gives 4. The end tag is found at 8, so
        // substring(4, 8) yields "0100". Only the first occurrence of each tag is used.
        int iDevStart = sSource.indexOf(sDevStart) + sDevStart.length();
        int iDevEnd = sSource.indexOf(sDevEnd );
        int iCdStart = sSource.indexOf(sCdStart) + sCdStart.length();
        int iCdEnd = sSource.indexOf(sCdEnd );
        int iErrStart = sSource.indexOf(sErrStart) + sErrStart.length();
        int iErrEnd = sSource.indexOf(sErrEnd );
        int iTmStart = sSource.indexOf(sTmStart) + sTmStart.length();
        int iTmEnd = sSource.indexOf(sTmEnd );
		
        //새로운 메세지가 오면 기존에 것은 없애고 새로운 전문만 보여주기 위해
		if(PushMessageActivityContext != null){
			((PushMessageActivity)PushMessageActivityContext).finish();
		}
		
		Intent pushIntent = new Intent(context, PushMessageActivity.class);
		pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
        // A message with no "<" after unescaping is treated as plain text: its code becomes 9999
        // and the raw message goes out as PushMessageDescription.
        if(sSource.contains("<"))
        {
        	if(iDevStart != -1 && iDevEnd != -1){
        		eDev = sSource.substring(iDevStart, iDevEnd);
        		pushIntent.putExtra("PushMsgDev", eDev);
        	}
        	
        	if(iCdStart != -1 && iCdEnd != -1){
        		eCd = sSource.substring(iCdStart, iCdEnd);
        		pushIntent.putExtra("PushMsgType", eCd);
        	}
        }
        else
        {
        	eCd = PUSH_MESSAGE_ONLY_MESSAGE;
        	pushIntent.putExtra("PushMessageDescription", jsonMsg);
        }
        
        // Running means any of the 20 most recent tasks has a top activity from this package;
        // foreground means the first listed task does. An empty list leaves both false.
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(20);
        String packageName = context.getPackageName();
        ComponentName topActivity = info.isEmpty() ? null : info.get(0).topActivity;
        String topPackageName = topActivity == null ? null : topActivity.getPackageName();
		boolean bIsForeground = false;
	    boolean bIsRunning = false;
	    for(ActivityManager.RunningTaskInfo process : info)
    	{
    		if((process.topActivity.getPackageName()).equals( packageName ))
    		{
    			bIsRunning = true;
    			break;
    		}
    	}
	    if(packageName.equals(topPackageName))
	    	bIsForeground = true;

    	DebugLog.i(TAG, "bIsRunning: " + bIsRunning +", bIsForeground " + bIsForeground);
    	
        // These preferences are written even when no activity is started afterwards, so
        // LaundryPushSettings holds "NEW" and the current flags after every message.
        SharedPreferences push_pref= context.getSharedPreferences("LaundryPushSettings", 0);
        SharedPreferences.Editor push_editor = push_pref.edit();

    	push_editor.putString("PUSH_MESSAGE", "NEW");
    	push_editor.putBoolean("isForground", bIsForeground);
    	push_editor.putBoolean("isRunning", bIsRunning);

    	push_editor.commit();
    	
        DebugLog.i(TAG, "eDev:"+eDev + ", eCd:" + eCd + ", eErr:" + eErr + ", eTm_h:" + eTm_h + ", eTm_m:" + eTm_m);
        // A code outside the six listed in isSupportPushMessage, or a missing Cd tag, launches
        // nothing.
        if(eCd != null && isSupportPushMessage(eCd)){
			context.startActivity(pushIntent);
		}
	}
	/**
	 * Matches eCd exactly against the six push message codes, one by one, and returns false when
	 * none matches.
	 */
	private boolean isSupportPushMessage(String eCd){
		
		String[] msgType = new String[] {
				LaundryPushBroadcastReceiver.this.PUSH_MESSAGE_COMPLETE,
				LaundryPushBroadcastReceiver.this.PUSH_MESSAGE_ERROR,
				LaundryPushBroadcastReceiver.this.PUSH_MESSAGE_SMARTREADY_OFF,
				LaundryPushBroadcastReceiver.this.PUSH_MESSAGE_SMARTREADY_ON,
				LaundryPushBroadcastReceiver.this.PUSH_MESSAGE_REGIST_OTHER_ID,
				LaundryPushBroadcastReceiver.this.PUSH_MESSAGE_ONLY_MESSAGE
		};
		boolean isSupport = false;
		for(int i=0; i<msgType.length; i++){
			if(msgType[i].equals(eCd)){
				return true;
			}
		}
		return isSupport;
	}
	
	/**
	 * Stores the context that is finished when the next push message arrives; with null stored,
	 * nothing is finished.
	 */
	public static void setPushMessageActivityConext(Context context){
		PushMessageActivityContext = context;	
	}
	
	
	/**
	 * Receiver ID를 Push Center로 전송하고 결과를 로그로 남긴다.
	 */
	private class RegReceiverIdToPushCenterTask extends
			AsyncTask<Void, Void, Integer> {
		private Context mContext = null;
		private Intent mIntent = null;

		public RegReceiverIdToPushCenterTask(Context conext, Intent intent){
			mContext = conext;
			mIntent = intent;
		}
		
		/**
		 * Runs the registration off the main thread. A result of 0 from
		 * registerReceiverIDToPushCenter means success; any other value is an error whose code and
		 * description the library keeps.
		 */
		@Override
		protected Integer doInBackground(Void... params) {
			
			int returnnum = 0;

			returnnum = LGAnPushReceiverUtils.registerReceiverIDToPushCenter(
					mContext, mIntent, LaundryPushService.getappKey(),
					LaundryPushService.getcountryCode(), LaundryPushService.getlgLoginAuthNum(),
					LaundryPushService.getlgLoginMbrNum());

			return returnnum;
		}

		@Override
		protected void onPostExecute(Integer result) {
			DebugLog.i(TAG,"result : " + result);
			
			if (result == 0) {
				DebugLog.d(TAG, "Receiver ID 처리 완료");
				
				DebugLog.d(TAG, "Receiver ID getReceiverID : "
						+ "getReceiverID : "
						+ LGAnPushReceiverUtils.getReceiverID());
			} else {
				DebugLog.e(TAG, "Receiver ID 처리 실패");
				DebugLog.e(TAG, "Receiver ID Error 코드 : return : "
						+ LGAnPushReceiverUtils.getLatestErrorCode());
				DebugLog.e(TAG, "Receiver ID Error 설명 : return : "
						+ LGAnPushReceiverUtils.getLatestErrorDesc());
				
			}
			// LaundryPushService is told the outcome as a boolean on both success and failure.
			LaundryPushService.pushCentreResult(mContext, result == 0);
			
			cancel(true);
			super.onPostExecute(result);
		}
	}
	
	
	

	/**
	 * Push Center로 Ack를 보낸다.
	 */
	private class SendAckToPushCenterTask extends AsyncTask<Void, Void, Integer> {
		private Context mContext = null;
		
		public SendAckToPushCenterTask(Context context){
			mContext = context;
		}
		
		@Override
		protected Integer doInBackground(Void... params) {
			
			int returnnum = 0;

			//Ack 보내기
			returnnum = LGAnPushReceiverUtils.sendAckToPushCenter(
					mContext, 
					LaundryPushService.getappKey(),
					LaundryPushService.getcountryCode(),
					LaundryPushService.getlgLoginAuthNum());
			
			return returnnum;
		}

		@Override
		protected void onPostExecute(Integer result) {
			DebugLog.i(TAG,"result : " + result);
			
			if (result == 0) {
				DebugLog.d(TAG, "Ack 처리 완료");
				
			} else {
				DebugLog.e(TAG,"Ack 처리 실패");

				DebugLog.e(TAG,"Ack 처리 실패 Error 코드 : return = "
						+ LGAnPushReceiverUtils.getLatestErrorCode());
				DebugLog.e(TAG,"Ack 처리 실패 Error 설명 : return = "
						+ LGAnPushReceiverUtils.getLatestErrorDesc());

			}
			
			cancel(true);
			super.onPostExecute(result);
		}
	}
}
