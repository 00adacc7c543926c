/*
 * Gathers what diffing for a BaseQuickAdapter needs: a callback that forwards list changes to the
 * adapter, a main-thread executor, and the background executor chosen by the config.
 */
package app.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
    val adapter: BaseQuickAdapter<T, *>,
    private val config: AsyncDifferConfig<T>
) {

    private val listUpdateCallback: ListUpdateCallback = BrvahListUpdateCallback(adapter)

    private val mainThreadExecutor: Executor = MainThreadExecutor()
    private var backgroundExecutor: Executor = config.backgroundThreadExecutor

    private val listeners: MutableList<Any> = CopyOnWriteArrayList()

    /**
     * Posts each command onto the main looper's queue, so it runs later on the UI thread rather
     * than inline.
     */
    private class MainThreadExecutor : Executor {
        private val mHandler: Handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mHandler.post(command)
        }
    }
}
