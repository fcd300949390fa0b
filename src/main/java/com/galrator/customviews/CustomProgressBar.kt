/*
 * A thin horizontal bar drawn on the canvas. It always paints a rounded grey track across the full
 * width. When status is set, it paints a fill covering progress/max of the width in a color chosen
 * by status. progress is read against max = 100, so 0..100 spans empty to full.
 */
package com.galrator.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.eltetra.R

class CustomProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var progress = 0f
    var status: String? = null
    val max = 100f

    val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.grey_700)
        style = Paint.Style.FILL
    }

    val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Heights and radius are given in dp and converted to pixels. At density 2.0, barHeight is
     * 8px.
     */
    val barHeight = 4f * context.resources.displayMetrics.density
    val cornerRadius = 4f * context.resources.displayMetrics.density

    init {
        // minimumHeight feeds onMeasure's resolveSize, so the view asks for exactly one bar height
        // unless the parent forces another size.
        minimumHeight = barHeight.toInt()
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()

        val backgroundRect = RectF(0f, 0f, width, barHeight)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // With a null status only the track is drawn and progress is ignored.
        val currentStatus = status ?: return

        // Any status other than the two listed strings, including lowercase variants, gets
        // grey_600.
        progressPaint.color = when (currentStatus) {
            "AVAILABLE" -> ContextCompat.getColor(context, R.color.green)
            "ALMOST_SOLD_OUT" -> ContextCompat.getColor(context, R.color.red_300)
            else -> ContextCompat.getColor(context, R.color.grey_600)
        }

        // Example: with progress 40 and width 500px, progressWidth = 0.4 × 500 = 200px.
        val progressWidth = (progress / max) * width
        val progressRect = RectF(0f, 0f, progressWidth, barHeight)
        // This square-cornered rectangle covers the left half of the fill. Combined with the round
        // rect below, the fill has a square left end and a rounded right end.
        canvas.drawRect(0f, 0f, (progress / max) * width/2, barHeight, progressPaint)
        canvas.drawRoundRect(progressRect, 10f, 10f, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width takes the spec size regardless of mode, so the bar fills whatever width the
        // parent offers.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveSize(minimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }


}
