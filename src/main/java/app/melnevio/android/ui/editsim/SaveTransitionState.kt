/*
 * States of a save transition; awaitMinimumSaveDuration sets Success.
 */
package app.melnevio.android.ui.editsim

internal enum class SaveTransitionState {
    Idle,
    Saving,
    Success,
}
