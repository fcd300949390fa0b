/*
 * Suspend effect that reads the current crack type and both early-bird day inputs. It then sends
 * one crack analytics event with a status tag, the two days, and the userId held in
 * UserInfoHolder. Seven crack types are reported this way, and any other type only writes a debug
 * log.
 */
package com.meltemex.gnc2.ui.crack

import android.util.Log
import androidx.compose.runtime.MutableState
import com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.crack.CrackType
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the crack analytics event for the current crack type.
 */
class CrackScreenTrackingEffect(
    private val fragment: CrackFragment,
    private val crackEarlyBirdViewModel: CrackEarlyBirdViewModel,
    private val crackType: MutableState<CrackType>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Analytics
        val status = crackType.value
        // Both day values are read once, before the branch, so the event carries the values that
        // are current when the effect is invoked.
        val firstCrackDay = crackEarlyBirdViewModel.firstInput.value
        val secondCrackDay = crackEarlyBirdViewModel.secondInput.value
        // The branches differ only in the status string. A new type that needs tracking must get
        // its own branch, or it falls through to the log.
        when (status) {
            CrackType.EARLY_BIRD -> {
                // userId is null when UserInfoHolder holds no user info. The status string matches
                // the enum constant name, so EARLY_BIRD is sent as status=EARLY_BIRD.
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "EARLY_BIRD",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            CrackType.REGULAR -> {
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "REGULAR",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            CrackType.EXTRA -> {
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "EXTRA",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            CrackType.ASSIGN_DAY -> {
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "ASSIGN_DAY",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            // Paid offers carry the same day values, which are taken from the early-bird view
            // model's inputs.
            CrackType.PAID_OFFER -> {
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "PAID_OFFER",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            CrackType.SECOND_SCREEN -> {
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "SECOND_SCREEN",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            CrackType.CHANGE_DAY -> {
                fragment.analyticsSender.trackCrackEvent(
                    userId = UserInfoHolder.userInfo?.userId,
                    "status" to "CHANGE_DAY",
                    "firstCrackDay" to firstCrackDay,
                    "secondCrackDay" to secondCrackDay
                )
            }
            else ->{
                // Types without a branch, such as IDLE, UNKNOWN or REGULAR_PRIZE, are only logged
                // and are not tracked.
                Log.d("CrackFragment", "CrackScreen: else")
            }
        }
    }
}
