/*
 * Prepares a bitmap and its source and destination rectangles for drawing a guide image. One
 * constructor decodes a plain drawable and centres it on the given point. The other renders a
 * nine-patch stretched to a given size and places its top-left corner 7 dp left of the point and
 * one 20 dp text size above it. The source rectangle always covers the whole bitmap.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

public class NFCGuideImageInfo {
	
	private Bitmap		GuideImage;
	private Rect		imageSrc;
	private Rect		imageDst;
	
	public NFCGuideImageInfo(Context context, int res_id, Point point) {
		Resources image_res = context.getResources();
		GuideImage = BitmapFactory.decodeResource(image_res, res_id);
		
		Point image_point = new Point(GuideImage.getWidth(), GuideImage.getHeight());
		imageSrc = new Rect(0, 0, image_point.x, image_point.y);
		imageDst = getDstRect(point, image_point.x, image_point.y);
	}
	
	public NFCGuideImageInfo(Context context, int res_id, int width, int height, Point point) {

        final String dummy_str = "NFC \ufffd\ufffd\ufffd\u05f3\ufffd \ufffd\ufffd\ufffd\ufffd";

        Paint cTextPaint = new Paint();
		// The paint is used only for its pixel text size, which sets the vertical offset; for
		// example, 20 dp at density 2.0 gives 40 px.
		cTextPaint.setTextSize(DipToPixel(context, 20));
		cTextPaint.setColor(Color.WHITE);
        cTextPaint.measureText(dummy_str);

		GuideImage = CreateBitmapFromNinePatchDrawable(context, res_id, width, height);
		Point image_point = new Point(GuideImage.getWidth(), GuideImage.getHeight());	
		imageSrc = new Rect(0, 0, image_point.x, image_point.y);
		imageDst = getDstRectNinePatch(point, image_point, DipToPixel(context, 7), (int)cTextPaint.getTextSize());
	}
	
	
	public Bitmap getImage() {
		return GuideImage;
	}
	
	public Rect getImagesrc() {
		return imageSrc;
	}
	
	public Rect getImageDst() {
		return imageDst;
	}
	
	private Rect getDstRect(Point center_point, int image_width, int image_height) {
		// Integer halving centres the image; for example, centre (100,80) and a 41x20 image give
		// (80,70,120,90), one pixel narrower than the image.
		return new Rect(center_point.x-(image_width/2), center_point.y-(image_height/2), center_point.x+(image_width/2), center_point.y+(image_height/2));
	}
	
	private Rect getDstRectNinePatch(Point center_point, Point image_point, int decrease_width, int decrease_height) {
		// For example, centre (200,300), a 150x60 image and offsets 14 and 40 give
		// (186,260,336,320).
		return new Rect(center_point.x-decrease_width, center_point.y-decrease_height, center_point.x+image_point.x-decrease_width, center_point.y+(image_point.y)-decrease_height);
	}
    private Bitmap CreateBitmapFromNinePatchDrawable(Context context, int res_id, int width, int height) {
        final Bitmap backMap = BitmapFactory.decodeResource(context.getResources(), res_id);
        final byte[] chunk = backMap.getNinePatchChunk();
        // The chunk carries the stretch regions compiled into the resource; setting the bounds and
        // drawing into a new ARGB_8888 bitmap of width x height produces the stretched image.
        final NinePatchDrawable np_drawable = new NinePatchDrawable(backMap, chunk, new Rect(), null);
        np_drawable.setBounds(0, 0, width, height);
        final Bitmap output_bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output_bitmap);
        np_drawable.draw(canvas);
        return output_bitmap;
    }

    private int DipToPixel(Context context, float dip){
        float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero; for example, 7 dp at density 1.5 gives 10.5, stored as 10.
        return (int)((dip)*scale);
    }

}
