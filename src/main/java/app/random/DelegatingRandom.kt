/*
 * Adapts a java.util.Random supplied by a subclass to the Kotlin Random API. The source is fetched
 * anew on every call, so a subclass can hand back a per-thread instance.
 */
package app.random

import kotlin.random.Random

internal abstract class DelegatingRandom : Random() {
    internal abstract fun getRandom(): java.util.Random


    /**
     * Keeps the top bitCount bits of one 32-bit draw; for example, bitCount 8 keeps bits 31 to 24
     * as a value from 0 to 255.
     */
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int =
        getRandom().nextInt()

    override fun nextInt(until: Int): Int =
        getRandom().nextInt(until)

    override fun nextLong(): Long =
        getRandom().nextLong()

    override fun nextBoolean(): Boolean =
        getRandom().nextBoolean()

    override fun nextDouble(): Double =
        getRandom().nextDouble()

    override fun nextFloat(): Float =
        getRandom().nextFloat()

    override fun nextBytes(array: ByteArray) =
        array.apply { getRandom().nextBytes(this) }
}
