/*
 * A list row for one reward: it inflates its own layout into itself, binds the child views into
 * its fields, and then bind fills them from a Reward. bind shows the label and small image, hides
 * the special marker for ordinary rewards, shades odd rows grey, and makes a tap open the detail
 * screen with the reward and its special flag. The usage date field is hidden here, and
 * RewardUsedItem shows it.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.RewardDetailActivity;
import com.meltemex.gnc2.models.Reward;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RewardItem extends BaseView {
	
	@InjectView(R.id.imageView) ImageView mImageView;
	@InjectView(R.id.specialIv) ImageView mSpecialIv;
	@InjectView(R.id.textView) FontTextView mTextView;
	@InjectView(R.id.rootLayout) LinearLayout mRootLayout;
	@InjectView(R.id.usageDateTv) FontTextView mUsageDateTv;
	

	public RewardItem(Context context) {
		super(context);
		init();
	}

	/**
	 * Inflation must come before ButterKnife.inject, because the injector looks the child views up
	 * inside this view.
	 */
	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_reward_item, this);
		ButterKnife.inject(this);
	}
	
	public RewardItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public void bind(final Reward reward, final boolean isSpecial, int position) {
		super.bind();
		
		mTextView.setText(reward.getRewardLabel());
		Picasso.with(getContext()).load(reward.getRewardImage().getImageUrlSmall()).into(mImageView);
		if(!isSpecial){
			mSpecialIv.setVisibility(INVISIBLE);
		}
		// Only odd positions get the grey background: positions 1 and 3 do, positions 0 and 2 do
		// not, which gives alternating stripes.
		if(position%2 ==1){
			mRootLayout.setBackgroundColor(getResources().getColor(R.color.gncBackroundGray));
		}
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(), RewardDetailActivity.class);
				i.putExtra("REWARD_KEY", reward);
				i.putExtra("SPECIAL_KEY", isSpecial);
				
				getContext().startActivity(i);
			}
		});
		mUsageDateTv.setVisibility(INVISIBLE);
		List<Reward> rewards = new ArrayList<Reward>();
		
	}
	
	
	

}
