/*
 * A row for rewards already used: it reuses RewardItem's layout and binding, then shows the usage
 * date instead of hiding it. It also removes the tap handler that the parent set, so used rewards
 * do not open details.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;

import com.meltemex.gnc2.models.Reward;

public class RewardUsedItem extends RewardItem {
	
	public RewardUsedItem(Context context) {
		super(context);

	}
	
	public RewardUsedItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void bind(final Reward reward, final boolean isSpecial, int position) {
		super.bind(reward, isSpecial, position);
		
		mUsageDateTv.setVisibility(VISIBLE);
		if(reward.getUseDate() != null && !reward.getUseDate().isEmpty()){
			mUsageDateTv.setText(reward.getUseDate());
		}
		
		setOnClickListener(null);

		
	}

}
