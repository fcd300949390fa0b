/*
 * An abstract base for data-bound fragments. The constructor's layout is inflated by the platform
 * Fragment, and the resulting view gets a data binding. The base exposes the activity-wide
 * MainViewModel, hosts Compose content inside AppTheme along with a push-notification popup driven
 * by that model's uiState, and turns deeplink actions into navigation, app restart or close, the
 * game center or a token request. When the view is created, the default setupViews runs
 * populateUI, then the screen is tracked, then seamlessTokenFlow is collected so each successful
 * token initializes an ElteTraApp. analyticsSender and appSettings are lateinit, so they must be
 * assigned before onViewCreated and onDestroy read them.
 */
package com.meltemex.gnc2.base

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galrator.Merchant
import com.galrator.ElteTraApp
import com.galrator.SdkRunMode
import com.galrator.remote.model.customFont.FontTypefaces
import com.meltemex.gnc2.MainViewModel
import com.meltemex.gnc2.R
import com.meltemex.gnc2.core.SwitchManager
import com.meltemex.gnc2.deeplink.ActionHandler
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.closeApp
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.extensions.restartApp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.splash.SplashViewModel
import com.meltemex.gnc2.ui.theme.AppTheme
import com.sysabex.analytics.adjust.AdjustSender
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.analytics.obsalio.ObsalioSender
import com.sysabex.data.DeviceInfoProvider
import com.sysabex.data.Environment
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import com.sysabex.data.settings.AppSettings
import com.sysabex.dssgate.DGLoginCoordinator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import uistate.MainUiState
import java.net.URLDecoder
import sg.torneto.tgasdk.TgaSdk
import com.meltemex.gnc2.extensions.TgaCallbacks

/**
 * T is the generated binding class for layoutRes. Passing layoutRes to the Fragment constructor
 * lets super.onCreateView inflate it without a subclass override.
 */
abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes layoutRes: Int) :
    Fragment(layoutRes), ActionHandler {

    @SuppressLint("CoroutineCreationDuringComposition")
    fun ComposeView.bindCompose(content: @Composable () -> Unit) {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so content
        // does not outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collected only while the lifecycle is at least STARTED. Each new uiState recomposes
            // this block, which re-checks the popup.
            val uiState = mainViewModel.uiState.collectAsStateWithLifecycle()

            // The popup is emitted before, and outside, the AppTheme wrapper.
            showPopupReceivedNotification(uiState.value)

            AppTheme({ content() }, mainViewModel)
        }
    }

    /** The same binding, called with the fragment and the view: fragment.bindCompose(view) { ... }. */
    @JvmName("bindComposeTo")
    fun bindCompose(view: ComposeView, content: @Composable () -> Unit) = view.bindCompose(content)

    /** The same binding under the names the older crack screens use. */
    fun setComposeContent(view: ComposeView, content: @Composable () -> Unit) = view.bindCompose(content)

    /**
     * Another alias that forwards to bindCompose.
     */
    fun ComposeView.composeInto(content: @Composable () -> Unit) = bindCompose(content)

    @Composable
    fun showPopupReceivedNotification(uiState: MainUiState) {
        // Nothing is drawn unless showPopup is set. A null pushObject still shows the popup, with
        // null title, subtitle and badge.
        if (uiState.showPopup) {

            val pushObject = uiState.pushObject

            ShowPopup(
                popup = PopupDto(
                    titleText = pushObject?.pushStyle?.contentText,
                    subTitleText = pushObject?.pushStyle?.subText,
                    popupType = PopupType.PUSH_NOTIFICATION,
                    primaryButton = ButtonDto(
                        title = getStringSetting("gnc.common.ok"),
                        action = pushObject?.deepLink.toString()
                    ),
                    badgeUrl = pushObject?.pushStyle?.thumbnailPath
                ),
                onCloseClicked = { mainViewModel.mutableUiState.update { MainUiState(showPopup = false, pushObject = null) } },

                openToShop = {
                    mainViewModel.mutableUiState.update { MainUiState(showPopup = false, pushObject = null) }
                }
            )
        }
    }

    /**
     * Shared by all fragments of the hosting activity. The getter resolves it lazily, so it must
     * not be read before the fragment is attached.
     */
    val mainViewModelLazy = activityViewModels<MainViewModel>()
    val mainViewModel: MainViewModel
        get() = mainViewModelLazy.value

    open val isReady: Boolean = true

    /**
     * Scoped to this fragment, unlike mainViewModel, and created on first access to value.
     */
    val splashViewModelLazy: Lazy<SplashViewModel> =
        viewModels()
    lateinit var appInfo: DeviceInfoProvider

    open fun getScreenName(): String? = null
    lateinit var analyticsSender: AnalyticsSender
    lateinit var obsalioSender: ObsalioSender
    lateinit var adjustSender: AdjustSender

    /**
     * Null until onCreateView has run.
     */
    var binding: T? = null

    lateinit var loginCoordinator: DGLoginCoordinator

    lateinit var appSettings: AppSettings

    lateinit var switchManager: SwitchManager

    /**
     * Final so subclasses cannot replace inflation; they choose the layout only through the
     * constructor.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Attaches a binding to the view the platform already inflated instead of inflating a
        // second time.
        binding = view?.let { DataBindingUtil.bind(it) }
        return view
    }

    /**
     * Returns true only for restart, close, games and Galrator. App and external links return false
     * even when they are acted on.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        when (route) {
            is Deeplink.AppLinkAction -> {
                route.appLink?.let {
                    mainViewModel.getDeeplink(it)
                }
            }

            is Deeplink.ExternalLinkAction -> {
                route.link?.let {
                    val decodedLink = URLDecoder.decode(it, "UTF-8")
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(decodedLink)
                            )
                        )
                    } catch (e: Exception) {
                        // Errors such as having no activity to handle the intent are logged and
                        // swallowed, and the method still returns false.
                        Log.e("redirectBrowser", e.message.toString())
                    }
                }
            }

            is Deeplink.RestartAppAction -> {
                requireContext().restartApp(false)
                return true
            }

            is Deeplink.CloseAppAction -> {
                requireContext().closeApp()
                return true
            }

            is Deeplink.GamesAction -> {
                // The games path is tracked as a screen through the same prefix stripping as other
                // screens.
                trackScreen(DeeplinkTypes.GAMES.path)
                // Callbacks are registered before the game center opens.
                TgaSdk.inst().setTgaEvent(TgaCallbacks {})
                TgaSdk.inst().openGameCenter(
                    requireContext(),
                    "candlelight",
                    null,
                    "Oyun Merkezi"
                )
                return true
            }

            is Deeplink.GalratorAction -> {
                // Only requests the token. The SDK setup happens later, in the seamlessTokenFlow
                // collector of onViewCreated, once a Success arrives.
                mainViewModel.getSeamlessToken()
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        // The close event is skipped when getScreenName returns null, and is sent with the scheme
        // prefix removed, matching trackScreen.
        getScreenName()?.let { it.removePrefix("tcellgnc://")?.let { it1 -> analyticsSender.trackScreenCloseEvent(it1) } }
        super.onDestroy()
    }

    /**
     * Final so the order of steps stays fixed: setupViews, then screen tracking, then token
     * collection.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        trackScreen(getScreenName())
        // Initializes the Galrator SDK whenever a seamless token arrives
        launchCoroutineRepeatOnLifecycle {
            // collectLatest cancels work on an older emission when a newer one arrives. A token
            // that comes in while the environment is still being read abandons the earlier
            // initialization.
            mainViewModel.seamlessTokenFlow.collectLatest { state ->

                if (state is ApiState.Loading) {
                    Log.d("HomeFragment", "collectSeamlessToken: Loading")
                    return@collectLatest
                }

                if (state is ApiState.Error) {
                    Log.d("HomeFragment", "collectSeamlessToken: Error")
                    return@collectLatest
                }

                // Any state other than Loading, Error or Success is logged and ignored.
                if (state !is ApiState.Success) {
                    Log.d("HomeFragment", "collectSeamlessToken: else")
                    return@collectLatest
                }

                // A missing body, data or token ends this emission without logging.
                val body = state.body ?: return@collectLatest

                val data = body.data ?: return@collectLatest

                val seamlessToken = data.token ?: return@collectLatest

                val context = requireContext()

                // Suspends until the settings emit once and uses that single current value.
                val environment = appSettings.observeEnvironment().first()

                // The same regular font is supplied for both typeface slots.
                val fontTypefaces = FontTypefaces(
                    ResourcesCompat.getFont(context, R.font.greycliffcf_regular),
                    ResourcesCompat.getFont(context, R.font.greycliffcf_regular)
                )

                // A new ElteTraApp is initialized for every Success that carries a token.
                ElteTraApp().init(
                    null,
                    seamlessToken,
                    if (environment == Environment.PROD) SdkRunMode.PROD else SdkRunMode.DEV,
                    fontTypefaces,
                    Merchant.GNC,
                    null,
                    null
                )

            }
        }
    }

    /** Sets the screen up once its view exists; screens that name this step populateUI override that instead. */
    open fun setupViews() = populateUI()

    /**
     * No-op by default, so screens that override neither setupViews nor populateUI set up nothing
     * here.
     */
    open fun populateUI() {}

    /**
     * A null name sends nothing. Otherwise the scheme prefix is removed before the event goes to
     * analyticsSender.
     */
    fun trackScreen(screenName: String?) {
        screenName?.let { it.removePrefix("tcellgnc://")?.let { it1 -> analyticsSender.trackScreenEvent(it1) } }
    }
}
