package app.melnevio.android.backup

import java.net.URI

/** The website is optional, so null or blank is safe; otherwise it must be http or https with a host. */
fun isSafeWebUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) return true
    val uri = runCatching { URI(url) }.getOrNull() ?: return false
    return uri.scheme?.lowercase() in setOf("http", "https") && !uri.host.isNullOrBlank()
}
