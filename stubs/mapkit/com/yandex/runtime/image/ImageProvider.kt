// Stand-in for Yandex MapKit runtime (com.yandex.runtime.image.ImageProvider): an image given by a
// resource id.
package com.yandex.runtime.image

import android.content.Context

abstract class ImageProvider {

    abstract val id: String

    companion object {
        @JvmStatic
        fun fromResource(context: Context, resourceId: Int): ImageProvider = object : ImageProvider() {
            override val id: String = context.resources.getResourceName(resourceId)
        }
    }
}
