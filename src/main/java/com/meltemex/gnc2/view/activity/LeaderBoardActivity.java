/*
 * Shows a tournament leaderboard next to the current user's own rank card. start packs a
 * LatestRankingResponse into the launching Intent. onCreate reads it back and sends a
 * ScoreboardReq for its tournament id through GameNetworkService. When the call answers, the
 * RecyclerView is filled through a LeaderBoardAdapter, and the card gets the nickname, rank and
 * score. The layout id comes from getLayoutId, and the bound fields hold views only after
 * ButterKnife.bind has run.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.game.LatestRankingResponse;
import com.meltemex.gnc2.model.game.Score;
import com.meltemex.gnc2.model.game.ScoreboardReq;
import com.meltemex.gnc2.network.GameNetworkService;
import com.meltemex.gnc2.view.adapters.LeaderBoardAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardActivity extends BaseActivity {

    @Bind(R.id.iv_leaderboard)
    ImageView ivLeaderboard;
    @Bind(R.id.tvRank)
    TextView tvRank;
    @Bind(R.id.tvNickname)
    TextView tvNickname;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.cv_user_point)
    CardView cvUserPoint;
    @Bind(R.id.rv_leaderboard)
    RecyclerView rvLeaderboard;

    public LeaderBoardActivity() {

    }

    /**
     * The extra key "latestRankingResponse" must match the key onCreate reads, or the activity
     * receives nothing.
     */
    public static void start(Context c, LatestRankingResponse latestRankingResponse) {
        Intent intent = new Intent(c, LeaderBoardActivity.class);
        intent.putExtra("latestRankingResponse",latestRankingResponse);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The activity must be launched through start, because the tournament id below is read
        // from this object directly.
        final LatestRankingResponse latestRankingResponse = (LatestRankingResponse) getIntent().getSerializableExtra("latestRankingResponse");

        GameNetworkService service = new GameNetworkService(this);
        String tournamentId = latestRankingResponse.getTournamentId();



            ScoreboardReq scoreboardReq = new ScoreboardReq();
            scoreboardReq.setTournamentId(tournamentId);


                // enqueue runs the request asynchronously, and Retrofit on Android delivers the
                // callbacks on the main thread, which is why onResponse can update the views.
                service.getAPI().scoreboard(scoreboardReq).
                        enqueue(new Callback<ArrayList<Score>>() {
                            @Override
                            public void onResponse(Call<ArrayList<Score>> call, Response<ArrayList<Score>> response) {
                                // Retrofit returns a null body for a non-successful HTTP response,
                                // so the adapter may be given null here.
                                ArrayList<Score> scores = response.body();
                                LeaderBoardAdapter leaderBoardAdapter = new LeaderBoardAdapter(getContext());
                                leaderBoardAdapter.setScores(scores);
                                // The list and the user card are set up only inside this callback.
                                // Until the server answers, the RecyclerView has no adapter and
                                // the card keeps its layout text.
                                rvLeaderboard.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                rvLeaderboard.setAdapter(leaderBoardAdapter);
                                tvNickname.setText(latestRankingResponse.getNickname());
                                // Rank gets a leading hash, so rank 4 shows as "#4". In the next
                                // line, concatenating with an empty string turns the score into
                                // text, so 1250 shows as "1250".
                                tvRank.setText("#" + latestRankingResponse.getRank());
                                tvScore.setText("" +latestRankingResponse.getScore());
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Score>> call, Throwable t) {

                            }
                        });

    }


    /**
     * Returns the activity itself, which the callback uses to build the adapter and the layout
     * manager.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leader_board;
    }

    /**
     * Fixed screen name for this activity.
     */
    @Override
    public String viewName() {
        return "LeaderBoard";
    }
}
