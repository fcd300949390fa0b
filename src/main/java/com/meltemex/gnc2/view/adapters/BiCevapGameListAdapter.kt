/*
 * Binds a possibly null list of Game entries into pager rows. Each row loads the game's image with
 * Glide and shows its name. It also shows a "Son Katılım" line with the end time formatted by
 * UtilsDate.dateQuiz. Tapping the agreement icon opens UtilsDialog's agreement dialog with that
 * game's rules. The list reference is set once at construction, and a null list shows no rows.
 */
package com.meltemex.gnc2.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meltemex.gnc2.R
import com.meltemex.gnc2.utils.UtilsDate
import com.meltemex.gnc2.utils.UtilsDialog
import com.sysabex.gaming.library.api.model.ws.response.Game

class BiCevapGameListAdapter(private val mGameList: List<Game>?) :
    RecyclerView.Adapter<BiCevapGameListAdapter.GameViewHolder>() {

    /**
     * Looks up the four views once per holder, so binding only sets their values.
     */
    inner class GameViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var imageViewGame: ImageView
        var imageViewAgreement: ImageView
        var textName: TextView
        var textDesc: TextView

        init {
            imageViewGame = itemView.findViewById(R.id.image_bicevap_game)
            imageViewAgreement = itemView.findViewById(R.id.image_agreement)
            textName = itemView.findViewById(R.id.text_game_name)
            textDesc = itemView.findViewById(R.id.text_game_date)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.bicevap_gamelist_pager_layout, parent, false)
        return GameViewHolder(view)
    }


    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {

        // The !! is reached only when getItemCount is above zero, which requires a non-null list.
        // Disk caching is off, so every bind loads the image again unless Glide's memory cache
        // still holds it.
        Glide.with(holder.itemView.context)
            .load(mGameList!![position].mediaUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .into(holder.imageViewGame)

        holder.textName.setText(mGameList[position].name)
        holder.textDesc.setText("Son Katılım: " + UtilsDate.dateQuiz(mGameList[position].endTime))

        holder.imageViewAgreement.setOnClickListener { UtilsDialog.showAgrementDialog(mGameList[position].rules, holder.itemView.context) }

    }

    override fun getItemCount(): Int {
        return mGameList?.size ?: 0
    }
}
