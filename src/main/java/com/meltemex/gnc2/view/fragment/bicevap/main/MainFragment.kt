/*
 * Shows a horizontally scrolling, looping carousel of games and starts or resumes a quiz for the
 * game in focus. On creation it builds the carousel, subscribes to the view model's LiveData and
 * then asks the view model to connect. A true `connected` value triggers the game list fetch,
 * which refills the carousel. Scrolling stores the focused game in both `game` and
 * `viewModel.selectedGame`. The play button calls `startGame`, and the result comes back through
 * `startGameCallback`, which either opens the quiz or asks whether to resume an unfinished one.
 */
package com.meltemex.gnc2.view.fragment.bicevap.main

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.meltemex.gnc2.R
import com.meltemex.gnc2.utils.Utils
import com.meltemex.gnc2.utils.UtilsDialog
import com.meltemex.gnc2.view.adapters.BiCevapGameListAdapter
import com.meltemex.gnc2.view.base.BaseBicevapFragment
import com.meltemex.gnc2.view.fragment.bicevap.BicevapAPICode
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.meltemex.gnc2.view.fragment.bicevap.BicevapErrorCode
import com.meltemex.gnc2.view.fragment.bicevap.QuizStartState
import com.meltemex.gnc2.view.fragment.bicevap.StartQuiz
import com.sysabex.gaming.library.api.model.ws.response.Game
import com.sysabex.gaming.library.api.model.ws.response.GameStatus
import com.sysabex.gaming.library.api.model.ws.response.QuizState
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class MainFragment : BaseBicevapFragment<MainViewModel>(MainViewModel::class.java),
    DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    override fun getLayoutId() = R.layout.activity_bicevap_gamelist

    override fun viewName() = "bicevap_gamelist"

    /** members*/
    private var game: Game? = null
    /**
     * Assigned in initViews, so every observer that calls notifyDataSetChanged depends on
     * initViews having run first; reading it earlier throws.
     */
    private lateinit var infiniteAdapter: InfiniteScrollAdapter<BiCevapGameListAdapter.GameViewHolder>
    /**
     * The same list instance is handed to the adapter, so it is refilled in place rather than
     * reassigned for the carousel to see new data.
     */
    private val gameList = mutableListOf<Game>()

    /** lifecycle*/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears any progress indicator left by the hosting activity before this screen starts its
        // own loading.
        baseActivity?.dismissProgress()
        // The order matters: observe needs infiniteAdapter from initViews, and setClickListeners
        // ends by calling startConnection, whose results only reach this screen once the observers
        // are registered.
        initViews()
        observe()
        setClickListeners()
    }

    private fun initViews() {

        requireView().findViewById<DiscreteScrollView>(R.id.viewpager_bicevap_gamelist).setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(R.id.viewpager_bicevap_gamelist).addOnItemChangedListener(this)
        requireView().findViewById<DiscreteScrollView>(R.id.viewpager_bicevap_gamelist).setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )

        // Wrapping the adapter makes the carousel loop endlessly, so its positions are virtual and
        // must be mapped back with getRealPosition.
        infiniteAdapter = InfiniteScrollAdapter.wrap(BiCevapGameListAdapter(gameList))
        requireView().findViewById<DiscreteScrollView>(R.id.viewpager_bicevap_gamelist).adapter = infiniteAdapter
    }

    private fun observe() {
        viewModel.gameList.observe(viewLifecycleOwner, Observer {
            // An empty result leaves the previous games on screen and only touches the
            // placeholder.
            if (it.isNotEmpty()) {
                gameList.clear()
                gameList.addAll(it)
                infiniteAdapter.notifyDataSetChanged()
            } else {
                setPlaceHolder(false)
            }
        })

        viewModel.connected.observe(viewLifecycleOwner, Observer {
            setPlaceHolder(it)
            // The app list is fetched only after a successful connection, so the carousel stays
            // empty until `connected` emits true.
            if (it) viewModel.getApplicationList()
        })

        viewModel.unauthorized.observe(viewLifecycleOwner, Observer {
            // An unauthorized response is handled by reconnecting with the stored token.
            startConnection()
        })

        viewModel.closeGame.observe(viewLifecycleOwner, Observer {
            if (it) activity?.finish()
        })

        viewModel.startGameCallback.observe(viewLifecycleOwner, Observer {
            // FRESH_START needs `startQuiz` and STARTED_BEFORE needs `quizState`. A missing
            // payload or any other status is posted as the same coding error.
            when (it.gameStatus) {
                GameStatus.FRESH_START -> {
                    Log.i("BI_CEVAPP", "FRESH_START")
                    if (it.startQuiz != null) {
                        navigateToQuiz(
                            QuizStartState.FreshStart(
                                StartQuiz(
                                    it.startQuiz!!
                                )
                            )
                        )
                    } else {
                        viewModel.postError(
                            BicevapError(
                                BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR,
                                BicevapAPICode(ExceptionType.GET_QUIZ_STATE)
                            )
                        )
                    }
                }

                GameStatus.STARTED_BEFORE -> {
                    Log.i("BI_CEVAPP", "STARTED_BEFORE")
                    if (it.quizState != null) {
                        displayGameStartedBeforePopup(it.quizState!!)
                    } else {
                        viewModel.postError(
                            BicevapError(
                                BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR,
                                BicevapAPICode(ExceptionType.GET_QUIZ_STATE)
                            )
                        )
                    }
                }
                else ->
                    viewModel.postError(
                        BicevapError(
                            BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR,
                            BicevapAPICode(ExceptionType.GET_QUIZ_STATE)
                        )
                    )
            }
        })
    }


    private fun navigateToQuiz(quizStartState: QuizStartState) {
        // Nothing happens until a game has been focused in the carousel, because `game` stays null
        // until onCurrentItemChanged sets it.
        game?.let {
            val navDirections = MainFragmentDirections.actionMainFragmentToQuizFragment(it)
            if (quizStartState is QuizStartState.FreshStart) {
                navDirections.setFreshStartState(quizStartState)

            } else if (quizStartState is QuizStartState.StartedBefore) {
                navDirections.setStartedBeforeState(quizStartState)
            }
            // Navigation only happens while mainFragment is the current destination, so a later
            // emission after the quiz has opened does not navigate a second time.
            if (navigation.currentDestination?.id == R.id.mainFragment) {
                navigation.navigate(navDirections)
            }

        }
    }

    private fun displayGameStartedBeforePopup(quizState: QuizState) {
        UtilsDialog.showPopupGeneralTwoOption(
            getCmsString("bc.gaming.half.game.warning.title", "Yarım kalan oyunun var."),
            "${quizState.totalScore ?: 0} ${getCmsString(
                "bc.gaming.half.game.warning.desc",
                "puanlı yarım kalan oyununa devam etmek ister misin?"
            )}",
            getCmsString("bc.gaming.half.game.warning.exit", "YENİ OYUN"),
            getCmsString("bc.gaming.half.game.warning.next", "DEVAM ET"), Runnable {
                // Resuming passes the saved quizState to the quiz screen. Choosing a new game
                // instead asks the view model to restart, and its result returns through
                // startGameCallback.
                Log.i("BI_CEVAPP", "CONTINUE")
                navigateToQuiz(QuizStartState.StartedBefore(quizState))
            }, Runnable {
                Log.i("BI_CEVAPP", "NEW_GAME")
                viewModel.restartGame()

            }, requireContext()
        )
    }

    private fun startConnection() {
        // With no token, no connection is attempted. The context check skips the call when the
        // fragment is detached, since the unique id needs a Context.
        if (gncApplication.token != null) {
            context?.let {
                viewModel.startConnection(Utils.generateUniqueId(it), gncApplication.token)
            }
        }
    }


    private fun setPlaceHolder(populated: Boolean) {
    }

    private fun showLogoutPopup() {

    }


    private fun setClickListeners() {

        requireView().findViewById<View>(R.id.button_bicevap_leaderlist).setOnClickListener {
            // The leaderboard and profile buttons do nothing until a game is focused.
            game?.let {
                navigation.navigate(MainFragmentDirections.actionMainFragmentToLeaderBoardsFragment(it))
            }
        }

        requireView().findViewById<View>(R.id.button_bicevap_profile).setOnClickListener {
            game?.let {
                navigation.navigate(MainFragmentDirections.actionMainFragmentToProfileFragment(it))
            }
        }

        requireView().findViewById<View>(R.id.button_bicevap_play_game).setOnClickListener {
            // The outcome is not handled here; it arrives asynchronously through the
            // startGameCallback observer.
            viewModel.startGame()
        }

        // Starts the first connection once the listeners are in place, which begins the flow from
        // connected to fetching the game list.
        startConnection()
    }


    override fun onCurrentItemChanged(holder: RecyclerView.ViewHolder?, position: Int) {
        // This reads the view model's current list rather than the local copy, so the index is
        // taken against the data the view model holds.
        if (viewModel.gameList.value?.isNotEmpty() == true) {
            // the infinite adapter position has to be mapped back to the list index
            val selectedGame =
                viewModel.gameList.value?.get(infiniteAdapter.getRealPosition(position))
            selectedGame?.let {
                // Both fields are kept in sync: the view model uses selectedGame when starting a
                // game, and the fragment uses `game` for navigation arguments.
                game = selectedGame
                viewModel.selectedGame = it
            }
        }
    }
}
