/*
 * Base for activities that take a view-model class and a binding class as type arguments. onCreate
 * calls the binding's static inflate through reflection, makes its root the content view, then
 * gets the view model from this activity's provider. It then calls initView, createObserver, the
 * loading observers and initData in that order, and only then subscribes to network changes.
 * Subclasses supply the dialog through showLoading and dismissLoading.
 */
package com.lanreren.common.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lanreren.common.base.genericClass
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.network.manager.NetworkStateManager
import network.NetState

/**
 * Activity 基类：由泛型参数创建 ViewModel 与 DataBinding（调用 DB 的静态 inflate(LayoutInflater)）
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /**
     * 网络变化监听，子类重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        mDatabind = genericClass(javaClass, ViewDataBinding::class.java)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
        setContentView(mDatabind.root)
        // With a lifecycle owner set, LiveData used in the layout is observed and updates the
        // views only while the activity is active.
        mDatabind.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(genericClass(javaClass, BaseViewModel::class.java)) as VM
        initView(savedInstanceState)
        createObserver()
        // mViewModel is set before initView runs, and its loading events are wired before
        // initData, so a request started in initData can already show the dialog.
        addLoadingObserve(mViewModel)
        initData()
        NetworkStateManager.instance.stateLiveData.observeInActivity(this) {
            onNetworkStateChanged(it)
        }
    }

    /**
     * 把 ViewModel 的加载框事件接到本页面的 showLoading / dismissLoading
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Pass further view models here to route their loading events too; calling it twice for
        // one view model adds a second pair of observers.
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInActivity(this) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observeInActivity(this) { dismissLoading() }
        }
    }
}
