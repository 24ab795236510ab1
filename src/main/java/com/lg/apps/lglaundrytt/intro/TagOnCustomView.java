/*
 * Draws an NFC antenna guide: a vertical line, a horizontal line and a tag spot image centred on a
 * stored point, plus a balloon image that holds the localized title. Both constructors read the
 * display height, then initView loads the centre from the "NFCInfo" preferences, falling back to
 * NFCInfo's scale values, and builds each bitmap with its source and destination rects through
 * NFCGuideImageInfo. onLayout corrects SCALE_Y by the view's offset below the status bar and calls
 * initView again, so positions are rebuilt from preferences. onDraw paints the prepared state, and
 * changeSpotImg and changeYPosition change it and request a redraw.
 */
package com.lg.apps.lglaundrytt.intro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.NFCGuideImageInfo;
import com.lg.apps.lglaundry.eu.nfc.NFCInfo;
import com.lg.apps.lglaundrytt.Util;
import com.lge.android.flexlib.FlexView;
import com.lge.log.DebugLog;

public class TagOnCustomView extends FlexView {

	/**
	 * Text를 그리기 위한 Paint
	 */
	private Paint Textpaint;

	// Data Member
	/**
	 * Flow에서 변경가능한 View에 대한 정보를 갖고있는 SharedPreference
	 */
	private SharedPreferences pref;
	/**
	 * Context
	 */
	private Context mContext;
	/**
	 * onDraw에서 전달받은 Canvas
	 */
	private Canvas mCanvas;
	/**
	 * 가이드 이미지의 중심 Point
	 */
	private Point center_point;
	/**
	 * Display Height 절반값.
	 */
	private int mDisplayHalfHeight;
	/**
	 * Text 기본 좌표 
	 */
	private Point point_text;
	/**
	 * 기본 Display
	 */
	Display mDisplay;
	
	public TagOnCustomView(Context context){
		super(context);
		setDisplayInfo(context);
		initView(context);
	}
	
	public TagOnCustomView(Context context, AttributeSet att){
		super(context, att);
		setDisplayInfo(context);
		initView(context);
	}
	
	/**
	 * Display 정보를 가져온다.
	 * @param context Activity Context
	 */
	public void setDisplayInfo(Context context) {
		mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		mDisplay.getMetrics(metrics);
		// Integer division, so a 1281-pixel height gives 640.
		mDisplayHalfHeight = metrics.heightPixels / 2;
	}

	// Image Asset
	/**
	 * 제목 String
	 */
	private String title = "NFC antenna range";
	/**
	 * 확장 선 Bitmap
	 */
	private Bitmap image_h_line;
	/**
	 * 가로선 Bitmap
	 */
	private Bitmap image_w_line;
	/**
	 * 중심 Tag Bitamp
	 */
	private Bitmap image_spot;
	/**
	 * Animation을 위한 Bitmap Array
	 */	
	private Bitmap[] image_spot_array;
	/**
	 * Guide Text를 위한 Dialogue Background Bitmap
	 */
	private Bitmap image_popup;
	
	/**
	 * 확장 선 이미지 자르기 Rect 영역
	 */
	private Rect src_image_h_line;
	/**
	 * 가로선 이미지 자르기 Rect 영역
	 */
	private Rect src_image_w_line;
	/**
	 * 중심 태그 이미지 자르기 Rect 영역
	 */
	private Rect src_image_spot;
	/**
	 * 풍선 이미지 자르기 Rect 영역
	 */
	private Rect src_image_popup;
	
