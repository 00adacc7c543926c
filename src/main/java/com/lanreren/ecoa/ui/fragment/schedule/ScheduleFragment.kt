/*
 * Shows a schedule screen: a calendar marking days that have visits, with a list of subject visits
 * below it. createObserver watches two view-model results. Schedule results set the calendar marks
 * and refill the visit list. User-info results are copied into the app-wide view model. initView
 * lays out the header, requests user info when needed, limits the calendar range, and wires list
 * clicks and pull-to-refresh; onResume starts a schedule load. subjectVisits is the one list
 * shared by the adapter, the observer and the click handler.
 */
package com.lanreren.ecoa.ui.fragment.schedule

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.parseState
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.base.BaseFragment
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showFragmentToast
import com.lanreren.ecoa.data.model.DateData
import com.lanreren.ecoa.data.model.SubjectVisit
import com.lanreren.ecoa.databinding.FragmentScheduleBinding
import com.lanreren.ecoa.ui.activity.schedule.ScheduleDetailsActivity
import com.lanreren.ecoa.ui.adapter.ScheduleAdapter
import com.lanreren.ecoa.viewmodel.request.RequestScheduleViewModel
import app.navigation.startFragmentActivityWithBundle
import app.update.NonceProvider
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ScheduleFragment : BaseFragment<BaseViewModel, FragmentScheduleBinding>() {
    /**
     * Handed to the adapter by reference, so the observer clears and refills it in place and then
     * notifies; replacing the list object would detach it from the adapter.
     */
    val subjectVisits: MutableList<SubjectVisit> = mutableListOf()
    private val scheduleAdapter: ScheduleAdapter by lazy { ScheduleAdapter(subjectVisits) }
    private val scheduleViewModel:RequestScheduleViewModel by viewModels()
    override fun createObserver() {
        super.createObserver()
        // Captured by the observer lambda, this holds the sum of the last applied response, so a
        // later response with the same sum is skipped.
        var lastSum = ""
        scheduleViewModel.scheduleVisit.observe(viewLifecycleOwner) {
            // Called before parsing, so the refresh indicator stops on both success and error.
            mDatabind.refreshLayout.finishRefresh()
            //请求成功
            parseState(it, { resultBean ->
                if (resultBean?.sum == lastSum) {
                    //忽略数据
                    return@parseState
                }
                // Keys from dateMap are used as given; each value is converted by toCalendar, and
                // a null dateMap leaves the map empty.
                val map: MutableMap<String, Calendar> = HashMap()
                resultBean?.dateMap?.let { dateMap ->
                    dateMap.entries.forEach { entry ->
                        map[entry.key] = entry.value.toCalendar()
                    }
                }
                mDatabind.calendarView.setSchemeDate(map)
                // If subjectVisitList is null the list ends up empty, and the adapter falls back
                // to its empty view.
                subjectVisits.clear()
                resultBean?.subjectVisitList?.let { visitList ->
                    subjectVisits.addAll(visitList)
                }
                scheduleAdapter.notifyDataSetChanged()
                // Recorded only after the data has been applied; a null sum is stored as an empty
                // string.
                lastSum = resultBean?.sum?:""
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }
        // A successful result is written to the shared appViewModel; a failure only shows a toast.
        scheduleViewModel.userInfo.observe(viewLifecycleOwner) {
            parseState(it, { resultBean ->
                appViewModel.userInfoData.value = resultBean
            }, { error ->
                    showFragmentToast(error.errorMsg)
            })
        }
    }
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        //设置布局
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // The top margin is the status bar height plus 16dp, so the header text sits below the
        // status bar.
        layoutParams.setMargins(SizeUtils.dp2px(20f),ImmersionBar.getStatusBarHeight(this)+SizeUtils.dp2px(16f),0,0)
        mDatabind.thirdTextView.layoutParams = layoutParams
        addLoadingObserve(scheduleViewModel)
        var userInfo = appViewModel.userInfoData.value
        // User info is requested only when studyName is null or empty.
        if (TextUtils.isEmpty(userInfo?.studyName)){
            scheduleViewModel.loadUserInfo()
        }
        // Today's date from the calendar view, used for the header text and as the start of the
        // allowed range.
        val curYear = mDatabind.calendarView.curYear
        val curMonth = mDatabind.calendarView.curMonth
        val curDay = mDatabind.calendarView.curDay
        // 加载字体库
        val typeface = Typeface.createFromAsset(context?.assets, "fonts/D-DIN-Bold.otf")
        mDatabind.thirdTextView.typeface = typeface
        // The month is not zero-padded, so March shows as "/3".
        mDatabind.thirdTextView.text = "$curYear/$curMonth"

        // language type 0 shows the day with the "号" suffix
        if (NonceProvider.getSaveLanguage() == 0) {
            mDatabind.textView.text = "${mDatabind.calendarView.curDay}号"
        }else{
            mDatabind.textView.text = mDatabind.calendarView.curDay.toString()
        }
        // Uses the system calendar's weekday. SUNDAY and any unmatched value fall into the else
        // branch.
        val week =when(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)){
            java.util.Calendar.MONDAY->R.string.text_mon
            java.util.Calendar.TUESDAY->R.string.text_tue
            java.util.Calendar.WEDNESDAY->R.string.text_wed
            java.util.Calendar.THURSDAY->R.string.text_thu
            java.util.Calendar.FRIDAY->R.string.text_fri
            java.util.Calendar.SATURDAY->R.string.text_sat
            else->R.string.text_sun
        }
        val weekString = getString2(week)
        mDatabind.secondTextView.text = weekString
        // The interceptor returns true for every date and its click callback is empty.
        mDatabind.calendarView.setOnCalendarInterceptListener(CalendarInterceptListener())
        // Dates from today up to 2030/1/1 are allowed.
        mDatabind.calendarView.setRange(curYear,curMonth,curDay,2030,1,1)
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = scheduleAdapter
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // position indexes subjectVisits, which matches the adapter rows because they share
            // one list. The visit is passed as JSON under the key "SubjectVisit".
            bundle.putString("SubjectVisit", Gson().toJson(subjectVisits[position]))
            startFragmentActivityWithBundle(ScheduleDetailsActivity::class.java,bundle)
        }
        scheduleAdapter.setEmptyView(R.layout.empty_layout)
        mDatabind.refreshLayout.setOnMultiListener(object : SimpleMultiListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Pull-to-refresh passes false, while onResume uses the default argument.
                scheduleViewModel.loadScheduleVisit(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; a response whose sum is unchanged is ignored by the observer.
        scheduleViewModel.loadScheduleVisit()
    }
    override fun onInvisible() {
        super.onInvisible()
    }

    class CalendarInterceptListener : CalendarView.OnCalendarInterceptListener {
        override fun onCalendarIntercept(calendar: Calendar): Boolean {
            return true
        }

        override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
        }
    }
    /**
     * Expects date as three dash-separated integers (year-month-day). Fewer parts throw
     * IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    private fun DateData.toCalendar():Calendar{
        val calendar = Calendar()
        val date = this.date.split("-")
        calendar.year = date[0].toInt()
        calendar.month = date[1].toInt()
        calendar.day = date[2].toInt()
        // Every marked day gets the same color and label. The source DateData is attached as the
        // scheme's obj.
        calendar.schemeColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        calendar.scheme = getString2(R.string.text_has_arr)
        val scheme = Calendar.Scheme()
        scheme.obj = this@toCalendar
        calendar.addScheme(scheme)
        return@toCalendar calendar
    }

}
