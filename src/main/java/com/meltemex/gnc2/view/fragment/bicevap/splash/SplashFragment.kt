/*
 * Splash screen that shows a progress indicator and asks its view model to check login state after
 * a pause. When that event arrives, it moves on to the main fragment.
 */
package com.meltemex.gnc2.view.fragment.bicevap.splash

import android.os.Bundle

import androidx.lifecycle.Observer

import com.meltemex.gnc2.R
import com.meltemex.gnc2.view.base.BaseBicevapFragment

class SplashFragment : BaseBicevapFragment<SplashViewModel>(SplashViewModel::class.java) {

    override fun getLayoutId(): Int {
        return R.layout.activity_bicevap_splash
    }

    override fun viewName(): String {
        return "bicevap"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        baseActivity?.showProgress()
        // The observer is registered before the delayed check starts, so the posted result has a
        // listener.
        observe()
        viewModel.navigate()
    }

    private fun observe() {
        // The login flag is ignored; both outcomes navigate to the main fragment.
        viewModel.navigate.observe(viewLifecycleOwner, Observer { isLoggedIn ->
            navigation.navigate(SplashFragmentDirections.actionSplashFragmentToMainFragment())
        })
    }
}
