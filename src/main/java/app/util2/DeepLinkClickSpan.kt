/*
 * A link span that takes its color from a resource and opens clicked links through the link
 * opener. It holds the context only weakly, so a click after that context has been collected does
 * nothing. Its coroutine scope runs on the main dispatcher.
 */
package app.util2

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.links2.LinkOpener
import app.phone.ColorLinkMovementMethod as LinkSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class DeepLinkClickSpan(
    context: Context,
    @ColorRes colorResId: Int,
    private val deepLinkClickHandler: LinkOpener
) : LinkSpan(ContextCompat.getColor(context, colorResId)), CoroutineScope {

    private val contextRef = WeakReference(context)

    override fun onLinkClick(link: String) {
        val context = contextRef.get() ?: return
        deepLinkClickHandler.openLink(context, link)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
