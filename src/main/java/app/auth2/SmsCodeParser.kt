package app.auth2

/**
 * Reads the login code out of an SMS for the code screen (SmsCodeViewModel takes it; LoginModule
 * provides it).
 */
class SmsCodeParser
