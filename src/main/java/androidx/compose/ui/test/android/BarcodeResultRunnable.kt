/*
 * Runs one task chosen by kind, casting target and argument to the types the chosen call expects.
 * Kinds 0, 1 and 2 hand the values to a static helper. Any other kind turns a barcode result into
 * a scan Intent. When manager.d is set, it first stores the scanned frame as a JPEG in the cache
 * directory. It then sets the Intent as the result on the object held in manager.a and calls
 * manager.a().
 */
package androidx.compose.ui.test.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import android.view.View
import com.applovin.exoplayer2.b.g
import com.applovin.exoplayer2.c.e
import com.google.zxing.ResultMetadataType
import com.journeyapps.barcodescanner.b_2
import com.journeyapps.barcodescanner.f
import kotlin.jvm.internal.Ref
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Runs one of several posted tasks, chosen by [kind], with [target] and [argument].
class BarcodeResultRunnable(val target: Any, val argument: Any, val kind: Int) : Runnable {
  public override fun run() {
    // Only 0, 1 and 2 have their own branch, so any other value, negatives included, takes the
    // barcode path.
    when (kind) {
      0 -> WindowCapture_androidKt.a(target as View, argument as Ref.BooleanRef)
      1 -> g.a_2.b(target as g.a_2, argument as e)
      2 -> com.applovin.exoplayer2.d.g.a_2.f(
        target as com.applovin.exoplayer2.d.g.a_2,
        argument as com.applovin.exoplayer2.d.g
      )
      else -> {
        // A kind that does not match the runtime types of target and argument fails here with a
        // ClassCastException.
        val callback = target as f.a
        val barcodeResult = argument as b_2
        val manager = callback.`this$0`
        val activity = manager.a
        // Counts byte segments so each one gets its own numbered extra key.
        var index = 0
        var imagePath: String? = null
        if (manager.d) {
          // Store the scanned frame as a JPEG in the cache directory
          val source = barcodeResult.b
          val rawImage = source.a
          // The crop rectangle spans the whole frame: width rawImage.b and height rawImage.c.
          val rect = Rect(0, 0, rawImage.b, rawImage.c)
          // Null strides make YuvImage assume unpadded rows and derive row bytes from the format
          // and width.
          val yuv = YuvImage(rawImage.a, source.b, rawImage.b, rawImage.c, null)
          val bitmapOut = ByteArrayOutputStream()
          // The frame goes through an in-memory JPEG because BitmapFactory cannot decode raw YUV
          // directly.
          yuv.compressToJpeg(rect, 90, bitmapOut)
          val compressedBitmap = bitmapOut.toByteArray()
          val options = BitmapFactory.Options()
          // A sample size of 2 halves each side, so a 1280x720 frame decodes to 640x360.
          options.inSampleSize = 2
          var bitmap: Bitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.size, options)
          val rotation = source.c
          // Rotation is in degrees. A rotation of 90 turns a 640x360 bitmap into a 360x640 copy.
          if (rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
          }

          try {
            // createTempFile inserts a generated part between prefix and suffix, so each scan
            // writes a new file.
            val file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir())
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            imagePath = file.getAbsolutePath()
          } catch (exception: IOException) {
            Log.w("f", "Unable to create temporary file and store bitmap! $exception")
          }
        }

        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(524288)
        intent.putExtra("SCAN_RESULT", barcodeResult.a.getText())
        val result = barcodeResult.a
        intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString())
        val rawBytes = result.getRawBytes()
        // Raw bytes are attached only when present and non-empty.
        if (rawBytes != null && rawBytes.size > 0) {
          intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
        }
        val metadata = result.getResultMetadata()
        // Each metadata entry is added only when its key has a value.
        if (metadata != null) {
          val type = ResultMetadataType.UPC_EAN_EXTENSION
          if (metadata.containsKey(type)) {
            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(type).toString())
          }
          val orientation = metadata.get(ResultMetadataType.ORIENTATION) as Number?
          if (orientation != null) {
            intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
          }
          val errorCorrectionLevel = metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL) as String?
          if (errorCorrectionLevel != null) {
            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
          }
          val byteSegments = metadata.get(ResultMetadataType.BYTE_SEGMENTS) as Iterable<*>?
          if (byteSegments != null) {
            for (segment in byteSegments) {
              // Segments land under SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on, in iteration order.
              intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment as ByteArray)
              index++
            }
          }
        }
        if (imagePath != null) {
          intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
        }
        // -1 is Activity.RESULT_OK. The result is set before manager.a() runs.
        activity.setResult(-1, intent)
        manager.a()
      }
    }
  }
}
