/*
 * Runs the bicevap screen on BaseActivity and owns one Quiz instance, which is created lazily on
 * first use and released when the activity is destroyed.
 */
package com.meltemex.gnc2.view.activity

import android.util.Log
import com.meltemex.gnc2.R
import com.meltemex.gnc2.utils.ApplicationConstants
import com.sysabex.gaming.library.Quiz

class BiCevapActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_bicevap
    }
    override fun getContext(): BiCevapActivity = this
    override fun viewName(): String = "bicevap"

    val quiz by lazy {
        Log.i("BI_CEVAP_QUIZ", "Quiz.initialize")
        Quiz.initialize(application, 756, ApplicationConstants.BICEVAP_ENV)
    }

    /**
     * Clears the instance's state first, then closes Quiz at class level.
     */
    override fun onDestroy() {
        super.onDestroy()
        quiz.clearAll()
        Quiz.close()
    }
}
