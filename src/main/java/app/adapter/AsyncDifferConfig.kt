/*
 * Carries the executors and item callback used for diffing. The nested Builder fills in a
 * background executor when none was set, and every config built that way shares one lazily created
 * two-thread pool.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T : Any> {
        private val diffCallback: DiffUtil.ItemCallback<T>
        private var mainThreadExecutor: Executor? = null
        private var backgroundExecutor: Executor? = null

        constructor(mDiffCallback: DiffUtil.ItemCallback<T>) {
            this.diffCallback = mDiffCallback
        }

        fun build(): AsyncDifferConfig<T> {
            if (backgroundExecutor == null) {
                // Holding the lock makes the null check and the creation one step, so two builders
                // on different threads still create only one pool.
                synchronized(lock) {
                    if (sDefaultExecutor == null) {
                        sDefaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundExecutor = sDefaultExecutor
            }
            return AsyncDifferConfig(
                mainThreadExecutor,
                backgroundExecutor!!,
                diffCallback
            )
        }

        companion object {
            private val lock = Any()
            private var sDefaultExecutor: Executor? = null
        }
    }
}
