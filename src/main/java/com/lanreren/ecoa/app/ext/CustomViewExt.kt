/*
 * Holds view helpers for dismissing the soft keyboard, chaining a toolbar title, wiring the main
 * ViewPager2 and applying a paged list result. setupViewPager fixes three pages with swiping
 * disabled. handleListResult takes each ListDataUiState a list screen receives. It first ends both
 * the refresh and load-more animations, then updates the BaseQuickAdapter's items or empty view,
 * and finally uses hasMore to decide whether load-more stays enabled.
 */
package com.lanreren.ecoa.app.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanreren.ecoa.R
import com.lanreren.ecoa.ui.fragment.me.MeFragment
import com.lanreren.ecoa.ui.fragment.schedule.ScheduleFragment
import com.lanreren.ecoa.ui.fragment.todo.TodayTodoFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.uistate.ListDataUiState

/**
 * 此处放自定义控件相关的 扩展函数
 */

/**
 * 隐藏键盘
 */
fun hideKeyboard(act: Activity?) {
    // Does nothing for a null activity or when no view holds focus, because the window token comes
    // from the focused view.
    act?.let {
        val view = act.currentFocus
        view?.let {
            val inputMethodManager =
                act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * Returns the same toolbar so that calls can chain.
 */
fun Toolbar.setToolbarTitle(titleStr:String):Toolbar{
    this.title = titleStr
    return  this
}

fun ViewPager2.setupViewPager(activity: AppCompatActivity): ViewPager2 {
    this.run {

        // Swiping is turned off, so the user cannot change the page by dragging.
        this.isUserInputEnabled = false

        // 限制预加载的页数
        this.offscreenPageLimit = 3

        // 创建 ViewPager2 的适配器
        this.adapter = object : FragmentStateAdapter(activity) {
            // Positions 0, 1 and 2 map to schedule, me and today's to-do. The else branch cannot
            // be reached while getItemCount returns 3, but it keeps the when exhaustive.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ScheduleFragment()
                    1 -> MeFragment()
                    2 -> TodayTodoFragment()
                    else -> ScheduleFragment()
                }
            }

            // Must stay in step with the cases in createFragment.
            override fun getItemCount(): Int {
                return 3
            }
        }

    }
    return this
}

/**
 * 根据列表请求结果刷新适配器数据、空布局和刷新控件状态
 */
fun <T> handleListResult(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    smartRefreshLayout: SmartRefreshLayout,
    content: String,
    type: Int
) {
    // Both indicators stop first, whatever the outcome, so a failed or empty result never leaves a
    // spinner running.
    smartRefreshLayout.finishRefresh()
    smartRefreshLayout.finishLoadMore()
    if (data.isSuccess) {
        if (!data.isEmpty) {
            // A refresh replaces the items, while a later page is appended. For example, a refresh
            // with 10 items shows 10, and a next page with 10 more shows 20.
            if (data.isRefresh) {
                baseQuickAdapter.setList(data.listData)
            } else {
                baseQuickAdapter.addData(data.listData)
            }
        } else if (data.isRefresh) {
            // An empty refresh passes null to setList; an empty further page keeps the list shown.
            baseQuickAdapter.setList(null)
            // A type of 0 picks the general empty layout and any other value picks the to-do one.
            // content becomes the tvTips text when that view exists.
            if (type == 0) {
                baseQuickAdapter.setEmptyView(R.layout.adapter_list_no_data)
            } else {
                baseQuickAdapter.setEmptyView(R.layout.adapter_list_no_data_todo)
            }
            baseQuickAdapter.emptyLayout?.let {
                it.findViewById<AppCompatTextView>(R.id.tvTips)?.let { tv ->
                    tv.text = content
                }
            }
        }

    } else {
        // A failed first page shows no toast, and the empty view set below carries content
        // instead. A failed later page toasts the error and keeps the loaded items, since the list
        // is not touched.
        if (!data.isRefresh) {
            showToast(data.errMessage)
        }
        if (type == 0) {
            baseQuickAdapter.setEmptyView(R.layout.adapter_list_no_data)
        } else {
            baseQuickAdapter.setEmptyView(R.layout.adapter_list_no_data_todo)
        }
        baseQuickAdapter.emptyLayout?.let {
            it.findViewById<AppCompatTextView>(R.id.tvTips)?.let { tv ->
                tv.text = content
            }
        }
    }
    // Set last, so a response with hasMore false disables load-more whether it succeeded or not.
    smartRefreshLayout.setEnableLoadMore(data.hasMore)
}
