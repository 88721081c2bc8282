/*
 * Checks whether a TCP connection to a URL's host and port opens within ten seconds and times the
 * attempt. The companion applies this to one fixed local address and throws NetworkException when
 * that address cannot be reached.
 */
package app.image3

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Socket
import java.net.URL

class ConnectivityChecker {
    /** Connects to a server and returns whether it could be reached and how long that took. */
    fun  ping( url: URL):  ConnectivityChecker.Ping {
        try{
            val timeOutMillis: Int = 10 * 1000;

            val startTime = System.currentTimeMillis()
            val isConnected: Boolean
            val host: String? = url.getHost()
            // The host name is resolved here, so DNS lookup time counts toward the measured time,
            // and a lookup failure ends in the catch below.
            val hostadress: String? = InetAddress.getByName(host).getHostAddress()
            val port: Int = url.getPort()
            val pa = InetSocketAddress(hostadress, port)
            val so = Socket()
            // The socket is closed as soon as it connects and no data is sent, so only
            // reachability is tested.
            so.connect(pa, timeOutMillis)
            so.close()
            val endTime = System.currentTimeMillis()
            isConnected = true;
            return Ping(isConnected, endTime - startTime)
        } catch (e: Exception) {
            // Any failure, such as a timeout, a refused connection or a bad host, gives Ping()
            // with isConnected false and time 0.
            return Ping()
        }
    }

    /**
     * time is the elapsed milliseconds from before the DNS lookup to after the socket closes.
     */
    data class Ping(val isConnected: Boolean = false, val time: Long = 0L)

    companion object {
        /** Throws an NetworkException if the server cannot be reached.   */
        fun  throwIfUnreachable( cause: Throwable?) {
            val internetReachable = isInternetReachable()
            if (!internetReachable) {
                // The cause is attached when one is given, so the original failure still shows in
                // the stack trace.
                if (cause != null) {
                    throw NetworkException("internet unreachable", cause)
                } else {
                    throw NetworkException("internet unreachable")
                }
            }
        }

        /** Check if the internet can be reached. */
        @Throws(MalformedURLException::class)
        fun  isInternetReachable(): Boolean {
            // Reachability depends only on whether something is listening at this fixed address,
            // not on any outside server.
            val url = URL("http://127.0.0.1:18080")
            val pingResult = ConnectivityChecker().ping(url)
            return pingResult.isConnected
        }
    }
}
