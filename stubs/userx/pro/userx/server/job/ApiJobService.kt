// Stand-in for the UserX SDK's upload job service pro.userx.server.job.ApiJobService (not served
// here). There is no UserX server: the jobs it is started with are kept for a test to read, and
// none is run.
package pro.userx.server.job

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.PersistableBundle
import java.util.Collections

class ApiJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        jobs += params.extras
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false

    companion object {
        /** The extras of the jobs started, oldest first. */
        @JvmField
        val jobs: MutableList<PersistableBundle> = Collections.synchronizedList(mutableListOf())
    }
}
