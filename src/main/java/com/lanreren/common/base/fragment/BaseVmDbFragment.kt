/*
 * Base for fragments with the same generic setup as the activity base, tied to the view lifecycle.
 * onCreateView inflates the binding through its static three-argument inflate, and onViewCreated
 * gets the view model and runs the init steps. The first onResume after each view creation
 * schedules lazyLoadData on the main thread after lazyLoadTime() milliseconds. The network
 * subscription starts inside that delayed block, and onDestroyView drops the block if it has not
 * run yet.
 */
package com.lanreren.common.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanreren.common.base.genericClass
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.network.manager.NetworkStateManager
import network.NetState

/**
 * Fragment 基类：由泛型参数创建 ViewModel 与 DataBinding，首次可见时延迟 lazyLoadTime() 懒加载
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Set in onAttach; the cast throws ClassCastException when the host is not an
     * AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity

    /**
     * 是否还没有懒加载过
     */
    private var isFirst = true

    /**
     * Main-looper handler that holds the pending lazy-load block, so onDestroyView can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载：首次可见 lazyLoadTime() 毫秒后调用
     */
    abstract fun lazyLoadData()

    abstract fun createObserver()

    open fun initData() {}

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /**
     * 网络变化监听，懒加载之后才开始，子类重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * 不可见时（onPause）调用
     */
    open fun onInvisible() {}

    /**
     * The default is 300 ms; returning 0 runs the load on the next turn of the main loop.
     */
    open fun lazyLoadTime(): Long = 300

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the inflater from attaching the root to container, because the
        // fragment manager adds the returned view itself.
        @Suppress("UNCHECKED_CAST")
        mDatabind = genericClass(javaClass, ViewDataBinding::class.java)
            .getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, container, false) as DB
        // Uses the view's lifecycle, not the fragment's, so layout bindings stop when the view is
        // destroyed even if the fragment stays on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation, so a fragment whose view is rebuilt, for example when it
        // comes back from the back stack, lazy-loads again on its next onResume.
        isFirst = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(genericClass(javaClass, BaseViewModel::class.java)) as VM
        initView(savedInstanceState)
        createObserver()
        addLoadingObserve(mViewModel)
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            // Clearing the flag before posting keeps later resumes, such as a return from another
            // screen, from scheduling a second load for this view.
            isFirst = false
            // With the default of 300, a fragment resumed at t=0 loads at about t=300 ms; if its
            // view is destroyed at t=200, the block is removed and nothing loads.
            handler.postDelayed({
                lazyLoadData()
                // 懒加载之后才监听网络变化
                NetworkStateManager.instance.stateLiveData.observeInFragment(this) {
                    onNetworkStateChanged(it)
                }
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 视图已销毁，未执行的懒加载不再执行（视图重建后会重新懒加载）
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // onInvisible follows every onPause, including the one that comes before the fragment is
        // destroyed.
        onInvisible()
    }

    /**
     * 把 ViewModel 的加载框事件接到本页面的 showLoading / dismissLoading
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        }
    }
}
