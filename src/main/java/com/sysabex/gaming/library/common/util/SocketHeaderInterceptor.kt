/*
 * OkHttp interceptor that adds a JSON userAgent, Realm, an optional deviceId and one
 * authentication header to each request. It then stores the Authentication-C, Msisdn-GAP and
 * Msisdn response headers through QuizPreferencesManager. A stored Authentication-C takes
 * precedence over Authentication-B.
 */
package com.sysabex.gaming.library.common.util

import android.os.Build
import com.google.gson.Gson
import com.sysabex.gaming.library.data.UserAgent
import com.sysabex.gaming.library.manager.QuizPreferencesManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SocketHeaderInterceptor(private val gson: Gson,
                              private val quizPreferencesManager: QuizPreferencesManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()

        val userAgent: UserAgent = UserAgent(osVer = Build.VERSION.SDK_INT.toString(), libVer = "2.0.0", clientVer = quizPreferencesManager.getCurrentApplicationVersionName())
        requestBuilder.addHeader("userAgent", gson.toJson(userAgent))

        requestBuilder.addHeader("Realm", quizPreferencesManager.getPlatformId().toString())

        quizPreferencesManager.getDeviceId()?.let {
            requestBuilder.addHeader("deviceId", it)
        }

        // When C is stored, B is removed from this request and clearAuthenticationB is called; B
        // is sent only when no C is stored.
        quizPreferencesManager.getAuthenticationC()?.let {
            requestBuilder.addHeader("Authentication-C", it)
            requestBuilder.removeHeader("Authentication-B")
            quizPreferencesManager.clearAuthenticationB()
        } ?: run {
            quizPreferencesManager.getAuthenticationB()?.let {
                requestBuilder.addHeader("Authentication-B", it)
            }
        }

        val response: Response = chain.proceed(requestBuilder.build())

        // A non-empty Authentication-C in the response triggers login and is saved for later
        // requests. Otherwise, an already stored non-empty C still triggers login.
        val authC = response.header("Authentication-C")
        if (!authC.isNullOrEmpty()) {
            quizPreferencesManager.login()
            quizPreferencesManager.saveAuthenticationC(authC)
        } else {
            quizPreferencesManager.getAuthenticationC()?.let {
                if(it.isNotEmpty()){
                    quizPreferencesManager.login()
                }
            }
        }

        response.header("Msisdn-GAP")?.let {
            quizPreferencesManager.saveMsisdnGap(it)
        }

        // saveMsisdn is called on every response, receiving null when the header is absent.
        // Msisdn-GAP, by contrast, is saved only when present.
        quizPreferencesManager.saveMsisdn(response.header("Msisdn"))

        return response
    }
}
