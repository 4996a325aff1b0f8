/*
 * Holds one message as a single Int, compared by value.
 */
package app.melnevio.android.ui

data class UiMessage(
    val text: Int,
)
