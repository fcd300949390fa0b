/*
 * Lists professions as tappable rows that show each title; a debounced tap on a title passes that
 * profession to onClickUIItem, which the owner assigns on the adapter. The list is kept as given
 * and read by position for both count and binding.
 */
package com.galrator.ui.raffle.mernis

import com.galrator.utils.setDebouncedClickListener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrator.remote.model.raffle.ProfessionResponse
import com.eltetra.databinding.MernisProfessionItemBinding

class MernisProfessionAdapter(
    private val professionList: List<ProfessionResponse.Profession>
) : RecyclerView.Adapter<MernisProfessionAdapter.MernisProfessionViewHolder>() {

    /**
     * Read when a tap happens rather than when a row is bound, so assigning it after rows are
     * shown still takes effect; while it is null, taps do nothing.
     */
    var onClickUIItem: ((ProfessionResponse.Profession) -> Unit)? = null

    inner class MernisProfessionViewHolder(private val binding: MernisProfessionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun professionBind(professionList: ProfessionResponse.Profession) {
            binding.professionalTitle.text = professionList.title

            // Set again on every bind, replacing the listener left from the row's earlier item, so
            // a recycled row reports the profession it now shows.
            binding.professionalTitle.setDebouncedClickListener {
                onClickUIItem?.invoke(professionList)
            }
        }
    }

    override fun getItemCount(): Int {
        return professionList.size
    }

    override fun onBindViewHolder(holder: MernisProfessionViewHolder, position: Int) {
        holder.professionBind(professionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MernisProfessionViewHolder {
        val binding = MernisProfessionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )

        return MernisProfessionViewHolder(binding)
    }
}
