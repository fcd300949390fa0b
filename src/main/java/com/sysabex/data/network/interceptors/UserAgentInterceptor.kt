/*
 * Decides for each call it handles whether to send it or answer it locally, and adds headers to
 * the calls it sends. intercept first checks the active network, then asks sessionTimeout whether
 * the last stored request time is too old, then looks at the token and the UnAuth annotation of
 * the Retrofit method. Each failed check returns a locally built response with an empty JSON body,
 * without reaching the server. Calls that pass get a new header set built from DeviceInfoProvider
 * and TokenStore. The last request time lives in AppSettings, which sessionTimeout both reads and
 * rewrites.
 */
package com.sysabex.data.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sysabex.data.DeviceInfoProvider
import com.sysabex.data.TokenStore
import com.sysabex.data.network.UnAuth
import com.sysabex.data.settings.AppSettings
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation

class UserAgentInterceptor(
    val platform: DeviceInfoProvider,
    val tokenSource: TokenStore,
    val context: Context,
    private val appSettings: AppSettings
) : Interceptor {
    
    /**
     * Header names used when intercept rebuilds the request headers.
     */
    object Keys {
        const val CONTENT_TYPE = "Content-Type"
        const val USER_TOKEN = "User-Token"
        const val USER_AGENT = "User-Agent"
        const val APP_VERSION = "App-Version"
        const val CHANNEL_TYPE = "Channel-Type"
        const val APP_CHANNEL_TYPE = "App-Channel-Type"
        const val OS_VERSION = "Os-Version"
        const val APP_CONNECTION = "App-Connection"
        const val USER_OPERATOR = "User-Operator"
        const val LANGUAGE_PREFIX = "Language-Prefix"
        const val AUTHORIZATION = "Authorization"

    }

    /**
     * Reads the annotations of the Retrofit service method behind the call, so intercept can test
     * for UnAuth.
     */
    private fun Invocation.containedOnInvocation(): Set<Annotation> {
        return this.method().annotations.toSet()
    }

    // The session counts as expired when more than 9 minutes passed since the last recorded request;
    // otherwise the recorded request time is refreshed.
    private suspend fun sessionTimeout(): Boolean {
        return try {
            // first() takes the current stored value once; if reading it throws, the outer catch
            // reports no timeout.
            val rawLastRequestTime = appSettings.lastRequestTime.first()

            try {
                if (rawLastRequestTime.isBlank()) {
                    false
                } else {
                    // Expects the form that setLastRequestTime stores via
                    // LocalDateTime.toString(). A parse failure is caught below, returns false and
                    // leaves the stored time unchanged.
                    val parsedLastRequestTime = LocalDateTime.parse(rawLastRequestTime)
                    val duration = Duration.between(parsedLastRequestTime, LocalDateTime.now())

                    // toMinutes truncates: a gap of 9 min 59 s gives 9 and passes, while 10 min 0
                    // s gives 10 and counts as expired.
                    val minutesPassed = duration.toMinutes()
                    minutesPassed > 9
                }.also {
                    // A blank value also lands here, so the first request records the time. An
                    // expired session does not refresh the time, so while the stored value stays
                    // the same, later calls also count as expired.
                    if (!it) {
                        setLastRequestTime()
                    }
                }
            } catch (t: Exception) {
                t.printStackTrace()
                false
            }
        } catch (t: Exception) {
            t.printStackTrace()
            false
        }
    }

    private fun setLastRequestTime() {
        // Blocks until AppSettings has stored the new timestamp.
        runBlocking {
            appSettings.setLastRequestTime(LocalDateTime.now().toString())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        // The suspend calls to AppSettings run inside runBlocking because intercept is not a
        // suspend function. The thread waits here until response is set.
        runBlocking {
            val request = chain.request()

            // If the service cast fails, the manager is null and the call is treated as offline.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            val isConnected = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

            // Without a connection the offline response is returned and the steps below are skipped.
            if (!isConnected) {
                // Status 800 lies outside the HTTP range, so this local reply differs from the 401
                // replies below.
                response = Response.Builder()
                    .protocol(Protocol.HTTP_2)
                    .body("{}".toResponseBody("application/json".toMediaTypeOrNull()))
                    .code(800)
                    .request(chain.request())
                    .message("")
                    .build()
                return@runBlocking
            }

            val invocation: Invocation? = chain.request().tag(Invocation::class.java)

            // Null when the request has no Invocation tag, as for calls not built by Retrofit;
            // otherwise true or false.
            val checkForUnAuth = invocation?.let {
                it.containedOnInvocation().any { it is UnAuth }
            }

            // This check runs only after the connectivity test, so offline calls neither trigger a
            // timeout nor refresh the stored time.
            if (sessionTimeout()) {
                response = Response.Builder()
                    .protocol(Protocol.HTTP_2)
                    .body("{}".toResponseBody("application/json".toMediaTypeOrNull()))
                    .code(401)
                    .request(chain.request())
                    .message("")
                    .build()
                return@runBlocking
            }

            val token = tokenSource.getToken()
            // A missing token is refused only for a Retrofit method without UnAuth. When
            // checkForUnAuth is null or true, the call still goes through.
            response = if (token.isNullOrEmpty() && checkForUnAuth == false) {
                Response.Builder()
                    .protocol(Protocol.HTTP_2)
                    .body("{}".toResponseBody("application/json".toMediaTypeOrNull()))
                    .code(401)
                    .request(chain.request())
                    .message("")
                    .build()
            } else {
                // addUnsafeNonAscii lets the operator name hold non-ASCII characters, which add
                // would reject with an exception.
                val headers = Headers.Builder()
                    .add(Keys.CONTENT_TYPE, "application/json")
                    .add(Keys.USER_TOKEN, tokenSource.getToken() ?: "")
                    .add(Keys.USER_AGENT, platform.getUserAgent())
                    .add(Keys.APP_VERSION, platform.getAppVersion())
                    .add(Keys.CHANNEL_TYPE, "GNCTRKCLL_APP_ANDROID")
                    .add(Keys.APP_CHANNEL_TYPE, "ANDROID")
                    .add(Keys.OS_VERSION, platform.getOsVersion())
                    .add(Keys.APP_CONNECTION, platform.getNetworkType())
                    .addUnsafeNonAscii(Keys.USER_OPERATOR, platform.getOperatorName())
                    .add(Keys.LANGUAGE_PREFIX, "tr")
                    .add(Keys.AUTHORIZATION, "Bearer ${tokenSource.getToken()}")
                    .build()

                // headers() replaces the original request headers entirely, so any headers set on
                // the Retrofit method are dropped.
                val newRequest = request.newBuilder()
                    .headers(headers)
                    .url(request.url)
                    .build()

                // Only this branch reaches the network, and its response is passed back unchanged.
                chain.proceed(newRequest)
            }
        }
        // The offline, timeout or token branch always assigns response before runBlocking
        // returns.
        return response!!
    }
}
