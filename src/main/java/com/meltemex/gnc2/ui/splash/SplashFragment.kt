/*
 * Hosts the splash screen: it draws the compose splash and collects two view-model state flows for
 * as long as the lifecycle allows, passing each non-null value to its collector. The control flow
 * decides whether the app may continue, and the start-app flow handles routing. A refresh deeplink
 * reloads the start-app data.
 */
package com.meltemex.gnc2.ui.splash

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentSplashBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.util.StoreLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>(R.layout.fragment_splash) {

    @Inject
    lateinit var storeLauncher: StoreLauncher

    val viewModel: SplashViewModel by viewModels()

    override fun setupViews() {
        // The splash content is drawn only when the binding and its compose view exist.
        binding?.composeView?.let { bindCompose(it) { SplashScreen(SplashColors()) } }
        collectCmsBulk()
        collectControlJson()
    }

    private fun collectCmsBulk(){
        launchCoroutineRepeatOnLifecycle {
            // filterNotNull skips null values, and each lifecycle restart builds a fresh
            // collector.
            viewModel.startAppState.filterNotNull().collect(CmsBulkCollector(this@SplashFragment))
        }
    }

    private fun collectControlJson(){
        launchCoroutineRepeatOnLifecycle {
            viewModel.controlState.filterNotNull().collect(ControlJsonCollector(this@SplashFragment))
        }
    }


    /**
     * Only RefreshPageAction is handled here, returning true after reloading; every other route
     * goes to the superclass.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        when (route) {
            is Deeplink.RefreshPageAction -> {
                viewModel.loadCmsBulk()
                return true
            }
        }
        return super.onDeeplinkAction(route)
    }
}