	/**
	 * 확장 선 Canvas Rect 영역
	 */
	private Rect dst_image_h_line;
	/**
	 * 가로선 Canvas Rect 영역
	 */
	private Rect dst_image_w_line;
	/**
	 * 중심 태그 Canvas Rect 영역
	 */
	private Rect dst_image_spot;
	/**
	 * 풍선 Canvas Rect 영역
	 */
	private Rect dst_image_popup;
	
	
	/**
	 * Activity의 View Attribute, Image Name 등을 변경할 수 있는 View Class 초기화
	 * 
	 * @param context Activity Context
	 */
	private void initView(Context context) {
	
		// Runs from both constructors and again from onLayout, so the fields below are reassigned
		// on each call.
		setBackgroundColor(Color.WHITE);
		mContext = context;
		if (mContext != null) {
			title = mContext.getResources().getString(
					R.string.txt_NFC_antenna_range);
			// The same file onLayout writes SCALE_Y and getInfoFlag to; missing keys read as false
			// or 0.
			pref = mContext.getSharedPreferences("NFCInfo", 0);
			boolean isDatabase    = pref.getBoolean("isDatabase", false);
			int param_x = pref.getInt("SCALE_X", 0);
			DebugLog.i("CustomImageView", "param_x : " + param_x);
			int param_y = pref.getInt("SCALE_Y", 0);
			DebugLog.i("CustomImageView", "param_y : " + param_y);
			try {
				
				NFCInfo nfcInfo = new NFCInfo(context);
				// A zero in either stored coordinate replaces both with NFCInfo's values, so a
				// stored x is never paired with a fallback y.
				if ( param_x == 0 || param_y == 0 ) {
					param_x = nfcInfo.getScaleX();
					param_y = nfcInfo.getScaleY();
				}
				
				
				center_point = new Point(param_x, param_y);

				NFCGuideImageInfo CenterImageInfo0;
				NFCGuideImageInfo CenterImageInfo1;
				NFCGuideImageInfo CenterImageInfo2;
				
				// isDatabase picks between two three-frame spot sets; both fill image_spot_array
				// in the same order.
				if(isDatabase) {
					CenterImageInfo0 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_01, center_point);
					CenterImageInfo1 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_02, center_point);
					CenterImageInfo2 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_03, center_point);
				} else {
					CenterImageInfo0 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_01, center_point);
					CenterImageInfo1 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_02, center_point);
					CenterImageInfo2 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_03, center_point);
				}
				
				image_spot_array = new Bitmap[3];
				image_spot_array[0] = CenterImageInfo0.getImage();
				image_spot_array[1] = CenterImageInfo1.getImage();
				image_spot_array[2] = CenterImageInfo2.getImage();
				
				// Frame 0 is shown first, and its src and dst rects are the ones used for
				// whichever frame changeSpotImg later selects.
				image_spot = CenterImageInfo0.getImage();
				src_image_spot = CenterImageInfo0.getImagesrc();
				dst_image_spot = CenterImageInfo0.getImageDst();

				Textpaint = new Paint();
				Textpaint.setTextSize(DipToPixel(20.0f));
				Textpaint.setColor(Color.WHITE);
				Typeface font = Typeface.createFromAsset(mContext.getAssets(), "LGDisplay.ttf");
				Textpaint.setTypeface(font);

				// Trial baseline for a balloon above the spot: centre y, minus half the spot
				// width, minus 46dip, plus one text size. With centre y 300, spot width 100,
				// density 2 and text size 40: 300 - 50 - 92 + 40 = 198.
				int text_y =  center_point.y - image_spot.getWidth()/2 - DipToPixel(46.0f) + (int)Textpaint.getTextSize();

				DebugLog.e("CustomImageView", "text_y : "  + text_y);

				// A negative baseline means the balloon would start above the view, so it is moved
				// below the spot using the second balloon drawable.
				if ( text_y < 0 ) {
					int res_popup = R.drawable.tag_on_ani_popup2;

					// With centre y 80 and the numbers above: 80 - 50 - 92 + 40 = -22, then -22 +
					// 100 (spot height) + 92 = 170.
					text_y = text_y + image_spot.getHeight() + DipToPixel(46.0f);

					DebugLog.e("CustomImageView", "new text_y : "  + text_y);

					// The balloon is anchored at point_reverse_text on the unshifted y, and the
					// text sits 13dip lower inside it; at density 2 that is 170 + 26 = 196.
					point_text = new Point (
							center_point.x - (int)Textpaint.measureText(title)/2
							, text_y + DipToPixel(13f) );
					
					Point point_reverse_text = new Point (center_point.x - (int)Textpaint.measureText(title)/2
							, text_y );
					
					// The balloon is the title width plus 14dip wide and getTextSize() plus 7dip
					// tall.
					NFCGuideImageInfo popup_imageInfo = new NFCGuideImageInfo(
							mContext, 
							res_popup, 
							(int)Textpaint.measureText(title) + DipToPixel(14.0f), 
							getTextSize() + DipToPixel(7.0f) , 
							point_reverse_text);
					image_popup = popup_imageInfo.getImage();
					src_image_popup = popup_imageInfo.getImagesrc();
					dst_image_popup = popup_imageInfo.getImageDst();
				} else {
					int res_popup = R.drawable.tag_on_ani_popup;
					int titleWidth = (int)Textpaint.measureText(title);
					
					point_text = new Point(center_point.x - (titleWidth >> 1), text_y);

					// A title that would start left of the view is centred on NFCInfo's width
					// instead, or pinned to 0 when wider than it; with width 720, a 600-pixel
					// title starts at 60 and an 800-pixel one at 0.
					if (point_text.x < 0 ) {
						int diffWidth = (nfcInfo.getWidth() - titleWidth);
						if (diffWidth > 0 ) {
							point_text.x = diffWidth >> 1;	
						} else {
							point_text.x = 0;
						}
					}
					
					// Above the spot, balloon and text share point_text as anchor, so the
					// horizontal clamp moves both.
					NFCGuideImageInfo popup_imageInfo = new NFCGuideImageInfo(
							mContext,
							res_popup,
							(int)Textpaint.measureText(title) + DipToPixel(14.0f),
							getTextSize() + DipToPixel(7.0f),
							point_text);
					image_popup = popup_imageInfo.getImage();
					src_image_popup = popup_imageInfo.getImagesrc();
					dst_image_popup = popup_imageInfo.getImageDst();
				}

				NFCGuideImageInfo height_imageInfo = new NFCGuideImageInfo(
						mContext, R.drawable.tag_on_ani_h_line_n, center_point);
				image_h_line = height_imageInfo.getImage();
				src_image_h_line = height_imageInfo.getImagesrc();
				dst_image_h_line = height_imageInfo.getImageDst();

				NFCGuideImageInfo width_imageInfo = new NFCGuideImageInfo(
						mContext, R.drawable.tag_on_ani_w_line_n, center_point);
				image_w_line = width_imageInfo.getImage();
				src_image_w_line = width_imageInfo.getImagesrc();
				dst_image_w_line = width_imageInfo.getImageDst();

			} catch (Exception e) {
				// Any failure while loading images or computing positions ends the hosting
				// activity; the context must be an Activity for this cast.
				DebugLog.e("CustomImageView", "initView error : " + e.toString());
				((Activity)mContext).finish();
			}
		}
	}
	
	/**
	 * 텍스트 사이즈를 얻어와서 Ascend / Descend를 계산해서 그 뺀 값을 리턴한다.
	 * @return (텍스트의 크기 - (A + D)) : 순수 텍스트의 크기
	 */
	private int getTextSize() {
        Textpaint.measureText( title );
        // ascent() is negative and descent() positive, so their sum is normally negative and the
        // result exceeds the text size: size 40, ascent -37, descent 10 gives 40 - (-27) = 67.
        int newAscent = (int)(Textpaint.ascent() + Textpaint.descent());

        int textSize = (int)Textpaint.getTextSize();
        return textSize - newAscent;
	}
	
	
	/**
	 * DIP -> Pixel 값 scale converter
	 * @param dip DIP 단위값
	 * @return Pixel 단위값
	 */
	private int DipToPixel(float dip){
		float scale = mContext.getResources().getDisplayMetrics().density;
		// Truncates toward zero: 46dip at density 1.5 gives 69, 13dip gives 19.
		return (int)(dip * scale);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * View의 화면상 위치에 맞춰 SCALE_Y 값을 보정하고 다시 초기화하는 함수.
	 */
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		DebugLog.i("CustomImageView", "onLayout()");
		SharedPreferences.Editor editor = pref.edit();
		int [] location = new int [2];
		getLocationOnScreen(location);
		DebugLog.i("CustomImageView", "locationX : " + location[0]);
		DebugLog.i("CustomImageView", "locationY : " + location[1]);

		if(!pref.getBoolean("getInfoFlag", false)) {
			
			int resultY = 0;			

			// Offset of the view's top below the status bar; zero means the view starts right
			// under it and SCALE_Y needs no change.
			if( (location[1]-getStatusBarHeight()) == 0 ) {
				DebugLog.i("CustomImageView", "OK");
			} else {
				DebugLog.i("CustomImageView", "Not OK");
				if (Util.isActiveNetwork(mContext)) {
					// With a network, the stored SCALE_Y is moved into view coordinates by
					// subtracting the offset: SCALE_Y 600 and offset 150 give 450.
					resultY = pref.getInt("SCALE_Y", 0) - (location[1]-getStatusBarHeight()) ;
				} else {
					// Offline, the centre y becomes half the display height minus the offset: 640
					// - 150 = 490.
					resultY = mDisplayHalfHeight - (location[1]-getStatusBarHeight());
				}
				editor.putInt("SCALE_Y", resultY);
				editor.commit();
				
				// Rebuilds every bitmap and rect from the new SCALE_Y before the next draw.
				initView(mContext);
			}
			// The flag is set only with an active network, so offline the correction repeats on
			// each layout pass; it starts from the half height each time, so the stored value
			// stays the same while the view doesn't move.
			if( Util.isActiveNetwork(mContext) ) {
				editor.putBoolean("getInfoFlag", true);
				editor.commit();
			}
		}
	}
	
	/**
	 * Status Bar Height 값을 구하는 함수
	 * 
	 * 획득한 값이 없을 경우는 0를 리턴한다.
	 * @return Status Bar Height
	 */
	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name; an id of 0 means none
		// exists and the height is taken as 0.
		int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = mContext.getResources().getDimensionPixelSize(resourceId);
		}
		DebugLog.i("CustomImageView", "StatusBarHeight : " + result);
		
		return result;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Activity가 가지고 있는 Canvas에 이미지를 그린다.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mCanvas = canvas;
		DebugLog.i("CustomImageView", "onDraw()");
		// Draw order sets stacking: lines first, then the spot, then the balloon, and the title
		// last so it sits on the balloon.
		canvas.drawBitmap(image_h_line, src_image_h_line, dst_image_h_line, null);
		canvas.drawBitmap(image_w_line, src_image_w_line, dst_image_w_line, null);
		canvas.drawBitmap(image_spot, src_image_spot, dst_image_spot, null);
		canvas.drawBitmap(image_popup, src_image_popup, dst_image_popup, null);
		canvas.drawText(title, point_text.x, point_text.y, Textpaint);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		DebugLog.i("CustomImageView", "onDetachedFromWindow()");
		try {
			// Frees the bitmaps' pixel memory when the view leaves its window; any error here also
			// finishes the hosting activity.
			if(image_spot_array[0] != null)	image_spot_array[0].recycle();
			if(image_spot_array[1] != null)	image_spot_array[1].recycle();
			if(image_spot_array[2] != null)	image_spot_array[2].recycle();
			if(image_spot != null) 	image_spot.recycle();
			if(image_h_line != null) image_h_line.recycle();
			if(image_w_line != null) image_w_line.recycle();
			if(image_popup  != null) image_popup.recycle();
		}catch(Exception e){
			DebugLog.e("CustomImageView", "onDetachedFromWindow() exception : " + e.toString());
			((Activity)mContext).finish();
		}
	}
	
	/**
	 * Counts 0 to 3 before resetting to 0.
	 */
	int spotImgIndex = 0;
	
	public void changeSpotImg() {
		// The modulo maps a count of 3 back to frame 0, keeping the index inside the three frames.
		image_spot = image_spot_array[spotImgIndex % 3];
		if(spotImgIndex > 2)
			spotImgIndex = 0;
		else
			spotImgIndex += 1;
		invalidate();
	}
	
	/**
	 * Draws frames straight onto the canvas kept from the last onDraw, so onDraw must have run
	 * first; the loop has no exit of its own and ends only when an exception is caught and logged.
	 */
	public class spotAnimation extends Thread {
		// Thread → Change spot image draw
		public void run() {
			int i = 0;
			try {
				while(true) {
					mCanvas.drawBitmap(image_spot_array[i%4], src_image_spot, dst_image_spot, null);					
					i++;
				}								
			} catch (Exception e1) {
				DebugLog.exception(e1);						
			}						
		}
	}
	
	/**
	 * Clears references without calling recycle(); the fields stay null until initView reloads
	 * them.
	 */
	public void recycleBitmap() {
		for(int i = 0; i < image_spot_array.length; i++)
			image_spot_array[i] = null;
		image_spot = null;
		image_h_line = null;
		image_w_line = null;
		image_popup = null;
	}
	
	/**
	 * Activity Layout 위치조정을 위해서 사용 .
	 * 
	 * @param yPosition 현재 Y축의 위치에서 변경한 값.
	 */
	public void changeYPosition(int yPosition) {
		// Shifts every destination rect and the text baseline by the same amount so the drawing
		// moves as one; center_point and SCALE_Y are untouched, so a later initView puts
		// everything back at the stored position.
		dst_image_h_line.top += yPosition;
		dst_image_h_line.bottom += yPosition;
		
		dst_image_w_line.top += yPosition;
		dst_image_w_line.bottom += yPosition;

		dst_image_spot.top += yPosition;
		dst_image_spot.bottom += yPosition;

		dst_image_popup.top += yPosition;
		dst_image_popup.bottom += yPosition;
		
		point_text.y += yPosition;
		
		invalidate();	//draw again
	}

}
