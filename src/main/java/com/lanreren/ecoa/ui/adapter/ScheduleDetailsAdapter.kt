/*
 * Binds the CRF entries of one visit, mapping entryStatus to a label, two icons, a text colour and
 * a deadline line. Statuses 3 and 4 both count as done for the CRF icon and the grey text, but
 * they differ elsewhere. Status 3 shows the entry date and hides the deadline, while status 4
 * shows the plain end date. Only the revise flag decides whether the re-entry marker appears.
 */
package com.lanreren.ecoa.ui.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.data.model.ScheduleDetailsItem

/**
 * 类描述：日程入排页面列表
 **/
class ScheduleDetailsAdapter(list: MutableList<ScheduleDetailsItem>) :
    BaseQuickAdapter<ScheduleDetailsItem, BaseViewHolder>(R.layout.item_study_detail_schedule_details_introduces, list) {
    override fun convert(helper: BaseViewHolder, item: ScheduleDetailsItem) {
        helper.setText(R.id.tvCrfName, item.name)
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
                R.id.ivCrfIcon, when (item.entryStatus) {
                    3, 4 -> R.drawable.ic_completed
                    else -> R.drawable.ic_to_be_filled
                }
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
            .setVisible(R.id.tvOverDue, item.entryStatus != 3)
            .setText(R.id.tvOverDue, when (item.entryStatus) {
                4 -> item.availabilityEndDate + getString2(R.string.last_day)
                else -> {
                    // h is the number of hours from now until the end date, truncated, and it
                    // turns negative once the date has passed. With under 12 hours left (for
                    // example 5h30m), the fitted span of up to three units is shown in bold blue
                    // between surplus and last_day. With 12 hours or more left, the end date is
                    // shown as plain text.
                    val h = TimeUtils.getTimeSpanByNow(item.availabilityEndDate, TimeConstants.HOUR)
                    val spanText = TimeUtils.getFitTimeSpanByNow(item.availabilityEndDate, 3)
                    if (h < 12) {
                        // An empty span or a lone "-" is shown as 1 plus hours2, so the amount is
                        // never blank.
                        val remainingText = if (spanText.isEmpty() || spanText == "-") {
                            "1${getString2(R.string.hours2)}"
                        } else {
                            spanText
                        }
                        SpanUtils().append(getString2(R.string.surplus)).append(remainingText)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.gt_3F6FE7))
                            .setBold()
                            .append(getString2(R.string.last_day))
                            .create()
                    } else {
                        item.availabilityEndDate + getString2(R.string.last_day)
                    }
                }
            })
            .setGone(R.id.ivReEntry,!item.revise)
    }
}
