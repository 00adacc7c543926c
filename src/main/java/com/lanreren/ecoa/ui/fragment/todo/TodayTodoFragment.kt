/*
 * Shows today's pending visit forms in a pull-to-refresh list under a date header built from the
 * device calendar, and opens the fill-in screen for a tapped item once its status allows it.
 * initView sets up the header, adapter, item decoration and refresh listener, then requests the
 * list; onResume requests it again. Tapping an item stores its ids and position in fields, then
 * asks requestViewModel for a status code. onFormStatusResult and onFillInStatusResult read those
 * same fields later, so the click must happen before either result arrives. Status 2 with
 * formTarget 3 makes a second request through enter, and its result opens StartFillInActivity.
 */
package com.lanreren.ecoa.ui.fragment.todo

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.startFragmentActivityWithBundle
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.parseState
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseFragment
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.handleListResult
import com.lanreren.ecoa.app.ext.showFragmentToast
import com.lanreren.ecoa.app.weight.ItemHeaderDecoration
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVoX
import com.lanreren.ecoa.databinding.FragmentTodayTodoBinding
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.ui.adapter.ToadyTodoAdapter
import com.lanreren.ecoa.viewmodel.request.RequestTodayTodoViewModel
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import state.ResultState
import app.uistate.ListDataUiState
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar

/**
 * @description 今日任务
 */
class TodayTodoFragment : BaseFragment<BaseViewModel, FragmentTodayTodoBinding>() {
    /**
     * 用于发送请求
     */
    private val requestViewModel: RequestTodayTodoViewModel by viewModels()
    /**
     * Passed both to the adapter and to ItemHeaderDecoration; onItemClick indexes this list by
     * adapter position, so it must hold the same items the adapter shows.
     */
    private val visitList: MutableList<SubjectWaitVisitCrfVoX> = mutableListOf()
    private val mTaskAdapter by lazy { ToadyTodoAdapter(visitList) }
    /**
     * Set on click and read only in the status-2 branch to look up formTarget for the tapped item.
     */
    private var selectedPosition = 0
    /**
     * Captured on click and sent under the "SubjectWaitVisitCrfId" extra to StartFillInActivity.
     */
    private var subjectWaitVisitCrfId: String = ""

    /**
     * Captured on click; it is the id sent to fetchStatus and enter and passed as the
     * "SubjectVisitCrfId" extra.
     */
    private var subjectVisitCrfId: Long = 0

    override fun createObserver() {
        super.createObserver()
        // Each result LiveData goes to its own handler, and the observers are bound to
        // viewLifecycleOwner so they stop when the view is destroyed.
        requestViewModel.todayTodoResult.observe(viewLifecycleOwner) {
            handleRefreshState(it)
        }
        requestViewModel.statusResult.observe(viewLifecycleOwner) {
            onFormStatusResult(it)
        }
        requestViewModel.enteringResult.observe(viewLifecycleOwner) {
            onFillInStatusResult(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(requestViewModel)
        // The title's constraints are built in code so its top margin can include the status-bar
        // height measured at runtime.
        val layoutParams: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // The title is pinned to the parent's top-start corner. The top margin adds ImmersionBar.getStatusBarHeight(this) to
        // the same SizeUtils.dp2px(20f) used for the start margin.
        layoutParams.setMargins(
            SizeUtils.dp2px(20f), ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(20f), 0, 0
        )

        mDatabind.titleText.layoutParams = layoutParams

        val calendar = Calendar.getInstance()
        val typeface: Typeface =
            Typeface.createFromAsset(context?.assets, "fonts/D-DIN-Bold.otf")
        mDatabind.titleText.typeface = typeface
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The day of month is zero-padded to two digits, e.g. 7 gives "07" and 15 stays "15".
        mDatabind.titleText.text = if (day < 10) {
            "0${day}"
        } else {
            "$day"
        }

        val month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based; JANUARY (0) falls to the else branch.
        mDatabind.textView.text = when (month) {
            Calendar.FEBRUARY -> getString2(R.string.February)
            Calendar.MARCH -> getString2(R.string.March)
            Calendar.APRIL -> getString2(R.string.April)
            Calendar.MAY -> getString2(R.string.May)
            Calendar.JUNE -> getString2(R.string.June)
            Calendar.JULY -> getString2(R.string.July)
            Calendar.AUGUST -> getString2(R.string.August)
            Calendar.SEPTEMBER -> getString2(R.string.September)
            Calendar.OCTOBER -> getString2(R.string.October)
            Calendar.NOVEMBER -> getString2(R.string.November)
            Calendar.DECEMBER -> getString2(R.string.December)
            else -> getString2(R.string.January)
        }
        // A second Calendar instance supplies the weekday; DAY_OF_WEEK runs from SUNDAY (1) to
        // SATURDAY (7), and SUNDAY is taken by the else branch.
        val week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        mDatabind.thirdTextView.text = getString2(
            when (week) {
                Calendar.MONDAY -> R.string.Monday
                Calendar.TUESDAY -> R.string.Tuesday
                Calendar.WEDNESDAY -> R.string.Wednesday
                Calendar.THURSDAY -> R.string.Thursday
                Calendar.FRIDAY -> R.string.Friday
                Calendar.SATURDAY -> R.string.Saturday
                else -> R.string.Sunday
            }
        )
        mDatabind.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = mTaskAdapter
        mDatabind.recyclerView.addItemDecoration(ItemHeaderDecoration(requireContext(), visitList))

        // Only taps on the R.id.cl_item child view reach onItemClick.
        mTaskAdapter.addChildClickViewIds(R.id.cl_item)
        mTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        mDatabind.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                // Any exception raised while moving the image is printed and swallowed, so a drag
                // never crashes the fragment.
                try {
                    super.onHeaderMoving(header, isDragging, percent, offset, footerHeight, maxDragHeight)
                    // 更改补间动画效果(数值越大越慢)
                    scrollOffset = offset / 2
                    // The image follows the pull at half speed with integer division, e.g. offset
                    // 120 gives scrollOffset 60 and translation 60 - headerHeight; offset 5 gives
                    // 2.
                    mDatabind.imageView.setTranslationY((scrollOffset - headerHeight).toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // A pull-down refresh re-requests the list, and the result comes back through
                // todayTodoResult to handleRefreshState.
                requestViewModel.loadTodayTodo()
            }
        })

        // 加载今日待办
        requestViewModel.loadTodayTodo()

    }

    /**
     *  处理刷新状态
     *  @param status 刷新状态
     */
    private fun handleRefreshState(status: ListDataUiState<SubjectWaitVisitCrfVoX>) {
        // Hands the list result to handleListResult together with the adapter, the refresh layout
        // and the "no tasks today" text.
        handleListResult(status, mTaskAdapter, mDatabind.refreshLayout, getString2(R.string.No_tasks_for_today), 1)
    }

    override fun onResume() {
        // Runs on every resume, including after returning from StartFillInActivity, so the list
        // reflects forms filled in there.
        super.onResume()
        //请求数据接口
        requestViewModel.loadTodayTodo()
    }

    private var headerHeight = 0
    private var scrollOffset: Int = 0
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 记录点击项并查询表单状态
        subjectWaitVisitCrfId = visitList[position].id
        subjectVisitCrfId = visitList[position].subjectVisitCrfId
        selectedPosition = position
        // The status code comes back through statusResult to onFormStatusResult.
        requestViewModel.fetchStatus(subjectVisitCrfId)
    }

