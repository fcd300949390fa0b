/*
 * Gives activities a shared base that inflates the layout passed to the AppCompatActivity
 * constructor and then hands view setup to subclasses through initViews.
 */
package com.meltemex.gnc2.base

import android.os.Bundle
import android.view.MotionEvent
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.datastore.preferences.core.edit
import com.meltemex.gnc2.extensions.restartApp
import com.sysabex.data.Environment
import com.sysabex.data.settings.AppSettings
import com.sysabex.data.settings.settingsDataStore
import com.sysabex.data.settings.environmentSetter
import kotlinx.coroutines.flow.first

abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    /**
     * Declared lateinit, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSettings: AppSettings

    /**
     * Final so every subclass gets the same order: the framework onCreate sets the content layout
     * first, then initViews runs, so the views already exist when subclasses look them up.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    abstract fun initViews()

    private suspend fun setEnvironment(environments: Array<Environment>, which: Int) {
        val environment = environments[which]
        appSettings.context.settingsDataStore.edit(environmentSetter(environment))
        restartApp(false)
    }

    private suspend fun currentEnvironment(): Environment {
        return appSettings.observeEnvironment().first()
    }
}
