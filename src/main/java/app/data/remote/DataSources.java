/*
 * Supplies two AuthToken values, a local one and a remote one, through two abstract getters.
 */
package app.data.remote;

import auth2.AuthToken;

public interface DataSources {

   AuthToken getLocalSource();

   AuthToken getRemoteSource();

   /** Kotlin destructuring: (local, remote). */
   default AuthToken component1() { return getLocalSource(); }

   default AuthToken component2() { return getRemoteSource(); }

}
