/*
 * Holds one process-wide EventLiveData that carries NetState changes to its observers.
 */
package com.lanreren.common.network.manager

import com.lanreren.common.callback.livedata.event.EventLiveData
import kotlin.LazyThreadSafetyMode
import network.NetState

class NetworkStateManager private constructor() {

    /**
     * 网络状态变化数据
     */
    val stateLiveData = EventLiveData<NetState>()

    companion object {
        // SYNCHRONIZED lazy builds the single instance on first access, under a lock, so
        // concurrent first callers share it.
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }

        val instance: NetworkStateManager by instanceLazy
    }
}
