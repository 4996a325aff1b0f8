/*
 * Three title style constants, each naming one way to lay out a page title.
 */
package app.melnevio.android.ui.components

enum class OmniPageTitleStyle {
    Centered,
    LargeStart,
    CompactLargeStart,
}
