/*
 * Draws a ring: a full background circle plus a front arc whose length in degrees is startAngle,
 * starting at the top and running clockwise. Stroke width and margin are given in dp and scaled by
 * screen density. startAnimation grows startAngle by 4 per step until it reaches sweepAngle, and
 * each step redraws through setStartAngle. startWithoutAnimation jumps straight to sweepAngle.
 * Only setStartAngle invalidates; the other setters take effect on the next draw.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.meltemex.gnc2.utils.CommonMethods;

public class DoughnutView extends View {

    /**
     * Bounds of the background ring, reset on every draw.
     */
    RectF oval;
    /**
     * Bounds of the front arc. They are computed the same way as oval.
     */
    RectF frontOval;

    private int colorBack;
    private int colorFront;
    private int marginAll;
    private float radiusDecrease;
    private float strokeWidth;
    private float startAngle;
    /**
     * Target length in degrees of the front arc; animation stops once startAngle reaches it.
     */
    private float sweepAngle;


    public DoughnutView(Context context) {
        super(context);
        // Density converts the dp values of strokeWidth and marginAll to pixels in onDraw.
        density = context.getResources().getDisplayMetrics().density;
        path = new Path();
        paint = new Paint();
        oval = new RectF();
        frontOval = new RectF();
    }

    public DoughnutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        path = new Path();
        paint = new Paint();
        oval = new RectF();
        frontOval = new RectF();
    }

    public DoughnutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        path = new Path();
        paint = new Paint();
        oval = new RectF();
        frontOval = new RectF();
    }

    private float density;
    Path path;
    Paint paint;

    public int getMarginAll() {
        return marginAll;
    }

    public void setMarginAll(int marginAll) {
        this.marginAll = marginAll;
    }

    public int getColorBack() {
        return colorBack;
    }

    public void setColorBack(int colorBack) {
        this.colorBack = colorBack;
    }

    public int getColorFront() {
        return colorFront;
    }

    public void setColorFront(int colorFront) {
        this.colorFront = colorFront;
    }

    public float getRadiusDecrease() {
        return radiusDecrease;
    }

    public void setRadiusDecrease(float radiusDecrease) {
        this.radiusDecrease = radiusDecrease;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    /**
     * Each step posts on a new Handler bound to the calling thread's looper, so it must be called
     * on a thread with a looper. Stepping by 4 can overshoot: with sweep 90 from 0 the steps go 88
     * then 92. Each call starts its own chain.
     */
    public void startAnimation(final long delayMillis){
        if(startAngle >= getSweepAngle()){
            return;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // startAngle+=4 already updates the field; setStartAngle stores the same value
                // again and invalidates.
                setStartAngle(startAngle+=4);
                startAnimation(delayMillis);
            }
        }, delayMillis);

    }

    public void startWithoutAnimation(){
        setStartAngle(getSweepAngle());
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        // Before layout, width and height are 0, so a 100dp square is assumed.
        if(width<=0 || height<=0){
            width = CommonMethods.dpToPx(100, getContext());
            height = CommonMethods.dpToPx(100, getContext());
        }

        float radius;

        // The radius comes from the smaller side, less half the stroke and the margin, so the
        // stroke stays inside. For 200×300 px, a 4dp stroke, a 2dp margin and density 2: 100 - 4 -
        // 4 = 92.
        if (width > height){
            radius = height/2 - strokeWidth * density / 2 - marginAll * density;
        }
        else
            radius = width/2 - strokeWidth * density / 2 - marginAll * density;

        path.addCircle(width / 2, height / 2, radius, Path.Direction.CW);

        paint.setColor(colorBack);
        paint.setStrokeWidth(strokeWidth * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        float left = width /2 - radius;
        float right = width /2 + radius;

        float top = height/2 -radius;
        float bottom =  height/2 + radius;

        oval.set(left,top, right, bottom);

        // The background is always drawn as the full 360 degrees.
        canvas.drawArc(oval, 0, 360, false, paint);

        path.addCircle(width/2, height/2, radius, Path.Direction.CW);
        paint.setColor(colorFront);
        // One pixel wider than the background stroke, so the front arc fully covers the ring
        // beneath it.
        paint.setStrokeWidth(strokeWidth * density + 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        left = width /2 - radius;
        right = width /2 + radius;

        top = height/2 -radius;
        bottom =  height/2 + radius;

        frontOval.set(left,top, right, bottom);

        // 270 degrees is the top of the circle. A startAngle of 0 draws nothing, and 360 closes
        // the ring.
        canvas.drawArc(frontOval, 270, startAngle, false, paint);
    }
}
