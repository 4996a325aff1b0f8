package app.melnevio.android.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Pairs a container colour with the content colour drawn on top of it.
 */
private data class StatusColors(
    val container: Color,
    val content: Color,
)
