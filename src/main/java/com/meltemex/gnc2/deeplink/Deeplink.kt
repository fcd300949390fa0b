/*
 * Turns an incoming Uri into a typed value that either names a screen to open or an action for the
 * caller to perform. fromUri asks DeeplinkTypes for the link's type and DeeplinkParams for its
 * parameters, then finds that type's builder in a map and runs it on the parameters. IRoute
 * variants hold a NavDirections, set when the instance is built, while IAction variants hold only
 * the data a handler needs. A null result covers four cases: an unknown type, a parse failure, a
 * type with no builder, or a builder that rejects its parameters.
 */
package com.meltemex.gnc2.deeplink

import android.net.Uri
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.meltemex.gnc2.ActionAgreementFragment
import com.meltemex.gnc2.ActionAppSettingDetailFragment
import com.meltemex.gnc2.CrackAgreementFragmentDirections
import com.meltemex.gnc2.CrackEggFragmentDirections
import com.meltemex.gnc2.GameListFragmentDirections
import com.meltemex.gnc2.PrivilegeDetailFragmentDirections
import com.meltemex.gnc2.PrivilegesListFragmentDirections
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ReferralFragmentDirections
import com.meltemex.gnc2.WebViewFragmentDirections

/**
 * Being sealed, every variant is declared in this class, so a when over Deeplink can be exhaustive
 * without an else branch.
 */
sealed class Deeplink {

    /**
     * Some types share a variant: PROMO_CODE and QR_CODE both build PromoCodeAction, APPLINK and
     * APPTOAPP both build AppLinkAction, and PROFILE_EDIT and PROFILE_INFO both build ProfileEdit.
     * A parameter missing from the uri reaches a builder as null, and most builders pass that null
     * on. CRACK_AGREEMENT is the only builder that returns null for a missing key.
     */
    companion object {
        // Builds the matching deeplink from the parsed uri parameters of each type
        private val deeplinkMap: Map<DeeplinkTypes, (Map<String, String?>) -> Deeplink?> = mapOf(
            DeeplinkTypes.LOGIN to { Login },
            DeeplinkTypes.HOME to { Home },
            DeeplinkTypes.PRIVILEGE_LIST to { PrivilegeList(it["segmentType"]) },
            DeeplinkTypes.PRIVILEGE_DETAIL to { PrivilegeDetail(it["urlPostfix"]) },
            DeeplinkTypes.PROMO_CODE to { PromoCodeAction(it["campaignId"], it["urlPostfix"]) },
            DeeplinkTypes.QR_CODE to { PromoCodeAction(it["campaignId"], it["urlPostfix"]) },
            DeeplinkTypes.REFRESH_PAGE to { RefreshPageAction },
            DeeplinkTypes.WEB to { WebView(it["link"]) },
            DeeplinkTypes.USER_AGREEMENT to { UserAgreement() },
            DeeplinkTypes.DISPATCH_SMS to { DispatchSmsAction(it["urlPostfix"]) },
            DeeplinkTypes.APPLINK to { AppLinkAction(it["appLink"]) },
            DeeplinkTypes.SEARCH to { Search },
            DeeplinkTypes.RESTART_APP to { RestartAppAction },
            DeeplinkTypes.CLOSE_APP to { CloseAppAction },
            DeeplinkTypes.INVOICE to { Invoice },
            DeeplinkTypes.BILLS to { Usage },
            DeeplinkTypes.PROFILE_EDIT to { ProfileEdit },
            DeeplinkTypes.BALANCE to { Balance },
            DeeplinkTypes.CALLCENTER to { CallAction(it["phoneNumber"]) },
            DeeplinkTypes.APP_SETTINGS to { AppSettings(it["settingType"], it["settingTitle"]) },
            DeeplinkTypes.EXTERNAL_APP_SETTINGS to { ExternalAppSettingsAction },
            DeeplinkTypes.SEAMLESS_WEB to { SeamlessWeb(it["link"], it["destination"]) },
            DeeplinkTypes.NAVIGATE_PAGE to { NavigatePageAction },
            DeeplinkTypes.EXTERNAL to { ExternalLinkAction(it["link"]) },
            DeeplinkTypes.APPTOAPP to { AppLinkAction(it["appLink"]) },
            DeeplinkTypes.GAMES to { GamesAction },
            DeeplinkTypes.CRACK to { Crack },
            DeeplinkTypes.WALKTHROUGH to { Walkthrough },
            DeeplinkTypes.PROFILE to { Profile },
            DeeplinkTypes.PROFILE_INFO to { ProfileEdit },
            DeeplinkTypes.REFERRAL to { Referral(it["type"]) },
            DeeplinkTypes.REFERRAL_GIFT to { Referral("gifts") },
            DeeplinkTypes.FAVOURITES_LIST to { Favourites },
            DeeplinkTypes.GAME_LIST to { GameList(it["segmentType"]) },
            DeeplinkTypes.CRACK_AGREEMENT to { params -> params["crackUniqueId"]?.let { CrackAgreement(it) } },
            DeeplinkTypes.CAMPAIGN_LIST to { CampaignList },
            DeeplinkTypes.GALRATOR to { GalratorAction },
            DeeplinkTypes.NAVIGATE_UP to { NavigateUpAction },
            DeeplinkTypes.SAVE_PROFILE to { SaveProfileAction },
            DeeplinkTypes.PRO_SCREEN to { Pro },
            DeeplinkTypes.BUY_PACKAGE to { BuyPackageAction(it["offerId"]) },
            DeeplinkTypes.RULEX_CAMPAIGN to { RulexCampaignAction(it["offerId"]) },
            DeeplinkTypes.WORLD_CUP_WAKEUP to { WorldCupWakeup },
            DeeplinkTypes.WORLD_CUP_SAVE to { WorldCupSaveAction }
        )

        /**
         * Returns null both when the uri's type is not recognised and when its parameters cannot
         * be parsed, so callers cannot tell these cases apart from the result.
         */
        fun fromUri(uri: Uri): Deeplink? {
            val type = DeeplinkTypes.fromUri(uri) ?: return null
            // Any exception from parsing is logged together with the full uri and turned into a
            // null result, so a malformed link never throws out of this method.
            val params = try {
                DeeplinkParams.parse(uri)
            } catch (ex: Exception) {
                Log.e("DeeplinkUri", "Error parsing uri: $uri", ex)
                return null
            }

            // The lookup itself can also return null, when the type has no entry in deeplinkMap;
            // parameter keys are matched exactly as spelled in the builders.
            return deeplinkMap[type]?.invoke(params.toMap())
        }
    }

