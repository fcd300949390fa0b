/*
 * Shows the current and the previous-week leaderboards for the game passed in the navigation
 * arguments. On activity creation it gives the game's application id to the view model, starts the
 * load and observes the result. The first board in the result fills the current list and the
 * second fills the weekly list. Each list gets up to five rows built from that board's top scores
 * and the user's own score. Header texts are set as soon as the view exists, before any data
 * arrives.
 */
package com.meltemex.gnc2.view.fragment.bicevap.leaderboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.meltemex.gnc2.R
import com.meltemex.gnc2.view.adapters.BiCevapLeaderListAdapter
import com.meltemex.gnc2.view.base.BaseBicevapFragment
import com.meltemex.gnc2.view.customs.TTextView
import com.sysabex.gaming.library.api.model.ws.response.GameScore
import com.sysabex.gaming.library.api.model.ws.response.LeaderBoard

class LeaderBoardFragment : BaseBicevapFragment<LeaderBoardViewModel>(LeaderBoardViewModel::class.java) {

    private val args by navArgs<LeaderBoardFragmentArgs>()


    override fun getLayoutId(): Int {
        return R.layout.activity_bicevap_leader_boards
    }

    /**
     * appId must be set before getLeaderBoard, because the view model sends it with the quiz
     * request. onViewCreated runs before this method, so the back listener set here replaces the
     * one set there.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.button_back_bicevap_leaders).setOnClickListener {
            navigation.popBackStack()
        }
        viewModel.appId = args.game.applicationId
        viewModel.getLeaderBoard()
        observe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsText()
        requireView().findViewById<ImageView>(R.id.button_back_bicevap_leaders).setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed. A
     * null result, which setLeaderBoard can post, is ignored.
     */
    private fun observe() {
        viewModel.leaderBoardList.observe(viewLifecycleOwner, Observer {
            if (it != null)
                initViews(it)
        })
    }

    /**
     * A board is only shown when it has at least one top score and a non-null user score.
     * Otherwise its RecyclerView is left untouched. An empty result list therefore changes
     * nothing.
     */
    private fun initViews(leaderBoards: List<LeaderBoard>) {
        if (leaderBoards.isNotEmpty()) {
            if (!leaderBoards[0].topGameScores.isNullOrEmpty() && leaderBoards[0].userGameScore != null) {
                val adapterCurrent = BiCevapLeaderListAdapter(
                    context,
                    getFirstFiveItem(leaderBoards),
                    leaderBoards[0].userGameScore
                )
                requireView().findViewById<RecyclerView>(R.id.recycler_leader_list).adapter = adapterCurrent
            }
        }

        // The weekly header and its list are made visible only here, after the second board passes
        // the same check as the first.
        if (leaderBoards.size > 1) {
            if (!leaderBoards[1].topGameScores.isNullOrEmpty() && leaderBoards[1].userGameScore != null) {
                val adapterCurrent = BiCevapLeaderListAdapter(
                    context,
                    getSecondFiveItem(leaderBoards),
                    leaderBoards[1].userGameScore
                )
                requireView().findViewById<RecyclerView>(R.id.recycler_leader_list_weekly).adapter = adapterCurrent
                requireView().findViewById<TTextView>(R.id.text_leader_table_text_week).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recycler_leader_list_weekly).visibility = View.VISIBLE
            }
        }

    }

    /**
     * Builds five rows. With ranking 3, these are the top five scores. With ranking 12, they are
     * the top four followed by the user's own entry. A null ranking gives an empty list.
     * With ranking below 5 and fewer than five top scores, only the available scores are used.
     * topGameScores needs at least four entries when ranking is 5 or more, or indexing throws.
     */
    private fun getFirstFiveItem(leaderBoard: List<LeaderBoard>): ArrayList<GameScore> {
        val list = ArrayList<GameScore>()
        // A null ranking skips both branches and returns an empty list.
        val ranking = leaderBoard[0].userGameScore?.ranking
        if (ranking != null) {
            if (ranking < 5) {
                for (x in 0 until 5) {
                    leaderBoard[0].topGameScores?.getOrNull(x)?.let { list.add(it) }
                }
            } else {
                for (x in 0 until 4) {
                    leaderBoard[0].topGameScores?.let { list.add(it[x]) }
                }
                leaderBoard[0].userGameScore?.let { list.add(it) }
            }
        }

        return list
    }

    /**
     * Applies the same five-row rule as getFirstFiveItem to the second board. For example, ranking
     * 7 with ten top scores gives the top four scores followed by the user's own row, and ranking
     * 2 with three top scores gives just those three.
     */
    private fun getSecondFiveItem(leaderBoard: List<LeaderBoard>): ArrayList<GameScore> {
        val list = ArrayList<GameScore>()
        val ranking = leaderBoard[1].userGameScore?.ranking
        if (ranking != null) {
            if (ranking < 5) {
                for (x in 0 until 5) {
                    leaderBoard[1].topGameScores?.getOrNull(x)?.let { list.add(it) }
                }
            } else {
                // Needs at least four top scores when ranking is 5 or more, because it[x] is
                // indexed directly and a shorter list throws.
                for (x in 0 until 4) {
                    leaderBoard[1].topGameScores?.let { list.add(it[x]) }
                }
                leaderBoard[1].userGameScore?.let { list.add(it) }
            }
        }

        return list
    }

    /**
     * Runs from onViewCreated, so the game name from the navigation argument and the CMS texts are
     * shown before the boards load.
     */
    private fun setViewsText() {
        requireView().findViewById<TTextView>(R.id.text_bicevap_leaderlist_game_name).text = args.game.name
        requireView().findViewById<TTextView>(R.id.text_bugibi_leader_title).text =
            getCmsString("bc.gaming.leaderboard.screen.title", "LİDER TABLOSU")
        requireView().findViewById<TTextView>(R.id.text_leader_table_text).text =
            getCmsString("bc.gaming.leaderboard.current.list", "GÜNCEL TABLO")
        requireView().findViewById<TTextView>(R.id.text_leader_table_text_week).text =
            getCmsString("bc.gaming.leaderboard.past.list", "GEÇEN HAFTA")

    }

    override fun viewName(): String {
        return "bicevap_leaders"
    }
}
