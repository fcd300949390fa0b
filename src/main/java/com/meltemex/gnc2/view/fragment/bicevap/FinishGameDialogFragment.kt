/*
 * Shows a full-screen end-of-game screen that cannot be dismissed by back press or outside tap. It
 * fills in the game name, total points and correct and wrong answer counts from the navigation
 * args, and takes the label texts from the CMS. The new-game button sends a restart signal through
 * an activity-scoped view model and pops this dialog. The leaderboard button opens the
 * leaderboards for the same game, and the return button goes back to the main screen.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.pagemanager.CmsManager
import com.meltemex.gnc2.pagemanager.PageManager
import com.meltemex.gnc2.view.customs.TTextView
import java.util.Locale

class FinishGameDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so other fragments of BiCevapActivity that request
     * FinishGameViewModel share this instance and can observe its restart signal.
     */
    private val sharedViewModel: FinishGameViewModel by activityViewModels()

    private val args: FinishGameDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen theme without a title bar; with isCancelable false, the only ways out of this
        // screen are its three buttons.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the layout root's params are not resolved against a
        // container.
        return inflater.inflate(R.layout.bicevap_finish_game_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run here rather than in onCreateView, because setTextValues reads views through
        // requireView, which throws until onCreateView has returned a view.
        setTextValues(args)

        requireView().findViewById<ImageView>(R.id.bicevap_finish_screen_new_game_button).setOnClickListener {
            // The signal is posted before popping, so the screen underneath can observe it once it
            // is back on top.
            sharedViewModel.restart.postValue(true)
            findNavController().popBackStack()
        }

        requireView().findViewById<ImageView>(R.id.bicevap_finish_screen_leaderlist_button).setOnClickListener {
            // Passes on the game from the same gameScores arg that filled the title, so the
            // leaderboard matches this game.
            findNavController().navigate(FinishGameDialogFragmentDirections.actionFinishGameFragmentToLeaderBoardsFragment(args.gameScores.game))
        }

        requireView().findViewById<TTextView>(R.id.bicevap_finish_screen_return_menu_button).setOnClickListener {
            // inclusive = false keeps mainFragment and removes every destination above it, this
            // dialog included.
            findNavController().popBackStack(R.id.mainFragment, false)
        }
    }

    private fun setTextValues(args: FinishGameDialogFragmentArgs) {
        val gameName = requireView().findViewById<TTextView>(R.id.bicevap_finish_game_title)
        gameName.text = args.gameScores.game.name

        val addScoreSubtitle = requireView().findViewById<TTextView>(R.id.text_bicevap_finish_game)
        // The cast needs the CMS to return a value for this key; a null result throws. uppercase
        // follows the device locale.
        val scoreSubtitle = getCmsString("bc.gaming.gamescore.screen.subtitle") as String
        addScoreSubtitle.text = scoreSubtitle.uppercase(Locale.getDefault())

        val point = requireView().findViewById<TTextView>(R.id.text_bicevap_finish_game_point)
        point.text = args.gameScores.totalPoint.toString()

        val correctAnswerTitle = requireView().findViewById<TTextView>(R.id.bicevap_finish_correct_answer)
        // Same lookup-then-cast pattern as the subtitle.
        val correctAnswerTitleText = getCmsString("bc.gaming.gamescore.true") as String
        correctAnswerTitle.text = correctAnswerTitleText.uppercase(Locale.getDefault())

        val correctAnswerValue = requireView().findViewById<TTextView>(R.id.bicevap_finish_correct_answer_value)
        correctAnswerValue.text = args.gameScores.correctTotalAnswer.toString()

        val wrongAnswerTitle = requireView().findViewById<TTextView>(R.id.bicevap_finish_wrong_answer)
        val wrongAnswerTitleText = getCmsString("bc.gaming.gamescore.false") as String
        wrongAnswerTitle.text = wrongAnswerTitleText.uppercase(Locale.getDefault())

        val wrongAnswerValue = requireView().findViewById<TTextView>(R.id.bicevap_finish_wrong_answer_value)
        wrongAnswerValue.text = args.gameScores.wrongTotalAnswers.toString()

        val returnMenu = requireView().findViewById<TTextView>(R.id.bicevap_finish_screen_return_menu_button)
        val returnMenuText = getCmsString("bc.gaming.max.score.homepage") as String
        returnMenu.text = returnMenuText.uppercase(Locale.getDefault())
    }

    /**
     * No caller passes a default, so a missing key reaches the casts as null.
     */
    private fun getCmsString(key: String, default: String? = null): String? {
        return CmsManager.getInstance().getString(PageManager.GeneralGncPageManager, key, default)
    }
}
