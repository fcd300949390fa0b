/*
 * Collects the result states of the Pro status request and, on success, derives the screen's
 * values from the server payload before mounting the Pro screen. Loading and Error toggle the
 * loader and show the error popup. On Success the sysdate string is parsed twice: once for the
 * first day of next month, and once for the time left until the last second of the month. Mission
 * counts are computed from missionDtoList. ProScreen is bound last, after every view model field
 * above has been assigned.
 */
package com.meltemex.gnc2.ui.pro

import android.util.Log
import androidx.navigation.compose.rememberNavController
import com.meltemex.gnc2.ui.components.LoadingDialog
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.pro.ExtraStatusDto
import formatting.formatDateToLocale
import kotlinx.coroutines.flow.FlowCollector
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ProStatusCollector(private val fragment: ProFragment) :
    FlowCollector<ApiState<BaseDto<ExtraStatusDto>, BaseDto<ExtraStatusDto>>?> {
    override suspend fun emit(value: ApiState<BaseDto<ExtraStatusDto>, BaseDto<ExtraStatusDto>>?) {
        when(value){
            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) { LoadingDialog(isVisible = true) }
                }
            }
            is ApiState.Error -> {
                // Hide loader and show the popup carried by the incoming ApiState.
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) { LoadingDialog(isVisible = false) }
                }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        ShowPopup(
                            fragment = fragment,
                            popup = value.popup
                        )
                    }
                }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) { LoadingDialog(isVisible = false) }
                }

                // Fill the ViewModel with the server payload.
                val extra = value.body?.data
                // A null sysdate becomes the string "null" through toString(), and that is what
                // formatDateToLocale receives. Text and label get the same result.
                fragment.viewModel.currentDateText.value = formatDateToLocale(extra?.sysdate.toString())
                fragment.viewModel.currentDateLabel.value = formatDateToLocale(extra?.sysdate.toString())
                // First day of the next month as dd.MM.yyyy; a blank string if the date can't be parsed.
                fragment.viewModel.nextMonthStartDate.value = extra?.sysdate.toString().let {
                    try{
                        // parse(String) throws on unparsable input, so the catch below turns a
                        // malformed or null sysdate into the single-space string.
                        val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it)
                        val cal = Calendar.getInstance().apply {
                            time = parsed!!
                        }
                        // Adding the month before setting day 1 keeps a date on the 31st in the
                        // next month, because Calendar clamps to that month's last day before day
                        // 1 is set. A sysdate on the 15th gives the 1st of the following month.
                        cal.add(Calendar.MONTH, 1)
                        cal.set(Calendar.DAY_OF_MONTH, 1)
                        SimpleDateFormat("dd.MM.yyyy", Locale("tr", "TR")).format(cal.time)
                    }catch (e: Exception){
                        " "
                    }
                }
                fragment.viewModel.missions.value = extra?.missionDtoList ?: emptyList()
                // Days/hours/minutes left until the end of the month, paired with the year.
                val remainingTimeAndYear= extra?.sysdate.toString().let { sysdate ->
                    val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(sysdate, ParsePosition(0))
                    // Parsing with a ParsePosition returns null instead of throwing, so a failed
                    // parse yields zero days, hours and minutes and year 0.
                    if (parsed == null) {
                        Pair(Triple(
                            0, 0, 0), 0)
                    } else {
                        val now = Calendar.getInstance().apply { time = parsed }
                        val year = now.get(Calendar.YEAR)
                        // end is the last day of sysdate's month at 23:59:59. getActualMaximum
                        // picks 28, 29, 30 or 31 as that month requires.
                        val end = Calendar.getInstance().apply {
                            time = parsed
                            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 59)
                            set(Calendar.SECOND, 59)
                        }
                        val diff = end.timeInMillis - now.timeInMillis
                        // The difference is zero only when sysdate is already 23:59:59 on the
                        // month's last day. The year is still reported in that case.
                        if (diff <= 0) {
                            Pair(Triple(
                                0, 0, 0), year)
                        } else {
                            // For example, sysdate 10:30:00 on the 28th of a 30-day month gives a
                            // difference of 2 d 13 h 29 min 59 s. That yields days 2, hours 13 and
                            // minutes 29; the leftover seconds are dropped.
                            val days    = (diff / (1000 * 60 * 60 * 24)).toInt()
                            val hours   = ((diff / (1000 * 60 * 60)) % 24).toInt()
                            val minutes = ((diff / (1000 * 60)) % 60).toInt()
                            Pair(Triple(days, hours, minutes), year)
                        }
                    }
                }
                fragment.viewModel.remainingDays.value = remainingTimeAndYear.first.first
                fragment.viewModel.remainingHours.value = remainingTimeAndYear.first.second
                fragment.viewModel.remainingMinutes.value = remainingTimeAndYear.first.third
                fragment.viewModel.currentYear.value = remainingTimeAndYear.second
                // busy mirrors monthProFirst and is false when the payload lacks it. rewardTaken,
                // by contrast, keeps its old value when the field is absent.
                fragment.viewModel.busy.value = extra?.monthProFirst ?: false
                extra?.rewardTaken?.let {
                    fragment.viewModel.rewardTaken.value = it
                }

                // Completed/total mission counters and whether all missions are completed.
                if (extra != null) {
                    // A mission counts as completed only when completed and target are both
                    // non-null and equal.
                    fragment.viewModel.completedMissionCount.value = extra.missionDtoList?.count {
                        it.completed != null && it.target != null && it.completed == it.target
                    } ?: 0
                    fragment.viewModel.totalMissionCount.value = extra.missionDtoList?.size ?: 0
                    // With an empty or null mission list both counts are 0, so
                    // allMissionsCompleted becomes true.
                    fragment.viewModel.allMissionsCompleted.value =
                        fragment.viewModel.completedMissionCount.value >= fragment.viewModel.totalMissionCount.value
                }
                // Track an analytics event when all monthly missions are completed.
                extra?.monthlyMissionsCompleted?.let {
                    fragment.viewModel.monthlyMissionsCompleted.value = it
                    // The event is sent only if monthlyMissionsCompletedFlow reads true after the
                    // plain value has been set, and only when the payload carries
                    // monthlyMissionsCompleted at all.
                    if (fragment.viewModel.monthlyMissionsCompletedFlow.value) {
                        fragment.analyticsSender.trackEkstraAllMissionsCompleteEvent(UserInfoHolder.userInfo?.userId)
                    }
                }

                // Mount the Pro screen with its own NavController.
                fragment.binding?.composeView?.let {
                    fragment.bindCompose(it) {
                        // The NavController is created inside the bound composable rather than
                        // held by the fragment, so navigation state belongs to that composition.
                        val rootNavController = rememberNavController()
                        ProScreen(
                            navController = rootNavController,
                            viewModel = fragment.viewModel,
                            fragment = fragment,
                            analyticsSender = fragment.analyticsSender,
                        )
                    }
                }
            }
            else -> {
                // This branch catches a null value or any other ApiState case and only logs.
                Log.d("ProFragment","observeStatusResponse: ")
            }
        }
    }
}
