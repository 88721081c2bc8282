package app.storage

import app.monitor.Checkable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

// Reports whether the database file has reached 10 MiB.
// - While the size flag is clear, it returns true once the file is at least 10 MiB.
// - While the size flag is set, it returns false; both flags are cleared as soon as the
//   file size changes or drops below the limit.
class DbSizeChecker(private val dbFile: File) : Checkable {
    /**
     * Set on the first call and afterwards only when the flags are cleared, so with the size flag
     * set it holds the size from when it was last reset.
     */
    private var lastSize: Long? = null

    override fun isLargeDb(): Boolean {
        // A missing file is an error, not a small database: callers get an exception instead of
        // false.
        if (!dbFile.exists()) {
            throw Exception("${dbFile.absolutePath} doesn't exist")
        }

        val dbSize = dbFile.length()
        if (lastSize == null) lastSize = dbSize

        val hasFlag = sizeFlag.get()
        if (hasFlag) {
            // still large and unchanged since the last check: keep the flags
            if (dbSize >= 10_485_760L && lastSize == dbSize) {
                return false
            }
            sizeFlag.set(false)
            notifiedFlag.set(false)
            lastSize = dbSize
            return false
        }

        // 10_485_760 is 10 * 1024 * 1024, so a file of exactly 10 MiB counts.
        val shouldNotify = dbSize >= 10_485_760L
        return shouldNotify
    }

    companion object {
        /**
         * The flags live in the companion, so every DbSizeChecker instance shares them, whatever
         * file it checks.
         */
        private var sizeFlag = AtomicBoolean(false)
        private var notifiedFlag = AtomicBoolean(false)

        fun getNotifiedFlag(): AtomicBoolean {
            return notifiedFlag
        }

        fun getSizeFlag(): AtomicBoolean {
            return sizeFlag
        }
    }
}
