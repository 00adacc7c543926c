/*
 * Backs the Kotlin Random API with ThreadLocalRandom.current(), fetched on each call because that
 * instance belongs to the calling thread. Ranged int, long and double draws go straight to its own
 * bounded methods.
 */
package app.random.impl

import app.random.DelegatingRandom
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource(): DelegatingRandom() {
    override fun getRandom(): java.util.Random = ThreadLocalRandom.current()
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
