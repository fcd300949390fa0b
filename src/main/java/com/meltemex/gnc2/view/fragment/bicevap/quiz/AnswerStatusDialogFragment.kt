/*
 * Full-screen dialog shown after a wrong answer or an expired timer, reporting how far the player
 * got and offering continue, new game or exit. Titles and the exit label come from CMS strings,
 * and progress comes from the answerStatus navigation argument. Each button writes its
 * AnswerResponse into the activity-scoped AnswerStatusDialogViewModel and then pops the dialog off
 * the back stack. Other screens in the same activity can observe that view model to act on the
 * choice.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.meltemex.gnc2.R
import com.meltemex.gnc2.pagemanager.CmsManager
import com.meltemex.gnc2.pagemanager.PageManager
import java.util.Locale

class AnswerStatusDialogFragment: DialogFragment() {
    /**
     * Scoped to the activity rather than to this dialog, so the response outlives the dialog once
     * it is popped.
     */
    val viewModel: AnswerStatusDialogViewModel by activityViewModels()
    val args: AnswerStatusDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen theme with no title bar instead of the default floating dialog frame.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null parent means the root's layout parameters are not applied against any
        // container.
        val view = inflater.inflate(R.layout.bicevap_answers_status_layout, null)
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through the
        // three buttons, each of which sets a response first.
        isCancelable = false
        val continueButton: ImageView = view.findViewById(R.id.bicevap_status_contuniue)
        val newGameButton: ImageView = view.findViewById(R.id.bicevap_status_newgame)
        val exitGameButton: TextView = view.findViewById(R.id.bicevap_status_exit_game)

        val title: TextView = view.findViewById(R.id.bicevap_answer_status_title)
        val textQuestionIndex: TextView = view.findViewById(R.id.bicevap_question_index)
        val textQuestionCount: TextView = view.findViewById(R.id.bicevap_questions_count)
        val progressValue: ProgressBar = view.findViewById(R.id.bicevap_quiz_progress)

        // Any status that is not a wrong answer is treated as an expired timer.
        title.text = if (args.answerStatus.isWrongAnswer) {
            getCmsString("bc.gaming.wrong.answer.title").uppercase(Locale.getDefault())
        } else {
            getCmsString("bc.gaming.time.expired.title").uppercase(Locale.getDefault())
        }

        // With index 3 and count 10, the bar is 30% full and the labels read "3" and "/10".
        progressValue.max = args.answerStatus.questionCount
        progressValue.progress = args.answerStatus.questionIndex

        textQuestionIndex.text = args.answerStatus.questionIndex.toString()
        textQuestionCount.text = "/${args.answerStatus.questionCount}"

        // Only the exit control gets text; the other two buttons are images.
        exitGameButton.text = getCmsString("bc.gaming.time.expired.exit")

        continueButton.setOnClickListener {
            // The response is set before popping, so it is already stored when the dialog leaves.
            viewModel.response.value = AnswerResponse.CONTINUE
            findNavController().popBackStack()
        }

        newGameButton.setOnClickListener {
            viewModel.response.value = AnswerResponse.NEW_GAME
            findNavController().popBackStack()
        }

        exitGameButton.setOnClickListener {
            viewModel.response.value = AnswerResponse.EXIT_GAME
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * Reads the key from the general page's CMS strings and passes default, which is null unless
     * given, to CmsManager.
     */
    private fun getCmsString(key: String, default: String? = null): String {
        return CmsManager.getInstance().getString(PageManager.GeneralGncPageManager, key, default)
    }
}
