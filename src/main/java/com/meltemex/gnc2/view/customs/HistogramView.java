/*
 * Builds a horizontal bar chart. setData clears the old bars and scales each ChartModelObject
 * height against the largest of selectedAmount and every height. It then adds one BarChartItemView
 * per item and animates its height from 0 over 800 ms. Bars are aligned bottom-right. Tapping a
 * bar passes its index to the listener set through addOnItemClickListener, with a null parent and
 * view and an id of -1.
 */
package com.meltemex.gnc2.view.customs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.meltemex.gnc2.model.utilmodel.ChartModelObject;

import java.util.ArrayList;

public class HistogramView extends LinearLayout  {
    ArrayList<ChartModelObject> chartModelObjects;
    AdapterView.OnItemClickListener listener;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        this.setOrientation(HORIZONTAL);
    }

    public void setData(ArrayList<ChartModelObject> chartModelObjects, int selectedAmount) {
        this.chartModelObjects = chartModelObjects;
        this.removeAllViews();
        // Largest of the given amount and all bar heights
        int listHeight = selectedAmount;
        for (int i = 0; i < chartModelObjects.size(); i++) {
            ChartModelObject graphLineModel = chartModelObjects.get(i);
            if(graphLineModel.getHeight() > listHeight){
                listHeight = graphLineModel.getHeight();
            }
        }
        for (int i = 0; i < chartModelObjects.size(); i++) {
            ChartModelObject graphLineModel = chartModelObjects.get(i);
            float floatHeight = 1.0f * graphLineModel.getHeight();
            float floatList = (float)listHeight;
            // Needs layout params with a fixed pixel height. Example: a height of 300, a maximum
            // of 150 and a bar of 50 give a bar 100px tall.
            int height = (int)(getLayoutParams().height * floatHeight / floatList);
            BarChartItemView barChartItemView = new BarChartItemView(getContext(), graphLineModel.isPaid());
            ValueAnimator anim = ValueAnimator.ofInt(0,height);
            anim.setDuration(800);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    barChartItemView.setHeight(value);
                    // The histogram itself is re-laid out so the row re-measures each frame as the
                    // bar grows.
                    requestLayout();
                }
            });
            anim.start();


            // A final copy of the loop index for the click listener to capture.
            final int pos = i;

            barChartItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // setData.
                    if(listener != null) {
                        listener.onItemClick(null, null, pos, -1);
                    }
                }
            });
            this.addView(barChartItemView);
        }
        invalidate();
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
