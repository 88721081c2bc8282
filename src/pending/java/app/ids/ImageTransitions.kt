package app.ids

import e2.c
import v1.h_2

object ImageTransitions {
    fun createCrossFadeTransition(
        placeholder: Int,
        fitCenter: Boolean,
    ): h_2 {
        return h_2.h(buildImageOptions(placeholder, fitCenter))
    }

    /**
     * Options are rebuilt on every call; nothing is cached between transitions.
     */
    private fun buildImageOptions(placeholder: Int, fitCenter: Boolean): c {
        return c.a_2(placeholder)
            .b(fitCenter)
            .a()
    }
}
