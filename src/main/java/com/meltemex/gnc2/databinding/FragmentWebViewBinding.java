/*
 * Exposes the web layout's two Compose hosts and its WebView as final fields, each set once
 * through the constructor. Static entry points either inflate the layout or bind a view already
 * inflated from it. Each entry point passes the layout id and the default binding component to the
 * base class, which produces the concrete subclass.
 */
package com.meltemex.gnc2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

/**
 * Binding of fragment_web_view: the views the code reaches by id.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Views arrive in alphabetical field order (composeLoader, composeView, webView), and a subclass
   * must match that order.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composeView, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composeView = composeView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout parameters, and the root stays
    // detached.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return (FragmentWebViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_web_view);
  }
}
