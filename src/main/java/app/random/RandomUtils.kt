/*
 * Bit and range helpers for the random classes. Each range check throws IllegalArgumentException
 * with a shared message when until is not greater than from.
 */
package app.random

// Keeps the upper bitCount bits; yields 0 when bitCount is 0 or negative.
internal fun Int.takeUpperBits(bitCount: Int): Int =
    this.ushr(32 - bitCount) and (-bitCount).shr(31)

/**
 * Gives the index of the highest set bit: 8 gives 31 - 28 = 3, and 0 gives -1.
 */
internal fun floorLog2(value: Int) = 31 - value.countLeadingZeroBits()

internal fun checkNonEmptyRangeInt(from: Int, until: Int) {
    require(until > from) { formatEmptyRangeMessage(from, until) }
}

internal fun checkNonEmptyRangeLong(from: Long, until: Long) {
    require(until > from) { formatEmptyRangeMessage(from, until) }
}

internal fun checkNonEmptyRangeDouble(from: Double, until: Double) {
    require(until > from) { formatEmptyRangeMessage(from, until) }
}

private fun formatEmptyRangeMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}
