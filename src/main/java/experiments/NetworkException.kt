/*
 * Wraps a Volley error as a plain Exception, keeping the Volley error as its cause.
 */
package experiments

import com.android.volley.VolleyError

class NetworkException(volleyError: VolleyError) : Exception(volleyError)
