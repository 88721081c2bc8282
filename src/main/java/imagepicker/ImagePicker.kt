package imagepicker

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Turns a picked image (a content URI) into a file the chat can upload: the content is copied into
 * the cache directory off the main thread, and the listener hears back on the main thread.
 */
class ImagePicker(
    private val listener: Listener,
    context: Context
) {

    interface Listener {
        /** The picked content could not be read. */
        fun onAttachClick()

        fun onFileReady(tempFile: File, filename: String, mimeType: String)
    }

    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()
    private var task: Future<*>? = null
    private var released = false

    fun onImagePicked(uri: Uri) {
        task?.cancel(true)
        task = executor.submit {
            val result = try {
                copy(uri)
            } catch (e: Exception) {
                null
            }
            handler.post {
                if (released) return@post
                if (result == null) listener.onAttachClick()
                else listener.onFileReady(result.first, result.second, result.third)
            }
        }
    }

    /** Stops any copy in progress; the listener is not called any more. */
    fun release() {
        released = true
        task?.cancel(true)
        executor.shutdownNow()
    }

    private fun copy(uri: Uri): Triple<File, String, String> {
        val resolver = appContext.contentResolver
        val mimeType = resolver.getType(uri) ?: "image/jpeg"
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "image"
        val file = File.createTempFile("picked_", "_" + name, appContext.cacheDir)
        resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        } ?: throw IllegalStateException("no content for $uri")
        return Triple(file, name, mimeType)
    }
}
