/*
 * Carousel page that receives a Location through its arguments and inflates a fixed item layout
 * without using the location there. newInstance is the way to create it, so that the arguments are
 * set.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.Location;

public class CarouselItemFragment extends Fragment {

    private static final String LOCATION = "location";
    Location location;

    public CarouselItemFragment() {
    }

    public static CarouselItemFragment newInstance(Location location) {
        CarouselItemFragment fragment = new CarouselItemFragment();
        Bundle args = new Bundle();
        // Stored as Serializable in the arguments bundle, so the location is restored when the
        // fragment is recreated.
        args.putSerializable(LOCATION, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments from newInstance, because a fragment built with the bare constructor
        // has none.
        location = (Location) getArguments().get(LOCATION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carousel_item, container, false);
        return view;
    }
}
