/*
 * Composes one image from up to three bitmaps, each with a caption centred under it, or in type 1
 * from a single bitmap placed at the right of a wider canvas. setData picks the layout and stores
 * the canvas size in viewWidth and viewHeight. onDraw walks the same branches to paint, and
 * getBitmapResult renders the view into a new bitmap of that size. setData must be called before
 * getBitmapResult: with no bitmaps the size stays 0, and Bitmap.createBitmap throws for a zero
 * width or height.
 */
package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class QrCodeCreateView extends View {
    private Bitmap bitmap1 = null, bitmap2 = null, bitmap3 = null;
    private String bitmapText1 = "", bitmapText2 = "", bitmapText3 = "";
    /**
     * 0 selects the captioned layout set by the six-argument setData, and 1 selects the single
     * right-aligned bitmap set by the three-argument one.
     */
    private int type = 0;
    private String title = "";
    /**
     * These are the pixel size of the composed image that getBitmapResult allocates; they are not
     * fed into measurement of the view.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * One Paint is shared by every draw call, and onDraw resets its colour and text size on each
     * pass.
     */
    private final Paint mPaint = new Paint();

    public QrCodeCreateView(Context context) {
        super(context);
    }

    public void setData(Bitmap bitmap1, String bitmapText1,
                        Bitmap bitmap2, String bitmapText2,
                        Bitmap bitmap3, String bitmapText3) {
        this.bitmap1 = bitmap1;
        this.bitmap2 = bitmap2;
        this.bitmap3 = bitmap3;

        this.bitmapText1 = bitmapText1;
        this.bitmapText2 = bitmapText2;
        this.bitmapText3 = bitmapText3;
        this.type = 0;

        // Three bitmaps sit side by side with 10-pixel gaps, and 70 extra rows hold the captions.
        // For example, three 200x200 bitmaps give a width of 200+10+200+10+200 = 620 and a height
        // of 200+70 = 270. The branch order matches onDraw, so the computed size and the painting
        // agree.
        if (this.bitmap1 != null && this.bitmap2 != null && this.bitmap3 != null) {
            this.viewWidth = this.bitmap1.getWidth() + 10 + this.bitmap2.getWidth() + 10 + this.bitmap3.getWidth();
            this.viewHeight = Math.max(Math.max(this.bitmap1.getHeight(), this.bitmap2.getHeight()), this.bitmap3.getHeight()) + 70;
        } else if (this.bitmap1 != null && this.bitmap2 != null) {
            this.viewWidth = this.bitmap1.getWidth() + 20 + this.bitmap2.getWidth();
            this.viewHeight = Math.max(this.bitmap1.getHeight(), this.bitmap2.getHeight()) + 70;
        } else if (this.bitmap2 != null && this.bitmap3 != null) {
            this.viewWidth = this.bitmap2.getWidth() + 20 + this.bitmap3.getWidth();
            this.viewHeight = Math.max(this.bitmap2.getHeight(), this.bitmap3.getHeight()) + 70;
        } else if (this.bitmap1 != null && this.bitmap3 != null) {
            this.viewWidth = this.bitmap1.getWidth() + 20 + this.bitmap3.getWidth();
            this.viewHeight = Math.max(this.bitmap1.getHeight(), this.bitmap3.getHeight()) + 70;
        } else if (this.bitmap1 != null) {
            this.viewWidth = this.bitmap1.getWidth();
            this.viewHeight = this.bitmap1.getHeight() + 70;
        } else if (this.bitmap2 != null) {
            this.viewWidth = this.bitmap2.getWidth();
            this.viewHeight = this.bitmap2.getHeight() + 70;
        } else if (this.bitmap3 != null) {
            this.viewWidth = this.bitmap3.getWidth();
            this.viewHeight = this.bitmap3.getHeight() + 70;
        } else {
            this.viewWidth = 0;
            this.viewHeight = 0;
        }

        // invalidate only schedules a screen redraw; getBitmapResult draws directly and does not
        // depend on it.
        invalidate();
    }

    public void setData(Bitmap bitmap, String title, int type) {
        this.bitmap1 = bitmap;

        // The other slots and all captions are cleared so that no stale bitmap from an earlier
        // call is left behind.
        this.bitmap2 = null;
        this.bitmap3 = null;
        bitmapText1 = "";
        bitmapText2 = "";
        bitmapText3 = "";
        this.type = type;
        this.title = title;

        if (this.bitmap1 != null) {
            // The canvas is four bitmap widths plus 78 and has no caption rows. For example, a
            // 100x100 bitmap gives 478x100.
            this.viewWidth = this.bitmap1.getWidth() * 4 + 78;
            this.viewHeight = this.bitmap1.getHeight();
        } else {
            this.viewWidth = 0;
            this.viewHeight = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.BLACK);
        // Captions are drawn at 22 pixels with their baseline 20 pixels below the bitmap, which
        // fits inside the 70 rows reserved by setData.
        mPaint.setTextSize(22);
        if (this.type == 0) {
            if (this.bitmap1 != null && this.bitmap2 != null && this.bitmap3 != null) {
                draw3Bitmap(canvas, bitmap1, bitmapText1, bitmap2, bitmapText2, bitmap3, bitmapText3);
            } else if (this.bitmap1 != null && this.bitmap2 != null) {
                draw2Bitmap(canvas, bitmap1, bitmapText1, bitmap2, bitmapText2);
            } else if (this.bitmap2 != null && this.bitmap3 != null) {
                draw2Bitmap(canvas, bitmap2, bitmapText2, bitmap3, bitmapText3);
            } else if (this.bitmap1 != null && this.bitmap3 != null) {
                draw2Bitmap(canvas, bitmap1, bitmapText1, bitmap3, bitmapText3);
            } else if (this.bitmap1 != null) {
                draw1Bitmap(canvas, bitmap1, bitmapText1);
            } else if (this.bitmap2 != null) {
                draw1Bitmap(canvas, bitmap2, bitmapText2);
            } else if (this.bitmap3 != null) {
                draw1Bitmap(canvas, bitmap3, bitmapText3);
            } else {
                this.viewWidth = 0;
                this.viewHeight = 0;
            }
        } else if (this.type == 1) {
            // The type 1 size is recomputed here so that drawType1Bitmap can right-align against
            // viewWidth.
            this.viewWidth = this.bitmap1.getWidth() * 4 + 78;
            this.viewHeight = this.bitmap1.getHeight();
            drawType1Bitmap(canvas, bitmap1, this.title);
        }

    }

    private void draw3Bitmap(Canvas canvas,
                             Bitmap bitmap1, String bitmapText1,
                             Bitmap bitmap2, String bitmapText2,
                             Bitmap bitmap3, String bitmapText3) {
        canvas.drawBitmap(bitmap1, 0, 0, mPaint);
        // The x position centres the caption under its bitmap. For example, a 200-wide bitmap with
        // 80-pixel text gives x = 60. When the text is wider than the bitmap, x goes negative and
        // the text extends to the left.
        canvas.drawText(bitmapText1, (bitmap1.getWidth() - mPaint.measureText(bitmapText1)) / 2, bitmap1.getHeight() + 20, mPaint);

        // Each later bitmap and caption is shifted right by the widths of the earlier bitmaps plus
        // the 10-pixel gaps.
        canvas.drawBitmap(bitmap2, bitmap1.getWidth() + 10, 0, mPaint);
        canvas.drawText(bitmapText2, bitmap1.getWidth() + 10 + (bitmap2.getWidth() - mPaint.measureText(bitmapText2)) / 2, bitmap2.getHeight() + 20, mPaint);

        canvas.drawBitmap(bitmap3, bitmap1.getWidth() + 10 + bitmap2.getWidth() + 10, 0, mPaint);
        canvas.drawText(bitmapText3, bitmap1.getWidth() + 10 + bitmap2.getWidth() + 10 + (bitmap3.getWidth() - mPaint.measureText(bitmapText3)) / 2, bitmap3.getHeight() + 20, mPaint);
    }

    private void draw2Bitmap(Canvas canvas,
                             Bitmap bitmap1, String bitmapText1,
                             Bitmap bitmap2, String bitmapText2) {
        canvas.drawBitmap(bitmap1, 0, 0, mPaint);
        canvas.drawText(bitmapText1, (bitmap1.getWidth() - mPaint.measureText(bitmapText1)) / 2, bitmap1.getHeight() + 20, mPaint);

        canvas.drawBitmap(bitmap2, bitmap1.getWidth() + 20, 0, mPaint);
        canvas.drawText(bitmapText2, bitmap1.getWidth() + 20 + (bitmap2.getWidth() - mPaint.measureText(bitmapText2)) / 2, bitmap2.getHeight() + 20, mPaint);
    }

    private void draw1Bitmap(Canvas canvas,
                             Bitmap bitmap1, String bitmapText1) {
        canvas.drawBitmap(bitmap1, 0, 0, mPaint);
        canvas.drawText(bitmapText1, (bitmap1.getWidth() - mPaint.measureText(bitmapText1)) / 2, bitmap1.getHeight() + 20, mPaint);
    }

    private void drawType1Bitmap(Canvas canvas, Bitmap bitmap1, String title) {
        if (bitmap1 != null) {
            mPaint.setColor(Color.BLACK);
            // The left edge is viewWidth minus the bitmap width. With a 100-wide bitmap that is
            // 478 - 100 = 378, so the strip to the left stays white in the result.
            canvas.drawBitmap(bitmap1, this.viewWidth - bitmap1.getWidth(), 0, mPaint);
            canvas.save();
        }
    }

    public Bitmap getBitmapResult() {
        // RGB_565 has no alpha channel, so the canvas is filled white first, and anything not
        // painted over stays white.
        Bitmap tempBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawColor(Color.WHITE);
        //调用draw方法再分发到onDraw方法,保证背景和非背景都会被画到位图上
        this.draw(canvas);

        return tempBitmap;
    }
}
