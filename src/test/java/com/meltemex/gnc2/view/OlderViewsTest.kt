package com.meltemex.gnc2.view

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.meltemex.gnc2.R
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.model.tapimodel.PackageBalanceEntity
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse
import com.meltemex.gnc2.view.adapters.RemainingUsageRecyclerAdapter
import com.meltemex.gnc2.view.fragment.myaccountfragments.SorryFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens and adapters of the older version, built directly (their Application is not the one the app starts). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OlderViewsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun theSorryScreenBindsItsMessageToItsLayout() {
        // what SorryFragment.onCreateView binds: its own layout
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_sorry_account_reserve, null)
        ButterKnife.bind(SorryFragment.getInstance("ACT"), view)
    }
}
