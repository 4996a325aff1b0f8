/*
 * Turns a list index into an item key by applying key to the SIM there.
 */
package app.melnevio.android.ui.home

import app.melnevio.android.data.local.entity.SimEntity

class ItemKeySelector(
    private val key: (Any) -> Any,
    private val items: List<SimEntity>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
