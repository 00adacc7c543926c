/*
 * Draws a sticky header over a RecyclerView showing the visitName of the first visible item, or of
 * the nearest earlier item with a non-empty name. When the next item's name differs and the first
 * item is scrolling out, the canvas is shifted up so the old header looks pushed off. onDrawOver
 * picks the text and any shift, and drawHeader inflates, measures, lays out and draws a fresh
 * header each frame, undoing the shift afterwards. Exceptions in either step are caught and
 * printed, so a bad frame just draws no header.
 */
package com.lanreren.ecoa.app.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVoX

class ItemHeaderDecoration(private val context: Context, private val dataList: List<SubjectWaitVisitCrfVoX>) :
    RecyclerView.ItemDecoration() {
    /**
     * Starts as 50 dp and is converted to pixels in init; at a density of 3 it becomes 150 px.
     */
    private var headerHeight = 50 //头部View的高

    private val headerPadding = 20
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        headerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, headerHeight.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            if (dataList.isEmpty()) return
            // 列表的布局管理
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // The cast needs a LinearLayoutManager. If no item is laid out, the position is -1,
            // the list lookup throws, and the catch skips drawing for that frame.
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            var visitName: String? = dataList[firstItemPosition].visitName
            var viewHolder: RecyclerView.ViewHolder? = parent.findViewHolderForLayoutPosition(firstItemPosition)
            var firstPosition = firstItemPosition
            // When the holder is not found, a bare View with height 0 and top 0 stands in, so the
            // push check compares 0 with headerHeight.
            var itemView = viewHolder?.itemView
            if (itemView == null) {
                itemView = View(context);
            }
            // The backward walk stops at the first non-empty name or below index 0. With names
            // ["A", "", ""] and first position 2, it reads indexes 2, 1 and 0 and shows "A".
            if (TextUtils.isEmpty(visitName)) {
                // 向前查找最近的非空标题
                while (TextUtils.isEmpty(visitName) && firstPosition >= 0) {
                    visitName = dataList[firstPosition].visitName
                    firstPosition--
                }
                // No translation was applied on this path, so drawHeader must not restore the
                // canvas.
                drawHeader(c, parent, visitName, saved = false)
            } else {
                val preName = visitName
                var saved = false
                // 取后面一项的标题，用于判断头部是否需要被往上推
                val nextPosition = firstPosition + 1
                if (nextPosition < dataList.size) {
                    visitName = dataList[nextPosition].visitName
                    // If the next name is empty, this loop rereads from firstPosition, whose name
                    // is preName. visitName then equals preName, so no push happens.
                    while (TextUtils.isEmpty(visitName) && firstPosition < dataList.size) {
                        visitName = dataList[firstPosition].visitName
                        firstPosition++
                    }
                    // 存在不一致性，比如第二个title和第一个title不一样
                    // 第一项即将移出头部区域时，将头部向上平移
                    if (preName != null && preName != visitName && itemView.height + itemView
                            .top < headerHeight
                    ) {
                        // The save pairs with the restore in drawHeader, which the saved flag
                        // triggers, so only the header drawing is shifted.
                        c.save()
                        // Example: item height 120, top -90 and headerHeight 150 give translateY
                        // of 30 - 150 = -120, moving the header up by 120 px.
                        val translateY = (itemView.height + itemView.top - headerHeight).toFloat()
                        c.translate(0f, translateY)
                        saved = true
                    }
                }
                // The first item's own name is drawn; the next name is used only to decide whether
                // to push.
                drawHeader(c, parent, preName, saved)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, headerText: String?, saved: Boolean) {
        try {
            // Inflating with parent but not attaching gives the view RecyclerView.LayoutParams,
            // which the cast below relies on.
            val headerView = inflater.inflate(R.layout.item_task_header, parent, false)
            val tvName = headerView.findViewById<TextView>(R.id.tv_name)
            tvName.text = headerText
            val params = headerView.layoutParams as RecyclerView.LayoutParams
            headerView.layoutParams = params
            // WRAP_CONTENT caps the width at the parent's inner width, MATCH_PARENT fills that
            // width exactly, and a fixed width is used as given.
            val widthSpec: Int = when (params.width) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                    parent.width - parent.paddingLeft - parent.paddingRight,
                    View.MeasureSpec.AT_MOST
                )
                ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                    parent.width - parent.paddingLeft - parent.paddingRight,
                    View.MeasureSpec.EXACTLY
                )
                else -> View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
            }
            // A fixed layout height is replaced by headerHeight, so a 40 dp header in the layout
            // is still measured at 50 dp.
            val heightSpec: Int = when (params.height) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                    parent.height - parent.paddingTop - parent.paddingBottom,
                    View.MeasureSpec.AT_MOST
                )
                ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                    parent.height - parent.paddingTop - parent.paddingBottom,
                    View.MeasureSpec.EXACTLY
                )
                else -> View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
            }
            // The detached view must be measured and laid out before draw; it is placed at the
            // parent's top-left padding corner.
            headerView.measure(widthSpec, heightSpec)
            headerView.layout(
                parent.paddingLeft, parent.paddingTop,
                parent.paddingLeft + headerView.measuredWidth, parent.paddingTop + headerView.measuredHeight
            )
            //绘制左边图标
            val leftDrawable = ContextCompat.getDrawable(context, R.drawable.jiantou_xia)
            // setCompoundDrawables uses the drawable's bounds as set, so they are sized here from
            // its minimum width and height.
            leftDrawable?.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
            tvName.setCompoundDrawables(leftDrawable, null, null, null)
            headerView.draw(c)
            // Restoring after the draw ends the upward shift started in onDrawOver.
            if (saved) {
                c.restore()
            }
            // Records the last drawn header text, storing null as "".
            if (!TextUtils.equals(headerText, lastVisitName)) {
                lastVisitName = headerText ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * As a companion property, it is shared by every instance of the decoration for as long as
         * the process runs.
         */
        var lastVisitName = ""
    }

}
