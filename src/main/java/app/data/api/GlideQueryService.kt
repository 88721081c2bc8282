package app.data.api

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads an image URL into a drawable with Glide, off the main thread.
 */
class GlideQueryService(private val context: Context) : ApiQueryService {

    override suspend fun queryRemote(query: String): Deferred<Drawable> = coroutineScope {
        async(Dispatchers.IO) {
            Glide.with(context).load(query).submit().get()
        }
    }
}
