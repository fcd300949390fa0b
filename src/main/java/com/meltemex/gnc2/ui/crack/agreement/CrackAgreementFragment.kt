/*
 * Hosts the crack-agreement screen. On setup it requests the agreement for the navigation
 * argument's unique id, then collects the view model's agreement flow with an
 * AgreementStateCollector tied to this fragment. The collector calls back into Agreement to draw
 * one titled card per agreement.
 */
package com.meltemex.gnc2.ui.crack.agreement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCrackAgreementBinding
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.webview.GncWebView

class CrackAgreementFragment : Hilt_CrackAgreementFragment<FragmentCrackAgreementBinding>(R.layout.fragment_crack_agreement) {

    private val viewModel: CrackAgreementViewModel by viewModels()
    private val args: CrackAgreementFragmentArgs by navArgs()

    override fun setupViews() {

        // The request is issued before collection starts. The flow then delivers its states to the
        // collector created below.
        viewModel.getCrackAgreement(args.crackUniqueId)

        launchCoroutineRepeatOnLifecycle {
            // A new collector is built for each collection and bound to this fragment instance.
            viewModel.crackAgreementFlow.collect(
                AgreementStateCollector(
                    this@CrackAgreementFragment
                )
            )
        }
    }

    /**
     * Null title or description becomes an empty string, so a missing field still renders an empty
     * card.
     */
    @Composable
    fun Agreement(
        agreementTitle: String?,
        agreementDescription: String?,
        modifier: Modifier
    ) {
        // The 8.dp padding comes before the caller's modifier (the weight from the collector), so
        // the spacing sits inside the weighted area.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .then(modifier),
        ) {
            Text(
                text = agreementTitle ?: "",
                modifier = Modifier.padding(
                    start = 2.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 4.dp
                ),
                style = getGfBold16(MaterialTheme.typography)
            )
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                // The description goes to the web view as its text, with this fragment passed
                // along.
                GncWebView(
                    text = agreementDescription ?: "",
                    fragment = this@CrackAgreementFragment
                )
            }
        }
    }

}
