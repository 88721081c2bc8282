package authorization

import auth.Authorizer

/**
 * For brands without a website login.
 */
class EmptyAuthorizer : Authorizer
