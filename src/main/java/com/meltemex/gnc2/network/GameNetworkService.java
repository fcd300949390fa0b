/*
 * Builds one Retrofit client in the constructor and exposes its GameAPI proxy through getAPI().
 * With no call adapter, each method returns a Retrofit Call that the caller runs with execute() or
 * enqueue(). Request and response bodies go through Gson, not the Jackson annotations used in the
 * models package.
 */
package com.meltemex.gnc2.network;

import android.content.Context;

import com.meltemex.gnc2.model.game.LatestRankingResponse;
import com.meltemex.gnc2.model.game.RankingReq;
import com.meltemex.gnc2.model.game.Score;
import com.meltemex.gnc2.model.game.ScoreboardReq;
import com.meltemex.gnc2.utils.NetworkConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The web game's tournament rankings, on the app's backend.
 */
public class GameNetworkService {

    public interface GameAPI {
        /**
         * The path starts with "/", so Retrofit resolves it against the host of the base URL and
         * drops any path segment the base URL has.
         */
        @POST("/gnc_android/game/latest-ranking.json")
        Call<LatestRankingResponse> latestRanking(@Body RankingReq request);

        /**
         * Gson reads the generic ArrayList<Score> type from this method's signature and builds the
         * list from a JSON array.
         */
        @POST("/gnc_android/game/scoreboard.json")
        Call<ArrayList<Score>> scoreboard(@Body ScoreboardReq request);
    }

    private final GameAPI api;

    public GameNetworkService(Context context) {
        // The base URL comes from the Kotlin object NetworkConstants; Retrofit's baseUrl throws
        // IllegalArgumentException if it is not a valid HTTP URL, so construction fails then.
        api = new Retrofit.Builder()
                .baseUrl(NetworkConstants.INSTANCE.getBASE_URL())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GameAPI.class);
    }

    public GameAPI getAPI() {
        return api;
    }
}
