/*
 * Shows the player profile for one quiz application, with the avatar and game statistics. When the
 * activity is created it wires the back button, tries to show a stored profile image, passes the
 * application id from the navigation arguments to ProfileViewModel, requests the statistics and
 * then observes them. Each GameScore delivered fills the value fields, and the section labels are
 * filled in from CMS strings or built-in fallback text.
 */
package com.meltemex.gnc2.view.fragment.bicevap.profile

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.model.enums.UserType
import com.meltemex.gnc2.utils.Utils
import com.meltemex.gnc2.view.base.BaseBicevapFragment
import com.meltemex.gnc2.view.customs.TTextView
import com.sysabex.gaming.library.api.model.ws.response.GameScore
import de.hdodenhof.circleimageview.CircleImageView

class ProfileFragment : BaseBicevapFragment<ProfileViewModel>(ProfileViewModel::class.java) {

    /**
     * Its game argument supplies the application id whose statistics are requested.
     */
    private val args: ProfileFragmentArgs by navArgs()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.button_back_bugibi_profile).setOnClickListener {
            findNavController().popBackStack()
        }

        // Anonymous users and users without an msisdn keep the layout's default image.
        if (gncApplication.userType != UserType.ANON && gncApplication.currentUser.msisdn != null) {
            val bitmap =
                Utils.getProfileImageFile(context, gncApplication.currentUser.msisdn as String?)

            // When no stored image is found, the default image also stays.
            if (bitmap != null) {
                requireView().findViewById<CircleImageView>(R.id.image_profile_circle)
                    .setImageBitmap(bitmap)
            }
        }

        // Must come before loadGameScoreInfo, which sends appId with the statistics request.
        viewModel.appId = args.game.applicationId

        viewModel.loadGameScoreInfo()
        observe()
    }

    private fun observe() {
        viewModel.gameScore.observe(viewLifecycleOwner, Observer {
            setValueGameScores(it)
        })
    }

    /**
     * A null score, or a null field, shows as an empty string for each count; the msisdn field is
     * set straight from the score, so it becomes null text instead.
     */
    private fun setValueGameScores(it: GameScore?) {
        // The safe calls mean a value view missing from the layout is skipped.
        requireView().findViewById<TTextView>(R.id.text_user_number_profile)?.let { txt ->
            txt.text = it?.msisdn
        }
        requireView().findViewById<TTextView>(R.id.text_count_played_game_value)?.let { txt ->
            txt.text = it?.quizCount?.toString() ?: ""
        }
        requireView().findViewById<TTextView>(R.id.text_count_correct_answer_value)?.let { txt ->
            txt.text = it?.correctAnswers?.toString() ?: ""
        }
        requireView().findViewById<TTextView>(R.id.text_count_wrong_answer_game_value)
            ?.let { txt ->
                txt.text = it?.wrongAnswers?.toString() ?: ""
            }
        requireView().findViewById<TTextView>(R.id.text_points_value)?.let { txt ->
            txt.text = it?.totalScore?.toString() ?: ""
        }
        requireView().findViewById<TTextView>(R.id.text_highest_points_value)?.let { txt ->
            txt.text = it?.maxScore?.toString() ?: ""
        }


        // The label views are used without safe calls, and when a CMS key returns null the
        // built-in text is shown.
        requireView().findViewById<TTextView>(R.id.text_bugibi_profile_title).text =
            getCmsString("bc.gaming.profile.screen.title", null) ?: "OYUNCU PROFİLİ"
        requireView().findViewById<TTextView>(R.id.text_count_played_game).text =
            getCmsString("bc.gaming.total.game.title", null) ?: "Toplam Oynama"
        requireView().findViewById<TTextView>(R.id.text_count_correct_answer).text =
            getCmsString("bc.gaming.total.correct.title", null) ?: "Toplam Doğru"
        requireView().findViewById<TTextView>(R.id.text_count_wrong_answer_game).text =
            getCmsString("bc.gaming.total.wrong.title", null) ?: "Toplam Yanlış"
        requireView().findViewById<TTextView>(R.id.text_points).text =
            getCmsString("bc.gaming.total.score.title", null) ?: "Toplam Puan"
        requireView().findViewById<TTextView>(R.id.text_highest_points).text =
            getCmsString("bc.gaming.max.score.title", null) ?: "En Yüksek Puan"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bicevap_profile
    }

    override fun viewName(): String {
        return "bicevap_profile"
    }
}
