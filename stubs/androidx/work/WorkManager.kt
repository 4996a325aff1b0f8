// Stand-in for androidx.work, which no reachable registry serves: only the members this app calls.
// It does WorkManager's work in its plainest form, on the main looper, in this process only.
package androidx.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkerParameters

abstract class ListenableWorker(val applicationContext: Context, params: WorkerParameters) {
    sealed class Result {
        object Success : Result()
        object Retry : Result()

        companion object {
            fun success(): Result = Success
            fun retry(): Result = Retry
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result
}

enum class ExistingPeriodicWorkPolicy { KEEP, REPLACE }

class PeriodicWorkRequest(val workerClass: Class<out CoroutineWorker>, val intervalMillis: Long) {
    class Builder(private val workerClass: Class<out CoroutineWorker>, private val intervalMillis: Long) {
        fun build() = PeriodicWorkRequest(workerClass, intervalMillis)
    }
}

/**
 * The interval is kept as given, unlike WorkManager, which raises any period under 15 minutes to
 * 15.
 */
inline fun <reified W : CoroutineWorker> PeriodicWorkRequestBuilder(interval: Long, unit: TimeUnit) =
    PeriodicWorkRequest.Builder(W::class.java, unit.toMillis(interval))

class WorkManager private constructor(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private val enqueued = mutableSetOf<String>()

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        if (!enqueued.add(name) && policy == ExistingPeriodicWorkPolicy.KEEP) return
        handler.removeCallbacksAndMessages(name)
        val run = object : Runnable {
            override fun run() {
                val worker = request.workerClass
                    .getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, WorkerParameters())
                // The returned Result is ignored, so retry() brings no backoff rerun as it would
                // in WorkManager, and the next run comes one interval later regardless.
                CoroutineScope(Dispatchers.Main).launch { worker.doWork() }
                handler.postAtTime(this, name, SystemClock.uptimeMillis() + request.intervalMillis)
            }
        }
        handler.postAtTime(run, name, SystemClock.uptimeMillis())
    }

    companion object {
        private var instance: WorkManager? = null

        fun getInstance(context: Context): WorkManager {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: WorkManager(app).also { instance = it }
        }
    }
}
