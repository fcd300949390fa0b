/*
 * Hosts the navigation graph, registers a push action handler that holds MainViewModel, and passes
 * deep links from both the launch intent and later intents to one handler. That handler reads the
 * intent's data URI and checks the first fragment in the nav host. Depending on that fragment's
 * isReady flag, it either routes the link through Router or stores it on MainViewModel.
 */
package com.meltemex.gnc2

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.obsalio.Obsalio
import com.meltemex.gnc2.base.BaseActivity
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.ActivityMainBinding
import com.meltemex.gnc2.deeplink.DeeplinkRequest
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import dagger.hilt.android.AndroidEntryPoint
import push.PushActionHandler

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val mainViewModel: MainViewModel by viewModels()

    override fun initViews() {
        Obsalio.registerForPushActions(
            PushActionHandler().also { it.mainViewModel = mainViewModel }
        )

        // Handles a deep link carried by the intent that started the activity.
        handleDeeplinkIntent(intent)
    }

    override fun onNewIntent(intent: Intent){
        super.onNewIntent(intent)
        // Handles deep links delivered to an instance that is already running.
        handleDeeplinkIntent(intent)
    }

    @SuppressLint("SuspiciousIndentation")
    fun handleDeeplinkIntent(intent: Intent?){
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // An intent without a data URI ends handling here, after the nav host lookup.
        val deeplinkRequest = intent?.data ?: return
        Log.i("DEEPLINK", "Deeplink request: $deeplinkRequest")
        // Only the nav host's first child fragment is considered, and if it is not a BaseFragment
        // nothing further happens.
        val currentFragment = navHostFragment.childFragmentManager.fragments[0] as? BaseFragment<*> ?: return
        if (!currentFragment.isReady){
            Router.handleDeeplink(currentFragment, deeplinkRequest.toRoute())
        }else{
            Log.i("DEEPLINK", "Deeplink request: $deeplinkRequest")
            mainViewModel.deeplinkRequest = DeeplinkRequest(deeplinkRequest)
        }
    }
}
