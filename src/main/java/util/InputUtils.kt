package util

/**
 * Checks and display forms of what the user types.
 */
object InputUtils {

    /** The password rule: 8 to 20 characters without spaces, holding letters and digits. */
    fun isValidPassword(pwd: String): Boolean =
        pwd.length in 8..20 && pwd.none { it.isWhitespace() } &&
                pwd.any { it in 'a'..'z' || it in 'A'..'Z' } && pwd.any { it in '0'..'9' }

    /** An 11-digit phone number with its middle four digits hidden: 138****5678; others as given. */
    fun formatPhone(phone: String): String =
        if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone
}
