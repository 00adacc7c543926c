/*
 * Shows today's to-do list as a flat mix of visit headers and CRF rows, picking the layout from
 * each item's type. Type 1 uses the title layout and shows the visit name, and type 2 reuses the
 * CRF row layout of the schedule details list. CRF rows set the status label, status icon, text
 * colour and entry-date visibility the same way as that list. They differ in taking their deadline
 * from showEndTimeStamp and having no special case for status 4. convert binds nothing for any
 * other type.
 */
package com.lanreren.ecoa.ui.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVoX

class ToadyTodoAdapter(data: MutableList<SubjectWaitVisitCrfVoX>) :
    BaseMultiItemQuickAdapter<SubjectWaitVisitCrfVoX, BaseViewHolder>(data) {
    /**
     * These values must equal the itemType that each data item reports, because the base adapter
     * picks the layout from that value.
     */
    companion object {
        private const val TYPE_LEVEL_1 = 1//访视


        private const val TYPE_LEVEL_2 = 2//CRF表
    }

    init {
        addItemType(TYPE_LEVEL_1, R.layout.item_today_todo_title)
        addItemType(TYPE_LEVEL_2, R.layout.item_study_detail_schedule_details_introduces)
    }

    override fun convert(holder: BaseViewHolder, item: SubjectWaitVisitCrfVoX) {
        when (holder.itemViewType) {
            TYPE_LEVEL_1 -> {
                holder.setText(R.id.tvVisitName, item.visitName)
            }

            // ivCrfIcon, ivReEntry and the visibility of tvOverDue are never set here, so they
            // keep whatever state the layout inflates them with.
            TYPE_LEVEL_2 -> {
                holder.setText(R.id.tvCrfName, item.crfName)
                    .setText(
                        R.id.tvCrfStatus, getString2(
                            when (item.entryStatus) {
                                0 -> R.string.study_detail_to_be_filled
                                1 -> R.string.study_detail_not_started
                                2 -> R.string.study_detail_being_entered
                                3 -> R.string.study_detail_completed
                                4 -> R.string.study_detail_status_completed
                                else -> R.string.study_detail
                            }
                        )
                    )
                    .setImageResource(
                        R.id.ivStatusIcon, when (item.entryStatus) {
                            3 -> R.drawable.ic_status_entered
                            1 -> R.drawable.ic_status_not_started
                            2 -> R.drawable.ic_status_being_entered
                            4 -> R.drawable.ic_status_completed
                            else -> R.drawable.ic_status_not_started
                        }
                    )
                    .setTextColor(
                        R.id.tvCrfStatus, ContextCompat.getColor(
                            context,
                            when (item.entryStatus) {
                                3, 4 -> R.color.gt_B3B6BB
                                else -> R.color.gt_596066
                            }
                        )
                    )
                    .setGone(R.id.tvEnterDate, item.entryStatus != 3)
                // Hours from now until the deadline, truncated toward zero; the value is negative
                // once the deadline has passed.
                val h = TimeUtils.getTimeSpanByNow(item.showEndTimeStamp, TimeConstants.HOUR)
                val spanText = TimeUtils.getFitTimeSpanByNow(item.showEndTimeStamp, 3)
                // Below 12 hours left (for example 3h20m), the fitted span is shown in bold blue
                // between surplus and last_day, and it becomes 1 plus hours2 when the span text is
                // empty or "-". Otherwise the deadline is printed as yyyy-MM-dd HH:mm, followed by
                // last_day.
                val overdueText = if (h < 12) {
                    val remainingText = if (spanText.isEmpty() || spanText == "-") {
                        "1${getString2(R.string.hours2)}"
                    } else {
                        spanText
                    }
                    SpanUtils().append(getString2(R.string.surplus)).append(remainingText)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.gt_3F6FE7)).setBold()
                        .append(getString2(R.string.last_day))
                        .create()
                } else {
                    TimeUtils.millis2String(
                        item.showEndTimeStamp,
                        "yyyy-MM-dd HH:mm"
                    ) + getString2(R.string.last_day)
                }
                holder.setText(R.id.tvOverDue, overdueText)
            }
        }
    }

}
