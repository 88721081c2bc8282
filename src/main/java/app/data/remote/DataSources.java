package app.data.remote;

import auth2.AuthToken;

/**
 * Gives the local and the remote source as separate AuthToken values.
 */
public interface DataSources {

   AuthToken getLocalSource();

   AuthToken getRemoteSource();

}
