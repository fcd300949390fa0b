/*
 * Shows two day images and a remaining-time message. getInstance packs four strings into the
 * arguments, and onCreate reads them back into fields. onCreateView binds the views and then runs
 * init, which uses those fields, so the arguments must be read before the view is built.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class EarlyBirdFragment extends BaseFragment {

	ImageView mIvDay1;
	ImageView mIvDay2;
	TextView mTvRemainingTime;

	private String mPrimDay;
	private String mSecDay;
	private String mRemainMin; //remaining minutes, as text
	private String additionalInfo;

	/**
	 * The keys written here must match the ones onCreate reads back.
	 */
	public static EarlyBirdFragment getInstance(String primaryDay, String secondDay, String remainingMin, String additsionalInfo) {
		Bundle args = new Bundle();
		args.putString("PRIM_DAY", primaryDay);
		args.putString("SEC_DAY", secondDay);
		args.putString("REM_MIN", remainingMin);
		args.putString("ADD_INFO", additsionalInfo);
		EarlyBirdFragment fragment = new EarlyBirdFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mPrimDay = getArguments().getString("PRIM_DAY");
			mSecDay = getArguments().getString("SEC_DAY");
			mRemainMin = getArguments().getString("REM_MIN");
			additionalInfo = getArguments().getString("ADD_INFO");
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		init();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		onVisibilityChanged();
	}

	@Override
	public void onVisibilityChanged() {
		super.onVisibilityChanged();
	}

	private void init() {
		initDay(mIvDay1, mPrimDay);
		initDay(mIvDay2, mSecDay);
		initRemainText();
	}

	private void initDay(ImageView ivDay, String day) {
		// Matches lowercase English day names exactly; any other text leaves the image the layout
		// already gives unchanged.
		switch (day) {
			case "monday":
				ivDay.setImageResource(R.drawable.day_monday);
				break;
			case "tuesday":
				ivDay.setImageResource(R.drawable.day_tuesday);
				break;
			case "wednesday":
				ivDay.setImageResource(R.drawable.day_wednesday);
				break;
			case "thursday":
				ivDay.setImageResource(R.drawable.day_thursday);
				break;
			case "friday":
				ivDay.setImageResource(R.drawable.day_friday);
				break;
			case "saturday":
				ivDay.setImageResource(R.drawable.day_saturday);
				break;
			case "sunday":
				ivDay.setImageResource(R.drawable.day_sunday);
				break;
		}
	}

	private void initRemainText() {
		// A non-empty additionalInfo is shown verbatim, and the remaining minutes are then not
		// read at all.
		if (additionalInfo != null && !additionalInfo.isEmpty())
			mTvRemainingTime.setText(additionalInfo);
		else {
			// Splits the minute count into 1440-minute days, 60-minute hours and leftover minutes;
			// for example, 1500 gives 1 day with 60 minutes left, so 1 hour and 0 minutes.
			int totalMin = Integer.parseInt(mRemainMin);
			int day = totalMin / 1440;
			int hour = (totalMin % 1440) / 60;
			int min = ((totalMin % 1440) % 60);
			String text = String.format("ama daha\n%d gün %d saat %d dakika\nvar.", day, hour, min);
			SpannableString spannableString = new SpannableString(text);
			// The colour runs from index 9, just after the first line and its newline, up to where
			// the last line starts, so only the line with the counts is coloured.
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.hh_yellow)),
					9, text.indexOf("var"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			mTvRemainingTime.setText(spannableString);
		}
	}

	@Override
	public String viewName() {
		return "view.catlat - not.ontime";
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_early_bird;
	}

}
