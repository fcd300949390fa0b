/*
 * Binds MainActivity's layout to its fields and click handlers through ButterKnife. bind looks up
 * each view id in the source, casts the view into the matching field of the target, and attaches
 * debounced listeners that forward taps to the activity's handler methods. unbind nulls the same
 * seventeen fields again. Every lookup is required, so bind must run after the layout is in place:
 * a missing id stops binding with an exception whose message carries the quoted description.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * The type bound lets this binder fill MainActivity or any subclass of it. The fields it writes
 * have no access modifier in MainActivity, so the binder must stay in the same package to reach
 * them.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, so each setOnClickListener call attaches to the
		// view found just before it. Moving a lookup between a find and its listener would put the
		// handler on the wrong view.
		View view;
		view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
		target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
		view = finder.findRequiredView(source, R.id.iv_tabbar_home, "field 'ivTabbarHome'");
		target.ivTabbarHome = finder.castView(view, R.id.iv_tabbar_home, "field 'ivTabbarHome'");
		// This id is both a field and a click target, so the one found view is first cast into
		// ivHeader and then given a listener that calls header().
		view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'header'");
		target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
		// DebouncingOnClickListener runs doClick and then drops further clicks until a re-enable
		// step posted to the main thread has run, so a fast double tap reaches the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.header();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_tabbar_label, "field 'ivTabbarLabel'");
		target.ivTabbarLabel = finder.castView(view, R.id.iv_tabbar_label, "field 'ivTabbarLabel'");
		view = finder.findRequiredView(source, R.id.iv_tabbar_shopping, "field 'ivTabbarShopping'");
		target.ivTabbarShopping = finder.castView(view, R.id.iv_tabbar_shopping, "field 'ivTabbarShopping'");
		view = finder.findRequiredView(source, R.id.iv_tabbar_games, "field 'ivTabbarGames'");
		target.ivTabbarGames = finder.castView(view, R.id.iv_tabbar_games, "field 'ivTabbarGames'");
		view = finder.findRequiredView(source, R.id.iv_tabbar_profile, "field 'ivTabbarProfile'");
		target.ivTabbarProfile = finder.castView(view, R.id.iv_tabbar_profile, "field 'ivTabbarProfile'");
		view = finder.findRequiredView(source, R.id.iv_pp_image, "field 'iv_pp_image' and method 'onLeftClick'");
		target.iv_pp_image = finder.castView(view, R.id.iv_pp_image, "field 'iv_pp_image'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLeftClick();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_teasyImage, "field 'iv_teasyImage'");
		target.iv_teasyImage = finder.castView(view, R.id.iv_teasyImage, "field 'iv_teasyImage'");
		view = finder.findRequiredView(source, R.id.tv_teasy, "field 'tv_teasy'");
		target.tv_teasy = finder.castView(view, R.id.tv_teasy, "field 'tv_teasy'");
		view = finder.findRequiredView(source, R.id.popinSnackbarLayout, "field 'popinSnackbarLayout'");
		// These three targets are declared as plain View, so the found view is assigned directly
		// and castView would add nothing.
		target.popinSnackbarLayout = (View) view;
		view = finder.findRequiredView(source, R.id.confirmationSnackbarLayout, "field 'confirmationSnackbarLayout'");
		target.confirmationSnackbarLayout = (View) view;
		view = finder.findRequiredView(source, R.id.floatingNotificationLayout, "field 'floatingNotificationLayout'");
		target.floatingNotificationLayout = (View) view;
		view = finder.findRequiredView(source, R.id.tv_confirmationSnackbarMessage, "field 'tv_confirmationSnackbarMessage'");
		target.tv_confirmationSnackbarMessage = finder.castView(view, R.id.tv_confirmationSnackbarMessage, "field 'tv_confirmationSnackbarMessage'");
		view = finder.findRequiredView(source, R.id.tv_notif_num, "field 'tvNotifyNum'");
		target.tvNotifyNum = finder.castView(view, R.id.tv_notif_num, "field 'tvNotifyNum'");
		// The blur layout is both stored and clickable; its taps go to rightClicked, which reads
		// the happy-hour status.
		view = finder.findRequiredView(source, R.id.ll_blur_layout, "field 'llBlurLayout' and method 'rightClicked'");
		target.llBlurLayout = finder.castView(view, R.id.ll_blur_layout, "field 'llBlurLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.rightClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		// tab1 to tab5 fill no field. All five listeners pass the tapped view to the same onClick,
		// which tells the tabs apart by getId, so their ids must match the cases there.
		view = finder.findRequiredView(source, R.id.tab1, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tab2, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tab3, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tab4, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tab5, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The two close icons are only click targets. They call the dismiss handlers of the popin
		// snackbar and the floating notification.
		view = finder.findRequiredView(source, R.id.iv_close_icon, "method 'onCloseIconClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCloseIconClick();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_close_icon_for_floating_notification, "method 'onCloseIconClickForFloatingNotification'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCloseIconClickForFloatingNotification();
			}
		});
	}

	/**
	 * Nulls exactly the seventeen fields that bind assigned, so the target stops holding the
	 * views. The listeners installed in bind stay on the views.
	 */
	@Override
	public void unbind(T target) {
		target.iv_right = null;
		target.ivTabbarHome = null;
		target.ivHeader = null;
		target.ivTabbarLabel = null;
		target.ivTabbarShopping = null;
		target.ivTabbarGames = null;
		target.ivTabbarProfile = null;
		target.iv_pp_image = null;
		target.iv_teasyImage = null;
		target.tv_teasy = null;
		target.popinSnackbarLayout = null;
		target.confirmationSnackbarLayout = null;
		target.floatingNotificationLayout = null;
		target.tv_confirmationSnackbarMessage = null;
		target.tvNotifyNum = null;
		target.llBlurLayout = null;
		target.viewpager = null;
	}
}
