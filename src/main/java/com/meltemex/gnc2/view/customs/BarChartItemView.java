/*
 * Draws a single bar for HistogramView: yellow when paid, otherwise blue with a warning icon
 * centered near the bottom. The constructor gives it LinearLayout weight 1 with 2px side margins,
 * so bars in one horizontal row split its width equally. setHeight later changes only the height,
 * and HistogramView animates that value.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltemex.gnc2.R;

public class BarChartItemView extends RelativeLayout {
    public BarChartItemView(Context context, boolean isPaid) {
        super(context);

        // The params are LinearLayout ones because the bar is added to a horizontal LinearLayout;
        // both margins are raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin =2;
        layoutParams.weight = 1;
        layoutParams.rightMargin = 2;

        if(isPaid) {
            this.setBackgroundResource(R.drawable.graph_line_yellow);
        } else {
            this.setBackgroundResource(R.drawable.graph_line_blue);

            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // The icon sits 16px above the bar's bottom edge.
            imageViewParams.setMargins(0,0,0,16);
            imageView.setImageResource(R.drawable.icon_warning_w);
            imageView.setLayoutParams(imageViewParams);

            this.addView(imageView);
        }
        this.setLayoutParams(layoutParams);
    }

    public void setHeight(int value) {
        // This relies on the params set in the constructor and changes only their height; setting
        // them again triggers a new layout pass.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = value;
        this.setLayoutParams(params);
        this.invalidate();
    }
}
