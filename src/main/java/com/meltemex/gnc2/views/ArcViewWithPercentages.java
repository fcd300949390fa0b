/*
 * Draws a donut chart on top of the TextView's own drawing. Each entry of percentages becomes a
 * slice in the matching color, laid clockwise from the top, and slices wider than 30 degrees get a
 * white centred label. A black disc drawn last hollows the middle. setPercentages takes ready
 * percentages, while setCounts keeps the counts and derives percentages from them, after which
 * labels show counts.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.Typefaces;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArcViewWithPercentages extends TextView {

    private static final int diameter = 100;
    private static final int thickness = 300;
    float diameterPx;
    float thicknessPx;
    private int percentage = 30;
    private CountDownTimer timer;
    private List<Double> percentages;
    private List<Integer> colors ;
    private List<Integer> counts ;

    public ArcViewWithPercentages(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        Resources r = getResources();

        percentages = new ArrayList<Double>();
        percentages.add(0d);
        percentages.add(0d);
        percentages.add(0d);


        // draw reads colors by slice index, so it needs at least as many entries as percentages;
        // with the three default slices the fourth color is unused.
        colors = new ArrayList<Integer>();
        colors.add(R.color.gncCommunityRed);
        colors.add(R.color.gncCommunityYellow);
        colors.add(R.color.gncCommunityBlue);

        colors.add(R.color.Orange);
    }

    public void setPercentages (List<Double> percentages , List<Integer> colors) {
        this.percentages = percentages;
        this.colors = colors;

        this.invalidate();
    }
    public void setCounts (List<Integer> counts , List<Integer> colors) {
        this.counts = counts;
        this.colors = colors;
        int total = 0 ;
        for (Integer count : counts)
            total += count;
        // Each count becomes its share of the total, e.g. counts 1 and 3 give 25.0 and 75.0. If
        // every count is zero this is 0.0 / 0.0, and each share is NaN.
        percentages = new ArrayList<>();
        for (Integer count : counts) {
            Double d = (Double) (100 * ((double) count / (double) total));
            percentages.add(d);
        }


        this.invalidate();
    }

    @Override
    public void draw( Canvas canvas) {
        super.draw(canvas);
        // The ring is the largest square that fits the current size, and its band is 20% of that
        // diameter.
        diameterPx = Math.min(getWidth(),  getHeight());
        thicknessPx = diameterPx*0.20f;
        Resources r = getResources() ;
        Double startAngle = 270d;
        for (int i = 0 ; i < percentages.size() ; i++) {
            Double percentage = percentages.get(i);
            Double angle = 360d * percentage / 100;
            Paint p = new Paint();
            p.setColor(r.getColor(colors.get(i)));
            RectF rectF = new RectF(0, 0, diameterPx, diameterPx);
            p.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Each sweep is one degree short of its slice, leaving a thin gap, e.g. 25% gives 90
            // degrees drawn as 89.
            canvas.drawArc(rectF, startAngle.floatValue(), (angle.floatValue()) - 1 , true, p);
            if (angle > 30) {
                Double positionAngle = Math.toRadians((startAngle + (angle / 2)) % 360);
                float x = 0;
                float y = 0;
                float radius = diameterPx / 2;
                // radius / 1.27 is about 79% of the radius, inside the band that runs from 60% of
                // the radius to the edge.
                double textPositionRadius = radius / 1.27d;
                double additionx = Math.cos(positionAngle) * textPositionRadius;
                double additiony = Math.sin(positionAngle) * textPositionRadius;

                if ((positionAngle > 90 && positionAngle < 180) || positionAngle > 270) {
                    x = (float) (radius - additionx);
                    y = (float) (radius - additiony);
                } else {
                    // With y growing downward, a slice starting at 270 and spanning 90 degrees has
                    // its middle at 315, so at radius 100 the label point is about (155.7, 44.3).
                    x = (float) (radius + additionx);
                    y = (float) (radius + additiony);
                }

                Typeface t = Typefaces.get(getContext() ,"fonts/CreightonPro Medium.ttf");
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                int textSize = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        15,
                        getResources().getDisplayMetrics()
                );
                paint.setTextSize(textSize);
                paint.setTypeface(t);


                String s = null ;

                if (counts == null)
                    s = "%"+new DecimalFormat("#.0").format(percentage);
                else
                    s = "" + String.valueOf(counts.get(i));
                Rect bounds = new Rect();
                paint.getTextBounds(s, 0, s.length(), bounds);
                int height = bounds.height();
                height /= 2;
                int width = bounds.width() / 2;
                //centered according to bounding box center
                x -= width;
                // drawText takes the baseline, so adding half the height lowers the text until its
                // box is centred vertically.
                y += height;
                canvas.drawText(s, x, y, paint);
            }
            startAngle = (startAngle + angle) % 360;
        }
        Paint pW = new Paint();
        pW.setColor(Color.BLACK);
        pW.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Its radius is half the diameter minus 20% of it, i.e. 30% of the diameter, leaving the
        // colored band around it.
        canvas.drawCircle(diameterPx/2,diameterPx/2,diameterPx/2 -thicknessPx, pW);
    }
}
