/*
 * Holds string values that a caller fills in through setters (a return code and message, a model
 * name, reader and hardware X/Y positions, remarks) and turns the reader position into screen
 * pixel coordinates. The constructor measures the screen once. From API 14 it calls
 * Display.getRealSize by reflection; below that it uses the window's display metrics. getScaleX
 * and getScaleY scale the measured width and height by the ratio of reader position to hardware
 * size. When either value in a pair is zero, they fall back to the screen centre. Setters must run
 * before the scale getters, or the "0" defaults give the centre.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lge.log.DebugLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NFCInfo {
		
	/**
	 * Screen size in pixels, written only by the constructor and read by the scale getters.
	 */
	private int width = 0;
	private int height = 0;
	
	private Context mContext = null;
	/**
	 * Every string value defaults to "0". This parses to 0.0, which makes the scale getters take
	 * their centre fallback.
	 */
	private String valueOfReturnCode = "0";
	private String valueOfReturnMsg = "0";
	private String valueOfModelName = "0";
	private String valueOfnfcReaderX = "0";
	private String valueOfnfcReaderY = "0";
	private String valueOfHarewareX = "0";
	private String valueOfHarewareY = "0";
	private String valueOfRemarks = "0";

	/**
	 * isDatabase compares the return code to this value, so the default "0" reads as false.
	 */
	private String RETURN_CODE_OK = "0000";
	
	public NFCInfo(Context context){
		
		mContext = context;
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		Activity act = (Activity)mContext;
		DisplayMetrics realSize = new DisplayMetrics();
		DisplayMetrics metrics1 = new DisplayMetrics();
		
		act.getWindowManager().getDefaultDisplay().getMetrics(metrics1);
        

        if( Build.VERSION.SDK_INT >= 14 ) {
            // getRealSize is called through reflection
            Display mDisplay = ((WindowManager)act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point mPoint = new Point();
            try {
            // getRealSize includes system bars, so on these devices width and height are the full
            // physical screen rather than the app window.
            Method mGetRawH = Display.class.getMethod("getRealSize", Point.class);
                mGetRawH.invoke(mDisplay, mPoint);
                realSize.widthPixels = mPoint.x;
                width = realSize.widthPixels;		        
                DebugLog.i("NFC", "Device width by 14 : " + width);		        
                realSize.heightPixels = mPoint.y;	
                height = realSize.heightPixels;
                DebugLog.i("NFC", "Device height by 14 : " + height);
            } catch (IllegalArgumentException e) {
                DebugLog.exception(e);
            } catch (SecurityException e) {
                DebugLog.exception(e);
            } catch (IllegalAccessException e) {
                DebugLog.exception(e);
            } catch (InvocationTargetException e) {
                DebugLog.exception(e);
            } catch (NoSuchMethodException e) {
                DebugLog.exception(e);
			}
        } else {
        	realSize = metrics1;
	        width = realSize.widthPixels;		        
	        DebugLog.i("NFC", "Device width : " + width);		        
	        height = realSize.heightPixels;	
	        DebugLog.i("NFC", "Device height : " + height);		
        }
	}
	
	 private int getStatusBarHeight() {
		  int result = 0;
		  // Looks up the platform's status bar dimension by name; if the resource is not found the
		  // id is 0 and the height stays 0.
		  int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		  if (resourceId > 0) {
		    result = mContext.getResources().getDimensionPixelSize(resourceId);
		  }
		  DebugLog.i("NFC", "StatusBarHeight : " + result);
		  return result;
	}
	
	/**
	 * True only when a return code equal to "0000" was set.
	 */
	public boolean isDatabase(){
		return valueOfReturnCode.equals(RETURN_CODE_OK);
	}
	
	
	public void setReturnCode(String value){
		this.valueOfReturnCode = value;
	}
	
	public void setReturnMsg(String value){
		this.valueOfReturnMsg = value;
	}

	public void setModelName(String value){
		this.valueOfModelName = value;
	}
	
	public void setNFCReaderX(String value){
		this.valueOfnfcReaderX = value;
	}
	
	public void setNFCReaderY(String value){
		this.valueOfnfcReaderY = value;
	}
	public void setHarewareX(String value){
		this.valueOfHarewareX = value;
	}
	
	public void setHarewareY(String value){
		this.valueOfHarewareY = value;
	}

	public void setRemarks(String value){
		this.valueOfRemarks = value;
	}

	
	public String getReturnCode(){
		
		return this.valueOfReturnCode;
	}
	
	public String getReturnMsg(){
		
		return this.valueOfReturnMsg;
	}

	public String getModelName(){
		
		return this.valueOfModelName;
	}
	
	public String getNFCReaderX(){
		
		return this.valueOfnfcReaderX;
	}
	
	public String getNFCReaderY(){
		
		return this.valueOfnfcReaderY;
	}
	public String getHardwareX(){
		
		return this.valueOfHarewareX;
	}
	
	public String getHardwareY(){
		
		return this.valueOfHarewareY;
	}	

	public String getRemarks(){
		
		return this.valueOfRemarks;
	}
	

	public int getScaleX(){
		// Double.parseDouble throws NumberFormatException for a non-numeric value and
		// NullPointerException for null, so both X strings must be numeric.
		double nfc_x = Double.parseDouble(valueOfnfcReaderX);
		
		DebugLog.d("NFCInfo", "nfc_x : " + nfc_x);
		
		double hw_x = Double.parseDouble(valueOfHarewareX);
		DebugLog.d("NFCInfo", "hw_x : " + hw_x);
		
		int scale_x = width / 2;

		// Example: width 1080, reader X "30" and hardware X "120" give 1080 * 0.25 = 270; if
		// either is 0 the result is 540.
		if (nfc_x != 0 && hw_x != 0){
			scale_x = (int) (width * ( nfc_x / hw_x));
			DebugLog.i("NFC", "scale_x : " + scale_x);
		}

		DebugLog.d("NFCInfo", "deviceWidth : " + width);
		DebugLog.d("NFCInfo", "Scale_X : " + scale_x);
		
		
		return scale_x;
	}

	
	
	public int getScaleY(){
		
		double nfc_y = Double.parseDouble(valueOfnfcReaderY);
		DebugLog.d("NFCInfo", "nfc_y : " + nfc_y);
		
		double hw_y = Double.parseDouble(valueOfHarewareY);
		DebugLog.d("NFCInfo", "hw_y : " + hw_y);
		
		int scale_y = (height / 2);

		// Example: height 1920, reader Y "60", hardware Y "120" and a 72 px status bar give 960 -
		// 72 = 888. The centre fallback skips the status bar subtraction.
		if (nfc_y != 0 && hw_y != 0){
			scale_y = (int) (height * (nfc_y / hw_y)) - getStatusBarHeight();
			DebugLog.i("NFC", "scale_y : " + scale_y);				
		}

		DebugLog.d("NFCInfo", "deviceHeight : " + height);
		DebugLog.d("NFCInfo", "Scale_Y : " + scale_y);
		
		return scale_y;
	}
	
	public int getWidth(){
		return this.width;
	}

}
