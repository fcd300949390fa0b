/*
 * Runs a timed quiz screen. A pre-game countdown from quizTimer hides the game view until it
 * reaches zero, then asks the view model to start the question chain. Each question fills the
 * text, answer list and score, and posts a ProgressStatus that drives one ObjectAnimator emptying
 * the countdown bar over the answer time. The end listener attached in onResume and removed in
 * onPause either moves to the next question after a correct answer's 3-second panel or reports a
 * timeout. Answer results and the activity-scoped dialog view models then decide whether to show
 * the answer-status dialog, continue, restart, end or finish the game.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltemex.gnc2.R
import com.meltemex.gnc2.model.bicevap.AnswerStatusModel
import com.meltemex.gnc2.model.bicevap.BicevapGameModel
import com.meltemex.gnc2.utils.UtilsDialog
import com.meltemex.gnc2.view.adapters.AnswerAdapter
import com.meltemex.gnc2.view.base.BaseBicevapFragment
import com.meltemex.gnc2.view.customs.TTextView
import com.meltemex.gnc2.view.fragment.bicevap.BicevapAPICode
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.meltemex.gnc2.view.fragment.bicevap.BicevapErrorCode
import com.meltemex.gnc2.view.fragment.bicevap.FinishGameViewModel
import com.meltemex.gnc2.view.fragment.bicevap.ProgressStatus
import com.sysabex.gaming.library.api.model.ws.response.QuestionType
import com.sysabex.gaming.library.common.exceptions.ExceptionType

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuizFragment : BaseBicevapFragment<QuizViewModel>(QuizViewModel::class.java) {


    /**
     * Supplies the game and either a fresh-start or a started-before state; both are read before
     * any observer runs.
     */
    private val args: QuizFragmentArgs by navArgs()

    /**
     * Forwards each tapped answer to the view model; the result observer later feeds the correct
     * and selected indexes back so the affected rows redraw.
     */
    val adapter = AnswerAdapter { answer ->
        viewModel.onQuestionAnswered(answer)
    }

    /**
     * Lazy, so requireView() runs only on first use, after the view exists. It animates the bar's
     * progress from 1000 down to 0 at a constant rate over whatever duration is set later.
     */
    private val progressAnimator by lazy {
        ObjectAnimator.ofInt(
            requireView().findViewById<ProgressBar>(R.id.progress_countdown),
            "progress",
            1000,
            0
        ).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Set when the latest result was correct and reset for every new question; the animator end
     * listener uses it to choose between nextQuestion and onTimeEnd.
     */
    var correctAnswer = false
    /**
     * Scoped to the activity so the answer-status dialog and this fragment share one instance; its
     * response drives continue, new game or exit.
     */
    private val answerStatusDialogViewModel: AnswerStatusDialogViewModel by activityViewModels()

    /**
     * Shared with the finish-game dialog; a true restart value starts a new game here.
     */
    private val finishGameViewModel: FinishGameViewModel by activityViewModels()


    /**
     * Order matters: texts and adapter are set first and the initial state is copied before
     * observers register. The timer starts last, so its first emissions reach an observer that
     * already exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViewsText()
        requireView().findViewById<RecyclerView>(R.id.recycler_quiz_answers_list).adapter = adapter
            onBackPressedCallback.isEnabled = true
        // freshStartState wins; startedBeforeState is used only when it is null.
        viewModel.initialData = args.freshStartState ?: args.startedBeforeState
        observe()
        setClickListeners()
        viewModel.startTimer()
    }

    private fun observe() {
        lifecycle.addObserver(viewModel)
        // game and appId are set before the observers below, which read viewModel.game for counts
        // and navigation arguments.
        viewModel.game = args.game
        viewModel.appId = args.game.applicationId
        
        // Image questions call onMediaLoaded from both Glide callbacks, so a failed image still
        // lets the quiz go on. Text questions call it directly, and null or other types call
        // nothing. Returning false leaves Glide's normal handling of the target in place.
        viewModel.questionMedia.observe(viewLifecycleOwner) {
            Log.i("BI_CEVAPP", "question type: ${it?.questionType}")
            when(it?.questionType) {
                    QuestionType.IMAGE_QUESTION -> {
                        Glide.with(this)
                            .load(it.media)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    Log.i("QUIZ", "imageload failed")
                                    viewModel.onMediaLoaded()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    viewModel.onMediaLoaded()
                                    return false
                                }

                            })
                            .into(requireView().findViewById(R.id.question_image))
                    }
                    QuestionType.TEXT_QUESTION -> {
                        viewModel.onMediaLoaded()
                    }
                    else -> {

                    }
                }

        }
        // Null questions are ignored. A question with no answers posts GAME_LIST_EMPTY instead of
        // being shown.
        viewModel.question.observe(viewLifecycleOwner) { question ->
            question ?: return@observe
            correctAnswer = false
            if (question.answers.isNullOrEmpty()) {
                viewModel.postError(
                    BicevapError(
                        BicevapErrorCode.GAME_LIST_EMPTY,
                        BicevapAPICode(ExceptionType.GET_QUIZ_STATE)
                    )
                )
            } else {
                requireView().findViewById<TTextView>(R.id.question_text).text = question.questionText
                adapter.submitList(question.answers ?: listOf())
               // Seconds become milliseconds, so 15 gives Started(15000), which the progress
               // observer uses as the animator duration; a null time gives 0.
               viewModel.progressStatus.value = ProgressStatus.Started(question.answerTimeSeconds?.times(1000) ?: 0L)
                // Shows the position as questionIndex over the total, for example "3/10".
                requireView().findViewById<TTextView>(R.id.text_question_index)
                    .text = "${viewModel.questionIndex}/${viewModel.game.numberOfQuestions}"
                requireView().findViewById<TTextView>(R.id.text_game_score)
                    .text = viewModel.totalScore.toString()


                (requireView().findViewById<ImageView>(R.id.question_image)).visibility = View.VISIBLE
                (requireView().findViewById<TTextView>(R.id.question_text)).visibility = View.VISIBLE
                (requireView().findViewById<View>(R.id.layout_correct_answer))
                    .visibility = View.INVISIBLE
                // Loads the image only when the view model has not flagged mediaRequested and the
                // media string is not blank. This load has no listener, so it never calls
                // onMediaLoaded.
                if(!viewModel.mediaRequested) {
                    if(!question.media.isNullOrBlank()) {
                        Glide.with(this)
                            .load(question.media)
                            .into(requireView().findViewById(R.id.question_image))
                    }
                }

            }
        }

        // The same animator serves every state. Started sets the duration, copies it to the view
        // model and starts; a non-negative currentPlayTime then skips ahead, so duration 15000
        // with play time 6000 leaves 9000 ms.
        viewModel.progressStatus.observe(viewLifecycleOwner) {
            val animator = progressAnimator
            when (it) {
                ProgressStatus.Initial -> Log.i("PRORGRESS_STATUS", "initial")
                is ProgressStatus.Started -> {
                    animator.duration = it.duration
                    viewModel.duration = it.duration
                    animator.start()
                    if(it.currentPlayTime >= 0)
                        animator.currentPlayTime = it.currentPlayTime
                    Log.i("PRORGRESS_STATUS", "started")
                }
                // pause() needs API 19; older devices end the animator instead, which notifies the
                // end listener while one is attached.
                ProgressStatus.Paused -> {
                    if(animator.isRunning) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            animator.pause()
                        else animator.end()
                    }
                    Log.i("PRORGRESS_STATUS", "paused")
                }
                // end() jumps the bar to its final value and notifies the end listener while one
                // is attached.
                ProgressStatus.Ended -> {
                    animator.end()
                    Log.i("PRORGRESS_STATUS", "ended")
                }
            }
        }

        // first holds the answer response and second says whether the result is final. Missing
        // indexes become -1, and the selected row is redrawn only when an answer was chosen.
        viewModel.result.observe(viewLifecycleOwner) {
            adapter.correctAnswer = viewModel.correctAnswer ?: -1
            adapter.selectedAnswer = viewModel.selectedAnswerOrder ?: -1
            if(adapter.selectedAnswer >= 0)
                adapter.notifyItemChanged(adapter.selectedAnswer)
            adapter.notifyItemChanged(adapter.correctAnswer)
            val isFinal = it.second
            // A final result opens the status dialog with false after 1.5 s. The destination check
            // skips navigation when another screen is already on top, where the action would not
            // resolve.
            if(isFinal) {
                lifecycleScope.launch {
                    delay(1500)
                    if(navigation.currentDestination?.id == R.id.quizFragment) {
                        navigation.navigate(QuizFragmentDirections.actionQuizFragmentToAnswerStatusDialog(
                            AnswerStatusModel(viewModel.questionIndex, viewModel.game.numberOfQuestions, false)
                        ))
                    }

                }
            }

            // A correct answer hides the question, shows the panel with the total and won score,
            // for example "+50", then runs the bar for 3000 ms. When that ends, correctAnswer is
            // true, so the listener calls nextQuestion.
            it.first?.let {
                if(it.correct == true) {
                    correctAnswer = true
                    (requireView().findViewById<ImageView>(R.id.question_image)).visibility = View.INVISIBLE
                    (requireView().findViewById<TTextView>(R.id.question_text)).visibility = View.INVISIBLE
                    (requireView().findViewById<View>(R.id.layout_correct_answer))
                        .visibility = View.VISIBLE
                    requireView().findViewById<TTextView>(R.id.text_total_score)
                        .text = (it.totalScore?.toString() ?: "")
                    val wonScoreTextView = requireView().findViewById<TTextView>(R.id.text_won_score)
                    if (it.score != null) {
                        wonScoreTextView.text = "+${it.score}"
                    } else
                        wonScoreTextView.text = null
                    viewModel.progressStatus.value = ProgressStatus.Started(3000L)
                } else {
                    lifecycleScope.launch {
                        delay(1500)
                        if(navigation.currentDestination?.id == R.id.quizFragment) {
                            navigation.navigate(QuizFragmentDirections.actionQuizFragmentToAnswerStatusDialog(
                                AnswerStatusModel(viewModel.questionIndex, viewModel.game.numberOfQuestions, true)
                            ))
                        }

                    }

                }
            } ?: run {
                viewModel.postError(BicevapError(BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR, BicevapAPICode(ExceptionType.SEND_ANSWER)))
            }
        }

        // postValue queues the pause onto the main thread before navigating. Null counts and score
        // are passed to the finish dialog as 0.
        viewModel.finishQuiz.observe(viewLifecycleOwner) {
            viewModel.progressStatus.postValue(ProgressStatus.Paused)
            if(navigation.currentDestination?.id == R.id.quizFragment) {
                navigation.navigate(QuizFragmentDirections.actionQuizFragmentToFinishGameDialogFragment(
                    BicevapGameModel(viewModel.game, it?.numberOfCorrectAnswers ?: 0, it?.numberOfWrongAnswers ?: 0, it?.totalScore ?: 0)
                ))
            }
        }

        // Any non-zero count keeps the pre-game view showing the number; zero swaps in the game
        // view and starts the question chain.
        viewModel.quizTimer.observe(viewLifecycleOwner) {
            Log.i("QUIZ_TIMER", it.toString())
            requireView().findViewById<TTextView>(R.id.bicevap_text_counter).text = it.toString()
            if(it.toInt() != 0) {
                requireView().findViewById<ConstraintLayout>(R.id.game_view).visibility = View.GONE
                requireView().findViewById<View>(R.id.pre_game_view).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.game_view).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.pre_game_view).visibility = View.GONE
                viewModel.startQuestionChain()
            }
        }

        // CONTINUE only requests the next question's media, NEW_GAME restarts and EXIT_GAME ends
        // the game.
        answerStatusDialogViewModel.response.observe(viewLifecycleOwner) {
            when(it!!) {
                AnswerResponse.CONTINUE -> {
                    nextQuestion()
                }
                AnswerResponse.NEW_GAME -> {
                    viewModel.restartGame()
                }
                AnswerResponse.EXIT_GAME -> {
                    viewModel.endGame()
                }
            }
        }

        finishGameViewModel.restart.observe(viewLifecycleOwner) {
            // Only true restarts; false or null is ignored.
            if(it == true) {
                viewModel.startGame()
            }
        }
    }


    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.image_close_game).setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Added on every resume and removed in onPause, so each resume adds one listener and onPause
     * clears them. An end in the background then triggers neither next question nor timeout.
     */
    override fun onResume() {
        super.onResume()
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                if (correctAnswer)
                    nextQuestion()
                else
                    viewModel.onTimeEnd()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Saves how far the bar had run, in milliseconds, before the listeners are dropped.
        viewModel.passedTime = progressAnimator.currentPlayTime
        progressAnimator.removeAllListeners()
    }

   override fun getLayoutId(): Int {
        return R.layout.activity_bicevap_game
    }

    /**
     * Advancing only asks the view model for new question media; the question observer then
     * renders the result.
     */
    private fun nextQuestion() {
        viewModel.newQuestionMedia()
    }

    /**
     * Both the back action and the close icon show this confirmation; only the confirming action
     * ends the game.
     */
    override fun onBackPressed() {
        UtilsDialog.showPopupGeneral(
            getCmsString("bc.gaming.game.exit.warning.title", null),
            getCmsString("bc.gaming.game.exit.warning.desc", null),
            getCmsString("bc.gaming.game.exit.warning.exit", null),
            getCmsString("bc.gaming.game.exit.warning.next", null),
            Runnable {
                viewModel.endGame()
            },
            requireContext()
            )
    }

    override fun viewName(): String? {
        return "bicevap_game_screen"
    }

    /**
     * Each label uses the CMS text and falls back to the built-in Turkish literal when
     * getCmsString returns null.
     */
    private fun setViewsText() {
        requireView().findViewById<TTextView>(R.id.correct_answer_title).text = getCmsString("bc.gaming.correct.answer.congrats", null) ?: "ÇOK İYİ GİDİYORSUN! :)"
        requireView().findViewById<TTextView>(R.id.text_won_score_label).text = getCmsString("bc.gaming.correct.answer.point.title", null) ?: "KAZANDIĞIN PUAN"
        requireView().findViewById<TTextView>(R.id.bicevap_text_counter_title).text = getCmsString("bc.gaming.new.game.counter.title", null) ?: "OYUN BAŞLIYOR!"
    }
}
