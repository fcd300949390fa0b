// Stand-in for androidmads' QRGenerator (QRGEncoder, not served by the registry): only the settings
// the QR screen sets and reads (colours a/b, size c, contents d, format e, has-contents f); the screen
// encodes with ZXing itself.
package androidmads.library.qrgenearator

import com.google.zxing.BarcodeFormat

class QRGEncoder {
    /** colour of the cells that are not set */
    @JvmField var a: Int = 0

    /** colour of the set cells */
    @JvmField var b: Int = 0

    /** width and height in pixels */
    @JvmField var c: Int = 0

    /** contents to encode */
    @JvmField var d: String? = null

    /** barcode format */
    @JvmField var e: BarcodeFormat? = null

    /** whether there are contents to encode */
    @JvmField var f: Boolean = false
}
