package com.lanreren.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lanreren.common.base.activity.BaseVmDbActivity
import com.lanreren.common.base.fragment.BaseVmDbFragment
import com.lanreren.common.base.viewmodel.BaseViewModel
import network.NetState

/** A binding of a bare FrameLayout, with the static inflate forms generated bindings have. */
class TestBinding(root: FrameLayout) : ViewDataBinding(null as Any?, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TestBinding(FrameLayout(inflater.context))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            TestBinding(FrameLayout(inflater.context))
    }
}

class TestViewModel : BaseViewModel()

/** Records what the base class calls. */
class TestActivity : BaseVmDbActivity<TestViewModel, TestBinding>() {
    val calls = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        super.onCreate(savedInstanceState)
    }

    // The default (saved-state) factory of lifecycle-viewmodel-savedstate 2.3.1 does not load
    // against lifecycle 2.6.2; these tests are about the base class, not the factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    override fun initView(savedInstanceState: Bundle?) { calls += "initView" }
    override fun createObserver() { calls += "createObserver" }
    override fun initData() { calls += "initData" }
    override fun showLoading(message: String) { calls += "show:$message" }
    override fun dismissLoading() { calls += "dismiss" }
    override fun onNetworkStateChanged(netState: NetState) { calls += "net:${netState.isSuccess}" }
}

class TestFragment : BaseVmDbFragment<TestViewModel, TestBinding>() {
    val calls = mutableListOf<String>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    override fun initView(savedInstanceState: Bundle?) { calls += "initView" }
    override fun lazyLoadData() { calls += "lazyLoad" }
    override fun createObserver() { calls += "createObserver" }
    override fun showLoading(message: String) { calls += "show:$message" }
    override fun dismissLoading() { calls += "dismiss" }
    override fun onInvisible() { calls += "invisible" }
    override fun onNetworkStateChanged(netState: NetState) { calls += "net:${netState.isSuccess}" }
}
