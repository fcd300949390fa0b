/*
 * Holds direct references to the six views of the tutorial layout and offers three static ways to
 * get them: inflate into an optional parent, inflate detached, or bind a view already inflated
 * from that layout. Each entry point hands the layout id and the default binding component to the
 * base class, which builds the concrete subclass and fills these final fields through the
 * constructor.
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
 * Binding of fragment_tutorial: the views the code reaches by id.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clOnboardingRoot;

  @NonNull
  public final me.relex.circleindicator.CircleIndicator3 indicatorOnboarding;

  @NonNull
  public final android.widget.TextView tvFirstButton;

  @NonNull
  public final android.widget.TextView tvOnboardingDescription;

  @NonNull
  public final android.widget.TextView tvSecondButton;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPagerOnboarding;

  /**
   * The parameters are in alphabetical order of field name, not in the layout's order, so a
   * subclass must pass its views in exactly this sequence; the local field count goes straight to
   * the base class.
   */
  public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clOnboardingRoot, me.relex.circleindicator.CircleIndicator3 indicatorOnboarding, android.widget.TextView tvFirstButton, android.widget.TextView tvOnboardingDescription, android.widget.TextView tvSecondButton, androidx.viewpager2.widget.ViewPager2 viewPagerOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOnboardingRoot = clOnboardingRoot;
    this.indicatorOnboarding = indicatorOnboarding;
    this.tvFirstButton = tvFirstButton;
    this.tvOnboardingDescription = tvOnboardingDescription;
    this.tvSecondButton = tvSecondButton;
    this.viewPagerOnboarding = viewPagerOnboarding;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout parameters,
    // and the root is attached nowhere.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return (FragmentTutorialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tutorial);
  }
}
