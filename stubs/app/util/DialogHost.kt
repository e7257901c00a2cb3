// Adapter: app.util.DialogHost is an R8-merged holder of helpers; encode is zxing's
// QRCodeWriter.encode for a QR code at its own module size.
package app.util

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object DialogHost {
    fun encode(text: String, hints: Hashtable<EncodeHintType, Any>): BitMatrix =
        QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
}
