/*
 * Shows its image inside a hexagon with pointed top and bottom, centred in the view, and strokes a
 * border around it. onMeasure takes the full measure-spec size, derives a radius and has
 * calculatePath rebuild the clip path and a border path 5 px smaller. onDraw then strokes the
 * border, clips to the hexagon and lets ImageView draw inside it. setRadius rebuilds both paths
 * with a caller's radius, but the next measure pass recomputes them.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HexagonMaskView extends ImageView {

    private Path    hexagonPath;
    private Path    hexagonBorderPath;
    private Paint   mBorderPaint;

    public HexagonMaskView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public HexagonMaskView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public HexagonMaskView(final Context context) {
        super(context);
        init();
    }

    private void init() {
        hexagonPath = new Path();
        hexagonBorderPath = new Path();
        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeCap(Paint.Cap.ROUND);
        mBorderPaint.setStrokeWidth(50);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Centres on the current measured size, so if called before the first measure, the hexagon is
     * centred at (0,0).
     */
    public void setRadius(float radius) {
        calculatePath(radius);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    private void calculatePath(float radious) {

        // Every vertex lies radious from the centre: a is half of it and b = radious·√3/2, since
        // b² + a² = radious². For a radius of 90, a = 45 and b ≈ 77.9.
        float a = radious/2;
        float b = (float)(Math.sqrt(3)*a);

        float hWidth = getMeasuredWidth()/2f;
        float hHeight = getMeasuredHeight()/2f;

        hexagonPath.reset();

        hexagonPath.moveTo(hWidth, hHeight + radious);
        hexagonPath.lineTo(hWidth - b, hHeight + a);
        hexagonPath.lineTo(hWidth - b, hHeight - a);
        hexagonPath.lineTo(hWidth, hHeight - radious);
        hexagonPath.lineTo(hWidth + b, hHeight - a);
        hexagonPath.lineTo(hWidth + b, hHeight + a);
        hexagonPath.close();


        radious-=5;
        a = radious/2;
         b = (float)(Math.sqrt(3)*a);

        hexagonBorderPath.reset();

        hexagonBorderPath.moveTo(hWidth, hHeight + radious);
        hexagonBorderPath.lineTo(hWidth - b, hHeight + a);
        hexagonBorderPath.lineTo(hWidth - b, hHeight - a);
        hexagonBorderPath.lineTo(hWidth, hHeight - radious);
        hexagonBorderPath.lineTo(hWidth + b, hHeight - a);
        hexagonBorderPath.lineTo(hWidth + b, hHeight + a);
        hexagonBorderPath.close();


        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: the 50 px border stroke is drawn unclipped, then the CLEAR fill erases
        // the part of it inside the hexagon, leaving only the stroke outside the hexagon; the
        // image is drawn last, under the clip.
        canvas.drawPath(hexagonBorderPath, mBorderPaint);
        canvas.clipPath(hexagonPath, Region.Op.INTERSECT);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        // Example: a 200×300 spec gives min(100, 150) − 10 = 90, so around the centre (100,150)
        // the hexagon spans 60 to 240 vertically.
        final float radius = Math.min(width / 2f, height / 2f) - 10f;
        calculatePath(radius);

    }
}
