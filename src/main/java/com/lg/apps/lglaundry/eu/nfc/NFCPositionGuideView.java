/*
 * Draws the NFC antenna position guide around a centre point: a vertical and a horizontal line
 * image, a spot image, and a popup frame holding the title text. The centre comes from the
 * "NFCInfo" SharedPreferences values SCALE_X and SCALE_Y, or from NFCInfo when either is 0. While
 * "getInfoFlag" is unset, onLayout shifts SCALE_Y by the view's distance below the status bar,
 * saves it and rebuilds through initView. changeSpotImg swaps the spot bitmap and redraws, and
 * onDetachedFromWindow recycles the bitmaps.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.Util;
import com.lge.android.flexlib.FlexView;
import com.lge.log.DebugLog;

public class NFCPositionGuideView extends FlexView {
	
	private Paint Textpaint;

	private Bitmap[] image_spot_array;
	private Bitmap image_spot;
	private Bitmap image_h_line;
	private Bitmap image_w_line;
	private Bitmap image_popup;
	private Rect src_image_spot;
	private Rect src_image_h_line;
	private Rect src_image_w_line;
	private Rect src_image_popup;
	private Rect dst_image_spot;
	private Rect dst_image_h_line;
	private Rect dst_image_w_line;
	private Rect dst_image_popup;

	private Canvas mCanvas;
	private Context mContext;
	private Point point_text;
	private Point center_point;
	
	private SharedPreferences pref;
	Display mDisplay;
	/**
	 * Half the window height, used by onLayout as the base for the SCALE_Y correction when no
	 * network is active.
	 */
	private int mDisplayHalfHeight;
 
	/**
	 * Java runs this initialiser after the superclass constructor, so getResources is available
	 * here.
	 */
	private final String title = getResources().getString(R.string.txt_NFC_antenna_range);
	
	//For changeSpotImg()
	int spotImgIndex = 0;
	
	public NFCPositionGuideView(Context context) {
		super(context);
		
		setDisplayInfo(context);
		initView(context);
	}

	public NFCPositionGuideView(Context context, AttributeSet att){
		super(context, att);
		setDisplayInfo(context);
		initView(context);
	}

    public void setDisplayInfo(Context context) {
    	
    	mDisplay = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		
		mDisplay.getMetrics(metrics);
		
		mDisplayHalfHeight = metrics.heightPixels / 2;
	}
	
	private void initView(Context context) {
		
		setBackgroundResource(R.drawable.tag_on_ani_04);
	
		mContext = context;
		
		pref = context.getSharedPreferences("NFCInfo", Activity.MODE_PRIVATE);
		
		// The flag chooses between the small spot images and the large spot images used when it is
		// false.
		boolean isDatabase = pref.getBoolean("isDatabase", false);
		
		// 저장된 X,Y 값이 0이면 NFCInfo로 다시 계산
   		int param_x = pref.getInt("SCALE_X", 0);
   		DebugLog.i("CustomImageView", "param_x : " + param_x);

   		int param_y = pref.getInt("SCALE_Y", 0);
   		DebugLog.i("CustomImageView", "param_y : " + param_y);

  		try{

	   		// If either stored value is 0, both are recomputed. A fresh NFCInfo has no reader
	   		// values set, so it returns the screen centre: on 1080x1920 that gives (540, 960).
	   		// NFCInfo also needs this context to be an Activity.
	   		if(param_x == 0 || param_y == 0) {
	   			NFCInfo nfcInfo = new NFCInfo(context);
				param_x = nfcInfo.getScaleX();
		   		param_y = nfcInfo.getScaleY();
	   		}

	   		center_point = new Point(param_x, param_y);

	   		NFCGuideImageInfo CenterImageInfo0, CenterImageInfo1, CenterImageInfo2;

	   		if(isDatabase) {//Model 값 존재
	   			CenterImageInfo0 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_01, center_point);
	   			CenterImageInfo1 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_02, center_point);
	   			CenterImageInfo2 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_03, center_point);
	   		} else {
	   			//모두 큰 원 이미지로 Setting
	   			CenterImageInfo0 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_01, center_point);
	   			CenterImageInfo1 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_02, center_point);
	   			CenterImageInfo2 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_03, center_point);
	   			
	   		}
	   		
	   		image_spot_array = new Bitmap[3];	
	   		
	   		image_spot_array[0] = CenterImageInfo0.getImage();
	   		image_spot_array[1] = CenterImageInfo1.getImage();
	   		image_spot_array[2] = CenterImageInfo2.getImage();
	   		
	   		image_spot = CenterImageInfo0.getImage();
	
			src_image_spot = CenterImageInfo0.getImagesrc();
			dst_image_spot = CenterImageInfo0.getImageDst();
			

			Textpaint = new Paint();
			Textpaint.setTextSize(DipToPixel(18));
			Textpaint.setColor(Color.WHITE);
			Textpaint.setTypeface(Common.getFontLight(context.getAssets()));
			int text_y;
			// Example: centre y 300, spot width 200, density 2 (46dp = 92) and text size 36 give
			// 300 - 100 - 92 + 36 = 144. Below 0 the popup would start above the view.
			text_y = center_point.y - (image_spot.getWidth()/2) - DipToPixel(46) + (int)Textpaint.getTextSize();
			DebugLog.e("NFCGuideImageView", "text_y : " + text_y);
			// Popup would go off the top of the screen: show the reversed popup below the spot
			if (text_y < 0) {

				int res_popup;
				 res_popup = R.drawable.tag_on_ani_popup2; 
				 // Moves the baseline below the spot by the spot height plus 46dp. The text is
				 // then drawn 13dp lower than the popup's anchor, so it sits inside the reversed
				 // frame.
				 text_y = text_y + image_spot.getHeight() + DipToPixel(46);
				DebugLog.e("NFCGuideImageView", "new text_y : " + text_y);
 				point_text = new Point(center_point.x-(int)Textpaint.measureText(title)/2, text_y + DipToPixel(13));
   				Point point_reverse_text = new Point(center_point.x - (int)Textpaint.measureText(title)/2, text_y);
  				// The popup is sized to the text width plus 14dp and to getTextSize() plus 7dp,
  				// and anchored at the unshifted baseline.
  				NFCGuideImageInfo popup_imageInfo = new NFCGuideImageInfo(mContext, res_popup, (int)Textpaint.measureText(title)+DipToPixel(14), getTextSize() + DipToPixel(7), point_reverse_text);
   				image_popup = popup_imageInfo.getImage();
   				src_image_popup = popup_imageInfo.getImagesrc();
   				dst_image_popup = popup_imageInfo.getImageDst();

			}else{
				
				int res_popup;
				res_popup = R.drawable.tag_on_ani_popup; 
				// In the upper placement the text baseline and the popup anchor are the same
				// point.
				point_text = new Point(center_point.x-(int)Textpaint.measureText(title)/2, text_y);
  				NFCGuideImageInfo popup_imageInfo = new NFCGuideImageInfo(mContext, res_popup, (int)Textpaint.measureText(title)+DipToPixel(14), getTextSize() + DipToPixel(7), point_text);
   				image_popup = popup_imageInfo.getImage();
				src_image_popup = popup_imageInfo.getImagesrc();
				dst_image_popup = popup_imageInfo.getImageDst();
			}

			//세로 line Image
			NFCGuideImageInfo height_imageInfo = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_h_line, center_point);

			image_h_line = height_imageInfo.getImage();
			src_image_h_line = height_imageInfo.getImagesrc();
			dst_image_h_line = height_imageInfo.getImageDst();

			//가로 line Image
			NFCGuideImageInfo width_imageInfo = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_w_line, center_point);
	   			
			image_w_line = width_imageInfo.getImage();
			src_image_w_line = width_imageInfo.getImagesrc();
			dst_image_w_line = width_imageInfo.getImageDst();

  		}catch(Exception e){
   			DebugLog.e("NFCPositionGuideView", "initView error : " +e.toString());
   			((Activity)mContext).finish();
   		}
	}
	

	/**
	 * The measureText result is discarded. The value is text size minus (ascent + descent); for
	 * example size 36, ascent -33 and descent 9 give 36 + 24 = 60.
	 */
	private int getTextSize(){

		Textpaint.measureText(title);
		return (int)Textpaint.getTextSize()-(int)(Textpaint.ascent()+Textpaint.descent());
	}

	/**
	 * Truncates toward zero: 18dp at density 2.75 gives 49.5, returned as 49.
	 */
	private int DipToPixel(float fpixels) {

		float density=mContext.getResources().getDisplayMetrics().density;
		return (int)(fpixels * density);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		int locationX, locationY;

		DebugLog.i("CustomImageView", "onLayout()");
		
		SharedPreferences.Editor editor = pref.edit();
		
		int[] location = new int[2];
		// Screen coordinates are used so the offset can be compared with the status bar height.
		this.getLocationOnScreen(location);
		
		locationX = location[0];
		DebugLog.i("CustomImageView", "locationX : " + locationX);
		
		locationY = location[1];
		DebugLog.i("CustomImageView", "locationY : " + locationY);

		if(!pref.getBoolean("getInfoFlag", false)){
			
			// View가 상태바 바로 아래에 있지 않으면 SCALE_Y를 보정
			if(locationY-getStatusBarHeight() == 0) {
				DebugLog.i("CustomImageView", "OK");
			}else{
				DebugLog.i("CustomImageView", "Not OK");
				int newScaleY;
				if(Util.isActiveNetwork(mContext)){
					// Example: locationY 200 and a 72 px status bar give an offset of 128. With no
					// network the new value is 960 - 128 = 832 on a 1920 px window; with a network
					// the offset is subtracted from the stored SCALE_Y.
					newScaleY = pref.getInt("SCALE_Y", 0) - (locationY - getStatusBarHeight());
				}else{
					newScaleY = mDisplayHalfHeight-(locationY - getStatusBarHeight());
				}
				editor.putInt("SCALE_Y", newScaleY);
				editor.commit();

				// Rebuilds every image and position from the preference just written.
				initView(mContext);
			}
			
			// The flag is set only while a network is active; otherwise the correction runs again
			// on each layout. Its half-height base is fixed, so it writes the same value each
			// time.
			if(Util.isActiveNetwork(mContext))
			{
				editor.putBoolean("getInfoFlag", true);
				editor.commit();
			}
		}
	}
	
	 private int getStatusBarHeight() {
		  int result = 0;
		  int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		  if (resourceId > 0) {
		    result = mContext.getResources().getDimensionPixelSize(resourceId);
		  }
		  DebugLog.i("NFC", "StatusBarHeight : " + result);
		  return result;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		// The canvas is kept for spotAnimation, which draws onto it later.
		mCanvas = canvas;
	
		DebugLog.i("CustomImageView", "onDraw()");
		
		// Drawing order sets the stacking: lines first, then the spot, the popup frame and finally
		// the text on top.
		canvas.drawBitmap(image_h_line, src_image_h_line, dst_image_h_line, null);//세로 가이드 라인  
		canvas.drawBitmap(image_w_line, src_image_w_line, dst_image_w_line, null);//가로 가이드 라인
		canvas.drawBitmap(image_spot, src_image_spot, dst_image_spot, null);//애니메이션 원
		canvas.drawBitmap(image_popup, src_image_popup, dst_image_popup, null);//팝업 프레임
		canvas.drawText(title, point_text.x, point_text.y, Textpaint);
	}

	public void changeSpotImg()
	{
		//0->1->2->0
		image_spot = image_spot_array[ spotImgIndex % 3];

		
		if(spotImgIndex > 2)
		{
			spotImgIndex = 0;
		}
		else
		{
			spotImgIndex++;
		}
		// invalidate schedules onDraw, which paints the newly chosen spot bitmap.
		this.invalidate();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		DebugLog.i("NFCPositionGuideView", "onDetachedFromWindow()");

		// An exception during recycling finishes the host Activity.
		try{
			if (image_spot_array[0] != null)
			{
				image_spot_array[0].recycle();
			}			
			if (image_spot_array[1] != null)
			{
				image_spot_array[1].recycle();		
			}
			if (image_spot_array[2] != null)
			{
				image_spot_array[2].recycle();
			}
			if (image_spot != null)
			{
				image_spot.recycle();			
			}
			if (image_h_line != null){
				image_h_line.recycle();
			}
			if (image_w_line != null){
				image_w_line.recycle();
			}
			if (image_popup != null){
				image_popup.recycle();
			}
 		}catch(Exception e){
 			DebugLog.e("NFCPositionGuideView", "onDetachedFromWindow() exception : " + e.toString());
 			((Activity)mContext).finish();
 		}
 		
		
	}

	/**
	 * Draws spot array entries in an endless loop onto the canvas last passed to onDraw. The loop
	 * exits only when an exception is thrown, which is logged.
	 */
	public class spotAnimation extends Thread{

		@Override
		public void run() {

			int i=0;
			try
			{
				while(true)
				{
					mCanvas.drawBitmap(image_spot_array[i%4], src_image_spot, dst_image_spot, null);
					i++;
				}
			}
			catch(Exception e)
			{
				DebugLog.exception(e);
			}
		}
	}
}
