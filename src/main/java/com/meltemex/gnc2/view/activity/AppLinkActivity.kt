/*
 * Receives app-link intents, resolves the link's URI through the network API's getDeepLink call,
 * and stores the returned deepLink on gncApplication. Both a successful response and an error
 * continue through SplashActivity.newIntent, but only the success path sets deeplinkUri. The
 * activity finishes right after subscribing, so the response is handled by callbacks that run
 * after finish() has been called.
 */
package com.meltemex.gnc2.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import butterknife.ButterKnife
import com.meltemex.gnc2.R
import com.meltemex.gnc2.model.appmodel.response.DeeplinkResponse
import rx.Observable
import rx.Observer

class AppLinkActivity : BaseActivity() {

    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        // Routing the launch intent through onNewIntent gives the first launch and later
        // deliveries the same handling.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkAppLink()
    }

    private fun checkAppLink() {
        // This reads the activity's stored intent, not the parameter passed to onNewIntent; an
        // intent with no data URI skips the request and the activity simply finishes.
        val data : Uri? = this.intent.data
        if (data != null) {
            val networkService = gncApplication.networkService
            (networkService.getPreparedObservable(
                    networkService.api.getDeepLink(data.toString()), DeeplinkResponse::class.java, false, false) as Observable<DeeplinkResponse>)
                    .subscribe(object : Observer<DeeplinkResponse>{

                        override fun onNext(actionResult: DeeplinkResponse) {
                            gncApplication.deeplinkUri = actionResult.deepLink

                            SplashActivity.newIntent(this@AppLinkActivity)
                        }

                        override fun onCompleted() {
                            dismissProgress()
                        }

                        // An error leaves deeplinkUri untouched but still moves on, so a bad link
                        // never blocks the user at this screen.
                        override fun onError(e: Throwable) {
                            SplashActivity.newIntent(this@AppLinkActivity)
                        }
                    })

        }

        this.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_link
    }

    override fun viewName(): String? {
        return "applink_activity"
    }
}
