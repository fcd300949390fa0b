/*
 * A Robolectric test of RootDetector on a fresh emulated device. At first neither listed
 * root-manager package nor the su and magisk binaries are found. Installing one listed package
 * into the shadow PackageManager then makes isAnyPackageInstalled return true.
 */
package app.security

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootDetectorTest {

    @Test
    fun cleanDeviceReportsNoRootUntilARootManagerIsInstalled() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val detector = RootDetector(context)
        val rootManagers = arrayListOf("com.topjohnwu.magisk", "eu.chainfire.supersu")

        assertFalse(detector.isAnyPackageInstalled(rootManagers))
        assertFalse(RootDetector.isBinaryFound("su"))
        assertFalse(RootDetector.isBinaryFound("magisk"))

        // A single match among the listed names is enough, and the other package stays
        // uninstalled.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "eu.chainfire.supersu" })
        assertTrue(detector.isAnyPackageInstalled(rootManagers))
    }
}
