package app.model

/**
 * The type of UserProfile's cardNumber parameter, which nothing reads.
 */
class Option
