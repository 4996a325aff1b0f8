package app.melnevio.android.domain.util

/** The number to show: blank is none, and a masked one keeps only its last four digits. */
fun displayPhoneNumber(phoneNumber: String?, mask: Boolean): String? {
    val number = phoneNumber?.takeIf { it.isNotBlank() } ?: return null
    if (!mask) return number
    var hidden = number.count(Char::isDigit) - 4
    return number.map { if (it.isDigit() && hidden-- > 0) '•' else it }.joinToString("")
}
