/*
 * Builds a full-screen dialog with a transparent background and shows it from the constructor. It
 * shows either a looping loading animation or a message with two buttons, chosen by
 * model.isLoading. Nothing is built or shown unless the context is an Activity that is not
 * finishing. In the message layout, each button dismisses the dialog and then calls the callback:
 * true for the close icon, false for the other button. setShowing toggles visibility later and
 * skips a redundant show or cancel.
 */
package com.galrator.helper

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleObserver
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.eltetra.R

@Suppress("DEPRECATION")
class GalratorDialog(
    context: Context, model: DialogModel, function: ((behaviour: Boolean) -> Unit)?
) : Dialog(context), LifecycleObserver {

    init {
        // Dialog only accepts window features before content is added, so this must run before
        // either setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Removes the default dialog frame so only the inflated layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A finishing Activity cannot host a new window, so the dialog stays empty and hidden in
        // that case.
        if (context is Activity) {
            if (!context.isFinishing) {
                if (model.isLoading) {
                    setContentView(R.layout.dialog_progress_loading)
                    val progressBar = findViewById<LottieAnimationView>(R.id.progressBar)
                    val loadingProgress = findViewById<ImageView>(R.id.loadingProgress)

                    // Older API levels show a static GIF instead of the Lottie animation
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        // The version check includes its bound: API 24 takes this Glide branch,
                        // and API 25 and above use Lottie.
                        progressBar.visibility = View.GONE
                        loadingProgress.visibility = View.VISIBLE
                        // DATA caches the decoded source bytes on disk, so the GIF is not reloaded
                        // from resources on every show.
                        Glide.with(context).load(R.drawable.loading_minify)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(loadingProgress)
                    } else {
                        progressBar.visibility = View.VISIBLE
                        loadingProgress.visibility = View.GONE
                        // The animation loops until the dialog goes away; it is configured before
                        // playAnimation starts it.
                        progressBar.repeatCount = LottieDrawable.INFINITE
                        progressBar.enableMergePathsForKitKatAndAbove(true)
                        progressBar.setAnimation(R.raw.loading)
                        progressBar.playAnimation()
                    }

                } else {
                    setContentView(R.layout.dialog_progress_message)
                    val descriptionSuspendedWarningTv =
                        findViewById<TextView>(R.id.descriptionSuspendedWarningTv)
                    val mainHeaderSuspendedWarningTv =
                        findViewById<TextView>(R.id.mainHeaderSuspendedWarningTv)
                    descriptionSuspendedWarningTv.text = model.message
                    descriptionSuspendedWarningTv.applyFontStyle(AppFont.MEDIUM_STYLE, 22f, 20f, null)
                    mainHeaderSuspendedWarningTv.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)

                    val closeBtnSuspendedWarningIv =
                        findViewById<ImageView>(R.id.closeBtnSuspendedWarningIv)
                    val renewPasswordBtnSuspendedWarning =
                        findViewById<AppCompatButton>(R.id.renewPasswordBtnSuspendedWarning)
                    // When buttonText is null, the button keeps whatever text the layout defines.
                    model.buttonText?.let {
                        renewPasswordBtnSuspendedWarning.text = it
                    }
                    // The dialog is dismissed before the callback runs, so the callback never sees
                    // it still on screen.
                    closeBtnSuspendedWarningIv.setOnClickListener {
                        this.dismiss()
                        function?.invoke(true)
                    }
                    renewPasswordBtnSuspendedWarning.setOnClickListener {
                        this.dismiss()
                        function?.invoke(false)
                    }
                }

                // Starting from a copy of the current attributes keeps the other window settings
                // and changes only the size.
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = layoutParams

                // Prevents a second show if the dialog is already visible.
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    /**
     * Uses cancel rather than dismiss to hide, so any cancel listener fires. Each branch acts only
     * when the state actually changes.
     */
    fun setShowing(isShowing: Boolean) {
        when (isShowing) {
            true -> {
                if (!this.isShowing) {
                    this.show()
                }
            }
            false -> {
                if (this.isShowing) {
                    this.cancel()
                }
            }
        }
    }
}
