/*
 * Displays a list of Score entries, one row each with the nickname, the rank prefixed by '#' and
 * the total score. The list arrives after construction through setScores and is held by reference.
 * getScores creates an empty list when none is set, so getItemCount reports 0 until scores arrive.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.game.Score;

import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {

    Context context;
    ArrayList<Score> scores;

    public LeaderBoardAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<Score> getScores() {
        if (scores == null)
            scores = new ArrayList<>();
        return scores;
    }

    /**
     * The caller's list is stored as is and nothing is notified here, so the caller must notify
     * the adapter for the rows to refresh.
     */
    public void setScores(ArrayList<Score> scores) {
        this.scores = scores;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.rv_leaderboard_item, parent, false);
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The field is read directly, because rows are only bound below getItemCount, and
        // getItemCount has already created the list through getScores.
        final Score item = scores.get(position);
        holder.tvNickname.setText(item.getNickname());
        holder.tvRank.setText("#" + item.getRank());
        holder.tvScore.setText("" + item.getTotalScore());
    }

    @Override
    public int getItemCount() {
        return getScores().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvScore;
        TextView tvNickname;
        TextView tvRank;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