    //IRoute
    object Login : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_loginFragment)
    }

    object Home : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_homefragment)
    }

    object Pro : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_proFragment)
    }

    /**
     * segmentType may be null when the link has no such parameter; it is passed to the directions
     * unchanged.
     */
    data class PrivilegeList(val segmentType: String?) : Deeplink(), IRoute {
        override val direction: NavDirections
            = PrivilegesListFragmentDirections(segmentType)
    }

    data class PrivilegeDetail(val urlPostfix: String?) : Deeplink(), IRoute {
        override val direction: NavDirections
            = PrivilegeDetailFragmentDirections(urlPostfix)
    }

    /**
     * This differs from SeamlessWeb only in passing no destination and setting isSeamlessNeeded to
     * false.
     */
    data class WebView(val link: String?) : Deeplink(), IRoute {
        override val direction: NavDirections
            = WebViewFragmentDirections(link, null, isSeamlessNeeded = false)
    }

    data class SeamlessWeb(val link: String?, val destination: String?) : Deeplink(), IRoute {
        override val direction: NavDirections
            = WebViewFragmentDirections(link, destination, isSeamlessNeeded = true)
    }

    /**
     * The map always builds this with the default of false; only direct construction can set
     * fromProfile to true.
     */
    data class UserAgreement(val fromProfile: Boolean = false) : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionAgreementFragment(fromProfile)
    }

    object Search : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_searchFragment)
    }

    object Invoice : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_invoiceFragment)
    }

    /**
     * Uses the same action id as Balance, so BILLS and BALANCE links open the same destination.
     */
    object Usage : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_balanceFragment)
    }

    object Profile : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_profileFragment)
    }

    /**
     * No builder in deeplinkMap produces this, so fromUri never returns it; the same holds for
     * Onboarding.
     */
    object Notification : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_notificationFragment)
    }

    object ProfileEdit : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_profileEditFragment)
    }

    object Balance : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_balanceFragment)
    }

    data class AppSettings(val settingType: String?, val settingTitle: String?) : Deeplink(),
        IRoute {
        /**
         * A non-empty settingType opens the detail screen, and its title may still be null. A null
         * or empty settingType opens the settings list. For example, settingType="" leads to
         * action_appSettingListFragment.
         */
        override val direction: NavDirections = if (!settingType.isNullOrEmpty()) {
            ActionAppSettingDetailFragment(settingType, settingTitle)
        } else {
            ActionOnlyNavDirections(R.id.action_appSettingListFragment)
        }
    }

    object Onboarding : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_onboardingfragment)
    }

    object Walkthrough : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_walkthrough)
    }

    /**
     * Only the exact string "gifts" selects the gift action. Any other value, including null, goes
     * to ReferralFragmentDirections, so a REFERRAL link with type=gifts opens the same screen as
     * REFERRAL_GIFT.
     */
    data class Referral(val type: String?) : Deeplink(), IRoute {
        override val direction: NavDirections
            = if (type == "gifts") ActionOnlyNavDirections(R.id.action_referral_gift) else ReferralFragmentDirections(
                type
            )
    }

    object Favourites : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_favourite)
    }

    data class GameList(val segmentType: String?) : Deeplink(), IRoute {
        override val direction: NavDirections
            = GameListFragmentDirections(segmentType)
    }

    /**
     * Always passes false, whatever the link's parameters.
     */
    object Crack : Deeplink(), IRoute {
        override val direction: NavDirections
            = CrackEggFragmentDirections(false)
    }

    /**
     * crackUniqueId is non-null because the CRACK_AGREEMENT builder returns no deeplink at all
     * when the parameter is absent.
     */
    data class CrackAgreement(val crackUniqueId: String) : Deeplink(), IRoute {
        override val direction: NavDirections
            = CrackAgreementFragmentDirections(crackUniqueId)
    }

    object CampaignList : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_campaignFragment)
    }

    object WorldCupWakeup : Deeplink(), IRoute {
        override val direction: NavDirections
            = ActionOnlyNavDirections(R.id.action_worldCupWakeupFragment)
    }

    //Action
    object GamesAction : Deeplink(), IAction

    object CloseAppAction : Deeplink(), IAction

    object RefreshPageAction : Deeplink(), IAction

    object SaveProfileAction : Deeplink(), IAction

    object RestartAppAction : Deeplink(), IAction

    object WorldCupSaveAction : Deeplink(), IAction

    object NavigateUpAction : Deeplink(), IAction

    object GalratorAction : Deeplink(), IAction

    object ExternalAppSettingsAction : Deeplink(), IAction

    object NavigatePageAction : Deeplink(), IAction

    /**
     * No entry in deeplinkMap builds this, so it never comes from fromUri.
     */
    class GalratorOfferAction(
        val offerId: String?,
        val link: String?,
    ) : Deeplink(), IAction

    /**
     * This and the action classes below it are plain classes, not data classes, so two instances
     * with the same offerId are not equal and print no field values.
     */
    class BuyPackageAction(val offerId: String?) : Deeplink(), IAction

    class RulexCampaignAction(val offerId: String?) : Deeplink(), IAction

    class ExternalLinkAction(val link: String?) : Deeplink(), IAction

    class AppLinkAction(val appLink: String?) : Deeplink(), IAction

    class DispatchSmsAction(val urlPostfix: String?) : Deeplink(), IAction

    /**
     * Built by both the PROMO_CODE and QR_CODE links from the campaignId and urlPostfix
     * parameters. Either value may be null.
     */
    class PromoCodeAction(val campaignId: String?, val urlPostFix: String?) : Deeplink(), IAction

    /**
     * phoneNumber comes straight from the CALLCENTER link and may be null or empty.
     */
    class CallAction(val phoneNumber: String?) : Deeplink(), IAction

    // AI feature: the program has no destination for its screens, so these are actions that no
    // link type builds and that only AiFragment handles (GetPictureAiAction).
    object AiChat : Deeplink(), IAction

    object AiOnboarding : Deeplink(), IAction

    object Pikso : Deeplink(), IAction

    object PiksoHomepage : Deeplink(), IAction

    /**
     * Unlike the plain action classes above, this and the next two are data classes, so instances
     * compare by their field values.
     */
    data class AiAgreement(val agreementType: String?) : Deeplink(), IAction

    data class AiKvkk(val agreementType: String?) : Deeplink(), IAction

    data class GetPictureAiAction(val link: String?) : Deeplink(), IAction
}
