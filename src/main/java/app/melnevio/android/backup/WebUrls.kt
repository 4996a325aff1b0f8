package app.melnevio.android.backup

import java.net.URI

fun isSafeWebUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) return true
    val uri = runCatching { URI(url) }.getOrNull() ?: return false
    return uri.scheme?.lowercase() in setOf("http", "https") && !uri.host.isNullOrBlank()
}
