/*
 * Shows a ranked leaderboard of GameScore entries, one row per list element in list order. Each
 * row gets its 1-based rank, msisdn and total score, plus a medal image for the first three
 * positions. A row turns black when its id matches the id of the GameScore passed in. The view
 * holder saves each row's original background and text colors, so a recycled row can drop the
 * highlight when it is rebound.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.sysabex.gaming.library.api.model.ws.response.GameScore;

import java.util.ArrayList;

public class BiCevapLeaderListAdapter extends RecyclerView.Adapter<BiCevapLeaderListAdapter.LeaderListViewHolder> {

    ArrayList<GameScore> mGameScoreList;
    Context mcontext;
    GameScore mGameScore;
    /**
     * The list is kept by reference, not copied, so later changes by the caller show after the
     * adapter is notified.
     */
    public BiCevapLeaderListAdapter(Context context, ArrayList<GameScore> gameScoreArrayList, GameScore mGameScore) {
        mcontext = context;
        mGameScoreList=gameScoreArrayList;
        this.mGameScore=mGameScore;
    }

    @Override
    public LeaderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(mcontext).inflate(R.layout.bicevap_leaderlist_adapter, parent, false);
        return new BiCevapLeaderListAdapter.LeaderListViewHolder(myView);
    }


    @Override
    public void onBindViewHolder(LeaderListViewHolder holder, int position) {
        setChampImage(position,holder.imageChamp);
        String msisdn =mGameScoreList.get(position).getMsisdn();
        holder.textBicevapNum.setText(msisdn);
        // Rank is position plus one, so position 0 shows 1.
        holder.textLeaderNumber.setText(""+(position+1));
        holder.textBicevapPoint.setText(""+mGameScoreList.get(position).getTotalScore());

        // Highlight the current user's own row
        if(mGameScore.getId()==mGameScoreList.get(position).getId()){
            holder.rootLeaderListLayout.setBackground(new ColorDrawable(Color.BLACK));
            holder.textBicevapNum.setTextColor(Color.WHITE);
            holder.textLeaderNumber.setTextColor(Color.WHITE);
            // The highlighted row takes its rank from the entry's own ranking instead of the list
            // position, e.g. a ranking of 41 shows 42.
            holder.textLeaderNumber.setText(String.valueOf(mGameScore.getRanking()+1));
        }else{
            // A recycled holder may have been highlighted before, so the saved defaults are
            // restored here.
            holder.rootLeaderListLayout.setBackground(holder.defaultBackground);
            holder.textBicevapNum.setTextColor(holder.defaultNumColors);
            holder.textLeaderNumber.setTextColor(holder.defaultLeaderColors);
        }
    }

    @Override
    public int getItemCount() {
        return mGameScoreList.size();
    }

    public class LeaderListViewHolder extends RecyclerView.ViewHolder {
        TextView textLeaderNumber;
        TextView textBicevapNum;
        TextView textBicevapPoint;
        ImageView imageChamp;
        ConstraintLayout rootLeaderListLayout;
        Drawable defaultBackground;
        ColorStateList defaultNumColors;
        ColorStateList defaultLeaderColors;

        public LeaderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Defaults are read from the freshly inflated row, before any highlight can change
            // them.
            defaultBackground = rootLeaderListLayout.getBackground();
            defaultNumColors = textBicevapNum.getTextColors();
            defaultLeaderColors = textLeaderNumber.getTextColors();
        }
    }
    /**
     * Positions 0, 1 and 2 get the first, second and third medal icons. Any other position clears
     * the background with resource id 0, which matters because holders are reused across
     * positions.
     */
    private void setChampImage(int position,ImageView imageView){
        if(position==0){
            imageView.setBackgroundResource(R.drawable.leader_icon_1);
        }else if(position==1){
            imageView.setBackgroundResource(R.drawable.leader_icon_2);
        }else if(position==2){
            imageView.setBackgroundResource(R.drawable.leader_icon_3);
        }else{
            imageView.setBackgroundResource(0);
        }
    }
}
