/*
 * Builds a dialog that shows itself as soon as it is created, either as a looping loading
 * animation or as a message with a close icon and an action button. The init block does all the
 * work: it picks a layout from ProgressModel.isProgress, stretches the window to full screen, then
 * calls show(). If the context is not an Activity, or that Activity is finishing, no layout is set
 * and nothing is shown. Both message buttons dismiss the dialog and then run the optional
 * callback. After construction, setLoading shows or cancels the same instance.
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



class ProgressLoadingDialog(
    context: Context,
    model: ProgressModel,
    callback: (() -> Unit)?
) : Dialog(context), LifecycleObserver {

    /**
     * isProgress selects the loading layout when true and the message layout when false;
     * buttonText replaces the button label only when it is non-null.
     */
    data class ProgressModel(
        val isProgress: Boolean,
        val title: String? = null,
        val description: String? = null,
        val buttonText: String? = null
    ) {
        override fun toString(): String =
            "ProgreessModel(isProgress=$isProgress, title=$title, description=$description, buttonText=$buttonText)"
    }

    init {
        // Window features must be requested before setContentView adds content, so this has to run
        // before either layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (context is Activity) {
            if (!context.isFinishing) {
                when {
                    model.isProgress -> {
                        setContentView(R.layout.dialog_progress_loading)
                        val progressBar = findViewById<LottieAnimationView>(R.id.progressBar)
                        val loadingImageView = findViewById<ImageView>(R.id.loadingProgress)
                        // On Android N or lower, a Glide-loaded drawable in an ImageView is shown
                        // instead of the Lottie animation, and the Lottie view is hidden.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
                        {
                            progressBar.visibility = View.GONE
                            loadingImageView.visibility = View.VISIBLE
                            Glide.with(context).load(R.drawable.loading_minify)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.withCrossFade()).into(loadingImageView)
                        } else {
                            progressBar.visibility = View.VISIBLE
                            loadingImageView.visibility = View.GONE
                            // With INFINITE repeats the animation keeps running until the dialog
                            // is cancelled or dismissed.
                            progressBar.repeatCount = LottieDrawable.INFINITE
                            // Lottie only renders merge paths when they are explicitly enabled.
                            progressBar.enableMergePathsForKitKatAndAbove(true)
                            progressBar.setAnimation(R.raw.loading)
                            progressBar.playAnimation()
                        }

                    }
                    else -> {
                        setContentView(R.layout.dialog_progress_message)
                        val tvDescription = findViewById<TextView>(R.id.descriptionSuspendedWarningTv)
                        val tvTitle = findViewById<TextView>(R.id.mainHeaderSuspendedWarningTv)
                        // The text comes from model.title, while tvTitle keeps its text from the
                        // layout and only gets a font style.
                        tvDescription.text = model.title
                        tvDescription.applyFontStyle(AppFont.MEDIUM_STYLE, 22f, 20f, null)
                        tvTitle.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
                        val ivClose = findViewById<ImageView>(R.id.closeBtnSuspendedWarningIv)
                        val btnRenew =
                            findViewById<AppCompatButton>(R.id.renewPasswordBtnSuspendedWarning)

                        // When buttonText is null, the label defined in the layout stays.
                        model.buttonText?.let {
                            btnRenew.text = it
                        }

                        ivClose.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                onCloseClick(callback, v)
                            }
                        })
                        btnRenew.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                onRenewClick(callback, v)
                            }
                        })
                    }
                }

                // The existing window attributes are copied first so that only width and height
                // change, which makes the dialog fill the screen.
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = lp

                // The guard keeps show() from being called again on a dialog that is already
                // visible.
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback sees it already closed.
     */
    private fun onCloseClick(callback: (() -> Unit)?, view: View?) {
        dismiss()
        callback?.invoke()
    }

    /**
     * This behaves the same as onCloseClick, so both buttons end in the same callback.
     */
    private fun onRenewClick(callback: (() -> Unit)?, view: View?) {
        dismiss()
        callback?.invoke()
    }

    /**
     * true shows the dialog only if it is hidden; false calls cancel() only if it is showing,
     * which also notifies any cancel listener before dismissing.
     */
    fun setLoading(boolean: Boolean) {
        if (boolean) {
            if (!isShowing) {
                show()
            }
        } else if (isShowing) {
            cancel()
        }
    }
}
