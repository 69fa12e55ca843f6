/*
 * Converts density-independent sizes to pixels, reads the display size, and writes bitmaps as PNG
 * files. A bitmap for sharing goes to one fixed file in the app's cache and is handed back as a
 * FileProvider content URI. A bitmap for the gallery goes through a MediaStore insert on API 29
 * and up, or straight to a file under external storage below that. The bitmap is then compressed
 * into whichever stream was opened. Only the direct-file path asks the media scanner to index the
 * result, reporting to ScanCompletedListener.
 */
package app.ads.ext

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.WindowManager
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageUtils {

    fun dpToPx(dp: Float, context: Context): Float {
        // Scale is densityDpi over the 160 dpi baseline, so at 480 dpi, 10 dp becomes 10 × 3 = 30
        // px.
        return dp * (context.resources.displayMetrics.densityDpi / 160f)
    }

    fun getScreenSize(context: Context): Point {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val screenSize = Point()
        // getSize fills the Point in place, with the width in x and the height in y.
        windowManager.defaultDisplay.getSize(screenSize)

        return screenSize
    }

    /**
     * Returns null only when an IOException is caught. A null bitmap skips compression but still
     * leaves an empty file and returns its URI.
     */
    fun saveBitmapForSharing(context: Context, finalImage: Bitmap?): Uri? {
        var uri: Uri? = null
        try {
            val cachePath = File(context.cacheDir, "images")
            cachePath.mkdirs()
            // Any URI handed out earlier resolves to whatever was written last.
            val stream = FileOutputStream("$cachePath/image.png") // overwrites this image every time
            // PNG is lossless, so the quality value 80 has no effect on the output.
            finalImage?.compress(Bitmap.CompressFormat.PNG, 80, stream)
            stream.close()
            // The authority is the package name plus ".fileprovider", so package "a.b" gives
            // "a.b.fileprovider".
            val imagePath = File(cachePath, "image.png")
            uri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    imagePath
                )
        } catch (e: IOException) {
            // On failure uri keeps its initial null.
            e.printStackTrace()
        }
        return uri
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        // Names are unique only to the second. The HH field is a 24-hour clock.
        val timeStamp = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss'.png'",
            Locale.getDefault()
        ).format(Date())

        val saveLocation: OutputStream?
        var file: File? = null
        // API 29 and up writes through MediaStore and needs no File, so file stays null and no
        // scan runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver = context.contentResolver
            var contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "DCIM/Northwind/Mirror"
                )
            }
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // Null when the insert returned no URI.
            saveLocation = imageUri?.let { resolver.openOutputStream(it) }
        } else {
            val directory = File(
                Environment.getExternalStorageDirectory().absolutePath +
                        File.separator +
                        "Northwind/Mirror"
            )

            if (!directory.exists())
                directory.mkdirs()

            file = File(directory, timeStamp)
            // If the file can't be opened, FileNotFoundException propagates to the caller instead
            // of returning false.
            saveLocation = FileOutputStream(file)
        }

        // False without a stream, e.g. when the MediaStore insert returned no URI.
        val saved = saveLocation != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, saveLocation)
        // The stream is flushed and closed even when compress returned false.
        saveLocation?.flush()
        saveLocation?.close()
        // Scanned only once the file is written and closed.
        if (file != null) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.path),
                null,
                ScanCompletedListener
            )
        }
        return saved
    }
}
