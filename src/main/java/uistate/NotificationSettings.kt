package uistate

/**
 * The user's advertising consents as the settings screen edits them: the same three flags as
 * ToggleState (sms, push, e-mail), changeable one by one.
 */
class NotificationSettings(
    override var orderInCafe: Boolean,
    override var sevenSpoons: Boolean,
    override var needNapkins: Boolean
) : ToggleState(orderInCafe, sevenSpoons, needNapkins) {

    fun sms(): Boolean = orderInCafe

    fun push(): Boolean = sevenSpoons

    fun email(): Boolean = needNapkins

    fun setSms(value: Boolean) {
        orderInCafe = value
    }

    fun setPush(value: Boolean) {
        sevenSpoons = value
    }

    fun setEmail(value: Boolean) {
        needNapkins = value
    }
}
