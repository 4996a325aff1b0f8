/*
 * Waits until one second has passed since a save started before marking it successful.
 */
package app.melnevio.android.ui.editsim

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 保存过渡至少持续 1000 毫秒后再切换为成功状态。
internal suspend fun awaitMinimumSaveDuration(
    startedAt: Long,
    saveTransitionState: MutableState<SaveTransitionState>,
) {
    // startedAt must be read from elapsedRealtime. For example, 300 ms elapsed gives a 700 ms
    // wait.
    val elapsed = SystemClock.elapsedRealtime() - startedAt
    val remaining = (1000L - elapsed).coerceAtLeast(0L)
    delay(remaining)
    saveTransitionState.value = SaveTransitionState.Success
}
