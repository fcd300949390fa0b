/*
 * Wraps the web view screen layout with direct references to its root ConstraintLayout, a primary
 * button, a toolbar and a BaseWebViewCustomView, using view binding lookups instead of data
 * binding. inflate creates the layout and hands the root to bind. bind looks up each child by id
 * and builds the binding only when all three are found.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetra.R;

import com.galrator.customviews.BaseWebViewCustomView;
import com.galrator.customviews.CVToolbar;
import com.galrator.customviews.CustomPrimaryButton;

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
    return rootView_;
  }

  @NonNull
  public static WebViewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand below; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.web_view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a failed lookup it names the missing view; for
    // example, a missing toolbar leaves id at R.id.toolbar, and the message ends with a resource
    // name of the form package:id/toolbar.
    int id = R.id.primaryButton;
    CustomPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton != null) {
      id = R.id.toolbar;
      CVToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        id = R.id.webView;
        BaseWebViewCustomView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
          // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
          return new WebViewScreenBinding((ConstraintLayout) rootView, primaryButton, toolbar, webView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
