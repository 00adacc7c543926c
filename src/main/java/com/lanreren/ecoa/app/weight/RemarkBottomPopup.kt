/*
 * Bottom sheet that lists remark items and collects a comment to submit. The host fills the list
 * through setRemarkData and gets events through RemarkListener: a tap on a row's delete icon
 * reports that item's id, and a submit reports the trimmed comment. The comment is not typed here.
 * Tapping its text view opens EditTextBottomPopup, prefilled with the current text, and when that
 * closes the text and its color are copied back. If that editor set isSubmit, the comment is
 * submitted right away. The comment text view is the only place the comment is kept. Height is
 * capped at 80% of the app height.
 */
package com.lanreren.ecoa.app.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getColor
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showToast
import com.lanreren.ecoa.data.model.RemarkDataItem
import com.lanreren.ecoa.ui.adapter.RemarkAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import ext.clickNoRepeat
import com.lxj.xpopup.interfaces.SimpleCallback

class RemarkBottomPopup(context: Context) : BottomPopupView(context) {

    private var recyclerView: RecyclerView? = null
    /**
     * Also the adapter's backing list; setRemarkData changes it in place, so the adapter keeps the
     * same instance.
     */
    var mRemarkList: MutableList<RemarkDataItem> = ArrayList()
    private var commentView: AppCompatTextView? = null
    /**
     * Stays null until setListener is called; every callback goes through ?., so events before
     * that are dropped.
     */
    private var listener: RemarkListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.custom_remark_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.rv_remark_item)
        commentView = findViewById(R.id.tv_comment)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mRemarkAdapter
        }
        // The adapter shows this layout while mRemarkList is empty; its text is set only once,
        // here.
        mRemarkAdapter.setEmptyView(R.layout.no_data_view)
        val emptyView = mRemarkAdapter.emptyLayout
        val tvEmpty = emptyView?.findViewById<AppCompatTextView>(R.id.tv_empty)
        tvEmpty?.text = getString2(R.string.data_is_undefined)
        mRemarkAdapter.addChildClickViewIds(R.id.ivDelete)
        // Only ivDelete is registered, so position always indexes mRemarkList. The id passed on
        // may be null.
        mRemarkAdapter.setOnItemChildClickListener { adapter, view, position ->
            listener?.onRemarkItemSelected(mRemarkList[position].id)
        }
        commentView?.clickNoRepeat {
            // A new editor is created for each tap, so its comment and isSubmit start fresh every
            // time.
            val editTextBottomPopup = EditTextBottomPopup(context)
            XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .moveUpToKeyboard(true)
                .isViewMode(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow(popupView: BasePopupView) {
                        super.beforeShow(popupView)
                        // Prefills only when the current comment is non-empty after trimming;
                        // otherwise the editor keeps its own starting text.
                        if (!TextUtils.isEmpty(comment)) {
                            editTextBottomPopup.comment = comment
                        }
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        // Gray when the returned text is empty, black otherwise.
                        commentView?.setTextColor(
                            getColor(
                                if (TextUtils.isEmpty(editTextBottomPopup.comment))
                                    R.color.color_c2c2c8
                                else
                                    R.color.black
                            )
                        )
                        commentView?.text = editTextBottomPopup.comment
                        if (editTextBottomPopup.isSubmit) {
                            listener?.onRemarkSubmit(comment)
                        }
                    }
                })
                .asCustom(editTextBottomPopup)
                .show()
        }
        val submitView = findViewById<AppCompatTextView>(R.id.atvRemarkSubmit)
        submitView.clickNoRepeat {
            // comment is trimmed, so whitespace-only text, like a null view, counts as empty and
            // shows the hint instead of submitting.
            if (TextUtils.isEmpty(comment)) {
                showToast(getString2(R.string.edit_remark_content_hint))
            } else {
                listener?.onRemarkSubmit(this.comment)
            }
        }
        val cancelView = findViewById<AppCompatTextView>(R.id.aivClose)
        cancelView.clickNoRepeat {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .8).toInt()
    }

    /**
     * Lazy, so whichever comes first, onCreate or setRemarkData, creates the adapter.
     */
    private val mRemarkAdapter: RemarkAdapter by lazy {
        RemarkAdapter(mRemarkList)
    }

    fun setListener(remarkListener: RemarkListener) {
        this.listener = remarkListener
    }

    interface RemarkListener {
        fun onRemarkItemSelected(id: Int?)
        fun onRemarkSubmit(comment: String?)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRemarkData(remarkData: List<RemarkDataItem>?) {
        mRemarkList.clear()
        // Null or empty input just leaves the list cleared, and the empty view then shows.
        if (!remarkData.isNullOrEmpty()) {
            mRemarkList.addAll(remarkData)
        }
        mRemarkAdapter.notifyDataSetChanged()
    }

    fun clearComment() {
        // Clears only the text; the comment getter reads this view, so the next submit sees
        // nothing.
        commentView?.text = ""
    }

    /**
     * Trimmed text of commentView, or null while the view has not been found.
     */
    private val comment: String?
        get() {
            return commentView?.text?.toString()?.trim()
        }

}
