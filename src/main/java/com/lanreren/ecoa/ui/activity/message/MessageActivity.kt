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
import com.scwang.smart.refresh.layout.simple.b
import y2.f_2

class MessageActivity : BaseActivity<BaseViewModel, LayoutToolbarListBinding>() {

    private val messageViewModel: RequestMessageViewModel by viewModels()
    var messageList: MutableList<MessageDataItem> = ArrayList()
    private val messageAdapter by lazy {
        MessageAdapter(messageList)
    }
    /**
     * Page numbers start at 1, and every request asks for 20 items.
     */
    private var pageIndex = 1

    override fun createObserver() {
        super.createObserver()
        messageViewModel.messages.observe(this) {
            it.handleListResult(messageAdapter, mDatabind.srlMessage, R.string.message_empty_info.getString2(), 0)
        }
    }

    override fun initData() {
        super.initData()
        // Only this first load passes true. The later reloads below leave that argument out.
        pageIndex = 1
        messageViewModel.loadMessageList(pageIndex, 20, true)
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.x0(this).p0(true).l0(R.color.white)
            .r0(mDatabind.toolbar).J()
        mDatabind.titleText.text = R.string.message_title.getString2()
        mDatabind.toolbar.setNavigationOnClickListener { finish() }
        addLoadingObserve(messageViewModel)
        mDatabind.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            adapter = messageAdapter
            messageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            messageAdapter.U(R.layout.layout_error)
        }
        mDatabind.srlMessage.H(object : b() {
            override fun f(it: f_2) {
                super.f(it)
                // Goes back to page 1 before reloading, so the next request from the other
                // callback asks for page 2.
                pageIndex = 1
                messageViewModel.loadMessageList(pageIndex, 20)
            }

            override fun i(it: f_2) {
                super.i(it)
                // The page number advances before the request. For example, after pages 1 and 2
                // this asks for page 3 of 20 items.
                pageIndex++
                messageViewModel.loadMessageList(pageIndex, 20)
            }
        })
    }

}
