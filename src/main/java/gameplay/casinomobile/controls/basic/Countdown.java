/*
 * Draws a circular countdown: a translucent filled disc, a yellow ring arc whose length follows
 * the current tick, and the tick number centred on top. Callers set mMaximum, call reset to start
 * from the full value, then call tick with each new value; both reset and tick request a redraw
 * through invalidate. The view always measures to the diameter plus two border widths, whatever
 * the parent's measure specs are.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class Countdown extends View {

    /**
     * Number of ticks that a full ring represents; onDraw divides by it, so it must not be zero.
     */
    private int mMaximum;

    /**
     * Stroke width
     */
    private int mBorderSize = 8;

    private int mDiameter = 200;
    private float mTextSize;

    private Paint mTextPaint;
    private Paint mPiePaint;
    private Paint mBorderPaint;

    private RectF mArcBounds; // Region of the circle
    private Rect mTextBounds; // Text within the circle

    /**
     * Drives both the arc and the printed number; it is not clamped, so values above mMaximum or
     * below zero are drawn as given.
     */
    private int mTick = 0;

    public Countdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaximum = 15;
        init();
    }

    public Countdown(Context context) {
        super(context);
        mMaximum = 15;
        init();
    }

    private void init() {
        // These replace the field defaults.
        mDiameter = getResources().getDimensionPixelSize(R.dimen.countdown_radius);
        mBorderSize = Configuration.toPixels(5);
        mTextSize = Configuration.toPixels(26);

        //text
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE); //STROKE to outline
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextBounds = new Rect();

        //background with circle
        mPiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPiePaint.setStyle(Paint.Style.FILL);
        mPiePaint.setAlpha(70);

        //border circle
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(0xffffc425);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderSize);

        // The arc bounds are built once here, so a later change to mDiameter or mBorderSize would
        // not move the ring.
        mArcBounds = new RectF(mBorderSize * 2, mBorderSize * 2, mDiameter, mDiameter);

        // In the layout preview the view shows one tick below the maximum, so a nearly full ring
        // is visible.
        if (isInEditMode())
            mTick = mMaximum - 1;
    }

    public int getmMaximum() {
        return mMaximum;
    }

    public void setmMaximum(int maximum) {
        mMaximum = maximum;
    }

    public void tick(int value) {
        mTick = value;

        invalidate(); //request redraw
    }

    public void reset() {
        mTick = mMaximum;

        invalidate(); //request redraw
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a diameter of 200 and a border of 8, the view measures 216 by 216.
        setMeasuredDimension(mDiameter + mBorderSize * 2, mDiameter + mBorderSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw background
        canvas.drawCircle((mDiameter) / 2 + mBorderSize, (mDiameter) / 2 + mBorderSize, (mDiameter) / 2, mPiePaint);

        //draw arc
        final float arcStartAngle = -90f;
        // Works out to -360 * mTick / mMaximum, which is negative, so the arc runs
        // counter-clockwise from twelve o'clock. For example, mMaximum 15 and mTick 5 give 1 -
        // 10/15 = 1/3, a sweep of -120 degrees; a tick of 0 draws no arc.
        final float sweepAngle = -360f * (1f - (float) (mMaximum - mTick) / mMaximum);

        canvas.drawArc(mArcBounds, arcStartAngle, sweepAngle, false, mBorderPaint);

        //draw text
        Painter.drawTextInCenter(String.valueOf(mTick), canvas, mTextPaint, mDiameter + mBorderSize *2);
    }
}
