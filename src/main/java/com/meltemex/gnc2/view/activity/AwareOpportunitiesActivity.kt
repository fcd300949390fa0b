/*
 * A screen asking the user to turn on push notifications through Obsalio. Approving enables push
 * and returns RESULT_OK. "Remind later" disables push and finishes with no result set, so the
 * caller sees the default canceled result. The two TextView fields are filled and cleared by the
 * matching ViewBinder.
 */
package com.meltemex.gnc2.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.obsalio.Obsalio
import com.meltemex.gnc2.R
import com.meltemex.gnc2.view.fragment.myaccountfragments.SettingsFragment

class AwareOpportunitiesActivity : AppCompatActivity() {

    @JvmField
    var btnAwareOpportunitiesOnay: TextView? = null
    @JvmField
    var tvDahaSonraHatirlat: TextView? = null

    fun onApproveClick() {
        Obsalio.enablePush()

        setResult(Activity.RESULT_OK)
        this.finish()
    }

    fun onClickRemindLater(){
        Obsalio.disablePush()
        this@AwareOpportunitiesActivity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aware_opportunities)
        ButterKnife.bind(this)
    }

    companion object {

        /**
         * The fragment's onActivityResult has to check this same value, so changing it at runtime
         * changes which request code the next launch uses.
         */
        var REQUEST_CODE_OPEN_NOTIFICATION_PERMISSION = 1009

        fun newIntent(mainActivity: MainActivity) {
            val i = Intent(mainActivity, AwareOpportunitiesActivity::class.java)
            // With NO_HISTORY the screen leaves no back-stack entry once the user navigates away;
            // launched this way, MainActivity receives no result.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            mainActivity.startActivity(i)

        }

        fun newIntent(fragment: SettingsFragment, startActivityForResult: Boolean) {
            // The boolean parameter is not read: this overload always launches for a result under
            // REQUEST_CODE_OPEN_NOTIFICATION_PERMISSION.
            fragment.startActivityForResult(Intent(fragment.context, AwareOpportunitiesActivity::class.java), REQUEST_CODE_OPEN_NOTIFICATION_PERMISSION)

        }
    }
}
