/*
 * Draws an int buffer as vertical one-pixel lines mirrored about the view's middle. Callers store
 * samples with setData or drop them with clearCanvas; onDraw derives the drawable width and height
 * and passes them to drawHistogramFromByteData, which scales each sample against MAX_VALUE and
 * colors it by a quarter-height threshold.
 */
package com.lg.apps.lglaundrytt.smartdiagnosis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

 public class WaveformView extends View {

	private final int MARGIN = 3;
	private final int MARGIN_HEGIHT =7;
	private final int HISTOGRAM_WIDTH = 1;
	private final int MAX_VALUE = 16384;

	private int mGraphColor1 = -1;
	private int mGraphColor2 = -1;
	
	private int [] grpBuffer;
	
    private Paint mPaint = null;

	public WaveformView(Context context) {
		super(context);
		if (mPaint == null) {
            mPaint = new Paint();
        }

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);

        mGraphColor1 = Color.parseColor("#2c9d00");
        mGraphColor2 = Color.parseColor("#e03028");
	}

	public WaveformView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (mPaint == null) {
            mPaint = new Paint();
        }

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);

        mGraphColor1 = Color.parseColor("#2c9d00");
        mGraphColor2 = Color.parseColor("#e03028");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int viewHeight = getHeight();
		int viewWidth = getWidth();		

		int histoWidth = HISTOGRAM_WIDTH;
		int histoCenterY = viewHeight / 2;

		// With HISTOGRAM_WIDTH 1, this is the width minus 9, one line per pixel column; a
		// 309-pixel view gives 300 columns.
		int histoWidth_W = (viewWidth - MARGIN*3) / histoWidth;
		int histoWidth_H = viewHeight - MARGIN_HEGIHT*2;

		drawHistogramFromByteData(canvas, histoWidth_W, histoWidth_H, histoCenterY, mPaint);

		// Calling invalidate inside onDraw schedules another draw, so the view redraws
		// continuously and picks up setData changes.
		invalidate(); // 그려주기.
	}
	
	public void clearCanvas(){
		grpBuffer = null;
		invalidate(); // 그려주기.
	}
	
	public void setData(int [] data){
		// Keeps a reference to the caller's array, so later writes to it show on the next frame.
		grpBuffer = data;
	}

	public void drawHistogramFromByteData(Canvas canvas, int countX, int countY, int centerPostionY, Paint histogramPaint) {
		if (countX == 0)
			countX = 1;
			
		if(grpBuffer!=null){
			//가운데 버퍼 constant_max(16384)를 기준. 

			int data;
			
			// Column i reads buffer index i*250/countX, which stays below 250. Columns 0 to 3 stay
			// blank. With countY 100, a value of 16384 gives 51, above 100/4 = 25, so the first
			// color; a value of 0 gives 1 and the second color.
			for (int i = 4; i < countX; i++){
				data = grpBuffer[i*250/countX]*countY/MAX_VALUE/2+1; //리드버퍼에 1이 있으면 0이었을 때 두깨가 없음..;
				
				if(data>countY/4){
					histogramPaint.setColor(mGraphColor1);
				}
				else{
					histogramPaint.setColor(mGraphColor2);
				}
				
				canvas.drawLine(i, centerPostionY-data, i, centerPostionY+data, histogramPaint);
			}
		}
	}

}
