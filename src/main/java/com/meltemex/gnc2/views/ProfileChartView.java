/*
 * Draws a profile's behaviour breakdown: an arc of five counts, a legend of five named color rows,
 * the total count and the last-activity text. bind reads everything from one ProfilePage and
 * rebuilds the legend each time, so it can be called again on the same view.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.ProfilePage;

import java.util.Arrays;
import java.util.List;

public class ProfileChartView extends BaseView {
    @InjectView(R.id.arcView)
    ArcViewWithPercentages mArcView;
    @InjectView(R.id.tagsLl)
    LinearLayout mTagsLl;
    @InjectView(R.id.totalTv)
    FontTextView mTotalTv;
    @InjectView(R.id.lastActivityTv)
    FontTextView mLastActivityTv;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_chart, this);
        // In the layout editor preview the fields are not injected and stay null, so only the
        // inflated layout is shown there.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    public ProfileChartView(Context context) {
        super(context);
        init();
    }

    public ProfileChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void bind(ProfilePage profilePage) {
        super.bind();
        // The total is the sum of the five counts; for example, 3, 0, 2, 5 and 1 give 11.
        int count = profilePage.getBehaviorCount1() + profilePage.getBehaviorCount2() + profilePage.getBehaviorCount3() + profilePage.getBehaviorCount4() + profilePage.getBehaviorCount5();
        List<Integer> counts = Arrays.asList(profilePage.getBehaviorCount1(), profilePage.getBehaviorCount2(), profilePage.getBehaviorCount3(), profilePage.getBehaviorCount4(), profilePage.getBehaviorCount5());
        mTotalTv.setText(count + "");

        // Old legend rows are removed first, so a second bind leaves five rows rather than ten.
        mTagsLl.removeAllViews();
        // Color i belongs to count i, and the legend drawable for row i+1 uses the matching
        // chartColor number. This keeps arc segments and legend rows lined up by position.
        List<Integer> colors = Arrays.asList(R.color.chartColor1, R.color.chartColor2, R.color.chartColor3, R.color.chartColor4, R.color.chartColor5);
        for (int i = 0; i < 5; i++) {
            String text = "";
            int drawableId = 0;
            switch (i + 1) {
                case 1:
                    drawableId = R.drawable.chartColor1;
                    text = profilePage.getBehaviorName1();
                    break;
                case 2:
                    drawableId = R.drawable.chartColor2;
                    text = profilePage.getBehaviorName2();
                    break;
                case 3:
                    drawableId = R.drawable.chartColor3;
                    text = profilePage.getBehaviorName3();
                    break;
                case 4:
                    drawableId = R.drawable.chartColor4;
                    text = profilePage.getBehaviorName4();
                    break;
                case 5:
                    drawableId = R.drawable.chartColor5;
                    text = profilePage.getBehaviorName5();
                    break;
            }
            ChartItemView chartItemView = new ChartItemView(getContext());
            chartItemView.bind(text, drawableId);
            mTagsLl.addView(chartItemView);
        }
        mArcView.setCounts(counts, colors);
        mLastActivityTv.setText(profilePage.getLastActive());
    }
}
