/*
 * Background thread that captures mono 16-bit microphone audio at 8000 Hz and hands each block it
 * reads to a registered callback. startRecord sets the running flag and starts the thread.
 * stopRecord clears the flag, so the loop exits and the AudioRecord is stopped and released. If
 * the recorder is not initialized, the loop keeps rebuilding it with a larger buffer. setBufferCb
 * should be called before startRecord, because the loop calls the callback without a null check
 * and any exception there ends recording.
 */
package com.lge.android.smartdiagnosis.core;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lge.log.DebugLog;

import java.nio.ShortBuffer;

public class Recorder extends Thread
{
	public static final String TAG = Recorder.class.getSimpleName();

	private static final int FREQUENCY = 8000;
	private static final int CHANNEL = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	private volatile int BUFFSIZE = 0;
	private volatile boolean mIsRunning = false;
	private static final int ERROR_MSG = -1;
	private ShortBuffer mDataBuffer;
	
	private onBufferCb mCallback;
	
	AudioRecord audioRecord = null;
	Context mContext = null;
	
	public Recorder(Context context)
	{
		// Each read fills 800 shorts, which is 800 / 8000 = 0.1 s of audio.
		mDataBuffer = ShortBuffer.allocate(800);
		mContext = context;
		
		mIsRunning = false;
		
		BUFFSIZE = 8000;
		DebugLog.d(TAG, "Recorder = " + BUFFSIZE);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY, CHANNEL, ENCODING, BUFFSIZE);
	}
	
	public void setBufferCb(onBufferCb callback, int delay){
        mCallback = callback;
    }

	public interface onBufferCb{
		void onBuffer(short[] buffer, int size);
	}
		
	public void startRecord(){
		mIsRunning = true;
		// A Thread may be started only once, so a stopped Recorder cannot be restarted and a new
		// instance is needed.
		start();
	}
	
	public void stopRecord(){
		mIsRunning = false;
	}

	@Override
	public void run()
	{
		while(mIsRunning){
			// if mic can not be used, wait for 100 ms.
			// repeat this session until get mic by incressing buff size
			if(audioRecord.getState() != AudioRecord.STATE_INITIALIZED){
				try {
					Thread.sleep(100);
					// After a 100 ms wait, each retry grows the buffer by 8000 bytes: 8000, then
					// 16000, then 24000, and so on.
					BUFFSIZE = BUFFSIZE + 8000;
					audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY, CHANNEL, ENCODING, BUFFSIZE);
				} catch (InterruptedException e) {
					DebugLog.exception(e);
				}
				continue;
				
				
			}else if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED){
				// start record
				if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) { 
					audioRecord.startRecording(); 
				}else{
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						DebugLog.exception(e);
					}
				}
				
				try{
					mDataBuffer.clear();
					audioRecord.read(mDataBuffer.array(), 0, mDataBuffer.array().length);
					// The whole 800-sample array is passed with size 0. It is the same array on
					// every call, so the next read overwrites what the callback received.
					mCallback.onBuffer(mDataBuffer.array(), 0);
				}catch(Exception e){
					// Any exception from reading or from the callback clears the flag, which ends
					// the loop and leads to the cleanup below.
					DebugLog.w(TAG, "ERROR : " + e.getMessage()); 
					mIsRunning = false;
				}
				
			}

		}
		
		// Only an initialized recorder is stopped, but any recorder is released, and clearing the
		// field keeps later code from reaching the released object.
		if (audioRecord != null) { 
			if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
				audioRecord.stop(); 
			}
			audioRecord.release(); 
			audioRecord = null; 
			DebugLog.d(TAG, "audiorecord stop!!!");
		} 

	}
}
