/*
 * Shows favourite cards as one list: the current cards first, then the past cards. Each row has a
 * title, a background image loaded by Glide and a share button. addCurrent and addPast keep their
 * own lists and append them to the combined list all, which drives the item count and binding. A
 * header row is shown on the first past card. Sharing loads the image as a bitmap, puts it in the
 * row and passes it to Utils.share. addCurrent must come before addPast: only addPast calls
 * notifyDataSetChanged, and the header check reads currentCards.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyFavouritesAdapter extends RecyclerView.Adapter<MyFavouritesAdapter.ViewHolder> {

    Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Returns the current cards, not rewards, and creates an empty list if none were added.
     */
    public ArrayList<Card> getCurrentRewards() {
        if (currentCards == null) {
            currentCards = new ArrayList<>();
        }
        return currentCards;
    }

    public ArrayList<Card> getPastCard() {
        if (pastRewards == null) {
            pastRewards = new ArrayList<>();
        }
        return pastRewards;
    }

    ArrayList<Card> currentCards;
    ArrayList<Card> pastRewards;
    ArrayList<Card> all;

    public ArrayList<Card> getAll() {
        if (all == null) {
            all = new ArrayList<>();
        }
        return all;
    }

    public MyFavouritesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyFavouritesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View myFavouritesView = inflater.inflate(R.layout.rv_my_favourites_item, parent, false);
        return new ViewHolder(myFavouritesView);
    }

    @Override
    public void onBindViewHolder(final MyFavouritesAdapter.ViewHolder holder, final int position) {
        // all is read directly, because getItemCount returns 0 until addCurrent or addPast has
        // filled it, so no row is bound earlier.
        final Card cardItem = all.get(position);
        holder.tvDescriptionText.setText(cardItem.getTitle());
        // If the image fails to load, the dark_gray color resource is shown instead.
        Glide.with(context).load(cardItem.getImageUrl()).error(R.color.dark_gray).into(holder.ivBgImage);

        //Image share listener
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is fetched at click time, using the holder and card captured by this
                // bind.
                Glide.with(context).
                        asBitmap().
                        load(cardItem.getImageUrl()).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                holder.ivBgImage.setImageBitmap(resource);
                                Utils.share(resource, context);
                            }
                        });
            }
        });

        // The header is shown above the first past card
        if (position == currentCards.size()) {
          // With two current cards, the first past card sits at position 2, which equals
          // currentCards.size(), so only that row shows the header; with no past cards, no row
          // matches.
          holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
         holder.headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return getAll().size();
    }

    /**
     * The cast requires the caller to pass an ArrayList. The list is kept by reference and
     * appended to all without any notify, so rows appear only after addPast or another refresh.
     */
    public void addCurrent(List<Card> cards) {
        currentCards = (ArrayList<Card>) cards;
        getAll().addAll(cards);

    }

    /**
     * Appends the past cards after the current ones, and the single refresh here covers both
     * additions.
     */
    public void addPast(List<Card> cards) {
        pastRewards = (ArrayList<Card>) cards;
        getAll().addAll(cards);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivShare;
        public ImageView ivBookmark;
        public ImageView ivBgImage;
        public TextView tvDescriptionText;
        public RelativeLayout rlView;
        public LinearLayout headerLayout;

        /**
         * Each view is looked up by id once per holder, so binding only sets content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivShare = (ImageView) itemView.findViewById(R.id.iv_share);
            ivBookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
            ivBgImage = (ImageView) itemView.findViewById(R.id.iv_bg_image);
            tvDescriptionText = (TextView) itemView.findViewById(R.id.tv_description_text);
            rlView = (RelativeLayout) itemView.findViewById(R.id.rl_view);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
        }
    }
}
