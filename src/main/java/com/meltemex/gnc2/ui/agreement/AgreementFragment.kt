/*
 * Shows a user agreement screen inside a fragment by composing Compose UI into the binding's
 * compose view, with every text read from string settings by key. Agreement draws a rounded
 * backdrop and lays AgreementContent over it. AgreementContent pins a title to the top and the
 * checkbox column to the bottom, and ConstrainedContent stretches an HTML description card between
 * them. The accept button stays disabled until the checkbox is ticked, and clicking it hands the
 * fragment to AcceptAgreementAction. While the view lifecycle runs, CollectAgreementAction is
 * collected, and back press finishes the hosting activity.
 */
package com.meltemex.gnc2.ui.agreement

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentAgreementBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment, and R.layout.fragment_agreement supplies the binding that holds
 * the compose view.
 */
@AndroidEntryPoint
class AgreementFragment : Hilt_AgreementFragment<FragmentAgreementBinding>(R.layout.fragment_agreement) {

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment does, not
     * just its view.
     */
    val viewModel: AgreementViewModel by viewModels()

    /**
     * Supplies fromProfile, which is handed to AgreementHeader when the screen is composed.
     */
    private val navArgs by navArgs<AgreementFragmentArgs>()

    override fun getScreenName(): String = DeeplinkTypes.USER_AGREEMENT.path

    /**
     * Reports false every time, so this screen asks for no bottom navigation.
     */
    val isBottomNavigationVisible: Boolean
        get() = false

    override fun populateUI() {
        // The agreement screen handles the back press itself
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this fragment as the lifecycle owner, so the callback is active only
            // while the fragment is started and is dropped when it is destroyed.
            override fun handleOnBackPressed() {
                // Finishes the whole activity rather than popping the back stack, so back never
                // returns to an earlier destination from here.
                requireActivity().finish()
            }
        })
        // If the binding or its compose view is null, nothing is composed and the screen stays
        // empty.
        binding?.composeView?.bindCompose {
            Column(
                modifier = Modifier.background(color = MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the fragment's root view, so this call assumes the view already exists
                // when composition runs.
                AgreementHeader(
                    requireView(),
                    navArgs.fromProfile
                )

                // Settings may come back null; every composable below turns null into an empty
                // string with orEmpty before showing it.
                Agreement(
                    getStringSetting("user.agreement.subtitle"),
                    getStringSetting("agreement.details"),
                    getStringSetting("user.agreement.checkbox"),
                    getStringSetting("user.agreement.button")
                )
            }
        }
        // This screen leaves only when the view model emits true. A false emission is ignored and
        // the user stays here.
        // The result goes back to the login screen ("requestAgreement"), which goes on with sign-in; this is the only
        // exit besides back, and back closes the activity.
        launchCoroutineRepeatOnLifecycle {
            // The collection suspends here until the lifecycle scope stops it, and the launcher
            // runs it again when the lifecycle resumes.
            CollectAgreementAction(this@AgreementFragment).collect()
        }
    }

    @Composable
    fun Agreement(
        agreementTitle: String?,
        agreementDescription: String?,
        checkText: String?,
        buttonText: String?
    ) {
        // The Box fills the screen, and the empty Card is drawn first, so AgreementContent paints
        // on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            // matchParentSize gives the Card the Box's size without changing how the Box measures,
            // so the card only acts as a backdrop with 20dp rounded top corners.
            Card(
                modifier = Modifier.matchParentSize(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ) {
            }
            AgreementContent(agreementTitle, agreementDescription, checkText, buttonText)
        }
    }

    /**
     * Declared on ConstraintLayoutScope so constrainAs can be called on the references passed in
     * from AgreementContent.
     */
    @Composable
    fun ConstraintLayoutScope.ConstrainedContent(
        title: ConstrainedLayoutReference,
        agreement: ConstrainedLayoutReference,
        checkAgreement: ConstrainedLayoutReference,
        text: String?
    ) {
        // Both dimensions use fillToConstraints, so the card takes all the height between the
        // title's bottom and the checkbox column's top and the full width of the parent.
        val modifier = Modifier.constrainAs(agreement) {
            top.linkTo(title.bottom)
            bottom.linkTo(checkAgreement.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        val elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.getElevation().defaultElevation
        )
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            elevation = elevation
        ) {
            // update runs on each recomposition and parses the HTML again; LinkMovementMethod
            // makes any links in it clickable.
            AndroidView(
                factory = { context -> TextView(context) },
                update = { textView ->
                    textView.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            )
        }
    }

    @Composable
    private fun AgreementContent(
        agreementTitle: String?,
        agreementDescription: String?,
        checkText: String?,
        buttonText: String?
    ) {
        // Padding comes before fillMaxSize, so the constrained children lay out inside the padded
        // area.
        ConstraintLayout(
            modifier = Modifier
                .padding(MaterialTheme.getSpacing().medium)
                .fillMaxSize()
        ) {
            // The three references tie the title, the description card and the checkbox column
            // together.
            val (title, agreement, checkAgreement) = createRefs()

            Text(
                text = agreementTitle.orEmpty(),
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )

            ConstrainedContent(title, agreement, checkAgreement, agreementDescription)

            // Pinned to the parent's bottom, so the description card above grows or shrinks with
            // the space the title and this column leave.
            CheckAgreement(
                modifier = Modifier.constrainAs(checkAgreement) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                checkText = checkText,
                buttonText = buttonText
            )
        }
    }

    @Composable
    fun CheckAgreement(
        modifier: Modifier = Modifier,
        checkText: String?,
        buttonText: String?
    ) {
        // Kept with remember, so the tick survives recomposition but is cleared when the
        // composable leaves composition or the activity is recreated.
        var state by remember {
            mutableStateOf(false)
        }
        // Read once and used for the 1.5dp border around the checkbox card.
        val onBackground = MaterialTheme.colorScheme.onBackground
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AndroidView(
                factory = { context -> TextView(context) },
                update = { textView -> textView.movementMethod = LinkMovementMethod.getInstance() }
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bordered Card wraps the Checkbox to give it a 6dp rounded frame.
                Card(
                    modifier = Modifier
                        .background(Color.Transparent),
                    shape = RoundedCornerShape(6.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.getElevation().defaultElevation
                    ),
                    border = BorderStroke(1.5.dp, color = onBackground),
                ) {
                    // Changing state recomposes the button below, since its isEnabled reads the
                    // same value.
                    Checkbox(
                        checked = state,
                        onCheckedChange = { check ->
                            state = check
                        }
                    )
                }
                // The 10dp start padding keeps the label clear of the framed checkbox, and the
                // label's HTML links stay clickable.
                AndroidView(
                    factory = { context -> TextView(context) },
                    modifier = Modifier.padding(start = 10.dp),
                    update = { textView ->
                        textView.text = HtmlCompat.fromHtml(checkText.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                )
            }
            // isEnabled follows the checkbox: ticking it enables the button, and unticking it
            // disables the button again, so AcceptAgreementAction can only be reached after a
            // tick.
            PrimaryButton(
                buttonText.orEmpty(),
                binding?.root,
                null,
                onClick = AcceptAgreementAction(this@AgreementFragment),
                isEnabled = state,
                modifier = Modifier
                    .padding(top = MaterialTheme.getSpacing().medium)
            )
        }
    }
}
