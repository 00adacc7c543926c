/*
 * Renders a visit schedule as a vertical timeline where visitStatus drives nearly every view: 0 is
 * waiting to be arranged, 1 is in progress, 3 is completed, and 2 and 4 share one label. Only
 * status 1 shows the in-progress marker, the site tip and the apply-for-skip button. Statuses 0
 * and 1 get dark name text and their own icons, while every other value, unknown ones included,
 * falls to the greyed completed look. The connector lines are dropped at the first and last rows.
 */
package com.lanreren.ecoa.ui.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.data.model.SubjectVisit

/**
 * 类描述：日程列表
 *
 */
class ScheduleAdapter(list: MutableList<SubjectVisit>) :
    BaseQuickAdapter<SubjectVisit, BaseViewHolder>(R.layout.item_study_detail_schedule, list) {
    /**
     * This is the same list passed to the base adapter, and only its size is read here, to find
     * the last row.
     */
    private val visits: MutableList<SubjectVisit> = list
    override fun convert(helper: BaseViewHolder, item: SubjectVisit) {
        // Uses layout position: the top connector is hidden on the first row and the bottom
        // connector on the last row.
        helper.setGone(R.id.line_top, helper.layoutPosition == 0)
        helper.setGone(R.id.line_bottom, helper.layoutPosition == visits.size - 1)
        helper.setGone(R.id.iv_in_progress, item.visitStatus != 1)
        helper.setGone(R.id.tv_visit_tips, item.visitStatus != 1)
        if (item.visitStatus == 1) {
            // The site name comes from the shared app view model at bind time and is coloured
            // blue. If it changes later, the row shows the new name only after it is bound again.
            val text = SpanUtils()
                .append("请您按时前往 ")
                .append(appViewModel.userInfoData.value?.siteName.toString())
                .setForegroundColor(ContextCompat.getColor(context, R.color.gt_3F6FE7))
                .append(" 进行访视。")
                .create()
            helper.setText(R.id.tv_visit_tips, text)
        }


        helper.setText(R.id.tv_visit_name, item.name)
        val visitStatusText =
            when (item.visitStatus) {
                0 -> getString2(R.string.study_detail_status_wait_to_arrange)
                1 -> getString2(R.string.study_detail_status_progressing)
                2 -> getString2(R.string.study_detail_status_to_be_subscribed)
                3 -> getString2(R.string.study_detail_status_completed)
                4 -> getString2(R.string.study_detail_status_to_be_subscribed)
                else -> ""
            }
        helper.setText(R.id.tv_visit_status, visitStatusText)
        // Statuses 2 and 4 show the actual visit date, and every other status shows the planned
        // window. If both the earliest and latest dates are set, the result is earliest +
        // visit_date_close + latest. If only the earliest date is set, that date appears alone,
        // and if neither is set the text is empty. A null date counts as 0 millis.
        val visitDate =
            when {
                (item.visitStatus == 2 || item.visitStatus == 4) -> TimeUtils.millis2String(
                    item.visitDate?.time ?: 0,
                    "yyyy-MM-dd"
                )

                (item.plannedEarliestDate?.time ?: 0) > 0 && (item.plannedLatestDate?.time
                    ?: 0) > 0 -> TimeUtils.millis2String(
                    item.plannedEarliestDate?.time ?: 0,
                    "yyyy-MM-dd"
                ) + getString2(R.string.visit_date_close) + TimeUtils.millis2String(
                    item.plannedLatestDate?.time ?: 0,
                    "yyyy-MM-dd"
                )

                (item.plannedEarliestDate?.time ?: 0) > 0 -> TimeUtils.millis2String(
                    item.plannedEarliestDate?.time ?: 0,
                    "yyyy-MM-dd"
                )

                else -> ""
            }
        helper.setText(R.id.tv_visit_date, visitDate)//填写访视日期

        // Statuses 0 and 1 each have their own icon, and all other statuses use the completed
        // icon. The arrow set below follows the same three-way split.
        helper.setImageResource(R.id.iv_visit_icon, when (item.visitStatus) {
            0 -> R.drawable.visit_icon_to_be_arranged
            1 -> R.drawable.visit_icon_in_progress
            else -> R.drawable.visit_icon_completed
        })

        helper.setTextColor(
            R.id.tv_visit_name,
            if (item.visitStatus == 0 || item.visitStatus == 1) ContextCompat.getColor(
                context,
                R.color.gt_1E2326
            ) else ContextCompat.getColor(context, R.color.gt_B3B6BB)
        )
        // The status text is grey for every status except 0 and 1, matching the rule for the name
        // colour above.
        helper.setTextColor(
            R.id.tv_visit_status,
            when (item.visitStatus) {
                0 -> ContextCompat.getColor(context, R.color.gt_596066)
                1 -> ContextCompat.getColor(context, R.color.gt_3F6FE7)
                else -> ContextCompat.getColor(
                    context,
                    R.color.gt_B3B6BB
                )
            }
        )
        helper.setImageResource(R.id.iv_right, when (item.visitStatus) {
            0 -> R.drawable.visit_arrow_to_be_arranged
            1 -> R.drawable.visit_arrow_in_progress
            else -> R.drawable.visit_arrow_completed
        })
        //申请弃排访视按钮显示
        helper.setGone(R.id.tv_apply_for_skip, item.visitStatus != 1)
    }

}
