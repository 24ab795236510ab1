/*
 * Draws the stored int samples as a histogram of vertical lines, one per pixel column, mirrored
 * around the vertical centre: green when a line is tall and red otherwise. setData and clearCanvas
 * replace the buffer. onDraw sizes the plot from the view, hands it to drawHistogramFromByteData,
 * then invalidates so the view keeps redrawing.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveformView extends View {
	private final int MARGIN = 3;
	private final int MARGIN_HEGIHT = 7;
	private final int HISTOGRAM_WIDTH = 1;
	private final int MAX_VALUE = 16384;
	private int bufferSize = 0;
	private int[] grpBuffer;

	public WaveformView(Context context) {
		super(context);
	}

	public WaveformView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clearCanvas() {
		grpBuffer = null;
		bufferSize = 0;
		invalidate();
	}

	/**
	 * Keeps the caller's array itself and does not invalidate; the continuous onDraw loop picks it
	 * up on the next frame.
	 */
	public void setData(int[] buffer) {
		grpBuffer = buffer;
		bufferSize = buffer.length;
	}

	public void drawHistogramFromByteData(Canvas canvas, int pixelCountX,
			int pixelCountY, int centerY, Paint paint) {
		// Forcing zero to 1 keeps the index division below from dividing by zero.
		if (pixelCountX == 0) {
			pixelCountX = 1;
		}

		if (grpBuffer != null) {
			// Columns 0 to 3 stay empty. Column idx reads entry idx*250/pixelCountX, so only
			// entries 0 to 249 are sampled; with 500 columns, idx 100 reads entry 50.
			for (int idx = 4; idx < pixelCountX; idx++) {
				// Integer scaling of the sample to half the drawable height
				float gain = grpBuffer[(idx * 250) / pixelCountX]
						* pixelCountY / 16384 / 2 + 1;

				// Example: sample 8192 with pixelCountY 200 gives 8192*200/16384/2+1 = 51, above
				// 200/4 = 50, so the line is green.
				if (gain > pixelCountY / 4) {
					paint.setColor(Color.parseColor("#2c9d00"));
				} else {
					paint.setColor(Color.parseColor("#e03028"));
				}

				// MARGIN_HEGIHT cancels out, so x is just idx, and the line runs from gain above
				// centerY to gain below it.
				canvas.drawLine(
						MARGIN_HEGIHT + (idx * HISTOGRAM_WIDTH) - MARGIN_HEGIHT,
						centerY - gain,
						MARGIN_HEGIHT + (idx * HISTOGRAM_WIDTH) - MARGIN_HEGIHT,
						centerY + gain, paint);
			}
		}
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int height = getHeight();
		int width = getWidth();
		int centerY = height / 2;
		// A width under 9 gives a negative count, so the loop draws nothing.
		int pixelCountX = (width - 9) / HISTOGRAM_WIDTH;
		int pixelCountY = height - MARGIN_HEGIHT * 2;

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.rgb(241, 45, 45));

		drawHistogramFromByteData(canvas, pixelCountX, pixelCountY, centerY,
				paint);

		invalidate();
	}
}
