/*
 * Hosts the system runtime prompt for fine and coarse location. onCreate requests both permissions
 * right away. onRequestPermissionsResult starts Obsalio's location operations if either was
 * granted. The activity then finishes, whether or not the user granted anything.
 */
package com.obsalio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * The Activity which will show the modal for runtime permission requests.
 *
 */
public final class ObsalioActivityPermission extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Lets the result callback match the request that onCreate made.
     */
    private static final int REQUEST_CODE = 1;

    static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ObsalioActivityPermission.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK allows starting this activity from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        if (requestCode == REQUEST_CODE) {
            // One grant of the two is enough, since coarse location alone still enables the
            // location operations.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                Obsalio.performLocationOperations();
            }
        }

        // Called outside the request-code check so the invisible host activity always closes.
        finish();

    }

}
