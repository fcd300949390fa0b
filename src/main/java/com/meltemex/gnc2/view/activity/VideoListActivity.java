/*
 * Shows a vertical list of reward videos under a title. newIntent returns an Intent carrying the
 * title, the list and a URL postfix, and onCreate reads them back. onCreate feeds the list to a
 * VideoListAdapter in the RecyclerView and sends a video-details view report with the postfix.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.view.adapters.VideoListAdapter;
import com.meltemex.gnc2.view.customs.TTextView;

import java.util.ArrayList;

public class VideoListActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String VIDEOS = "videos";
    public static final String URL_POSTFIX= "urlPostfix";

    ImageButton mIbBackButton;
    RecyclerView mRw;
    RelativeLayout mToolbar;
    TTextView mTvName;


    /**
     * The caller must start the returned Intent itself. The list travels as a Serializable extra,
     * so its Reward elements have to be serializable for it to be written.
     */
    public static Intent newIntent(Context context, ArrayList<Reward> rewardList, String title, String urlPostfix) {
        Intent newIntent = new Intent(context, VideoListActivity.class);
        newIntent.putExtra(TITLE, title);
        newIntent.putExtra(URL_POSTFIX,urlPostfix);
        newIntent.putExtra(VIDEOS, rewardList);
        return newIntent;
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The unchecked cast relies on the extra being the list that newIntent stored; if VIDEOS
        // is missing, the adapter receives a null list.
        ArrayList<Reward> videoList = (ArrayList<Reward>) getIntent().getExtras().getSerializable(VIDEOS);
        String title=getIntent().getStringExtra(TITLE);
        String urlPostfix=getIntent().getStringExtra(URL_POSTFIX);


        mTvName.setText(title);

        LinearLayoutManager lmVideoList = new LinearLayoutManager(getContext());
        lmVideoList.setOrientation(LinearLayoutManager.VERTICAL);

        VideoListAdapter videoListAdapter = new VideoListAdapter(getContext(), videoList);
        mRw.setLayoutManager(lmVideoList);
        mRw.setAdapter(videoListAdapter);

        // The report is sent every time onCreate runs, including when the activity is recreated.
        new WriteReportsUtils(this).sendWriteReport(WriteReportsUtils.VIEW_VIDEO_DETAILS, urlPostfix,true);



    }

    public void onBackIconClick() {
        onBackPressed();
    }
}
