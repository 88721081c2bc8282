package app.queue

import android.os.Handler
import android.os.Message
import java.util.Vector

abstract class QueuingHandler : Handler() {
    private var paused = false
    private val queue = Vector<Message>()
    protected abstract fun shouldQueue(msg: Message): Boolean
    protected abstract fun handleMessageNow(msg: Message?)
    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false

        // Re-send any buffered messages
        while (queue.size > 0) {
            val msg = queue.elementAt(0)
            queue.removeElementAt(0)
            // Re-sent messages go to the end of the message queue; if paused again first, they are
            // buffered again.
            sendMessage(msg)
        }
    }

    override fun handleMessage(msg: Message) {
        if (paused) {
            // While paused, messages rejected by shouldQueue are dropped and never delivered
            // later.
            if (shouldQueue(msg)) {
                // This handler is paused, queue the new message
                val newMsg = Message()
                // Looper recycles the incoming Message after handleMessage returns, so its
                // contents are copied into a fresh one before buffering.
                newMsg.copyFrom(msg)
                queue.add(newMsg)
            }
        } else {
            // This handler is running, handle the new message here
            handleMessageNow(msg)
        }
    }
}
