/*
 * Consumes every pointer event that reaches the save progress overlay, so later handlers see those
 * events as already consumed.
 */
package app.melnevio.android.ui.editsim

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 消费保存进度遮罩上的所有指针事件。
 */
object SaveProgressPointerHandler {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            consumeAllPointerEvents()
        }
    }
}

private suspend fun AwaitPointerEventScope.consumeAllPointerEvents() {
    // Loops until the pointer input coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent()
        event.changes.forEach { change ->
            change.consume()
        }
    }
}
