/*
 * Inflates the map layout when created. When onMapReady is called, it builds a LatLng from two
 * fixed coordinates and stores it in konumumLatlng; the GoogleMap passed in is not touched here.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.meltemex.gnc2.R;

public class MapActivity extends Activity implements OnMapReadyCallback {

    private LatLng konumumLatlng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        double latitude = 21.0;
        double longitude = 57.0;
        konumumLatlng = new LatLng(latitude, longitude);
    }
}
