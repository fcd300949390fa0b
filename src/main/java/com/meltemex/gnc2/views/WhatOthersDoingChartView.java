/*
 * A poll results panel: it inflates its layout, binds the arc chart, legend list and total label,
 * and bind fills them from a WhatUrDoing result. The total shown is the sum of the four answer
 * counts. Then, for answers 1 to 4 in order, one legend row is built with that answer's text and
 * square icon. Meanwhile the answer's percentage and colour are appended to parallel lists handed
 * to the arc view. List order is what ties each arc segment to its legend row.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.WhatUrDoing;
import com.meltemex.gnc2.utils.CommonMethods;
import com.meltemex.gnc2.utils.Typefaces;

import java.util.ArrayList;
import java.util.List;

public class WhatOthersDoingChartView extends BaseView {
	@InjectView(R.id.arcView) ArcViewWithPercentages mArcView;
	@InjectView(R.id.tagsLl) LinearLayout mTagsLl;
	@InjectView(R.id.totalTv) FontTextView mTotalTv;

	public WhatOthersDoingChartView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_what_others_doing_chart, this);
		ButterKnife.inject(this);
	}
	
	public WhatOthersDoingChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public void bind(WhatUrDoing whatUrDoing) {
		super.bind();
		
		// Each count is unboxed, so all four must be non-null. For example, counts 3, 5, 0 and 2
		// give a total of 10, shown as "10".
		int total = whatUrDoing.getCount1().intValue()+whatUrDoing.getCount2().intValue()+whatUrDoing.getCount3().intValue()+whatUrDoing.getCount4().intValue();
		mTotalTv.setText(total+"");
		
		// Clearing old legend rows keeps a second bind from ending up with eight rows after four
		// new ones are added.
		mTagsLl.removeAllViews();
		//by order
		List<Double> percentages = new ArrayList<Double>();
		List<Integer> colors = new ArrayList<Integer>();
		// i runs from 1 through 4, and each case picks answer i's square drawable, colour
		// resource, percentage and label. Index 0 of both lists therefore belongs to answer 1.
		for (int i = 1; i < 5; i++) {
			TextView tv = new TextView(getContext());
			int drawableRes = 0;
			int color = 0;
			double percentage = 0;
			String label = null;
			switch (i) {
			case 1:
				drawableRes = R.drawable.mavi_kare;
				color = R.color.gncCommunityBlue;
				percentage = whatUrDoing.getPercent1();
				label = whatUrDoing.getAnswer1();
				break;
			case 2:
				drawableRes = R.drawable.pembe_kare;
				color = R.color.gncCommunityRed;
				percentage = whatUrDoing.getPercent2();
				label = whatUrDoing.getAnswer2();
				break;
			case 3:
				drawableRes = R.drawable.mor_kare;
				color = R.color.gncCommunityPurple;
				percentage = whatUrDoing.getPercent3();
				label = whatUrDoing.getAnswer3();
				break;
			case 4:
				drawableRes = R.drawable.sari_kare;
				color = R.color.gncCommunityYellow;
				percentage = whatUrDoing.getPercent4();
				label = whatUrDoing.getAnswer4();
				break;
			}
			tv.setText(label);
			
			// colors holds colour resource IDs, not resolved colour values.
			colors.add(color);
			percentages.add(percentage);
			// This is called on every pass with the lists built so far. The arc view receives one,
			// two, three and finally all four segments, and only the last call carries the
			// complete set.
			mArcView.setPercentages(percentages, colors);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			tv.setTextColor(getContext().getResources().getColor(R.color.rewardTabPassiveFont));
			// Converts 4 dp to pixels, and that value serves as both the outer margin on every
			// side and the gap between icon and text.
			int spaces = CommonMethods.dpToPx(4,getContext());
			((LinearLayout.LayoutParams)tv.getLayoutParams()).setMargins(spaces,spaces,spaces,spaces);
			tv.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(drawableRes), null, null, null);
			tv.setCompoundDrawablePadding(spaces);
			tv.setTypeface(Typefaces.get(getContext(),"fonts/Sysabex_Satura_medium"));
			mTagsLl.addView(tv);
		}		
	}
}
