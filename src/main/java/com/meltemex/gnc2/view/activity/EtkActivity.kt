/*
 * Shows the texts carried by an UpsertUserResponse: two titles with their bodies and a list of
 * group company names. The screen closes when the OK view is tapped. Callers build the launch
 * Intent with newIntent, which stores the response as an extra that onCreate reads back.
 */
package com.meltemex.gnc2.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltemex.gnc2.R
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse
import com.meltemex.gnc2.view.customs.TTextView

class EtkActivity : AppCompatActivity() {

    companion object {

        private const val INTENT_ETK_TEXT = "etk_text"

        fun newIntent(context: Context, upsertUserResponse: UpsertUserResponse) =
            Intent(context, EtkActivity::class.java).apply {
                putExtra(INTENT_ETK_TEXT, upsertUserResponse)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_etk)
        // A missing extra fails at once with IllegalStateException instead of showing empty texts.
        val etkText = (intent.getSerializableExtra(INTENT_ETK_TEXT) as UpsertUserResponse?)
            ?: throw IllegalStateException("field $INTENT_ETK_TEXT missing in Intent")
        findViewById<TTextView>(R.id.title_sysabex_group).text =
            etkText.etkElectronicMessageTitle
        findViewById<TTextView>(R.id.sysabex_group_content).text =
            etkText.etkElectronicMessageText

        findViewById<TTextView>(R.id.title_sysabex_commercial).text =
            etkText.etkGroupfirmsTitle
        // Each name is followed by a newline, so the names X and Y give X, newline, Y, newline. An
        // empty list gives empty text.
        findViewById<TTextView>(R.id.sysabex_commercial_content).text = buildString {
            etkText.groupCompanyNames.forEach { name ->
                append(name)
                append("\n")
            }
        }
        findViewById<TTextView>(R.id.agreementOk).setOnClickListener {
            finish()
        }
    }
}
