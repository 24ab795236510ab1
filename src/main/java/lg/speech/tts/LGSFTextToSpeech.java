/*
 * Wraps a remote text-to-speech service, reached through Android service binding, behind a
 * synchronous client API. The constructor starts an asynchronous bind. When the connection
 * callback delivers the binder, the client registers its callback stub and applies any language or
 * speech-rate change recorded while unbound. Each public operation forwards to the remote
 * interface when connected and otherwise returns a fallback value (-1, 0, 0.0f or null).
 * RemoteException is caught and logged rather than thrown. Init and completion events arrive on a
 * binder thread and are reposted through a Handler, so the listener runs on the Handler's thread.
 */
package lg.speech.tts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.lge.tts.sf.smartdiagnosis.IRemoteService;
import com.lge.tts.sf.smartdiagnosis.IRemoteServiceCallback;

import java.util.Locale;

public class LGSFTextToSpeech {
    private static final String DebugMessage = "LGSFTextToSpeech";
    /**
     * Gates only the verbose debug logs; error and info logs are written regardless of this flag.
     */
    private static final Boolean DebugServiceFlag = false;
    public static final int ERROR = -1;
    /**
     * Message codes understood by mHandler; COMPLETE_MSG is also posted by mute, not only by the
     * service callback.
     */
    private static final int COMPLETE_MSG = 3;
    private static final int INIT_MSG = 2;
    public static final int PLAYSTATE_PLAYING = 3;
    public static final int PLAYSTATE_STOPPED = 1;
    public static final int SUCCESS = 0;
    public static final float SPEECH_RATE_FAST4 = 2.0f;
    public static final float SPEECH_RATE_FAST3 = 1.75f;
    public static final float SPEECH_RATE_FAST2 = 1.5f;
    public static final float SPEECH_RATE_FAST1 = 1.25f;
    public static final float SPEECH_RATE_NORMAL = 1.0f;
    public static final float SPEECH_RATE_SLOW1 = 0.875f;
    public static final float SPEECH_RATE_SLOW2 = 0.75f;
    public static final float SPEECH_RATE_SLOW3 = 0.625f;
    public static final float SPEECH_RATE_SLOW4 = 0.5f;
    public static final int VOICE_ACTOR1 = 0;
    public static final int VOICE_ACTOR2 = 1;
    public static final int VOICE_ACTOR3 = 2;
    public static final int VOICE_ACTOR_MAN = 5;
    /**
     * Static, so it is shared by every instance; it holds at most one text queued by speak while
     * unbound, and initTTS consumes it. A second queued speak before init replaces the first text.
     */
    private static String mReadyText = null;
    Context m_Context = null;
    /**
     * Used as the bind Intent's action, with the target package set explicitly in both the
     * constructor and speak.
     */
    String strRemoteServiceName = "com.lge.tts.sf.smartdiagnosis.IRemoteService";
    /**
     * Defaults that reach the service only when the matching change flag is set; otherwise the
     * service keeps its own settings.
     */
    private Locale m_Loc = new Locale("ko", "KR");
    private float m_fSpeechRate = 1.0f;
    /**
     * Set by setLanguage and setSpeechRate while mService is null, and cleared in
     * onServiceConnected just before the stored value is sent.
     */
    private boolean m_LanguageChangeFlag = false;
    private boolean m_SpeechRateChangeFlag = false;
    OnSpeakListener onSpeakListener = null;
    IRemoteService mService = null;
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (LGSFTextToSpeech.DebugServiceFlag.booleanValue()) {
                Log.d(LGSFTextToSpeech.DebugMessage, "[onServiceConnected] Success... then Call function(registerCallback)");
            }
            // asInterface turns the raw binder into an IRemoteService proxy, or into the local
            // object if the service runs in this process.
            LGSFTextToSpeech.this.mService = IRemoteService.Stub.asInterface(service);
            try {
                // Registering first lets the service deliver initTTS and completeTTS to this
                // client; the pending settings follow in the same try block.
                LGSFTextToSpeech.this.mService.registerCallback(LGSFTextToSpeech.this.mCallback);
                // Apply settings that were requested before the service was connected
                if (LGSFTextToSpeech.this.m_LanguageChangeFlag) {
                    Log.d(LGSFTextToSpeech.DebugMessage, "[onServiceConnected] set language :" + LGSFTextToSpeech.this.m_Loc.getLanguage());
                    // The flag is cleared before the remote call, so a failed setLanguage here is
                    // not retried on a later reconnect.
                    LGSFTextToSpeech.this.m_LanguageChangeFlag = false;
                    LGSFTextToSpeech.this.mService.setLanguage(LGSFTextToSpeech.this.m_Loc.getLanguage(), LGSFTextToSpeech.this.m_Loc.getCountry());
                }
                if (LGSFTextToSpeech.this.m_SpeechRateChangeFlag) {
                    Log.d(LGSFTextToSpeech.DebugMessage, "[onServiceConnected] set SpeechRate :" + LGSFTextToSpeech.this.m_fSpeechRate);
                    LGSFTextToSpeech.this.m_SpeechRateChangeFlag = false;
                    LGSFTextToSpeech.this.mService.setSpeechRate(LGSFTextToSpeech.this.m_fSpeechRate);
                }
            } catch (RemoteException e) {
                // Any RemoteException skips the remaining steps; if registerCallback fails,
                // neither pending setting is applied.
                Log.e("LGSFTextToSpeech", "[onServiceConnected] the service has crashed");
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Resetting mService makes every public method take its fallback path; mIsBound stays
            // true, so shutdown still unbinds.
            LGSFTextToSpeech.this.mService = null;
            if (LGSFTextToSpeech.DebugServiceFlag.booleanValue()) {
                Log.e("LGSFTextToSpeech", "[onServiceDisconnected]");
            }
        }
    };
    /**
     * True after any bindService call; shutdown uses it to unbind exactly once, so a second
     * shutdown does nothing.
     */
    private boolean mIsBound;
    private IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {
        public void completeTTS(int value) throws RemoteException {
            // The service's value travels in arg1; arg2 is unused. Posting keeps listener code off
            // the binder thread.
            LGSFTextToSpeech.this.mHandler.sendMessage(LGSFTextToSpeech.this.mHandler.obtainMessage(COMPLETE_MSG, value, 0));
        }

        public void initTTS(int value) throws RemoteException {
            // The pending text is spoken only here, after the service reports init, not on
            // connection. It is spoken directly on the binder thread, and its result is discarded.
            LGSFTextToSpeech.this.mHandler.sendMessage(LGSFTextToSpeech.this.mHandler.obtainMessage(INIT_MSG, value, 0));
            // Speak text that was queued while the service was not yet bound
            if (LGSFTextToSpeech.mReadyText != null) {
                LGSFTextToSpeech.this.mService.speak(LGSFTextToSpeech.mReadyText);
                LGSFTextToSpeech.mReadyText = null;
            }
        }
    };
    /**
     * A Handler built with no Looper argument uses the Looper of the thread that constructs this
     * object.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_MSG:
                    if (LGSFTextToSpeech.DebugServiceFlag.booleanValue()) {
                        Log.d(LGSFTextToSpeech.DebugMessage, "[Messgae] INIT_MSG");
                    }
                    // Delivers the service's init value unchanged, for example onInit(0) when
                    // initTTS(0) arrives.
                    LGSFTextToSpeech.this.onSpeakListener.onInit(msg.arg1);
                    return;
                case COMPLETE_MSG:
                    if (LGSFTextToSpeech.DebugServiceFlag.booleanValue()) {
                        Log.d(LGSFTextToSpeech.DebugMessage, "[Messgae] COMPLETE_MSG");
                    }
                    LGSFTextToSpeech.this.onSpeakListener.onComplete(msg.arg1);
                    return;
                default:
                    // Unknown codes fall through to the default Handler behaviour.
                    super.handleMessage(msg);
                    return;
            }
        }
    };

    public interface OnSpeakListener {
        void onComplete(int i);

        void onInit(int i);
    }

    /**
     * Both fields are null at this point, so the checks always assign. Flag 1 is
     * Context.BIND_AUTO_CREATE. The bind is asynchronous, so calls made right after construction
     * see mService as null and take the deferred or fallback paths.
     */
    public LGSFTextToSpeech(Context context, OnSpeakListener listener) {
        if (this.onSpeakListener == null) {
            this.onSpeakListener = listener;
        }
        if (this.m_Context == null) {
            this.m_Context = context;
        }
        this.m_Context.bindService(new Intent(this.strRemoteServiceName).setPackage("com.lge.tts.sf"), this.mConnection, 1);
        Log.d("LGSFTextToSpeech", " " + this.strRemoteServiceName + " : ");
        this.mIsBound = true;
    }

    /**
     * Stops playback while the service is still reachable. The callback is unregistered only if
     * connected, but the unbind happens whenever mIsBound is set.
     */
    public void shutdown() {
        stop();
        if (this.mIsBound) {
            if (this.mService != null) {
                try {
                    this.mService.unregisterCallback(this.mCallback);
                } catch (RemoteException e) {
                    Log.e("LGSFTextToSpeech", "ERROR : shutdown");
                }
            }
            this.m_Context.unbindService(this.mConnection);
            this.mIsBound = false;
        }
    }

    /**
     * Returns the service's result, or -1 when unbound or when the call fails; nothing is
     * deferred.
     */
    public int setSpeechProgress(boolean Progress) {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.setSpeechProgress(Progress);
            } else {
                Log.e("LGSFTextToSpeech", "[setSpeechProgress] mService is null");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "[setSpeechProgress] RemoteException");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * When unbound, the rate is stored and -1 is returned even though it is applied later. For
     * example, setSpeechRate(1.5f) before connection returns -1, and 1.5f is sent in
     * onServiceConnected.
     */
    public int setSpeechRate(float nSpeechRate) {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.setSpeechRate(nSpeechRate);
            } else {
                Log.d("LGSFTextToSpeech", "[setSpeechRate] will set SpeechRate when mService is connected!");
                this.m_fSpeechRate = nSpeechRate;
                this.m_SpeechRateChangeFlag = true;
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "[setSpeechRate] RemoteException");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Returns 0.0f when unbound or on failure, which lies below the 0.5 to 2.0 span of the public
     * rate constants.
     */
    public float getSpeechRate() {
        float nSpeechRate = 0.0f;
        try {
            if (this.mService != null) {
                nSpeechRate = this.mService.getSpeechRate();
            } else {
                Log.e("LGSFTextToSpeech", "[getSpeechRate] can't get SpeechRate");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : getSpeechRate");
            e.printStackTrace();
        }
        return nSpeechRate;
    }

    /**
     * Unlike setSpeechRate and setLanguage, calls made before connection are not stored; they
     * return -1 and have no later effect.
     */
    public int setVoiceActor(int nVoiceActor) {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.setVoiceActor(nVoiceActor);
            } else {
                Log.e("LGSFTextToSpeech", "[setVoicActor] can't set VoiceActor");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : setVoiceActor");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Same rule as setVoiceActor: no deferral, and -1 when unbound or on failure.
     */
    public int setVoiceEmotion(int nVoiceEmotion) {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.setVoiceEmotion(nVoiceEmotion);
            } else {
                Log.e("LGSFTextToSpeech", "[setVoiceEmotion] can't set VoiceEmotion");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : setVoiceEmotion");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * The fallback 0 is the same value as VOICE_ACTOR1, so the result alone does not show whether
     * the service answered.
     */
    public int getVoiceActor() {
        int VoiceActor = 0;
        try {
            if (this.mService != null) {
                VoiceActor = this.mService.getVoiceActor();
            } else {
                Log.e("LGSFTextToSpeech", "[getVoiceActor] can't get VoiceActor");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : getVoiceActor");
            e.printStackTrace();
        }
        return VoiceActor;
    }

    /**
     * When unbound, only the most recent locale is kept. Its language and country strings are sent
     * separately once connected, and -1 is returned now.
     */
    public int setLanguage(Locale loc) {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.setLanguage(loc.getLanguage(), loc.getCountry());
            } else {
                this.m_Loc = loc;
                this.m_LanguageChangeFlag = true;
                Log.d("LGSFTextToSpeech", "[setLanguage] will set language when mService is connected!");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "[setLanguage] Exception Error");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * The service's string is mapped through ConvertStringtoLocale; returns null when unbound or
     * on failure.
     */
    public Locale getLanguage() {
        Locale loc = null;
        try {
            if (this.mService != null) {
                loc = ConvertStringtoLocale(this.mService.getLanguage());
            } else {
                Log.e("LGSFTextToSpeech", "[getLanguage] can't get language");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : getLanguage");
            e.printStackTrace();
        }
        return loc;
    }

    public int getNumberOfAvailableLanguage() {
        int nNumberOfAvailableLanguage = 0;
        try {
            if (this.mService != null) {
                nNumberOfAvailableLanguage = this.mService.getNumberOfAvailableLanguage();
            } else {
                Log.e("LGSFTextToSpeech", "[getNumberOfAvailableLanguage] mService is null");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : getNumberOfAvailableLanguage");
            e.printStackTrace();
        }
        return nNumberOfAvailableLanguage;
    }

    /**
     * The index is passed to the service unchecked; returns null when unbound or on failure.
     */
    public Locale getLanguageFromIndex(int nLanguageIndex) {
        Locale loc = null;
        try {
            if (this.mService != null) {
                loc = ConvertStringtoLocale(this.mService.getLanguageFromIndex(nLanguageIndex));
            } else {
                Log.e("LGSFTextToSpeech", "[getLanguageFromIndex] mService is null");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : getLanguageFromIndex");
            e.printStackTrace();
        }
        return loc;
    }

    /**
     * While connected, a null text returns -1 without a remote call. While unbound, it binds
     * again, queues the text in mReadyText and returns -1; the text is spoken later from initTTS.
     */
    public int speak(String TextString) {
        int nResult = -1;
        try {
            if (this.mService != null) {
                if (TextString != null) {
                    nResult = this.mService.speak(TextString);
                }
            } else {
                Log.i("LGSFTextToSpeech", "[speak] mService is null => will speak After Connecting Bind");
                this.m_Context.bindService(new Intent(this.strRemoteServiceName).setPackage("com.lge.tts.sf"), this.mConnection, 1);
                this.mIsBound = true;
                mReadyText = TextString;
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : speak");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Also called first by shutdown; returns -1 when unbound or on failure.
     */
    public int stop() {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.stop();
            } else {
                Log.e("LGSFTextToSpeech", "[stop] mService is null");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : stop");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Returns the service's state value, or -1 when unbound or on failure.
     */
    public int getPlayState() {
        int nResult = -1;
        try {
            if (this.mService != null) {
                nResult = this.mService.getPlayState();
            } else {
                Log.e("LGSFTextToSpeech", "[getPlayState] mService is null");
            }
        } catch (RemoteException e) {
            Log.e("LGSFTextToSpeech", "ERROR : getPlayState");
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Matches the exact, case-sensitive "language_COUNTRY" string (compareTo == 0 equals
     * equality). For example, "ko_KR" gives Locale("ko","KR"), and any unlisted string such as
     * "nl_NL" gives en_US.
     */
    private Locale ConvertStringtoLocale(String sLanguage) {
        Locale loc;
        if (sLanguage.compareTo("en_US") == 0) {
            loc = new Locale("en", "US");
        } else if (sLanguage.compareTo("en_GB") == 0) {
            loc = new Locale("en", "GB");
        } else if (sLanguage.compareTo("fr_FR") == 0) {
            loc = new Locale("fr", "FR");
        } else if (sLanguage.compareTo("es_ES") == 0) {
            loc = new Locale("es", "ES");
        } else if (sLanguage.compareTo("de_DE") == 0) {
            loc = new Locale("de", "DE");
        } else if (sLanguage.compareTo("it_IT") == 0) {
            loc = new Locale("it", "IT");
        } else if (sLanguage.compareTo("ko_KR") == 0) {
            loc = new Locale("ko", "KR");
        } else if (sLanguage.compareTo("es_MX") == 0) {
            loc = new Locale("es", "MX");
        } else if (sLanguage.compareTo("pt_PT") == 0) {
            loc = new Locale("pt", "PT");
        } else if (sLanguage.compareTo("en_CA") == 0) {
            // Canadian variants collapse to other locales: en_CA becomes en_US here and fr_CA
            // becomes fr_FR below.
            loc = new Locale("en", "US");
        } else if (sLanguage.compareTo("fr_CA") == 0) {
            loc = new Locale("fr", "FR");
        } else if (sLanguage.compareTo("zh_CN") == 0) {
            loc = new Locale("zh", "CN");
        } else if (sLanguage.compareTo("ja_JP") == 0) {
            loc = new Locale("ja", "JP");
        } else if (sLanguage.compareTo("pt_BR") == 0) {
            loc = new Locale("pt", "BR");
        } else if (sLanguage.compareTo("ru_RU") == 0) {
            loc = new Locale("ru", "RU");
        } else if (sLanguage.compareTo("zh_HK") == 0) {
            loc = new Locale("zh", "HK");
        } else {
            loc = new Locale("en", "US");
        }
        return loc;
    }

    /**
     * Never contacts the service. It posts COMPLETE_MSG with arg1 0 after duration milliseconds,
     * so the listener gets onComplete(0) through the same path as finished speech. Always returns
     * 0.
     */
    public int mute(long duration) {
        int nResult = 0;
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(COMPLETE_MSG, nResult, 0), duration);
        return nResult;
    }
}
