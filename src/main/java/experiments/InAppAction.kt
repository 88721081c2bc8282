package experiments

/**
 * An in-app message's action: each item of its layer either opens a URL or asks to turn pushes
 * on, with a payload.
 */
class InAppAction {
    class Layer {
        sealed class Item {
            data class Url(val url: String, val payload: String) : Item()
            data class Push(val payload: String) : Item()
        }
    }
}
