/*
 * Draws a ring split into coloured arcs, one arc per entry in angelList, each sweeping that many
 * degrees and laid end to end clockwise from the top. Callers set stroke width, margin, colours
 * and angles through the setters, and onDraw reads them again on every draw. Stroke width and
 * margin are in dp and are scaled by the screen density taken in each constructor. When no angles
 * are set, onDraw stores a single gray 360-degree sector in the fields, replacing both lists, and
 * later draws reuse it.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meltemex.gnc2.R;

import java.util.ArrayList;

public class DoughnutViewSectional extends View {

    Path path;
    Paint paint;
    private float strokeWidth;
    private float radiusDecrease;
    private int colorBack;
    private int marginAll;
    /**
     * Pixels per dp, used to turn strokeWidth and marginAll into pixels.
     */
    private float density;
    private ArrayList<Integer> colorList;
    /**
     * Sweep of each sector in degrees; a full ring needs the entries to add up to 360.
     */
    private ArrayList<Float> angelList;
    /**
     * Reused on every draw instead of allocating a new rectangle inside onDraw.
     */
    RectF oval = new RectF();
    RectF oval3 = new RectF();


    public DoughnutViewSectional(Context context) {

        super(context);
        density = context.getResources().getDisplayMetrics().density;
        path = new Path();
        paint = new Paint();

    }

    public DoughnutViewSectional(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;

        path = new Path();
        paint = new Paint();
    }

    public DoughnutViewSectional(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;

        path = new Path();
        paint = new Paint();
    }

    public ArrayList<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(ArrayList<Integer> colorList) {
        this.colorList = colorList;
    }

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float first;
        int width = getWidth();
        int height = getHeight();
        float radius;

        // dairenin yarıçapı

        if (width > height) {
            // The smaller side sets the ring size, and half the stroke is subtracted so the thick
            // line stays inside the view. For example, 400x300 px at density 2 with strokeWidth 10
            // and marginAll 5 gives 150 - 10 - 10 = 130 px.
            radius = (height / (float) 2) - ((strokeWidth * density) / 2) - (marginAll * density);
        } else {
            radius = (width / (float) 2) - ((strokeWidth * density) / 2) - (marginAll * density);
        }

        // A null or empty angle list is replaced by one full gray circle, and the colour list is
        // overwritten to match.
        if (angelList == null || angelList.size() <= 0) {
            angelList = new ArrayList<>();
            angelList.add((float) 360);

            colorList = new ArrayList<>();
            colorList.add(getResources().getColor(R.color.gray2));
        }
        // On an Android canvas 0 degrees points to 3 o'clock and angles grow clockwise, so 270 is
        // the top of the ring.
        first = 270;
        for (int i = 0; i < angelList.size(); i++) {

            path.addCircle(width / (float) 2, height / (float) 2, radius, Path.Direction.CW);

            // Colours repeat by index. With three angles and two colours, sector 2 takes colour 0.
            // colorList must hold at least one colour, or the modulo divides by zero.
            paint.setColor(colorList.get(i % colorList.size()));
            paint.setStrokeWidth(strokeWidth * density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            float center_x = width / (float) 2;
            float center_y = height / (float) 2;
            oval.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);
            // useCenter is false, so only the stroked arc is drawn and no wedge lines run to the
            // centre.
            canvas.drawArc(oval, first, getAngelList().get(i), false, paint);

            // Each sector starts where the previous one ended. For angles 90 and 270, the arcs
            // cover 270 to 360 and then 360 to 630, which is the remaining three quarters.
            first += getAngelList().get(i);
        }

        if (angelList == null || angelList.size() <= 0) {
            path.addCircle(width / (float) 2, height / (float) 2, radius, Path.Direction.CW);

            paint.setColor(getResources().getColor(R.color.gray2));
            paint.setStrokeWidth(strokeWidth * density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            float center_x = width / (float) 2;
            float center_y = height / (float) 2;
            oval.set(center_x - radius, center_y - radius, center_x + radius, center_y + radius);
            canvas.drawArc(oval, first, 360, false, paint);
        }
    }

    public ArrayList<Float> getAngelList() {
        return angelList;
    }

    public void setAngelList(ArrayList<Float> angelList) {
        this.angelList = angelList;
    }
}
