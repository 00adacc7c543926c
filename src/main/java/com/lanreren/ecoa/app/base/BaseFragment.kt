/*
 * Base for data-bound fragments. It leaves lazyLoadData, createObserver and initData empty for
 * subclasses and sets a 300 ms lazy-load delay. It reruns lazyLoadData when the network comes
 * back, and clears the loading popup and keyboard when the view is destroyed or paused.
 */
package com.lanreren.ecoa.app.base

import androidx.databinding.ViewDataBinding
import com.lanreren.common.base.fragment.BaseVmDbFragment
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.app.ext.hideKeyboard
import app.navigation.dismissLoadingDelayed
import app.navigation.showLoading as showLoadingPopup
import network.NetState

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showLoadingPopup(message)
    }

    override fun initData() {
    }

    override fun dismissLoading() {
        dismissLoadingDelayed()
    }

    override fun lazyLoadTime(): Long {
        return 300L
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess) {
            // Subclasses that override lazyLoadData refetch when the connection returns; a lost
            // connection does nothing.
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents a loading popup from outliving the fragment's view.
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(activity)
    }
}
