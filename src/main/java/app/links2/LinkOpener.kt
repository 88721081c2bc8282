/*
 * Routes a link by its scheme and host. A mailto link goes to the mail app. A link with a scheme
 * goes to the browser when its scheme is not allowed or its host is missing or not listed. Every
 * other link opens in ParseLinkActivity after its region placeholder is substituted. A link
 * without a scheme is treated as relative and prefixed with the base host.
 */
package app.links2

import android.content.Context
import android.net.Uri
import app.data.region.RegionRepository
import app.util2.IntentUtils
import ru.t1l.feature.links.presentation.ParseLinkActivity

/**
 * Открывает ссылки, с помощью заданного списка хостов. Иначе в браузере.
 */
class LinkOpener(
    private val schemas: Set<String>,
    private val hosts: Set<String>,
    private val host: String,
    private val regionRepository: RegionRepository
) {

    private fun String.replaceRegion() =
        replace("{region}", regionRepository.region.id)

    /**
     * @param context Context for open activity or browser.
     * @param link Link to open.
     */
    fun openLink(context: Context, link: String) {
        val uri = Uri.parse(link)
        when {
            uri.scheme == "mailto" -> {
                IntentUtils.sendMailTo(context, link)
                return
            }
            (uri.scheme != null) && (!schemas.contains(uri.scheme!!) || uri.host?.let { hosts.contains(it) } != true) -> {
                IntentUtils.openUrl(context, link)
                return
            }
        }
        if (uri.scheme == null) {
            val url = "$host/${link.replaceRegion()}"
            ParseLinkActivity.start(context = context, url = url)
        } else {
            ParseLinkActivity.start(context = context, url = link.replaceRegion())
        }
    }
}
