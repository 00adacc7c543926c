/*
 * Turns connectivity broadcasts into NetState values on NetworkStateManager.stateLiveData, posting
 * only when the connected flag actually changes.
 */
package com.lanreren.common.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import network.NetState

/**
 * 网络变化广播：连通状态改变时发给 NetworkStateManager.stateLiveData
 */
class NetworkStateReceive : BroadcastReceiver() {

    /**
     * 上次发出的连通状态；注册时收到的粘性广播只记录，不发出
     */
    private var lastConnected: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val connected = manager.activeNetworkInfo?.isConnected == true
        val last = lastConnected
        lastConnected = connected
        // Example: the sticky broadcast on registration says connected, so lastConnected becomes
        // true and nothing is posted; a later disconnected broadcast posts NetState(false), and a
        // repeated disconnected one posts nothing.
        if (isInitialStickyBroadcast || last == connected) return
        NetworkStateManager.instance.stateLiveData.value = NetState(connected)
    }
}
