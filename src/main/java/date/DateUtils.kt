package date

object DateUtils {
    /**
     * Compares two dates given as year, month (1-12) and day: positive when the first is later,
     * negative when it is earlier, 0 when they are the same day.
     */
    fun compareDates(year1: Int, month1: Int, day1: Int, year2: Int, month2: Int, day2: Int): Int =
        (year1 * 10000 + month1 * 100 + day1).compareTo(year2 * 10000 + month2 * 100 + day2)
}
