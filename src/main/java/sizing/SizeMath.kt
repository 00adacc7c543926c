package sizing

import kotlin.math.min

object SizeMath {
    /** The side of the largest square that fits in a width x height cell. */
    fun baseSize(width: Int, height: Int): Int = min(width, height)
}
