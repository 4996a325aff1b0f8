/*
 * A content-type function that returns null for every item.
 */
package app.melnevio.android.ui.home

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
