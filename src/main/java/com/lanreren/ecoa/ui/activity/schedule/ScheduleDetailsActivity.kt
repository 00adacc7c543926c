/*
 * Shows the schedule items of one subject visit, which arrives as JSON in the intent, and sends
 * taps on those items to form screens. initView fills the header from the visit and sets up the
 * list, its click handlers, pull-to-refresh and a scroll listener that fades the toolbar and
 * status bar. createObserver handles the view model's results. onResume and pull-to-refresh call
 * loadScheduleDetails, and its result refills scheduleList. A row tap goes through loadStatus, and
 * sometimes enter, before an activity opens; an editDraft tap goes through checkRevise.
 * titleOffset and scrollDistance are written by both listeners, so the avatar's offset combines
 * the pull and the scroll.
 */
package com.lanreren.ecoa.ui.activity.schedule

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.startActivityWithBundle
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.parseState
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.data.model.ScheduleDetailsItem
import com.lanreren.ecoa.data.model.SubjectVisit
import com.lanreren.ecoa.databinding.ActivityScheduleDetailsBinding
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.ui.activity.web.WebActivity
import com.lanreren.ecoa.ui.adapter.ScheduleDetailsAdapter
import com.lanreren.ecoa.viewmodel.request.RequestScheduleViewModel
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ScheduleDetailsActivity : BaseActivity<BaseViewModel, ActivityScheduleDetailsBinding>() {
    private val viewModel: RequestScheduleViewModel by viewModels()
    /**
     * Stays a default object unless the intent carries non-empty JSON, so the header can show
     * empty values.
     */
    private var subjectVisit: SubjectVisit? = SubjectVisit()
    /**
     * Set by the click handlers before each request and read back by the observers when they build
     * bundles, so the observers depend on a click having run first.
     */
    private var crfId: Long = 0L
    /**
     * The avatar's translationY is titleOffset minus scrollDistance: a header offset of 100 gives
     * titleOffset 50, and with 30 px of scroll the avatar moves 20.
     */
    private var titleOffset = 0;
    private var scrollDistance = 0;
    /**
     * Set only by a row tap, not by an editDraft tap; the status observer uses it for the
     * formTarget check.
     */
    private var selectPosition = 0
    /**
     * The adapter holds this list, so it is cleared and refilled in place rather than replaced.
     */
    val scheduleList = mutableListOf<ScheduleDetailsItem>()
    private val mAdapter by lazy { ScheduleDetailsAdapter(scheduleList) }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        viewModel.scheduleDetails.observe(this) { schedule ->
            mDatabind.refreshLayout.finishRefresh()
            parseState(schedule, {
                scheduleList.clear()
                // A null result becomes an empty list, which shows the adapter's empty view with
                // the no_schedule text.
                scheduleList.addAll(it ?: listOf())
                mAdapter.notifyDataSetChanged()
                // The visit_count format is filled with the item count, so 3 items fill in 3.
                mDatabind.titleView.text = String.format(getString2(R.string.visit_count), scheduleList.size)
            }, {
                showActivityToast(this, it.errorMsg)
            })
        }
        // Status 1 opens StartFillInActivity. Status 2 calls enter and waits for entering when the
        // selected item's formTarget is 3, and otherwise opens StartFillInActivity. Any other
        // value opens WebActivity. Every bundle carries crfId with type 2.
        viewModel.status.observe(this) { state ->
            parseState(state, { status ->
                val bundle = Bundle()
                bundle.putLong("SubjectVisitCrfId",
                    crfId)
                bundle.putInt("SubjectVisitType", 2)
                when (status) {
                    1 -> startActivityWithBundle(StartFillInActivity::class.java, bundle)
                    // Indexes the current scheduleList with the stored position, so a refill
                    // between the tap and this result changes which item is checked.
                    2 -> if (scheduleList[selectPosition].formTarget == 3) viewModel.enter(crfId) else startActivityWithBundle(StartFillInActivity::class.java, bundle)
                    else -> startActivityWithBundle(WebActivity::class.java, bundle)
                }
            }, {
                showActivityToast(this, it.errorMsg)
            })
        }
        // On success opens StartFillInActivity with only the crfId and no SubjectVisitType. On
        // failure it shows the fixed cannot_access_crf text instead of the returned error message.
        viewModel.entering.observe(this) {
            parseState(it, {
                val bundle = Bundle()
                bundle.putLong("SubjectVisitCrfId",
                    crfId)
                startActivityWithBundle(StartFillInActivity::class.java, bundle)
            }, {
                showActivityToast(this, getString2(R.string.cannot_access_crf))
            })
        }

        // When true, opens WebActivity with type 3. When false, shows a message and calls onResume
        // directly, which runs loadScheduleDetails again.
        viewModel.isRevise.observe(this) {
            parseState(it,
                {
                    if (it == true) {
                        val bundle = Bundle()
                        bundle.putLong("SubjectVisitCrfId",
                            crfId)
                        bundle.putInt("SubjectVisitType", 3)
                        startActivityWithBundle(WebActivity::class.java, bundle)
                    } else {
                        showActivityToast(this, getString2(R.string.cannot_access_crf))
                        onResume()
                    }
                },
                {
                    showActivityToast(this, it.errorMsg)
                })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A top margin equal to the status bar height keeps the toolbar below the status bar.
        mDatabind.toolbar.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).let {
            it.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
            it
        }

        mDatabind.dateText.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).let {
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The top margin starts from the same ImmersionBar.getStatusBarHeight value used as the toolbar's top
            // margin.
            it.setMargins(SizeUtils.dp2px(20f), ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this) + SizeUtils.dp2px( 8f), SizeUtils.dp2px(20f), 0)
            it
        }

        mDatabind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // A missing extra becomes an empty string, and the isEmpty check then keeps the default
        // subjectVisit.
        val json = intent?.getStringExtra("SubjectVisit") ?: ""
        if (!TextUtils.isEmpty(json)) subjectVisit = Gson().fromJson(json, SubjectVisit::class.java)

        mDatabind.dateText.text = subjectVisit?.name
        mDatabind.rightText.text = subjectVisit?.name

        // Statuses 2 and 4 share the latest label; null or any other value leaves the text empty.
        mDatabind.timeText.text = when(subjectVisit?.visitStatus) {
            0 -> getString2(R.string.upcoming)
            1 -> getString2(R.string.due_now)
            2 -> getString2(R.string.latest)
            3 -> getString2(R.string.overdue)
            4 -> getString2(R.string.latest)
            else -> ""
        }

        // Statuses 2 and 4 show visitDate as yyyy-MM-dd, and a missing date is passed as 0. Other
        // statuses show "earliest + to + latest" when both planned dates are above 0, only the
        // earliest when just that one is set, and otherwise nothing. A latest date on its own is
        // never shown.
        mDatabind.locationText.text = if (subjectVisit?.visitStatus == 2 || subjectVisit?.visitStatus == 4) TimeUtils.millis2String(subjectVisit?.visitDate?.time ?: 0L, "yyyy-MM-dd") else { (subjectVisit?.plannedEarliestDate?.time ?: 0L).let { earliest -> (subjectVisit?.plannedLatestDate?.time ?: 0L).let { latest -> if (earliest > 0 && latest > 0) TimeUtils.millis2String(earliest, "yyyy-MM-dd") + getString2(R.string.to) + TimeUtils.millis2String(latest, "yyyy-MM-dd") else if (earliest > 0) TimeUtils.millis2String(earliest, "yyyy-MM-dd") else "" } } }

        //初始化 ListView
        mDatabind.listView
            .run {
                layoutManager = LinearLayoutManager(this@ScheduleDetailsActivity)
                adapter = mAdapter
            }.also {
                mAdapter.setEmptyView(R.layout.item_list_empty)
                mAdapter.emptyLayout?.findViewById<AppCompatTextView>(R.id.itemEmptyTextView)?.text = getString2(R.string.no_schedule)
                // Stores the tapped item's id and position, then requests its status; the status
                // observer handles the result.
                mAdapter.setOnItemClickListener { _, _, position ->
                    crfId = scheduleList[position].id
                    selectPosition = position
                    viewModel.loadStatus(crfId)
                }
            }

        // Taps on editDraft reach the child listener below. That listener sets crfId but leaves
        // selectPosition unchanged.
        mAdapter.addChildClickViewIds(R.id.editDraft)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            crfId = scheduleList[position].id
            viewModel.checkRevise(crfId)
        }

        mDatabind.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                // The toolbar alpha is 1 minus percent, with percent capped at 1, so a pull of 0.4
                // gives 0.6 and a full pull hides the toolbar.
                titleOffset = offset / 2
                mDatabind.avatarImage.translationY = (titleOffset - scrollDistance).toFloat()
                mDatabind.toolbar.alpha = (1 - percent.coerceAtMost(1f))
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Passes false as a third argument, which the onResume call does not pass.
                viewModel.loadScheduleDetails(subjectVisit?.studyId ?: "", subjectVisit?.id ?: "", false)
            }
        })

        mDatabind.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            val mColorEvaluator = ArgbEvaluator() //颜色变化类
            // The fade runs over this scroll distance; every value derived from the scroll is
            // clamped to it.
            val mHeight = SizeUtils.dp2px(120f) //滑动高度
            val mOffsetColor = (ContextCompat.getColor(applicationContext, R.color.windowBack) and 0x00ffffff) //去掉透明度的背景色

            var oldScrollY = 0;
            var oldScrollX = 0;

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // These fields shadow the parameters. The stored previous position is clamped to
                // mHeight, so the styling below is skipped while both it and the new position are
                // at or above mHeight. Crossing upward still runs one last pass, with alpha at 1,
                // and a jump back under mHeight is styled at once.
                if (this.oldScrollX < mHeight || scrollY < mHeight) {
                    this.oldScrollY = mHeight.coerceAtMost(scrollY)
                    scrollDistance = scrollY.coerceAtMost(mHeight)
                    Logger.log("Alpha\uff1a${scrollDistance * 1f / mHeight}")
                    mDatabind.avatarImage.translationY = (titleOffset - scrollDistance).toFloat()
                    // Alpha runs from 0 to 1, and scrolling 60 dp gives 0.5, which keeps the white
                    // back icon and light status bar text. Above 0.8, which is 96 dp, the dark
                    // icon and dark status bar font are used.
                    val alpha = scrollDistance * 1f / mHeight
                    if (alpha > 0.8) {
                        mDatabind.toolbar.setNavigationIcon(R.drawable.back_dri)
                        ImmersionBar.with(this@ScheduleDetailsActivity)
                            .statusBarDarkFont(true)
                    } else {
                        mDatabind.toolbar.setNavigationIcon(R.drawable.back_white)
                        ImmersionBar.with(this@ScheduleDetailsActivity)
                            .statusBarDarkFont(false)
                    }
                    // The status bar and toolbar take windowBack at this alpha, and rightText uses
                    // the same alpha so the visit name fades in as a title.
                    ImmersionBar.with(this@ScheduleDetailsActivity)
                        .statusBarColorTransform(R.color.windowBack).addViewSupportTransformColor(mDatabind.toolbar).barAlpha(alpha)
                        .init()
                    mDatabind.rightText.alpha = alpha
                } else {
                    this.oldScrollY = scrollY
                }
                this.oldScrollX = this.oldScrollY
            }
        })

        // The visit name stays hidden until the first scroll styles it.
        mDatabind.rightText.alpha = 0f
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from a form screen, and passes empty strings
        // when the visit has no ids.
        viewModel.loadScheduleDetails(subjectVisit?.studyId ?: "", subjectVisit?.id ?: "")
    }
}
