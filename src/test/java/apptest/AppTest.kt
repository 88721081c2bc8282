package apptest

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.StubServer

/**
 * Base of the tests that run the app from its start against stubs/server on 127.0.0.1:18080 (the
 * app's host setting). [app] drives the screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    protected val context: Context get() = RuntimeEnvironment.getApplication()

    protected val app by lazy { AppRun() }

    companion object {
        const val PORT = 18080

        @JvmStatic
        protected lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The port is the app's setting, so test runs of several checkouts on one machine
            // take turns: wait while another run's server holds it.
            for (i in 1..600) {
                try { server = StubServer.start(PORT); return } catch (e: java.net.BindException) { Thread.sleep(1000) }
            }
            server = StubServer.start(PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
