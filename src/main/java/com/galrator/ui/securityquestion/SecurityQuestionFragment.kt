package com.galrator.ui.securityquestion

import com.galrator.utils.setDebouncedClickListener

import com.galrator.extensions.openApp

import com.galrator.ElteTraApp

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galrator.base.BaseFragment
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.databinding.SecurityQuestionBinding

class SecurityQuestionFragment : BaseFragment<SecurityQuestionBinding, LoginStepViewModel>(SecurityQuestionBinding::inflate) {
    private val navArgs by navArgs<SecurityQuestionFragmentArgs>()
    override val viewModel by viewModels<LoginStepViewModel>()

    /**
     * This creates the fragment without arguments, so navArgs throws on first access in initUI
     * unless arguments are set first.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SecurityQuestionFragment = SecurityQuestionFragment()
    }

    override fun initUI(view: View) {
        binding?.run {
            // All texts come from navigation arguments, so the caller decides the title,
            // description and button label.
            title.text = navArgs.title
            description.text = navArgs.description
            button.text = ElteTraApp.getLocalizedText("must_update_secure_question_button")
            button.text = navArgs.buttonText
            button.setDebouncedClickListener {
                openGalratorApp()
            }
        }
    }

    /**
     * Galrator SDK ekranından çıkıp güvenlik sorusu güncellemesi için Galrator uygulamasına yönlendirilir
     */
    fun openGalratorApp() {
        // Passes the deep link and the target package name to openApp. The screen IDs in
        // the link are sent unchanged.
        requireActivity().openApp(
            "paycellapp://deeplink?screenId=19943&screenIdNew=19943&isPresenting=1",
            "com.sysabex.galrator"
        )
    }
}
