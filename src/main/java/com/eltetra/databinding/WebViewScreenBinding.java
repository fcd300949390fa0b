package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrator.customviews.BaseWebViewCustomView;
import com.galrator.customviews.CVToolbar;
import com.galrator.customviews.CustomPrimaryButton;

/**
 * A plain view binding with no dirty flags or rebind step. The views are fixed once constructed.
 */
public final class WebViewScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final CustomPrimaryButton primaryButton;

  @NonNull
  public final CVToolbar toolbar;

  @NonNull
  public final BaseWebViewCustomView webView;

  public WebViewScreenBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CustomPrimaryButton primaryButton, @NonNull CVToolbar toolbar,
      @NonNull BaseWebViewCustomView webView) {
    this.rootView_ = rootView_;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given as rootView_. That is the view to attach or show.
    return rootView_;
  }
}
