package com.lanreren.ecoa.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanreren.ecoa.R
import com.lanreren.ecoa.data.model.RemarkDataItem

class RemarkAdapter(list: MutableList<RemarkDataItem>) : BaseQuickAdapter<RemarkDataItem, BaseViewHolder>(
    R.layout.item_remark,  list) {
    override fun convert(helper: BaseViewHolder, item: RemarkDataItem) {
        helper.setVisible(R.id.ivDelete,item.allowDelete)
            .setText(R.id.tvRemarkContent,item.content)
            .setText(R.id.tvRemarkTime,item.createTime)
            .setText(R.id.tvRemarkName,item.operatorName)
        // Only the first role chooses the avatar: SUBJECT gets the man icon, any other id the
        // woman icon. With no roles the image is cleared, so a recycled row shows none.
        if (item.operatorRoleList.isNotEmpty()){
            val resId =  if (item.operatorRoleList[0].id == "SUBJECT"){
                R.drawable.ic_remark_man
            }else{
                R.drawable.ic_remark_woman
            }
            helper.setImageResource(R.id.userHeadIcon,resId)
        } else {
            helper.setImageDrawable(R.id.userHeadIcon, null)
        }
    }

}
