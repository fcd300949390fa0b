/*
 * Shows a fixed HTML notice in the title view and wires a button that opens the dialer with a
 * preset number; all setup happens in initUI.
 */
package com.galrator.ui.ivr

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.galrator.base.BaseFragment
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.databinding.FragmentIvrSimChangeBinding

class IvrSimChangeFragment : BaseFragment<FragmentIvrSimChangeBinding, LoginStepViewModel>(
    FragmentIvrSimChangeBinding::inflate) {

    /**
     * Scoped to this fragment and created lazily on first access; nothing in this file reads it.
     */
    override val viewModel: LoginStepViewModel by viewModels()

    override fun initUI(view: View) {

        // If binding is null, nothing is styled and no click handler is set.
        binding?.let { binding ->
            binding.ivrTitle.applyFontStyle(AppFont.MEDIUM_STYLE, 16F, 24F, null)
            val parsedHtml = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            binding.ivrTitle.text = parsedHtml

            binding.ivrCallButton.setDebouncedClickListener {
                // ACTION_DIAL only pre-fills the dialer, so the user confirms the call and no call
                // permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "08505550123", null)))
            }
            binding.ivrCallButton.applyFontStyle(AppFont.MEDIUM_STYLE, 16F, 19F, null)

        }
    }

    /**
     * Set at construction, so it is ready before initUI reads it even though it is declared below;
     * the bold number in it must match the dialed one.
     */
    private val htmlText =
        "<p><span style=\"font-size:18px\"><strong>Bu telefon numaras\u0131na ait SIM Kart/Operat&ouml;r de\u011fi\u015fikli\u011fi tespit edilmi\u015ftir.</strong><br />\n<br />\nOperat&ouml;r&uuml;n ya da sim kart\u0131n de\u011fi\u015fti\u011finde g&uuml;venli\u011fini sa\u011flayabilmek i&ccedil;in hesab\u0131n\u0131 ask\u0131ya al\u0131yoruz.<br />\n<br />\nBu numara ile <strong>0850 555 01 23</strong> numaral\u0131 &Ccedil;a\u011fr\u0131 Merkezimizi arayarak sim blokeyi kald\u0131r\u0131p, Walletora uygulamas\u0131n\u0131 kullanmaya kald\u0131\u011f\u0131n yerden devam edebilirsin.</span></p>\n"

    companion object {
        fun newInstance() = IvrSimChangeFragment()
    }
}
