package auth

/**
 * Signs the user in on the brand's website as well; which one AppModule picks depends on the
 * brand.
 */
interface Authorizer
