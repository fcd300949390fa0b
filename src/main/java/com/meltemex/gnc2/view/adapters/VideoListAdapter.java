/*
 * Binds a list of Reward items to rows inflated from rv_video_item. Each row shows the title and a
 * Glide-loaded image, and shows the play icon only for rewards with no button type. Tapping a row
 * routes by the user type held on the application: postpaid and prepaid users open the video view
 * when there is no button type, and the opportunity detail screen otherwise. NON_SYSABEX users are
 * sent to ComeInClickActivity, and every other type gets a login popup. The list given to the
 * constructor is kept as the same reference, so binding and item count follow that list.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.ComeInClickActivity;
import com.meltemex.gnc2.view.activity.OpportunityDetailActivity;
import com.meltemex.gnc2.view.activity.SplashActivity;
import com.meltemex.gnc2.view.activity.VideoViewActivity;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder>  {
    Context context;
    List<Reward> videos;
    boolean isAnon;

    public Context getContext() {
        return context;
    }

    public VideoListAdapter(Context context, List<Reward> _videos) {
        this.context = context;
        this.videos = _videos;
    }

    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach leaves adding the row to the parent to RecyclerView, which does
        // that itself.
        View v = LayoutInflater.from(context).inflate(R.layout.rv_video_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.ViewHolder holder, final int position) {
        // The click listener captures this reward, and it is replaced on every bind, so a recycled
        // row always opens the reward it currently shows.
        final Reward video = videos.get(position);
        holder.tv_days_left.setText(video.getTitle());

        Glide.with(context).load(video.getListImageOfVideo()).into(holder.ivBgImage);
 // The same null button-type test picks the click target below, so the play icon marks exactly the
 // rows that open the video view.
 if(video.getButtonType() == null) {
            holder.icMediaPlayDark.setVisibility(View.VISIBLE);
        }else{
     holder.icMediaPlayDark.setVisibility(View.GONE);
 }
        holder.rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The user type is read when the row is tapped, not when it is bound, so a
                    // login that happens after binding takes effect without a rebind.
                    UserType userType = ((GncApplication)context.getApplicationContext()).getUserType();
                    if(userType ==  UserType.POSTPAID || userType == UserType.PREPAID) {
                        if (video.getButtonType() == null) {
                        VideoViewActivity.newIntent(context, video.getDeepLink());
                    } else {
                        OpportunityDetailActivity.newIntentActivity(context, video);
                    }
                }else if(userType == UserType.NON_SYSABEX){
                    Intent intent = ComeInClickActivity.newIntent(getContext());
                    context.startActivity(intent);
                }else {
                    UtilsDialog.showPopupGeneral("GNC", "Login Olman Lazım", "Vazgeç", "Giriş", new Runnable() {
                        @Override
                        public void run() {
                            // Runs only when the popup's confirm button ("Giriş") is chosen.
                            SplashActivity.newIntent(context, true);
                        }
                    }, context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBgImage;
        public ImageView icMediaPlayDark;
        public TextView tv_days_left;
        public RelativeLayout rlView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.ivBgImage = itemView.findViewById(R.id.iv_bg_image);
            this.icMediaPlayDark = itemView.findViewById(R.id.ic_media_play_dark);
            this.tv_days_left = itemView.findViewById(R.id.tv_name);
            this.rlView = itemView.findViewById(R.id.rl_view);

        }
    }

}
