/*
 * Turns each emitted pair of favourites state and privilege-list state into updates on a
 * FavouritesFragment. The favourites state is checked first. Only once it has succeeded does the
 * privilege-list state choose between a spinner, a cleared loader, or a filtered list. That list
 * is written into the view model's campaigns and shown through PrivilegeListScreen in the
 * fragment's compose view.
 */
package com.meltemex.gnc2.ui.favourites

import android.util.Log
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.privileges.PrivilegeListScreen
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.favourite.PrivilegeFavouriteDataList
import com.sysabex.data.network.dto.privilegeList.CampaignDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import kotlinx.coroutines.flow.FlowCollector

class FavouriteStateCollector<T>(private val fragment: FavouritesFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The flow must emit a Pair of these two nullable states. Only the Pair type is checked at
        // runtime, so any other value throws ClassCastException here.
        val (favList, privilegeListState) = value as Pair<ApiState<BaseDto<PrivilegeFavouriteDataList>, BaseDto<PrivilegeFavouriteDataList>>?, ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?>

        when (favList) {
            is ApiState.Success -> {
                // The privilege-list state is looked at only after favourites succeeded. Its
                // updates arriving while favourites are loading or failed change nothing here.
                when (privilegeListState) {
                    is ApiState.Error -> {
                        with(fragment) { binding?.composeLoader?.bindCompose { } }
                    }

                    is ApiState.Loading -> {
                        with(fragment) { binding?.composeLoader?.bindCompose { CircularProgressIndicator() } }
                    }

                    is ApiState.Success -> {
                        with(fragment) { binding?.composeLoader?.bindCompose { } }

                        // Keeps only the privileges whose unique id is in the favourites list, in favourites order
                        fragment.viewModel.campaigns.value = privilegeListState.body?.data?.let { list ->
                            list.privilegeTuples?.let { privTuples ->
                                favList.body?.data?.let { favDataList ->
                                    favDataList.privilegeFavouriteDataList?.map { it.favouriteUniqueId }?.flatMap { fId ->
                                        val tempList = arrayListOf<CampaignDto>()

                                        // Each favourite id scans every tuple, and both sides can
                                        // match. For example, ids [b, a] with tuples [(a, b)] give
                                        // [b] then [a], so the result is [b, a]. An id with no
                                        // match adds nothing, and a repeated id adds its campaign
                                        // again.
                                        privTuples.forEach { privTuple ->
                                            if (privTuple.leftPrivilege?.uniqueId == fId) {
                                                tempList.add(
                                                    CampaignDto(privTuple.leftPrivilege, null)
                                                )
                                            }
                                            if (privTuple.rightPrivilege?.uniqueId == fId) {
                                                tempList.add(
                                                    CampaignDto(privTuple.rightPrivilege, null)
                                                )
                                            }
                                        }
                                        // flatMap joins these per-id lists. If body, data, tuples
                                        // or the favourites list is null, the chain yields null
                                        // and campaigns becomes an empty list.
                                        tempList
                                    }
                                }
                            }
                        } ?: emptyList()

                        with(fragment) {
                            // The campaigns are read through collectAsState, so later writes to
                            // campaigns recompose the list without rebinding.
                            fragment.binding?.composeView?.bindCompose {
                                // The favourite header flag and the header title read from
                                // settings mark this list as the favourites list.
                                PrivilegeListScreen(
                                    view = fragment.binding?.root,
                                    list = fragment.viewModel.campaigns.collectAsState().value,
                                    analyticsSender = fragment.analyticsSender,
                                    isFavHeader = true,
                                    title = getStringSetting("all.favorites.list.header")
                                )
                            }
                        }
                    }

                    else -> {
                        // Reached when the privilege-list state is null or of another ApiState
                        // kind. The loader is cleared and only a log is written.
                        with(fragment) { binding?.composeLoader?.bindCompose { } }
                        Log.e("FavouriteFragment", "privilegeListState: else")
                    }
                }
            }

            is ApiState.Error -> {
                with(fragment) { binding?.composeLoader?.bindCompose { } }
            }

            is ApiState.Loading -> {
                with(fragment) { binding?.composeLoader?.bindCompose { CircularProgressIndicator() } }
            }

            else -> {
                // The favourites state is null or of another kind here. The loader is left as it
                // was.
                Log.e("FavouriteFragment", "favList: else")
            }
        }
    }
}
