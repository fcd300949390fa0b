/*
 * Shows the invite-and-win page. A bar view is added as the list header once in onCreate. Each
 * time the screen resumes, the page is fetched again, the bar is bound to it, and the list gets a
 * new adapter of invited users. A failed fetch leaves whatever was shown before.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import butterknife.InjectView;

import com.meltemex.gnc2.models.InviteAndWinPage;
import com.meltemex.gnc2.utils.UltimateAdapter;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.InviteAndWinBarView;
import com.meltemex.gnc2.views.InvitedUserView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvitationActivity extends BaseMenuActivity {

    @InjectView(R.id.menuIv)
    ImageView mMenuIv;

    @InjectView(R.id.loginTv)
    FontTextView mLoginTv;

    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;

    @InjectView(R.id.loginSwitcher)
    ViewSwitcher mLoginSwitcher;

    @InjectView(R.id.listView)
    ListView mListView;

    InviteAndWinBarView inviteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        inviteView = new InviteAndWinBarView(getContext());
        // The header is added once, before any adapter is set, and it stays through every reload
        // in onResume.
        mListView.addHeaderView(inviteView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here refreshes the data each time the screen returns to the foreground, not
        // just on first creation.
        gncApiRequest.inviteAndWinPage(new Callback<InviteAndWinPage>() {
            @Override
            public void success(InviteAndWinPage inviteAndWinPage, Response response) {
                inviteView.bind(inviteAndWinPage);

                // Each success replaces the previous adapter with a new one rather than updating
                // it.
                UltimateAdapter ultimateAdapter = new UltimateAdapter(getContext(),
                        inviteAndWinPage.getInvitedUsers(), InvitedUserView.class);
                mListView.setAdapter(ultimateAdapter);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    String getActivityName() {
        return "invitation";
    }
}
