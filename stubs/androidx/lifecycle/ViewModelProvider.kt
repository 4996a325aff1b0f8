// Stand-in for Android's androidx.lifecycle.ViewModelProvider: the desktop build that is served has
// only create(KClass, CreationExtras), and this app's factory has Android's shape.
package androidx.lifecycle

/**
 * Unlike the library, this has no constructor or get(). Models come only from a factory.
 */
class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }
}
