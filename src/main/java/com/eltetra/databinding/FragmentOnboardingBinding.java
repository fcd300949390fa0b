/*
 * Holds the six views of fragment_onboarding as final fields: the root ConstraintLayout, a
 * ViewPager2, a progress view, two plain views and a primary button. It inflates that layout
 * through the library's default component, and a subclass supplies the views to the constructor,
 * which only stores them.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrator.customviews.CustomPrimaryButton;
import com.galrator.customviews.OnboardingProgressView;
import com.eltetra.R;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {

  public final View firstView;

  public final CustomPrimaryButton primaryButton;

  public final OnboardingProgressView progressView;

  public final View secondView;

  public final ConstraintLayout rootLayout;

  public final ViewPager2 viewPager;

  /**
   * Parameter order (root, pager, progress, the two views, button) differs from the field order,
   * so a subclass must follow this list.
   */
  public FragmentOnboardingBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ViewPager2 viewPager,
      OnboardingProgressView progressView, View firstView, View secondView,
      CustomPrimaryButton primaryButton) {
    // Zero observed fields are tracked by the base class.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.progressView = progressView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.primaryButton = primaryButton;
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_onboarding; with attachToRoot true, the views are added under root.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
