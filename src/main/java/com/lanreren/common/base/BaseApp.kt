/*
 * Gives the application one ViewModelStore for the whole process, so view models obtained through
 * getAppViewModelProvider live as long as the application rather than any one screen; the store
 * exists only after onCreate has run.
 */
package com.lanreren.common.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Application 持有一个进程内共享的 ViewModelStore，用于全局 ViewModel
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        mAppViewModelStore = ViewModelStore()
    }

    /**
     * 获取一个全局的 ViewModelProvider
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
    }
}
