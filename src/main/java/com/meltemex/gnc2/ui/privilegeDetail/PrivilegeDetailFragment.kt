/*
 * Renders a privilege detail screen as Compose content hosted in the fragment's view binding,
 * backed by a view model built from the urlPostfix navigation argument. populateUI binds the view
 * model's detail and offerUrl flows to the composables and starts six collectors. Incoming
 * deeplink actions are turned into view model calls, and the detail screen is redrawn from the
 * view model's detail and offerUrl flows. The button composables choose a button widget from the
 * button's design type and pass the fragment and view model into it.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.PrivilegeDetailFragmentBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.button.SwipeButton
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.webview.GncWebView
import com.sysabex.data.network.dto.button.ButtonDesignType
import com.sysabex.data.network.dto.button.ButtonTypeDto
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrivilegeDetailFragment :
    Hilt_PrivilegeDetailFragment<PrivilegeDetailFragmentBinding>(R.layout.privilege_detail_fragment) {
    val args: PrivilegeDetailFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: PrivilegeDetailViewModel.ViewModelAssistedFactory

    /**
     * The factory producer runs lazily on first access to viewModel, so the injected
     * viewModelFactory must already be set by then, or the lateinit read throws.
     */
    val viewModel: PrivilegeDetailViewModel by viewModels(
        factoryProducer = {
            PrivilegeDetailViewModel.provideFactory(
                viewModelFactory,
                args.urlPostfix,
            )
        },
    )

    override fun populateUI() {
        binding?.composeView?.apply {
            bindCompose {
                val promoCode by viewModel.offerUrl.collectAsStateWithLifecycle()
                val detail by viewModel.detail.collectAsStateWithLifecycle()

                // While detail is still null nothing is drawn, and the screen appears once the
                // flow emits a value.
                detail?.PrivilegeDetail(promoCode = promoCode)
            }
        }

        // These first two collectors run in lifecycleScope until the fragment's lifecycle is
        // destroyed, while the other four are started through launchCoroutineRepeatOnLifecycle
        // instead.
        lifecycleScope.launch {
            collectDetailPage()
        }
        lifecycleScope.launch {
            collectOfferCodeLauncher()
        }
        launchCoroutineRepeatOnLifecycle {
            collectDispatchSms()
        }
        launchCoroutineRepeatOnLifecycle {
            collectBuyPackage()
        }
        launchCoroutineRepeatOnLifecycle {
            collectGalratorOffer()
        }
        launchCoroutineRepeatOnLifecycle {
            collectRulexCampaign()
        }
    }

    /**
     * Returning true marks the action as handled here, and unhandled cases fall through to the
     * base class.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        when (route) {
            is Deeplink.PromoCodeAction -> {

                // A missing campaign id or url postfix rejects the action with false, without
                // asking the base class.
                val campaignId = route.campaignId ?: return false
                val urlPostFix = route.urlPostFix ?: return false

                // The postfix arrives URL-encoded, so for example "a%2Fb+c" is passed on as "a/b
                // c".
                viewModel.getPromoCode(campaignId, URLDecoder.decode(urlPostFix, "UTF-8"))

                return true
            }

            is Deeplink.RefreshPageAction -> {
                // Only logged, and then handed on to the base class through the fall-through
                // below.
                Log.d("PrivilegeDetailFragment", "Refresh page")
            }

            is Deeplink.DispatchSmsAction -> {

                // True is returned even when urlPostfix is null and nothing is dispatched, so the
                // base class never sees this action.
                route.urlPostfix?.let { viewModel.dispatchSms(it) }
                return true
            }

            is Deeplink.BuyPackageAction -> {
                route.offerId?.let { viewModel.buyPackage(it) }
                return true
            }

            is Deeplink.GalratorOfferAction -> {
                // Both the offer lookup and the stored link are taken from the same action.
                viewModel.getGalratorOffer(route.offerId)
                viewModel.setGalratorUrl(route.link)
                return true
            }
            is Deeplink.RulexCampaignAction -> {
                viewModel.getRulexCampaign(route.offerId)

                return true
            }

            else -> {}
        }

        // Reached by RefreshPageAction and by any action type not matched above.
        return super.onDeeplinkAction(route)
    }

    override fun onDestroy() {
        // The screen name is the privilege-detail deeplink path with its scheme prefix removed, or
        // the whole path if it lacks that prefix.
        analyticsSender.trackScreenCloseEvent(
            DeeplinkTypes.PRIVILEGE_DETAIL.path.removePrefix("tcellgnc://"),
            "urlPostfix" to args.urlPostfix,
        )
        super.onDestroy()
    }

    @Composable
    fun SetPrivilegeDetailButton(
        buttonType: ButtonTypeDto?,
        promoCode: String?,
    ): Unit = with(buttonType) {
        // A null button makes the subject null, so it reaches the else branch and no button is
        // drawn.
        when (this?.buttonDesignType) {
            // Both design types draw the same primary button with the same click handler.
            ButtonDesignType.PRIMARY,
            ButtonDesignType.APP2GALRATOR,
            ->
                PrimaryButton(
                    text = title,
                    view = binding?.root,
                    deepLink = deepLink,
                    onClick = PrivilegeDetailButtonClick(this@PrivilegeDetailFragment, this),
                )
            // A null title is shown as an empty string rather than skipping the button.
            ButtonDesignType.SECONDARY ->
                PrivilegeDetailSecondaryButton(
                    view = binding?.root,
                    title = title ?: "",
                    deeplink = deepLink,
                    onClick = PrivilegeDetailButtonClickAction(this@PrivilegeDetailFragment, this),
                )
            // The confirm state is not remembered, so each recomposition wraps the latest
            // swipeConfirmed value in a new state object.
            ButtonDesignType.SLIDE,
            ButtonDesignType.SLIDEQR,
            ->
                SwipeButton(
                    viewModel = viewModel,
                    view = binding?.root,
                    promoCodeInquiry = promoCode,
                    confirmState = mutableStateOf(viewModel.swipeConfirmed.collectAsStateWithLifecycle().value),
                    sender = analyticsSender,
                    urlPost = args.urlPostfix,
                    button = this,
                )

            else -> Log.d("PrivilegeDetailFragment", "Unhandled button type")
        }
    }

    @Composable
    fun PrivilegeDescription(
        modifier: Modifier,
        text: String,
    ) {
        // The caller's modifier is chained after fillMaxWidth, so its own size or padding rules
        // are applied on top of full width.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
            ),
        ) {
            GncWebView(
                text = text,
                fragment = this@PrivilegeDetailFragment,
            )
        }
    }

    @Composable
    private fun PrivilegeDetailDto.PrivilegeDetail(promoCode: String? = null) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header comes first in the column, followed by the card holding the main content.
            PrivilegeDetailHeader(
                fragment = this@PrivilegeDetailFragment,
                viewModel = viewModel,
                urlPostFix = args.urlPostfix.toString(),
                privilegeDetailDto = this@PrivilegeDetail,
                analyticsSender = analyticsSender,
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = appShape,
                content = privilegeDetailCardContent(
                    privilege = this@PrivilegeDetail,
                    fragment = this@PrivilegeDetailFragment,
                    promoCode = promoCode,
                ),
            )
        }
    }
}
