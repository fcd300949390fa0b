/*
 * Draws a fixed-size progress ring: a colored wedge for the percentage starting at the top and a
 * gray wedge for the rest. An inset gray disc and then a translucent dark disc cover the middle,
 * so only an outer band shows the progress. setPercentage stores the value and color and calls
 * invalidate, so the next draw repaints with them.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.meltemex.gnc2.R;

public class ArcView extends View {

    /**
     * Size in dp; init converts it to pixels, e.g. 64 dp at density 2.0 gives 128 px.
     */
    private static final int diameter = 64;
    private static final int thickness = 2;
    float diameterPx;
    float thicknessPx;
    private CountDownTimer timer ;
    /**
     * Holds a color resource id, not a color value. draw resolves it with getColor, so callers of
     * setPercentage(int, int) must pass an R.color id.
     */
    int color = R.color.gncYellow ;
    private int percentage = 30;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        Resources r = getResources();
        diameterPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                diameter,
                r.getDisplayMetrics()
        );
        thicknessPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                thickness,
                r.getDisplayMetrics()
        );
    }

    public void setPercentage (int percentage , int color) {
        this.color = color ;
        setPercentage(percentage);
    }

    public void setPercentage (int percentage) {
        this.percentage = percentage;
        this.invalidate();
    }

    @Override
    public void draw( Canvas canvas) {
        super.draw(canvas);
        Resources r = getResources() ;
        RectF rectF = new RectF(0f, 0f, diameterPx , diameterPx);
        Paint p = new Paint();
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setColor(r.getColor(color));

        // Integer math truncates: 30 gives 108 degrees, and 33 gives 118 (11880 / 100).
        int angle = (360*percentage) / 100 ;
        canvas.drawArc(rectF, 270, angle, true, p);
        Paint grayPaint = new Paint();
        grayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(r.getColor(R.color.AliceBlue));
        RectF rectFW = new RectF(thicknessPx, thicknessPx , diameterPx - thicknessPx , diameterPx - thicknessPx);
        canvas.drawArc(rectF, angle+270, 360 - angle , true, grayPaint);

        Paint pW = new Paint();
        pW.setFlags(Paint.ANTI_ALIAS_FLAG);
        pW.setColor(getResources().getColor(R.color.lightTransperentBlack));
        canvas.drawArc(rectFW, 0, 360 , true, grayPaint);
        canvas.drawCircle(diameterPx/2,diameterPx/2,diameterPx/2 -thicknessPx, pW);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for a square of diameterPx.
        this.setMeasuredDimension(Math.round(diameterPx), Math.round(diameterPx));
    }
}
