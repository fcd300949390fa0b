/*
 * Shows social posts for one hashtag, switching between Twitter and Facebook lists. The caller
 * passes a serialized map under OBJECT_KEY, whose lists are keyed by "Twitter" and "Facebook", and
 * the hashtag under HASHTAG_KEY. onCreate puts the hashtag in two text views and shows the Twitter
 * list. The radio group then swaps in a new adapter for the chosen network.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import butterknife.InjectView;

import com.meltemex.gnc2.models.SocialWallItem;
import com.meltemex.gnc2.utils.UltimateAdapter;
import com.meltemex.gnc2.views.FontRadioButton;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.SocialWallItemView;

import java.util.List;
import java.util.Map;

public class SocialWallActivity extends BaseMenuActivity {
	
	/**
	 * Intent extra keys; a caller has to put both extras for onCreate to work.
	 */
	public static final String OBJECT_KEY = "socialWallKey";
	public static final String HASHTAG_KEY = "hashtagKey";
	
	String hashtag;
	Map<String, List<SocialWallItem>> socialWallItems;
	@InjectView(R.id.twitterRb)FontRadioButton mTwitterRb;
	@InjectView(R.id.facebookRb)FontRadioButton mFacebookRb;
	@InjectView(R.id.radioGroup)RadioGroup mRadioGroup;
	@InjectView(R.id.listView)ListView mListView;
	@InjectView(R.id.hashtagTv)FontTextView mHashtagTv;
	@InjectView(R.id.headerTv)FontTextView mHeaderTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unchecked cast of the extra. A missing extra leaves the map null, and the first get
		// below then throws.
		socialWallItems = (Map<String, List<SocialWallItem>>) getIntent().getSerializableExtra(OBJECT_KEY);
		hashtag = getIntent().getStringExtra(HASHTAG_KEY);
		
		mHashtagTv.setText(hashtag);
		
		mHeaderTv.setText(hashtag);
		
		// The Twitter list is shown first; the radio listener reacts only to later changes, so the
		// list and the checked button can differ until the user taps.
		mListView.setAdapter(new UltimateAdapter(getContext(), socialWallItems.get("Twitter"), SocialWallItemView.class));
		
		mRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each switch builds a new adapter from the map. An id other than the two buttons
				// leaves the current list in place.
				switch (checkedId) {
				case R.id.twitterRb:
					mListView.setAdapter(new UltimateAdapter(getContext(), socialWallItems.get("Twitter"), SocialWallItemView.class));
					break;

				case R.id.facebookRb:
					mListView.setAdapter(new UltimateAdapter(getContext(), socialWallItems.get("Facebook"), SocialWallItemView.class));
					break;

				default:
					break;
				}
			}
		});
	};

	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_social_wall;
	}
	
	@Override
	String getActivityName() {
		return "socialWall";
	}
}
