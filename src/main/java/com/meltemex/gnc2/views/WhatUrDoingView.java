/*
 * A poll panel: bind shows a WhatUrDoing question with its four answer labels and builds a list of
 * popular tags, each of which opens the social wall posts stored for that tag. Tapping an answer
 * sends that answer's ID through gncApiRequest while a progress dialog is shown. On success it
 * opens the post screen with the returned result and the answer's 1-based index, and five seconds
 * later it runs the activity's notification task. The hosting context must be a BaseActivity for
 * the dialog and notification calls.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.PostStatusActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.SocialWallActivity;
import com.meltemex.gnc2.models.SocialWallItem;
import com.meltemex.gnc2.models.Tag;
import com.meltemex.gnc2.models.WhatUrDoing;
import com.meltemex.gnc2.utils.CommonMethods;
import com.meltemex.gnc2.utils.Typefaces;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WhatUrDoingView extends BaseView {
	@InjectView(R.id.header) TextView mHeader;
	@InjectView(R.id.tv0) TextView mTv0;
	@InjectView(R.id.tv1) TextView mTv1;
	@InjectView(R.id.tv2) TextView mTv2;
	@InjectView(R.id.tv3) TextView mTv3;
	@InjectView(R.id.popularHeaderTv) TextView mPopularHeaderTv;
	@InjectView(R.id.popularLv) LinearLayout mPopularLv;

	/**
	 * Set by bind, and onAnswerClick reads its answer IDs from it, so bind must run before any
	 * answer is tapped.
	 */
	private WhatUrDoing whatUrDoing;
	/**
	 * Holds the ID of the last tapped answer as given by the WhatUrDoing model and sent with the
	 * request. It is reset to 0 at the start of each tap.
	 */
	int choice;
	/**
	 * The outer map is keyed by tag name, and a tag row's click looks up its inner map by that
	 * tag's name.
	 */
	private Map<String, Map<String, List<SocialWallItem>>> socialWallItems;

	public WhatUrDoingView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_status, this);
		ButterKnife.inject(this);
	}
	
	public WhatUrDoingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Each call replaces the stored question and post map and rebuilds the tag rows from scratch.
	 */
	public void bind(WhatUrDoing w, Map<String, Map<String,List<SocialWallItem>>> s){
		super.bind();
		
		whatUrDoing = w;
		socialWallItems = s;
		
		mTv0.setText(whatUrDoing.getAnswer1());
		mTv1.setText(whatUrDoing.getAnswer2());
		mTv2.setText(whatUrDoing.getAnswer3());
		mTv3.setText(whatUrDoing.getAnswer4());
		mHeader.setText(whatUrDoing.getContent());
		mPopularLv.removeAllViews();
		// A null or empty tag list hides the popular header, and tags not flagged visible are
		// skipped.
		if(whatUrDoing.getTags() != null && !whatUrDoing.getTags().isEmpty()){
			for(final Tag tag:whatUrDoing.getTags()){
				if(tag.isVisible()){
					FontTextView tv = new FontTextView(getContext());
					tv.setTextColor(getContext().getResources().getColor(R.color.exploreTextColor));
					tv.setTypeface(Typefaces.get(getContext(),"fonts/CreightonPro Light.ttf"));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
					tv.setText(tag.getName());
					int drawableRes = 0;
					// Option orders 1 to 4 pick one of four icon drawables, and any other value
					// leaves drawableRes at 0.
					switch (tag.getOptionOrder()) {
					case 1:
						drawableRes = R.drawable.pembe_ates;
						break;
					case 2:
						drawableRes = R.drawable.mor_ates;
						break;
					case 3:
						drawableRes = R.drawable.sari_ates;
						break;
					case 4:
						drawableRes = R.drawable.mavi_ates;
						break;
					}
					tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					((LinearLayout.LayoutParams)tv.getLayoutParams()).setMargins(CommonMethods.dpToPx(8, getContext())
							,CommonMethods.dpToPx(8, getContext())
							,CommonMethods.dpToPx(8, getContext())
							,CommonMethods.dpToPx(8, getContext()));
					tv.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(drawableRes), null, null, null);
					tv.setCompoundDrawablePadding(CommonMethods.dpToPx(8, getContext()));
					mPopularLv.addView(tv);
					
					tv.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent i = new Intent(getContext(), SocialWallActivity.class);
							
							// The lookup runs at tap time against the map from the latest bind,
							// keyed by the tag's name. The inner map is passed as a Serializable
							// extra together with the name.
							i.putExtra("socialWallKey", (Serializable)socialWallItems.get(tag.getName()));
							i.putExtra("hashtagKey", tag.getName());
							getContext().startActivity(i);
							
						}
					});
				
					
				}
			}
		} else{
			mPopularHeaderTv.setVisibility(View.GONE);
		}
		// This also hides the header when tags exist but none is visible, because in that case no
		// row was added.
		if(mPopularLv.getChildCount() == 0){
			mPopularHeaderTv.setVisibility(View.GONE);

		}
		
	}
	@OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
	void onAnswerClick(View v){
		
		// A tap on tv0 to tv3 maps to the model's answer IDs 1 to 4 and sets ans to 1 to 4. For
		// example, tv2 sends getAnswer3Id() and later passes 3 to the post screen. An ID not
		// listed leaves both at 0.
		choice = 0;
		int ans = 0;
		switch (v.getId()) {
		case R.id.tv0:
			choice = whatUrDoing.getAnswer1Id();
			ans = 1;
			break;
		case R.id.tv1:
			choice = whatUrDoing.getAnswer2Id();
			ans = 2;
			break;
		case R.id.tv2:
			choice = whatUrDoing.getAnswer3Id();
			ans = 3;
			break;
		case R.id.tv3:
			choice = whatUrDoing.getAnswer4Id();
			ans = 4;
			break;
		}
		

		((BaseActivity)getContext()).showProgressDialog();
		// ans is copied to a final local so the anonymous callback can capture it.
		final int finalAns = ans;
		gncApiRequest.whatUrDoing(choice, new Callback<WhatUrDoing>() {
			
			// The whatUrDoing parameter here is the returned result, which shadows the field, and
			// it is this result that goes to the post screen.
			@Override
			public void success(WhatUrDoing whatUrDoing, Response response) {
				((BaseActivity)getContext()).dismissProgressDialog();
				
				// The timer fires once after 5000 ms on its own background thread. run cancels the
				// timer first so that thread ends, then calls notificationTask from that
				// background thread.
				final Timer notificationTimer = new Timer();
				notificationTimer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						notificationTimer.cancel();
						((BaseActivity)getContext()).notificationTask();
						
					}
				}, 5000);
				
				// The post screen receives the 1-based answer index, not the answer ID sent to the
				// server.
				Intent i =new Intent(getContext(), PostStatusActivity.class);
				i.putExtra("OBJECT_KEY", whatUrDoing);
				i.putExtra("CHOICE_KEY", finalAns);
				
				getContext().startActivity(i);
				
			}
			
			// On failure the dialog is closed and a long toast is shown, and no retry is
			// attempted.
			@Override
			public void failure(RetrofitError error) {
				((BaseActivity)getContext()).dismissProgressDialog();
				Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
			}
		});

	}

}
