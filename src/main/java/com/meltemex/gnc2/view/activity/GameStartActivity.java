/*
 * Runs the game start screen, where the user enters a nickname and then plays a single game, joins
 * a tournament, opens a tournament prize or views the leaderboard. onStart begins polling
 * tournament info every three minutes and onStop cancels it. The latest poll result is kept in
 * tournamentInfoResponse and read later by the tournament and gift taps. Both play paths disable
 * their button and check the nickname with a remote service in checkUsername before starting
 * GameActivity, in tournament mode when tournament info is present. The network callbacks hide the
 * progress indicator, then show popups or open the next activity.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.response.GameResponse;
import com.meltemex.gnc2.model.game.LatestRankingResponse;
import com.meltemex.gnc2.model.game.RankingReq;
import com.meltemex.gnc2.model.game.ResponseTournamentInfo;
import com.meltemex.gnc2.model.game.TournamentPrizeResponse;
import com.meltemex.gnc2.network.GameNetworkService;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.UtilsDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameStartActivity extends BaseActivity {


    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.etNickname)
    EditText etNickname;
    @Bind(R.id.rl_nick)
    RelativeLayout rlNick;
    @Bind(R.id.ivGamePlay)
    ImageView ivGamePlay;
    @Bind(R.id.iv_open_gift)
    ImageView ivOpenGift;
    @Bind(R.id.iv_leaderboard)
    ImageView ivLeaderboard;
    /**
     * Created in onCreate and shared by the polling runnable and openGift; leaderBoard builds its
     * own GameNetworkService instead.
     */
    NetworkService networkService;
    @Bind(R.id.rl_tournament)
    RelativeLayout rlTournament;
    @Bind(R.id.tv_join_tournament)
    TextView tvJoinTournament;
    /**
     * onStop removes the runnable held in runnableCode, so that field has to hold the instance
     * that is currently scheduled on this handler.
     */
    Handler handler;
    Runnable runnableCode;
    /**
     * Holds the last body received from the poll. It is null until a response arrives and is set
     * back to null whenever a response has no body, because the body is assigned before the null
     * check.
     */
    ResponseTournamentInfo tournamentInfoResponse;

    /**
     * newIntent only builds the intent, whereas start launches it directly from the given context.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GameStartActivity.class);
    }

    public static void start(Context packageContext) {
        Intent intent = new Intent(packageContext, GameStartActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        networkService = new NetworkService(getContext());
        handler = new Handler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started here rather than in onCreate, so polling resumes each time the screen becomes
        // visible again after onStop cancelled it.
        tournamentInfoPeriodically();
    }

    private void tournamentInfoPeriodically() {
        runnableCode = new Runnable() {
            @Override
            public void run() {
                // Each run enqueues one asynchronous request and reschedules itself right away,
                // without waiting for the reply. Failures are ignored, and the next run simply
                // asks again.
                networkService.getAPI().getTournamentInfo(gncApplication.getToken()).enqueue(new Callback<ResponseTournamentInfo>() {
                    @Override
                    public void onResponse(Call<ResponseTournamentInfo> call, Response<ResponseTournamentInfo> response) {
                        tournamentInfoResponse = response.body();

                        if (tournamentInfoResponse != null) {
                            // The button text and the enabled state come from the server. An
                            // inactive tournament leaves the row disabled and drawn at alpha 0.5
                            // instead of 1.
                            tvJoinTournament.setText(tournamentInfoResponse.getButtonText());
                            rlTournament.setEnabled(tournamentInfoResponse.isActive());
                            rlTournament.setAlpha(tournamentInfoResponse.isActive() ? 1f : 0.5f);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseTournamentInfo> call, Throwable t) {

                    }
                });
                // 1000 * 60 * 3 = 180000 ms, so the next request starts three minutes after this
                // run began.
                handler.postDelayed(this, 1000 * 60 * 3);
            }
        };
        // post runs the first request at once instead of after the first three-minute delay.
        handler.post(runnableCode);
    }


    @OnClick(R.id.ivGamePlay)
    public void onViewClicked() {
        // Disabled before checking so repeated taps cannot start several requests. checkUsername
        // re-enables it in both of its callbacks, and the empty-nickname branch below re-enables
        // it itself.
        ivGamePlay.setEnabled(false);

        // Only emptiness is checked locally, so any non-empty text, even spaces, goes to the
        // remote check. Passing null as tournament info makes checkUsername start a single-player
        // game.
        if (etNickname.getText().toString().length() > 0) {
            checkUsername(null, ivGamePlay);
        } else {
            UtilsDialog.showPopupInformationNoDismis("UYARI", "Lütfen nickname giriniz.", "Tamam", null,
                    (Activity) getContext());
            ivGamePlay.setEnabled(true);
        }


    }

    @OnClick(R.id.iv_open_gift)
    public void openGift() {
        showProgress();
        Call<TournamentPrizeResponse> call = networkService.getAPI().getTournamentPrize(gncApplication.getToken());

        call.enqueue(new Callback<TournamentPrizeResponse>() {
            @Override
            public void onResponse(Call<TournamentPrizeResponse> call, Response<TournamentPrizeResponse> response) {
                dismissProgress();
                TournamentPrizeResponse tournamentPrizeResponse = response.body();
                if (tournamentPrizeResponse == null) {
                    return;
                }

                // A null body returns above with progress hidden and no message. Otherwise success
                // opens GameWonActivity with the response. A failure with an offer id opens
                // GameLostActivity, and a failure without one opens WaitTournamentActivity.
                if (tournamentPrizeResponse.isSuccess()) {
                    GameWonActivity.newIntent(getContext(), tournamentPrizeResponse);

                } else {
                    if(tournamentPrizeResponse.getOfferId() != null){
                        startActivity(new Intent(getContext(), GameLostActivity.class));

                    }else {
                        // The remaining time is copied from the last poll, not taken from this
                        // call. If no poll has answered yet, the prize response keeps whatever
                        // remaining time it already had.
                        if (tournamentInfoResponse != null)
                            tournamentPrizeResponse.setRemainingTime(tournamentInfoResponse.getRemainingSeconds());
                        WaitTournamentActivity.start(getContext(), tournamentPrizeResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<TournamentPrizeResponse> call, Throwable t) {
                dismissProgress();
                UtilsDialog.showPopupInformation("Bilgi", "Bağlantı hatası oluştu. Lütfen tekrar deneyiniz.", "Tamam", null,
                        (Activity) getContext());
            }
        });

    }

    @OnClick(R.id.rl_tournament)
    public void tournament() {
        rlTournament.setEnabled(false);
        // The tournament info passed is whatever the poll last stored. If it is still null, a
        // successful check starts a single game, just as onViewClicked does.
        if (etNickname.getText().toString().length() > 0)
            checkUsername(tournamentInfoResponse, rlTournament);
        else {
            UtilsDialog.showPopupInformationNoDismis("UYARI", "Lütfen nickname giriniz.", "Tamam", null,
                    (Activity) getContext());
            rlTournament.setEnabled(true);
        }
    }

    @OnClick(R.id.iv_leaderboard)
    public void leaderBoard() {
        // A new service and an empty RankingReq are made on every tap; no request fields are set
        // here.
        GameNetworkService serviceGame = new GameNetworkService(this);
        RankingReq rankingReq = new RankingReq();
        Call<LatestRankingResponse> call = serviceGame.getAPI().latestRanking(rankingReq);

        // Progress is shown just before enqueue, so each dismissProgress in the callbacks follows
        // a matching show.
        showProgress();
        call.enqueue(new Callback<LatestRankingResponse>() {
            @Override
            public void onResponse(Call<LatestRankingResponse> call, Response<LatestRankingResponse> response) {
                dismissProgress();
                LatestRankingResponse rankingResponse = response.body();
                if (rankingResponse == null) {
                    return;
                }

                // An unsuccessful body shows the server's own message; only a transport failure
                // uses the fixed connection-error text.
                if (!rankingResponse.isSuccess()) {
                    UtilsDialog.showPopupInformation("Bilgi", rankingResponse.getMessage(), "Tamam", null,
                            (Activity) getContext());
                } else {
                    LeaderBoardActivity.start(getContext(), rankingResponse);
                }
            }

            @Override
            public void onFailure(Call<LatestRankingResponse> call, Throwable t) {
                dismissProgress();
                UtilsDialog.showPopupInformation("Bilgi", "Bağlantı hatası oluştu. Lütfen tekrar deneyiniz.", "Tamam", null,
                        (Activity) getContext());
            }
        });

    }

    /**
     * view is the control the caller disabled; it is re-enabled when the request ends, whether it
     * succeeds or fails. tournamentInfo decides between tournament and single mode on success.
     */
    private void checkUsername(ResponseTournamentInfo tournamentInfo, View view) {
        showProgress();
        Map<String, String> body = new HashMap<>();

        body.put("msisdn", gncApplication.getCurrentUser().getMsisdn());
        body.put("nickname", etNickname.getText().toString());
        // The hash is the lowercase hex MD5 of the msisdn, the nickname and a fixed literal,
        // concatenated in that order with no separator.
        body.put("hash", md5(gncApplication.getCurrentUser().getMsisdn().concat(etNickname.getText().toString()).concat("NICKNAME_HASH_SALT")));


        // Request and response body logging is switched on only when the installed app carries the
        // debuggable flag.
        if ((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AndroidNetworking.enableLogging();
            AndroidNetworking.enableLogging(HttpLoggingInterceptor.Level.BODY);
        }

        AndroidNetworking.post("https://nickname-api.example/prod/nicknames")
                .addApplicationJsonBody(body)
                .build()
                .getAsObject(GameResponse.class, new ParsedRequestListener<GameResponse>() {
                    @Override
                    public void onResponse(GameResponse response) {
                        view.setEnabled(true);
                        dismissProgress();
                        // A null response re-enables the view and hides progress, but shows
                        // nothing to the user.
                        if (response != null) {
                            if (response.isSuccess()) {

                                // The nickname is read from the field again here, so GameActivity
                                // gets the field's current text, which may differ from the name
                                // that was checked.
                                if (tournamentInfo != null)
                                    GameActivity.start(getContext(), etNickname.getText().toString(), "tournament",
                                            tournamentInfo.getTournamentId(), tournamentInfo.getTournamentLastSubmit());
                                else
                                    GameActivity.start(getContext(), etNickname.getText().toString(), "single");
                            } else {
                                UtilsDialog.showPopupInformationNoDismis("UYARI", response.getMessage(), "Tamam", null,
                                        getContext());
                            }
                        }
                    }


                    @Override
                    public void onError(ANError anError) {
                        view.setEnabled(true);
                        dismissProgress();
                        UtilsDialog.showPopupInformation("Bilgi", "Bağlantı hatası oluştu. Lütfen tekrar deneyiniz.", "Tamam", null,
                                getContext());
                    }
                });

    }

    /**
     * Hashes the default-charset bytes of s with MD5 and returns the 16-byte digest as 32 hex
     * characters.
     */
    public String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes 255 and
                // prints "ff". Byte 10 prints "a" and is padded below to "0a", keeping exactly two
                // characters per byte.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Hides any progress indicator left by a pending request before the activity closes.
        dismissProgress();
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the next scheduled poll. A request that is already enqueued can still deliver
        // its callback after this.
        handler.removeCallbacks(runnableCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public String viewName() {
        return "Game";
    }

    @Override
    public Context getContext() {
        return this;
    }
}
