/*
 * Drives voice input for the search screen. Each callback reaches the SearchFragment by casting
 * itself to SearchSpeechListener, so any other subclass would throw ClassCastException. When the
 * recognizer is ready and when speech ends, the callbacks swap the animation lambda bound to
 * composeSpeechView. On results and on errors, the callbacks hide that animation and then stop,
 * cancel and destroy the fragment's recognizer. A result writes the first hypothesis into the view
 * model's query and launches the search, while an error shows the speech error popup instead.
 */
package com.meltemex.gnc2.ui.search

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.sysabex.data.UserInfoHolder
import kotlinx.coroutines.launch

abstract class BaseSpeechListener : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        val fragment = (this as SearchSpeechListener).fragment
        fragment.binding?.composeSpeechView?.let {
            fragment.bindCompose(it, speechAnimationShownLambda)
        }
    }

    override fun onBeginningOfSpeech() {
        Log.d("SpeechListener", "onBeginningOfSpeechListener")
    }

    override fun onRmsChanged(rmsdB: Float) {
        Log.d("SpeechManager", "onRmsChanged")
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Log.d("SpeechManager", "Buffer Received")
    }

    override fun onEndOfSpeech() {
        val fragment = (this as SearchSpeechListener).fragment
        fragment.binding?.composeSpeechView?.let {
            fragment.bindCompose(it, speechAnimationShownLambdaAlt)
        }
    }

    override fun onError(error: Int) {
        val fragment = (this as SearchSpeechListener).fragment
        // After destroy this recognizer cannot be reused, so a later voice search needs a new
        // SpeechRecognizer instance.
        fragment.speechRecognizer?.stopListening()
        fragment.speechRecognizer?.cancel()
        fragment.speechRecognizer?.destroy()
        fragment.binding?.composeSpeechView?.let {
            fragment.bindCompose(it, speechAnimationHiddenLambda)
        }
        fragment.binding?.composePopup?.let {
            fragment.bindCompose(it) {
                SearchSpeechErrorPopup(fragment)()
            }
        }
    }

    override fun onResults(results: Bundle?) {
        // The double-bang throws if the bundle or its result list is null, and index 0 throws on
        // an empty list; index 0 is the recognizer's top-ranked hypothesis.
        val speech =
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!![0]
        val fragment = (this as SearchSpeechListener).fragment

        fragment.binding?.composeSpeechView?.let {
            fragment.bindCompose(it, speechAnimationHiddenLambdaAlt)
        }

        val viewModel = fragment.viewModel
        viewModel.mutableQuery.value = speech
        // The search text is read back through query, and a null value becomes an empty search
        // string.
        val query = viewModel.query.value ?: ""
        // Searching needs the user's segment; without it no search is started
        UserInfoHolder.userInfo?.segmentType?.let { segmentType ->
            viewModel.viewModelScope.launch {
                viewModel.getSearchList(segmentType, query)
            }
        }
        // Teardown runs after launch returns, so the search coroutine is already queued on
        // viewModelScope when the recognizer is destroyed.
        fragment.speechRecognizer?.stopListening()
        fragment.speechRecognizer?.cancel()
        fragment.speechRecognizer?.destroy()
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val speech =
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!![0]
        Log.d("onPartialListener", "onPartialResultsListener")
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        Log.d("SpeechManager", "onEvent")
    }
}
