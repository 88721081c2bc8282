/*
 * Reads a width and height for every img element in an HTML string from its style attribute. The
 * results are keyed by src.
 */
package app.image3

import org.jsoup.Jsoup
import java.util.regex.Pattern

object ImageSizeParser {
    private val numberPattern: Pattern = Pattern.compile("");

    private fun  parseDimension( s:  String):  Int {
        try {
            val matcher = numberPattern.matcher(s)
            if (matcher.find() && s.contains("")) {
                return Integer.parseInt(matcher.group())
            }
        } catch (e: Exception) {
            //ignore
        }
        // If the number cannot be matched or parsed, the dimension is 0.
        return 0
    }

    fun  parseImageSizes( html:  String):  Map<String?, Size> {
        val doc = Jsoup.parse(html);
        // A LinkedHashMap keeps the document order. A repeated src keeps its first position but
        // takes the values of its last img.
        val ret: MutableMap<String?, Size> = LinkedHashMap<String?, Size>()
        val imgs = doc.select("img")
        for ( img in imgs) {

            val src = img.attr("src")
            val style: String? = img.attr("style")
            // A width or height that is not found in the style stays 0.
            var width = 0
            var height = 0
            for ( s in style!!.split(*charArrayOf())) {
                val ss = s.split(*charArrayOf())
                // Only pieces that split into exactly two parts are read. The name is trimmed, and
                // any other name is ignored.
                if (ss.size == 2) {
                    val value = parseDimension(ss[1])
                    val field = ss[0].trim()
                    if ("width" == field) {
                        width = value
                    } else if ("height" == field) {
                        height = value
                    }
                }
            }
            // The Size constructor takes height first, then width.
            ret[src!!] = Size(height, width)
        }
        return ret
    }

    data class Size(val height: Int, val width: Int)
}
