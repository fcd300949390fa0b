/*
 * A social wall entry row: it inflates its layout, binds the child views, and bind copies a
 * SocialWallItem into them. That covers the commenter photo, name, post text and an optional feed
 * image, with the images loaded through Picasso. A tap opens the item's link in a web screen, but
 * only when the item carries a link URL. The two-argument bind, required by ListViewItem, ignores
 * the position and defers to the one-argument form.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.SocialWallItem;
import com.squareup.picasso.Picasso;

public class SocialWallItemView extends BaseView implements ListViewItem {
	@InjectView(R.id.profileIv) ImageView mProfileIv;
	@InjectView(R.id.frameIv) ImageView mFrameIv;
	@InjectView(R.id.userNameTv) FontTextView mUserNameTv;
	@InjectView(R.id.textView) FontTextView mTextView;
	@InjectView(R.id.textLl) LinearLayout mTextLl;
	@InjectView(R.id.imageView) ImageView mImageView;
	@InjectView(R.id.menuProfileRl) RelativeLayout mMenuProfileRl;
	
	/**
	 * Holds the item from the latest bind. The click listener reads its link URL at tap time, not
	 * at bind time.
	 */
	SocialWallItem socialWallItem;
	

	public SocialWallItemView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_social_wall_item, this);
		ButterKnife.inject(this);
	}
	
	/**
	 * Returns a fresh view built with the one-argument constructor, so it is already inflated and
	 * injected when returned.
	 */
	public static SocialWallItemView build(Context context){
		SocialWallItemView itemView = new SocialWallItemView(context);
		
		return itemView;
	}
	
	public SocialWallItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	@Override
	public void bind(Object item) {
		super.bind();
		
		// The cast requires item to be a SocialWallItem, and any other type throws
		// ClassCastException.
		socialWallItem = (SocialWallItem)item;
		Picasso.with(getContext()).load(socialWallItem.getCommenterUserPhoto()).into(mProfileIv);
		mUserNameTv.setText(socialWallItem.getCommenterUserName());
		mTextView.setText(socialWallItem.getSocialPost());
		
		// Picasso is asked to load only when a feed image URL is present. A null or empty URL
		// cancels any pending load and clears mImageView.
		if(socialWallItem.getFeedImageUrl() != null && !socialWallItem.getFeedImageUrl().isEmpty()){
			Picasso.with(getContext()).load(socialWallItem.getFeedImageUrl()).into(mImageView);
		} else {
			Picasso.with(getContext()).cancelRequest(mImageView);
			mImageView.setImageDrawable(null);
		}
		
		// Clearing the listener first means a row bound earlier to an item with a link stops
		// reacting once it is bound to an item without one. A new listener is attached only for a
		// non-empty link.
		setOnClickListener(null);
		if(socialWallItem.getLinkUrl() != null && !socialWallItem.getLinkUrl().isEmpty()){
			// The context must be a BaseMenuActivity or the cast fails when the row is tapped. The
			// link opens under a fixed title string.
			setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((BaseMenuActivity) getContext()).startWebActivity(socialWallItem.getLinkUrl(), "Sosyal Duvar");
					
				}
			});
		}		
	}

	@Override
	public void bind(Object item, int position) {
		bind(item);
	}

}
