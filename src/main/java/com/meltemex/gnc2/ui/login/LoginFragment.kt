/*
 * Drives the login screen: a Compose button, or an auto-login request, launches the digital-gate
 * login activity, and handleLoginResult stores its token and asks the view model to fetch the
 * user. The collected user state fills UserInfoHolder, sets analytics properties, may replace the
 * stored token and routes to the agreement, a BTK permission web view, the walkthrough or Home.
 * Fragment results from the agreement, "requestEtk" and walkthrough screens carry that routing on,
 * so the order is user fetch, then agreement, then BTK page, then enterApp. Shared state lives in
 * UserInfoHolder, TokenStore and mainViewModel.isAutoLogin.
 */
package com.meltemex.gnc2.ui.login

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.ActionAgreementFragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.core.GncApp
import com.meltemex.gnc2.databinding.LoginFragmentBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.AndroidVersion
import com.meltemex.gnc2.extensions.closeApp
import com.meltemex.gnc2.extensions.createDispatchIntent
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.extensions.restartApp
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.AndroidDeviceInfo
import com.sysabex.data.TokenStore
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.dssgate.DGLoginCoordinator
import com.sysabex.dssgate.model.result.DGResultType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginFragmentBinding>(R.layout.login_fragment) {
    /**
     * The screen name reuses the login deeplink path.
     */
    override fun getScreenName(): String = DeeplinkTypes.LOGIN.path

    val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var loginToken: TokenStore

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; every launch returns through handleLoginResult.
     */
    val fastLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleLoginResult(it)
        }

    /**
     * Launched by the walkthrough result listener with the location and notification permissions.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }

    /**
     * Only restart and close actions are consumed and return true; any other action returns false
     * to report it was not handled here.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        return when (route) {
            is Deeplink.RestartAppAction -> {
                requireContext().restartApp(true)
                true
            }

            is Deeplink.CloseAppAction -> {
                requireContext().closeApp()
                true
            }

            else -> false
        }
    }

    override fun setupViews() {
        binding?.composeView?.bindCompose {
            val loading by viewModel.loadingState.collectAsStateWithLifecycle()
            // Each click records a LOGIN button event, marks the login as manual by clearing
            // isAutoLogin, and passes that flag into the dispatch intent.
            LoginScreen(onLoginClick = {
                analyticsSender.trackButtonClickEvent(
                    "buttonTitle" to "LOGIN"
                )
                mainViewModel.isAutoLogin = false
                viewModel.loading.value = false
                fastLoginLauncher.launch(
                    loginCoordinator.createDispatchIntent(requireActivity(), mainViewModel.isAutoLogin)
                )
            }, loading)
        }

        launchCoroutineRepeatOnLifecycle {
            viewModel.responseEvents.collect { response ->
                if (response is ResponseState.Success) {
                    // Log out of the digital gate session
                    val context = requireContext()
                    // A successful response ends the digital-gate session for this device's fast
                    // login id.
                    DGLoginCoordinator.logout(context, AndroidDeviceInfo.fastLoginId)
                    context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", 0)
                        .getString("clientSecret", null)
                } else if (response is ResponseState.Error) {
                    // Each error rebinds the popup view; the remembered state starts at true so
                    // the popup shows at once.
                    binding?.composePopup?.bindCompose {
                        val errors = response.popup
                        val localPopupState = remember { mutableStateOf(true) }
                        ShowPopup(
                            errorMessage = errors,
                            popupState = localPopupState
                        )
                    }
                } else if (response == ResponseState.Loading) {
                    Log.d("LoginFragment", "Loading")
                } else {
                    Log.d("LoginFragment", "Unknown")
                }
            }
        }
        // Enters the app directly, blocking the main thread only while the walkthrough flag is
        // read.
        setFragmentResultListener(
            "requestEtk"
        ) { _, _ ->
            runBlocking { enterApp() }
        }

        setFragmentResultListener("requestAgreement") { _, bundle ->
            val didAgree = bundle.getBoolean("didAgree")
            // After agreement, a BTK permission page takes precedence, and the app is entered only
            // when there is none to show.
            if (didAgree) {
                if (!showBtkPermission()) {
                    runBlocking { enterApp() }
                }
            } else {
                viewModel.loading.value = true
            }

        }

        setFragmentResultListener(
            "requestWalkthrough"
        ) { _, _ ->
            val permissions: MutableList<String> = ArrayList()
            // Location is always requested; POST_NOTIFICATIONS is added only on Android 13
            // (TIRAMISU) and above, where it is a runtime permission.
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (AndroidVersion.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            permissionLauncher.launch(permissions.toTypedArray())

            // Home is pushed right after the request is launched, without waiting for the grant
            // result.
            Router.push(this, Deeplink.Home)
        }

        binding?.composeView?.bindCompose {
                    val loading by viewModel.loadingState.collectAsStateWithLifecycle()
                    LoginScreen(onLoginClick = {
                        analyticsSender.trackButtonClickEvent(
                            "buttonTitle" to "LOGIN"
                        )
                        mainViewModel.isAutoLogin = false
                        viewModel.loading.value = false
                        fastLoginLauncher.launch(
                            loginCoordinator.createDispatchIntent(
                                requireActivity(),
                                mainViewModel.isAutoLogin
                            )
                        )
                    }, loading)
                }

               // LiveData hands its latest value to each new observer, so resetting the request to
               // false after launching keeps a recreated view from starting the login again.
               mainViewModel.autoLoginRequest.observe(viewLifecycleOwner) {
                   if (it) {
                       fastLoginLauncher.launch(
                           loginCoordinator.createDispatchIntent(
                               requireActivity(),
                               mainViewModel.isAutoLogin
                           )
                       )
                      mainViewModel.autoLoginRequest.value = false
                   }
               }

        launchCoroutineRepeatOnLifecycle {
            viewModel.userStateFlow.collect { state ->
                if (state is ApiState.Loading) {
                    Log.d("LoginFragment", "Loading")
                } else if (state is ApiState.Error) {
                    binding?.composePopup?.bindCompose {
                        val errors = state.popup
                        // Points the error popup's button at the closeApp deeplink.
                        errors?.button?.url = "tcellgnc://closeApp"
                        val localPopupState = remember { mutableStateOf(true) }
                        ShowPopup(
                            errorMessage = errors,
                            popupState = localPopupState
                        )
                    }
                } else if (state is ApiState.Success) {
                    // A response without data keeps whatever user info is already held.
                    val info = state.body?.data
                    if (info != null) {
                        UserInfoHolder.userInfo = info
                    }
                    runBlocking {
                        // When userInfo or appIcon is null, Kotlin's nullable toString stores the
                        // text "null" as the icon type.
                        GncApp.instance.iconType = UserInfoHolder.userInfo?.appIcon.toString()
                        analyticsSender.setUserProperties(
                            UserInfoHolder.userInfo?.isSysabexEmployee,
                            UserInfoHolder.userInfo?.customerType,
                            UserInfoHolder.userInfo?.segmentType,
                            UserInfoHolder.userInfo?.paymentType?.name,
                            UserInfoHolder.userInfo?.isSysabex,
                            UserInfoHolder.userInfo?.userId
                        )
                        analyticsSender.trackLoginEvent(UserInfoHolder.userInfo?.userId)
                        // Replace the DG login token stored in handleLoginResult with the token
                        // returned in the user response, when the response carries one.
                        state.body?.data?.token?.let { loginToken.setToken(it) }
                        // Routing order: the EULA agreement comes first, then a BTK permission
                        // page, and only when neither applies is the app entered.
                        if (UserInfoHolder.userInfo?.showEula == true) {
                            findNavController().navigate(
                                ActionAgreementFragment(
                                    false
                                )
                            )
                        } else if (!showBtkPermission()) {
                            runBlocking { enterApp() }
                        }
                    }
                    // Routed once: the view made again on the way back from the agreement or the walkthrough
                    // collects the state again and would open the agreement again.
                    viewModel.userState.value = null
                } else Log.d("LoginFragment", "Unknown")
            }
        }
    }

    /**
     * Reads only the first emitted value of the walkthrough flag: a first entry goes to the
     * walkthrough, later entries go straight to Home.
     */
    private suspend fun enterApp() {
        val didShowWalkthrough = appSettings.didShowWalkthrough.first()
        Router.push(
            this,
            if (didShowWalkthrough) Deeplink.Home else Deeplink.Walkthrough
        )
    }

    /**
     * Returns true after pushing a web view for the held BTK permission URL; with no user info or
     * no URL it returns false and the caller continues into the app.
     */
    fun showBtkPermission(): Boolean {
        UserInfoHolder.userInfo?.btkPermissionWebURL?.let {
            Router.push(this, Deeplink.WebView(it))
            return true
        }
        UserInfoHolder.userInfo?.btkPermissionWebURL = null
        return false
    }

    /**
     * Result codes other than RESULT_OK change nothing, so the loading state stays as the click
     * left it.
     */
    private fun handleLoginResult(result: ActivityResult) {
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            val dgResult = DGLoginCoordinator.getDGResult(result.data)
            when (dgResult.getDgResultType()) {
                DGResultType.SUCCESS_LOGIN -> {
                    // Stores the digital-gate token first so the user request that follows can use
                    // it; the user response may later replace it.
                    loginToken.setToken(dgResult.loginToken)
                    with(viewModel) {
                        // Loading is emitted before the fetch so the user state collector logs it;
                        // getUser runs in viewModelScope, so it outlives the fragment's view.
                        userState.tryEmit(ApiState.Loading)
                        viewModelScope.launch {
                            getUser()
                        }
                    }
                }

                else -> {
                    // Any other digital-gate result type sets loading back to true, the same value
                    // a declined agreement sets.
                    viewModel.loading.value = true
                }
            }
        }
    }
}
