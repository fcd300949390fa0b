/*
 * Wraps the splash-to-main navigation action id in argument-free NavDirections, exposed through a
 * static factory on a class that cannot be instantiated.
 */
package com.meltemex.gnc2.view.fragment.bicevap.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.meltemex.gnc2.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment);
  }
}
