/*
 * Shows a won tournament prize by playing the frame animation on the prize image and displaying
 * the offer name from the TournamentPrizeResponse passed in the intent. After a short delay it
 * reveals the claim button and top text. Tapping claim sends the claim request and shows the
 * server's message in a popup.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.game.ClaimTournamentResponse;
import com.meltemex.gnc2.model.game.TournamentPrizeResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.UtilsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameWonActivity extends BaseActivity {

    @Bind(R.id.iv_anim_prize)
    ImageView ivAnimPrize;
    @Bind(R.id.tv_claim_prize)
    TextView tvClaimPrize;
    @Bind(R.id.rl_claim_prize)
    RelativeLayout rlClaimPrize;
    @Bind(R.id.tv_expl)
    TextView tvExpl;
    @Bind(R.id.tv_prize)
    TextView tvPrize;
    @Bind(R.id.ll_top_text)
    LinearLayout llTopText;

    /**
     * Although it returns nothing, this builds the intent with the prize response under the
     * "tournamentPrizeResponse" key and also starts the activity.
     */
    public static void newIntent(Context context, TournamentPrizeResponse response){
        Intent intent = new Intent(context, GameWonActivity.class);
        intent.putExtra("tournamentPrizeResponse",response);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_won;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        // Read back under the same key newIntent used. The response must be present, because
        // getOfferName is called on it below without a null check.
        TournamentPrizeResponse prizeResponse = (TournamentPrizeResponse) intent.getSerializableExtra("tournamentPrizeResponse");

        // The cast requires the image's drawable in the layout to be an AnimationDrawable; start
        // then plays its frames.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) ivAnimPrize.getDrawable();
        mAnimationDrawable.start();

        tvPrize.setText(prizeResponse.getOfferName());

        // After 2400 ms the claim row and top text become visible, so the claim button cannot be
        // tapped earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlClaimPrize.setVisibility(View.VISIBLE);
                llTopText.setVisibility(View.VISIBLE);
                tvExpl.setText(0);
            }
        },2400);

    }

    @OnClick(R.id.rl_claim_prize)
    public void claimPrize(){

        // A new NetworkService is created on each tap; only the binder's debouncing listener
        // limits repeated taps.
        NetworkService networkService = new NetworkService(getContext());
        Call<ClaimTournamentResponse> claimTournamentResponseCall = networkService.getAPI().claimTournament(gncApplication.getToken());
        showProgress();
        claimTournamentResponseCall.enqueue(new Callback<ClaimTournamentResponse>() {
            @Override
            public void onResponse(Call<ClaimTournamentResponse> call, Response<ClaimTournamentResponse> response) {
                dismissProgress();
                ClaimTournamentResponse responseBody = response.body();
                // A null body or a failed call only hides progress, leaving the screen open with
                // no message.
                if (responseBody != null) {
                    UtilsDialog.showPopupInformationNoDismisAndFinish("Bilgi",responseBody.getMessage(),"Tamam",null,(Activity)getContext());
                }
            }

            @Override
            public void onFailure(Call<ClaimTournamentResponse> call, Throwable t) {
                dismissProgress();
            }
        });


    }

    @Override
    public String viewName() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
