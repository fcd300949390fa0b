/*
 * Lists a question's answers with the letter labels A to H and passes each tapped Answer to the
 * listener. The fields correctAnswer and selectedAnswer mark rows as correct or wrong. submitList
 * resets both to -1, so a caller that shows a result sets them after submitting. Rows that are
 * already bound change only when they are bound again.
 */
package com.meltemex.gnc2.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltemex.gnc2.R
import com.meltemex.gnc2.view.customs.TTextView
import com.meltemex.gnc2.view.customview.AnswerLayout
import com.sysabex.gaming.library.api.model.ws.response.Answer
import kotlinx.android.extensions.LayoutContainer

class AnswerAdapter(val listener: (Answer) -> Unit) :
    ListAdapter<Answer, AnswerAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by answer id. Their contents are compared with Answer's equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Answer>() {
            override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Both hold adapter positions, with -1 meaning none. bind compares them with each row's
     * adapterPosition.
     */
    var correctAnswer: Int = -1
    var selectedAnswer: Int = -1
    /**
     * onBindViewHolder reads a label by position, so a list longer than eight answers throws
     * IndexOutOfBoundsException.
     */
    private val alphabetList = listOf("A", "B", "C", "D", "E", "F", "G", "H")

    private fun reset() {
        correctAnswer = -1
        selectedAnswer = -1
    }

    /**
     * The marks reset before the new list is diffed in, so marks from the previous list are not
     * applied to the new rows.
     */
    override fun submitList(list: List<Answer>?) {
        reset()
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.bicevap_quiz_answers_list_layout,
            parent, false
        )
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = alphabetList[position]
        val answer = getItem(position)
        holder.bind(option, answer)
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Example: with correctAnswer 2 and selectedAnswer 0, row 2 shows correct and row 0 shows
         * wrong. With selectedAnswer 2, only row 2 is marked. With no selection, no row is wrong.
         */
        fun bind(option: String, answer: Answer) {
            containerView.findViewById<TTextView>(R.id.text_question_option).text = option
            containerView.findViewById<TTextView>(R.id.text_question_answer).text = answer.text
            containerView.setOnClickListener { listener(answer) }
            (containerView as AnswerLayout).isCorrect = adapterPosition == correctAnswer
            // Only the chosen option is marked wrong, and only when it isn't the correct one
            if (selectedAnswer != -1)
                (containerView as AnswerLayout).isWrong =
                    selectedAnswer != correctAnswer
                            && selectedAnswer == adapterPosition
            else
                (containerView as AnswerLayout).isWrong = false
        }
    }

}
