/*
 * Base view model whose loading events are created lazily on first access; the page bases observe
 * them, and the request extensions post to them when showLoading is true.
 */
package com.lanreren.common.base.viewmodel

import androidx.lifecycle.ViewModel
import com.lanreren.common.callback.livedata.event.EventLiveData

/**
 * 所有 ViewModel 的基类，带有通知界面显示/关闭加载框的事件
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 加载框事件：showDialog 带提示文字，dismissDialog 关闭加载框
     */
    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
