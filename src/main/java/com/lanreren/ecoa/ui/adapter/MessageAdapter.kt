/*
 * Binds message rows with a title, the content and a send time. The time is relative for recent
 * messages and an absolute date for older ones.
 */
package com.lanreren.ecoa.ui.adapter

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.data.model.MessageDataItem

class MessageAdapter(list: MutableList<MessageDataItem>) : BaseQuickAdapter<MessageDataItem, BaseViewHolder>(
    R.layout.item_message,  list) {
    override fun convert(helper: BaseViewHolder, item: MessageDataItem) {
        // The span is creation time minus now in whole hours, truncated toward zero, so a past
        // message gives zero or a negative value. A value of -24 or less means the message is at
        // least a day old, and the date is shown instead.
        val hourSpan = TimeUtils.getTimeSpanByNow(item.createTimeStamp, TimeConstants.HOUR)
        val sendDate =
        if (hourSpan<=-24)
            TimeUtils.millis2String(item.createTimeStamp, "MM-dd HH:mm")
         else{
             // A message under an hour old gives 0 and is shown as 1. For example, a message sent
             // 5.5 hours ago gives -5, which is shown as 5 followed by the hours_time string.
             val hours = if (hourSpan == 0L){
                 1L
                 }else{
                 hourSpan
             }
            "${kotlin.math.abs(hours)}${getString2(R.string.hours_time)}"
        }
        helper.setText(R.id.tvSendDate, sendDate)
            .setText(R.id.tvTitleContent,item.typeName)
            .setText(R.id.tvMessageContent,item.content)
    }

}
