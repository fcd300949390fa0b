package com.galrator.ui.securityquestion

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the security-question screen: the texts the calling screen chose. The
 * directions to this screen put them under "title", "description" and "buttonText".
 */
data class SecurityQuestionFragmentArgs(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("description", description)
        putString("buttonText", buttonText)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecurityQuestionFragmentArgs {
            bundle.classLoader = SecurityQuestionFragmentArgs::class.java.classLoader
            return SecurityQuestionFragmentArgs(
                bundle.getString("title"),
                bundle.getString("description"),
                bundle.getString("buttonText")
            )
        }
    }
}
