/*
 * Builds a walkthrough page as a centred TextView labelled with its step number counted from 1.
 * The page index travels in the arguments bundle, so it survives the fragment being recreated.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page of the walkthrough, by its number from 0.
 */
public class WalkThroughFragment extends Fragment {

    private static final String PAGE = "page";

    /**
     * Create pages through this factory: requireArguments in onCreateView throws for a fragment
     * that has no arguments.
     */
    public static WalkThroughFragment newInstance(int page) {
        WalkThroughFragment fragment = new WalkThroughFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(requireContext());
        view.setGravity(Gravity.CENTER);
        // Page 0 shows "Adım 1", page 2 shows "Adım 3".
        view.setText("Adım " + (requireArguments().getInt(PAGE) + 1));
        return view;
    }
}
