/*
 * Receives media-scanner completion callbacks for saved gallery images and ignores them.
 */
package app.ads.ext

import android.media.MediaScannerConnection
import android.net.Uri

object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
