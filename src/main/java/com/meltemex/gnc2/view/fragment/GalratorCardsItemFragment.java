/*
 * Shows a list of cards handed to the fragment when it is created. newInstance stores the list in
 * the arguments bundle, and onCreateView reads it back after view binding. When the list holds at
 * least one card, onCreateView fills an adapter with it and attaches the adapter to the bound
 * RecyclerView. The adapter is also given this fragment, and the two public methods open the
 * detail screen or the send-money screen for a given card.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.view.activity.GalratorCardDetailActivity;
import com.meltemex.gnc2.view.activity.SendMoneyActivity;
import com.meltemex.gnc2.view.adapters.GalratorCardsAdapter;

import java.util.ArrayList;

public class GalratorCardsItemFragment extends BaseMenuItemFragment {


    @Override
    public String viewName() {
        return "";
    }

    @Override
    public String bottomTab() {
        return null;
    }

    @Override
    public String topTab() {
        return null;
    }


    /**
     * Set by the generated view binder during onCreateView and set back to null in onDestroyView,
     * so it is only usable while the view exists.
     */
    RecyclerView rvGalratorCards;


    private ArrayList<GalratorCard> galratorCards;
    private GalratorCardsAdapter galratorCardsAdapter;

    public static GalratorCardsItemFragment newInstance(ArrayList<GalratorCard> galratorCard) {
        GalratorCardsItemFragment fragment = new GalratorCardsItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("GALRATOR_CARD", galratorCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

       // Relies on the bundle that newInstance writes under the same "GALRATOR_CARD" key; both
       // places must change together.
       galratorCards = (ArrayList<GalratorCard>) getArguments().get("GALRATOR_CARD");
        // With a null or empty list no adapter is attached, so the RecyclerView stays blank; for
        // example, an empty list skips the whole block.
        if (galratorCards != null && galratorCards.size() > 0) {
            galratorCardsAdapter = new GalratorCardsAdapter(getContext(), this);
            galratorCardsAdapter.addGalratorCards(galratorCards);
            rvGalratorCards.setAdapter(galratorCardsAdapter);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvGalratorCards so the fragment no longer holds the RecyclerView once its view
        // hierarchy is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.galrator_cards_item_fragment;
    }

    public void cardImageClick(GalratorCard galratorCard) {
        GalratorCardDetailActivity.start(getContext(), galratorCard);
    }

    public void sendMoney(GalratorCard galratorCard){
        SendMoneyActivity.start(getContext(), galratorCard);
    }
}
