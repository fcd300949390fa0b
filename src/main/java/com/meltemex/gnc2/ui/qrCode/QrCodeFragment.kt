/*
 * Shows a QR code built from the qrNumber navigation argument, sized to three quarters of the
 * screen's shorter side and coloured from dark mode or the selected theme. setupViews first
 * registers a back handler, then fills the encoder's fields, encodes them with ZXing's
 * MultiFormatWriter into a bit matrix, paints that matrix into an ARGB bitmap and hands it to
 * Glide with rounded corners. The back press and the back icon both navigate home while popping
 * the whole nav graph.
 */
package com.meltemex.gnc2.ui.qrCode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidmads.library.qrgenearator.QRGEncoder
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentQrCodeBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.extensions.setSingleClickListener
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumMap
import kotlin.math.roundToInt

@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<FragmentQrCodeBinding>(R.layout.fragment_qr_code) {

    private val qrCodePath: String = DeeplinkTypes.QR_CODE.path
    /**
     * The QR code deeplink path doubles as the screen name reported for this fragment.
     */
    override fun getScreenName(): String? = qrCodePath

    private val navArgs by navArgs<QrCodeFragmentArgs>()
    override fun setupViews() {
        // The callback is tied to this fragment's lifecycle, and popping up to nav_graph
        // inclusively empties the back stack before home is shown, so back does not return here.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val action = ActionOnlyNavDirections(R.id.action_homefragment)
                    val popUpNavOptions =
                        NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
                    findNavController().navigate(action, popUpNavOptions)
                }
            })
        val qrNumber = navArgs.qrNumber
        val size =
            with(requireContext()) {
                val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display: Display = manager.defaultDisplay
                val point = Point()
                display.getSize(point)
                val width: Int = point.x
                val height: Int = point.y
                // Taking the shorter side keeps the square code inside the screen in either
                // orientation; for a 1080 x 2340 display this gives 1080 * 3 / 4 = 810 px.
                val smallestDimension = if (width < height) width else height
                smallestDimension * 3 / 4
            }
        val qrgEncoder = QRGEncoder().apply {
            a = Color.WHITE
            b = Color.BLACK
            d = null
            e = null
            f = false
            c = size
            e = BarcodeFormat.QR_CODE
            // Each literal backslash-n pair in the argument becomes a real line break, while a
            // null or empty argument leaves d null.
            if (qrNumber != null && qrNumber.isNotEmpty())
                d = qrNumber.replace("\\n", "\n")
            // f ends up true only when d holds text, and below it alone decides whether encoding
            // is attempted.
            f = d?.isNotEmpty() == true

            val isDarkMode = requireContext().isDarkMode()

            // set modules stay transparent, the remaining pixels take the theme color
            b =
                if (isDarkMode) Color.WHITE
                else mainViewModel.themeColors?.firstOrNull { it.isSelected }?.onBackground?.toArgb()
                    ?: Color.BLACK
            a = Color.TRANSPARENT
        }

        // When no theme is marked selected, the background and text colours are left as the layout
        // sets them.
        val theme = mainViewModel.themeColors?.firstOrNull { it.isSelected }
        binding?.apply {
            if (theme != null) {
                clQr.setBackgroundColor(
                    (if (requireContext().isDarkMode()) AppColors.darkBackground
                    else theme.backgroundColor).toArgb()
                )
                tvQr.setTextColor(
                    if (requireContext().isDarkMode()) Color.WHITE
                    else theme.onBackground.toArgb()
                )
            }
            tvQr.text = getStringSetting("privilege.get.qr.title")
            val action = ActionOnlyNavDirections(R.id.action_homefragment)
            val popUpNavOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            ivQr.run {
                // The UTF-8 hint lets non-ASCII text be encoded, and d, e and c are passed as the
                // contents, format and both sides of the square.
                val qrBitmap = if (qrgEncoder.f) {
                    try {
                        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
                        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

                        val result: BitMatrix = MultiFormatWriter().encode(
                            qrgEncoder.d,
                            qrgEncoder.e,
                            qrgEncoder.c,
                            qrgEncoder.c,
                            hints
                        )

                        val width = result.width
                        val height = result.height
                        val pixels = IntArray(width * height)
                        // The matrix is copied row by row, so pixel (x, y) lands at y * width + x;
                        // on an 810-wide matrix, point (5, 2) goes to index 1625.
                        for (y in 0 until height) {
                            val offset: Int = y * width
                            for (x in 0 until width) {
                                pixels[offset + x] =
                                    if (result[x, y]) qrgEncoder.a else qrgEncoder.b
                            }
                        }

                        (Bitmap.createBitmap(
                            width, height,
                            Bitmap.Config.ARGB_8888
                        ) as Bitmap).apply {
                            setPixels(pixels, 0, width, 0, 0, width, height)
                        }
                    } catch (_: Exception) {
                        // Any encoding or bitmap failure yields a null bitmap instead of crashing,
                        // and that null is what Glide receives.
                        null
                    }
                } else null
                val radiusDp = 24
                val options = requireContext().resources.displayMetrics
                // Uses the display density, for example 24 * 2.0 = 48 px.
                val radius = (radiusDp * options.density).roundToInt()

                // Glide loads the in-memory bitmap into the image view, and the radius check
                // passes RoundedCorners only a positive corner size.
                Glide.with(this)
                    .load(qrBitmap)
                    .apply(
                        if (radius > 0) RequestOptions().transform(RoundedCorners(radius))
                        else RequestOptions()
                    )
                    .into(this)
            }
            // This uses the same destination and pop options as the back-press handler, so both
            // exits clear the stack the same way.
            ivBack.setSingleClickListener {
                findNavController().navigate(action, popUpNavOptions)
            }
        }
    }
}
