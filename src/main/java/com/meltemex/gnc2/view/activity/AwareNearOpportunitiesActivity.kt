/*
 * A screen that asks for fine location permission and reports the outcome to the activity that
 * started it. The approve button, wired by its ViewBinder, starts the system permission request. A
 * grant returns RESULT_OK. On a denial, when the system will not show a rationale again, it offers
 * a dialog that opens this app's settings page; otherwise it returns RESULT_CANCELED.
 */
package com.meltemex.gnc2.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import butterknife.ButterKnife
import com.meltemex.gnc2.R
import com.meltemex.gnc2.model.Constants
import com.meltemex.gnc2.utils.UtilsDialog

class AwareNearOpportunitiesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aware_near_opportunities)
        ButterKnife.bind(this)
    }

    companion object {


        fun newIntent(activity: BaseActivity) {
            activity.startActivity(Intent(activity, AwareNearOpportunitiesActivity::class.java))
        }

        /**
         * The result reaches the caller under the request code it passes in, independently of the
         * permission request code used inside this activity.
         */
        fun startActivityForResult(activity: BaseActivity,  requestCodeAccessFineLocation: Int) {
            activity.startActivityForResult(Intent(activity, AwareNearOpportunitiesActivity::class.java), requestCodeAccessFineLocation)
        }
    }

    fun onApproveClick() {
        // The request code must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Constants.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == Constants.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION) {
            // Short-circuit evaluation means grantResults[0] is only read when exactly one
            // permission came back, so an empty result, such as an interrupted request, goes to
            // the denial branch.
            if (permissions.size == 1 && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.setResult(Activity.RESULT_OK)
                this.finish()
            } else {
                // Check if we should show an explanation
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // An empty permissions array counts as needing a rationale, which leads to
                        // a plain cancel rather than the settings dialog.
                        val shouldShowRequest = if (permissions.isEmpty()) {
                            true
                        } else {
                            shouldShowRequestPermissionRationale(permissions[0])
                        }
                       // False after a denial means the system will not show the request again, so
                       // the user can only grant access from the settings screen.
                       if (!shouldShowRequest) {
                            // Show permission explanation dialog...

                           UtilsDialog.showPopupGeneralTwoOption("",
                                    "Uygulama için lokasyon erişimine izin veriniz.", "HAYIR",
                                    "TAMAM", Runnable {         // Open Settings
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                // Replacing the action means the intent opens this app's details
                                // page, identified by the package URI, rather than the location
                                // settings screen.
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                // Opening settings leaves this activity running with no result
                                // set; only the other dialog option cancels and finishes.
                                startActivity(intent)
                            }, Runnable { setResult(Activity.RESULT_CANCELED);finish() }, this)
                        } else {
                           setResult(Activity.RESULT_CANCELED)
                           this.finish()
                        }
                    } else {
                        // Below Android M there is no rationale check, so a denial just cancels.
                        setResult(Activity.RESULT_CANCELED)
                        this.finish()
                    }

            }
        }
    }

}
