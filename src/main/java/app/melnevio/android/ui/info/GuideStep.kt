package app.melnevio.android.ui.info

/**
 * title and body hold string resource IDs, not text.
 */
private data class GuideStep(val title: Int, val body: Int)
