/*
 * Builds the search screen in Compose inside a view-binding layout: a header, then a card with a
 * doodle background, a scrollable search bar, placeholder and results, and a suggestion button.
 * Typed text goes into the view model's mutable query. A keyboard search requests a list for the
 * current user's segment type. The mic first asks for record-audio permission and starts speech
 * recognition only once it is granted. Three view-model flows drive the composables, while search
 * responses are collected separately and passed to SearchStateCollector.
 */
package com.meltemex.gnc2.ui.search

import android.Manifest
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentSearchBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.theme.getElevation
import com.sysabex.data.UserInfoHolder

class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(R.layout.fragment_search) {

    /**
     * viewModels scopes the view model to this fragment, so the composables and the response
     * collector share one instance.
     */
    internal val viewModel by viewModels<SearchComposeViewModel>()
    /**
     * Holds the recognizer of the latest attempt so other classes can reach it; null until the
     * first attempt.
     */
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * The same intent, with no extras added here, is passed to every recognizer.
     */
    private val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    private val searchPath = DeeplinkTypes.SEARCH.path
    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. Once the microphone is allowed, listening starts; a denial does nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startListening()
        }

    /** A new recognizer for each attempt: the listener destroys it when the attempt ends. */
    private fun startListening() {
        // Assigning replaces the reference to any earlier recognizer. The listener gets the
        // fragment so it can act on results and errors.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext()).apply {
            setRecognitionListener(SearchSpeechListener(this@SearchFragment))
            startListening(speechIntent)
        }
    }
    /**
     * The screen name is the search deeplink path, so both use one value.
     */
    override fun getScreenName() = searchPath

    /**
     * If binding is null, nothing is composed, but the response collector below still starts.
     */
    override fun populateUI() {
        binding?.composeView?.bindCompose {
            // Each flow is collected only while the lifecycle is at least STARTED, and every new
            // value recomposes the content.
            val query by viewModel.query.collectAsStateWithLifecycle()
            val pushGames by viewModel.privileges.collectAsStateWithLifecycle()
            val suggestions by viewModel.suggestions.collectAsStateWithLifecycle()

            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.background)
            ) {
                // findFragment walks up from the root view to its owning fragment; a null root
                // passes null to the header.
                SearchHeader(binding?.root?.findFragment<Fragment>())
                Card(
                    modifier = Modifier.fillMaxSize(),
                    shape = appShape,
                    elevation =
                        CardDefaults.cardElevation(
                            defaultElevation = MaterialTheme.getElevation().card
                        )
                ) {
                    Box(Modifier.fillMaxSize()) {
                        DoodleBackground(modifier = Modifier.fillMaxSize())
                        ConstraintLayout(Modifier) {
                            // A single reference, handed to SuggestionButton for its constraints.
                            val (searchRef) = createRefs()

                            Column(Modifier.verticalScroll(rememberScrollState())) {
                                // Every mic tap launches the permission request; when the
                                // permission is already held, the result comes back granted and
                                // listening starts.
                                SearchBar(
                                    query = query,
                                    onMicClick = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                                    onTyping = { value ->
                                        viewModel.mutableQuery.value = value
                                    },
                                    onSearchKeyboard = { value ->
                                        analyticsSender
                                        UserInfoHolder.userInfo?.segmentType?.let {
                                            // With no user info or no segment type, a keyboard
                                            // search does nothing.
                                            viewModel.getSearchList(it, value)
                                        }
                                    },
                                )
                                // The placeholder and the results get the same suggestions and
                                // privileges values.
                                SearchPlaceholder(
                                    privileges = pushGames,
                                    suggestions = suggestions,
                                    context = requireContext()
                                )
                                SearchResult(
                                    view = binding?.root,
                                    suggestions = suggestions,
                                    privileges = pushGames,
                                    analyticsSender = analyticsSender,
                                )
                            }

                            // Placed outside the scrolling column, so it does not scroll with the
                            // results; requireView throws if the fragment has no view.
                            SuggestionButton(searchRef, requireView(), suggestions)
                        }
                    }
                }
            }
        }

        launchCoroutineRepeatOnLifecycle {
            // One collector object receives every response and gets the fragment for UI work.
            viewModel.searchResponses.collect(SearchStateCollector(this@SearchFragment))
        }
    }
}
