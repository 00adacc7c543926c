/*
 * Shows a paged list of messages with pull-to-refresh and load-more, requesting 20 items per page
 * through RequestMessageViewModel. Every request ends up in the messages LiveData. The observer
 * passes each result to handleListResult together with the adapter and refresh layout. pageIndex
 * is the shared cursor: initData and refresh set it to 1, and load-more increments it before
 * asking.
 */
package com.lanreren.ecoa.ui.activity.message

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.handleListResult
import com.lanreren.ecoa.data.model.MessageDataItem
import com.lanreren.ecoa.databinding.LayoutToolbarListBinding
import com.lanreren.ecoa.ui.adapter.MessageAdapter
import com.lanreren.ecoa.viewmodel.request.RequestMessageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class MessageActivity : BaseActivity<BaseViewModel, LayoutToolbarListBinding>() {

    private val messageViewModel: RequestMessageViewModel by viewModels()
    var messageList: MutableList<MessageDataItem> = ArrayList()
    /**
     * Lazy so the adapter is built on first use in initView. It is given the same list object that
     * messageList holds.
     */
    private val messageAdapter by lazy {
        MessageAdapter(messageList)
    }
    /**
     * The page most recently requested. It starts at 1 and only grows through load-more.
     */
    private var pageIndex = 1

    override fun createObserver() {
        super.createObserver()
        messageViewModel.messages.observe(this) {
            handleListResult(it, messageAdapter, mDatabind.refreshLayout, getString2(R.string.message_empty_info), 0)
        }
    }

    override fun initData() {
        super.initData()
        pageIndex = 1
        // Only this first load passes true as the third argument; refresh and load-more leave it
        // out.
        messageViewModel.loadMessageList(pageIndex, 20, true)
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .titleBar(mDatabind.toolbar).init()
        mDatabind.titleText.text = getString2(R.string.message_title)
        mDatabind.toolbar.setNavigationOnClickListener { finish() }
        // Ties the view model's loading state to this activity's loading UI.
        addLoadingObserve(messageViewModel)
        mDatabind.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            adapter = messageAdapter
            messageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            // Shows layout_error while the adapter has no items.
            messageAdapter.setEmptyView(R.layout.layout_error)
        }
        mDatabind.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Resetting to 1 makes a later load-more ask for page 2 again.
                pageIndex = 1
                messageViewModel.loadMessageList(pageIndex, 20)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Incremented before the request, so after the first load (page 1) the next
                // load-more asks for page 2, then 3.
                pageIndex++
                messageViewModel.loadMessageList(pageIndex, 20)
            }
        })
    }

}
