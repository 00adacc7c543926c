/*
 * Gives each thread its own java.util.Random, created on that thread's first call.
 */
package app.random

internal class ThreadLocalDelegatingRandom : DelegatingRandom() {
    private val storage = RandomThreadLocal()

    override fun getRandom(): java.util.Random = storage.get()

    private class RandomThreadLocal : ThreadLocal<java.util.Random>() {
        override fun initialValue() =
            java.util.Random()
    }
}
