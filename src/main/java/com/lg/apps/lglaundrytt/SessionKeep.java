/*
 * Keeps two server sessions alive by sending a request every seven minutes through an Android
 * Handler on one lazily created shared instance. reqExtendedLoginSession(url, sessionId) stores
 * the URL and id, creates the services and queues one message. Each message sends reqSession, and
 * only the listener's onSuccess queues the next, so that chain ends on any other outcome. The RTI
 * chain queues its next tick before each reqSessionDelay call and repeats until stopRTISession.
 * The JSON service is created only by the login entry point, so without that call every RTI tick
 * just logs an error.
 */
package com.lg.apps.lglaundrytt;

import android.os.Handler;
import android.os.Message;

import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lge.log.DebugLog;

import java.util.List;

public class SessionKeep {
	private final String TAG = SessionKeep.class.getSimpleName();
	private final int HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN = 0 ;
	private final int HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI = 1 ;
	/**
	 * 1000 * 60 * 7 = 420000 ms between keep-alive requests.
	 */
	private final int PERIOD_EXTENDED_SESSION = (1000 * 60 * 7);
	
	public static SessionKeep  mInstance = null ;
	private boolean mIsStopLoginSession = false  ;
	private boolean mIsStopRTISession = false ;
	
	private String mSessionId = null ;
	private String mUrl = null ;

	private OpenApiService         mOpenApiService = null;
	private JsonService            mJsonService    = null;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that first creates the singleton,
	 * so that thread must have one.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage( Message msg ){
			switch( msg.what ) {
			case HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN:
				DebugLog.i( TAG, "HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN" ) ;
				// The flag also blocks a message that onSuccess queued after stopLoginSession had
				// already run.
				if( !mIsStopLoginSession ) {
					if( mOpenApiService != null ) {
						mOpenApiService.reqSession(mUrl, mSessionId);
					}
					else {
						DebugLog.e( TAG, "mOpenApiService is null" );
					}
				}
				break ;
			case HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI:
				DebugLog.i( TAG, "HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI" ) ;
				// Clearing pending RTI messages first leaves a single chain even if
				// reqExtendedRTISession was called twice.
				removeMessages( HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI ) ;
				if( !mIsStopRTISession ) {
					// The next tick is queued before the request, so the chain continues whatever
					// the request's outcome.
					Message timeoutMsg = obtainMessage( HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI ) ;
					sendMessageDelayed( timeoutMsg, PERIOD_EXTENDED_SESSION ) ;
					if( mJsonService != null ) {
						mJsonService.reqSessionDelay();
					}
					else {
						DebugLog.e( TAG, "mJsonService is null" );
					}
				}
				break;
			}
		}
	};
	
	public static void reqExtendedLoginSession(String url, String sessionId) {
		SessionKeep sessionKeep = SessionKeep.getInstance() ;
		sessionKeep.setSessionKeep(url, sessionId);
		sessionKeep.reqExtendedLoginSession();
	}
	
	public static void reqExtendedRTISession() {
		SessionKeep sessionKeep = SessionKeep.getInstance() ;
		sessionKeep.reqExtendedSessionRTI() ;
	}
	
	public static void stopLoginSession() {
		SessionKeep sessionKeep = SessionKeep.getInstance() ;
		sessionKeep.stopExtendedLoginSession();
	}

	public static void stopRTISession() {
		SessionKeep sessionKeep = SessionKeep.getInstance() ;
		sessionKeep.stopExtendedRTISession() ;
	}
	
	public SessionKeep() {
	}
	
	private static SessionKeep getInstance() {
		if( mInstance == null ) {
			mInstance = new SessionKeep() ;
		}
		
		return mInstance ;
	}

	private void setSessionKeep(String url, String sessionId) {
		DebugLog.d( TAG, "url : " + url);
		mUrl = url;
		mSessionId = sessionId;
		if( mOpenApiService == null ) {
			mOpenApiService = new OpenApiService() ;
			mOpenApiService.setDmServiceListener( mSessionListener ) ;
		}
		
		if( mJsonService == null ) {
			mJsonService = new JsonService();
		}

	}
	
	private void reqExtendedLoginSession() {
		DebugLog.d( TAG, "" ) ;
		
		mIsStopLoginSession = false ;
		
		// The first request goes out one full period after this call, not immediately.
		Message timeoutMsg = mHandler.obtainMessage( HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN ) ;
		mHandler.sendMessageDelayed( timeoutMsg, PERIOD_EXTENDED_SESSION ) ;
	}
	
	private void reqExtendedSessionRTI() {
		DebugLog.d( TAG, "" ) ;
		mIsStopRTISession = false ;
		
		Message msg = mHandler.obtainMessage( HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI ) ;
		mHandler.sendMessageDelayed( msg, PERIOD_EXTENDED_SESSION ) ;
	}

	private void stopExtendedLoginSession() {
		DebugLog.d( TAG, "" ) ;
		mIsStopLoginSession = true ;
		mHandler.removeMessages(HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN);
	}

	private void stopExtendedRTISession() {
		DebugLog.d( TAG, "" ) ;
		mIsStopRTISession = true ;
		mHandler.removeMessages(HANDLE_MESSAGE_REQ_EXTENDED_SESSION_RTI);
	}
	
	private OpenAPI.OnSessionListener mSessionListener =
			new OpenAPI.OnSessionListener() {
				@Override
				public void onSuccess(List<DmEntity> dmEntityList) {
					DebugLog.i(TAG, "OnSessionListener");
					// Clearing before queueing keeps at most one pending login message after each
					// response.
					mHandler.removeMessages(HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN);
					Message timeoutMsg = mHandler.obtainMessage( HANDLE_MESSAGE_REQ_EXTENDED_SESSION_LOGIN ) ;
					mHandler.sendMessageDelayed( timeoutMsg, PERIOD_EXTENDED_SESSION ) ;
				}

				@Override
				public void onUnknownRetCode() {
					DebugLog.i(TAG, "OnSessionListener");
					// An unknown return code or a lost network ends the login chain until
					// reqExtendedLoginSession is called again.
					stopExtendedLoginSession();
				}

				@Override
				public void onDisconnectNetwork() {
					DebugLog.i(TAG, "OnSessionListener");
					stopExtendedLoginSession();
				}
			};
}
