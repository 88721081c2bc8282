/*
 * Holds three boolean settings that toSummary copies into a NotificationSettings in the same
 * order; create starts all at false.
 */
package uistate

open class ToggleState(
        open val orderInCafe: Boolean,
        open val sevenSpoons: Boolean,
        open val needNapkins: Boolean
) {

    fun toSummary(): NotificationSettings {
        return NotificationSettings(orderInCafe, sevenSpoons, needNapkins)
    }

    companion object {

        fun create(): ToggleState = ToggleState(
                orderInCafe = false,
                sevenSpoons = false,
                needNapkins = false
        )
    }
}
