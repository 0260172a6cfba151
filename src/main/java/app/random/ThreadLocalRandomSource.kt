/*
 * Random source backed by ThreadLocalRandom, looked up on each call so each thread draws from its
 * own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource internal constructor() : RandomSourceBase() {
    override val impl: Random
        get() {
            val result = ThreadLocalRandom.current()
            return result
        }
    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
