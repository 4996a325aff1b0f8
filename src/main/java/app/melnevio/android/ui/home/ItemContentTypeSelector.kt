/*
 * Maps a lazy-list item index to a content type by applying contentType to the SIM at that index.
 */
package app.melnevio.android.ui.home

import app.melnevio.android.data.local.entity.SimEntity

class ItemContentTypeSelector(
    private val contentType: (Any) -> Any?,
    private val items: List<SimEntity>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
