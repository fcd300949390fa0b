/*
 * Shows the user's badges in a grid loaded from the gamification badges endpoint, and opens a
 * popup for the badge that is tapped. On the first visit for a given getMsisdn value, it records
 * the visit in the activity's private preferences and shows a splash. Creation then starts the
 * badge request, sets the app-wide badge notification count to zero and refreshes the menu
 * counters. The fetched list is kept in a field so that grid clicks map positions to the same list
 * the adapter shows.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.InjectView;

import com.meltemex.gnc2.models.Badge;
import com.meltemex.gnc2.utils.UltimateAdapter;
import com.meltemex.gnc2.views.BadgeItemView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;

public class BadgesMenuActivity extends BaseMenuActivity {
    private static final String TAG = BadgesMenuActivity.class.getSimpleName();
    private List<Badge> badges;
    @InjectView(R.id.gridView)
    GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPreferences gives a file private to this activity, and the key joins the getMsisdn
        // value with "badge_visited", so each number used on the device has its own first-visit
        // flag.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        if (!sharedPref.getBoolean(gnc2.getCurrentUser().getMsisdn() + "badge_visited", false)) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(gnc2.getCurrentUser().getMsisdn() + "badge_visited", true);
            // The flag is written before the splash is shown, so the splash appears only once per
            // number; apply saves in the background.
            editor.apply();
            showBadgeSplash();
        }

        requestBadges();
        // Zeroing the count before refreshing means the badge counter stays hidden on other menu
        // screens after the user returns from here.
        gnc2.setBadgeNotificationCount(0);
        setMenuNotifications();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void requestBadges() {
        // A Retrofit proxy for BadgesRequest is built from the shared restAdapter on every call,
        // and the progress dialog stays up until success or failure dismisses it.
        BadgesRequest badgesRequest = restAdapter.create(BadgesRequest.class);
        showProgressDialog();

        badgesRequest.getBadges(new Callback<List<Badge>>() {
            @Override
            public void success(List<Badge> badges, Response response) {
                dismissProgressDialog();
                // Stored so the click listener looks up positions in the list the adapter was
                // built from.
                BadgesMenuActivity.this.badges = badges;
                final UltimateAdapter ultimateAdapter = new UltimateAdapter(getContext(), badges, BadgeItemView.class);
                mGridView.setAdapter(ultimateAdapter);
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        openBadgePopup(BadgesMenuActivity.this.badges.get(position), false);
                    }

                });

            }

            @Override
            public void failure(RetrofitError error) {
                dismissProgressDialog();
                // On failure the grid keeps whatever adapter it had before, which on first load is
                // none.
                Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Retrofit 1 async style: the method returns void and delivers the parsed List<Badge> to the
     * Callback.
     */
    interface BadgesRequest {
        @GET("/gamification/badges")
        void getBadges(Callback<List<Badge>> badgeCallback);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_badges;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    String getActivityName() {
        return "badge";
    }
}
