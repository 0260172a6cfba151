/*
 * Creates threads that all share one name and the configured daemon flag.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val th = Thread(runnable, name)
        th.isDaemon = daemon
        return th
    }
}
