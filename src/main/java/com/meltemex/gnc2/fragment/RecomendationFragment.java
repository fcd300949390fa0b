/*
 * Shows one recommended offer as a page. newInstance puts the offer into the fragment's arguments,
 * and onCreateView reads it back to fill the title, description and image and to wire the tap.
 * Because the offer lives in the arguments bundle rather than in a field, it is restored with the
 * fragment when the system recreates it.
 */
package com.meltemex.gnc2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.RecommendedObject;
import com.squareup.picasso.Picasso;

/**
 * One page of the dashboard's recommended offers; a tap opens the offer's page.
 */
public class RecomendationFragment extends Fragment {
    private static final String ARG_OFFER = "offer";

    /**
     * Use this factory rather than the bare constructor, because onCreateView calls
     * requireArguments, which throws when no arguments were set.
     */
    public static RecomendationFragment newInstance(RecommendedObject offer) {
        RecomendationFragment fragment = new RecomendationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_OFFER, offer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recomendation, container, false);
        // The cast works because putSerializable stored a RecommendedObject under the same key; if
        // the key were absent this would be null and the next line's getTitle would throw.
        RecommendedObject offer = (RecommendedObject) requireArguments().getSerializable(ARG_OFFER);
        ((TextView) view.findViewById(R.id.titleTv)).setText(offer.getTitle());
        ((TextView) view.findViewById(R.id.descTv)).setText(offer.getDescription());
        ImageView image = view.findViewById(R.id.imageView);
        // Picasso is skipped for a null or empty URL, so the image view keeps what its layout
        // gives it.
        if (offer.getImageUrl() != null && !offer.getImageUrl().isEmpty()) {
            Picasso.with(getActivity()).load(offer.getImageUrl()).into(image);
        }
        view.setOnClickListener(v -> {
            // A tap does nothing when the offer has no URL or the host activity is not a
            // BaseActivity.
            if (offer.getUrl() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).startWebActivity(offer.getUrl(), offer.getTitle());
            }
        });
        return view;
    }
}
