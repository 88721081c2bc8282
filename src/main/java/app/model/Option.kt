package app.model

/**
 * A loyalty-card option of a user profile (UserProfile's cardNumber; nothing reads it).
 */
class Option
