package app.push.model

/**
 * What happened to a posted notification: tapped (CONTENT) or dismissed (DELETE).
 */
enum class PushEventType {
    CONTENT,
    DELETE
}
