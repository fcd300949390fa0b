/*
 * Shows one InteractiveImage as a picture and, for video items, makes the whole fragment view a
 * tap target that opens playback. newInstance stores the item in the arguments and onCreate
 * restores it. onViewCreated then injects the views, loads the image with Picasso and picks
 * between the two modes. The item must have been supplied, because onViewCreated reads it without
 * a null check.
 */
package com.meltemex.gnc2.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.VideoActivity;
import com.meltemex.gnc2.models.InteractiveImage;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InteractiveImageFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "interactiveImage";

    private InteractiveImage interactiveImage;

    @InjectView(R.id.imageView)
    ImageView mImageView;

    @InjectView(R.id.playIv)
    ImageView mPlayIv;

    public static InteractiveImageFragment newInstance(InteractiveImage interactiveImage) {
        InteractiveImageFragment fragment = new InteractiveImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, interactiveImage);
        fragment.setArguments(args);
        return fragment;
    }

    public InteractiveImageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            interactiveImage = (InteractiveImage) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interactive_images, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        Picasso.with(getActivity()).load(interactiveImage.getImageUrl()).into(mImageView);

        // Non-video items drop the play icon with GONE and get no click listener, so tapping them
        // does nothing.
        if (!interactiveImage.isVideo()) {
            mPlayIv.setVisibility(View.GONE);
        } else {
            // The listener goes on the fragment's root view, not on the play icon, so a tap
            // anywhere on the page starts playback.
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).getGncApiRequest().sendSilentGamification(5, "video", new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {

                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });

                    // Playback starts right after the report is sent and does not wait for it. The
                    // report is sent even without a login token, and both callbacks ignore the
                    // outcome.
                    Intent videoPlaybackActivity = new Intent(InteractiveImageFragment.this.getActivity(),
                            VideoActivity.class);
                    videoPlaybackActivity.putExtra("VIDEO_URL_KEY", interactiveImage.getVideoUrl());
                    startActivity(videoPlaybackActivity);
                }
            });

        }
    }
}