    /**
     * 开始填写
     * @param status Int 返回的状态码
     */
    private fun onFormStatusResult(status: ResultState<Int>) {
        parseState(
            status,
            onSuccess = { it ->
                // 判断状态码：1 直接进入填写，2 视表单类型调用进入表单接口，其他状态提示无法填写
                when (it) {
                    // Status 1 opens the fill-in screen at once with the two ids captured on
                    // click.
                    1 -> {
                        startFragmentActivityWithBundle(StartFillInActivity::class.java, Bundle().apply {
                            putString("SubjectWaitVisitCrfId", subjectWaitVisitCrfId)
                            putLong("SubjectVisitCrfId", subjectVisitCrfId)
                        })
                    }
                    2 -> {
                        // This uses selectedPosition against the current visitList, so it assumes
                        // the list was not reloaded between the click and this result.
                        if (visitList[selectedPosition].formTarget == 3) {
                            //需要调用进入表单接口
                            requestViewModel.enter(subjectVisitCrfId)
                        } else {
                            startFragmentActivityWithBundle(StartFillInActivity::class.java, Bundle().apply {
                                putString("SubjectWaitVisitCrfId", subjectWaitVisitCrfId)
                                putLong("SubjectVisitCrfId", subjectVisitCrfId)
                            })
                        }
                    }
                    else -> {
                        // Any status other than 1 or 2, e.g. 0 or 3, shows this toast and reloads
                        // the list so the rejected item can drop out.
                        showFragmentToast("该表单无法填写，请重新选择")
                        //重新拉取一遍接口
                        requestViewModel.loadTodayTodo()
                    }
                }
            },
            onError = { showFragmentToast(it.errorMsg) }
        )
    }

    /**
     * 开始填写
     * @param status Boolean 是否能填写
     */
    private fun onFillInStatusResult(status: ResultState<Boolean>) {
        // This is reached only through the formTarget 3 branch above; success opens the fill-in
        // screen with the stored ids, and failure shows a generic entry-failed toast.
        parseState(
            status,
            onSuccess = {
                startFragmentActivityWithBundle(StartFillInActivity::class.java, Bundle().apply {
                    putString("SubjectWaitVisitCrfId", subjectWaitVisitCrfId)
                    putLong("SubjectVisitCrfId", subjectVisitCrfId)
                })
            },
            onError = { showFragmentToast(getString2(R.string.Form_Entry_Failed)) }
        )
    }
}
