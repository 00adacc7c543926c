/*
 * Lists language names and marks the chosen one: each bound row hides its selectIcon unless its
 * adapter position equals selectedPosition.
 */
package com.lanreren.ecoa.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanreren.ecoa.R

class LanguageSettingAdapter(
    selectedPosition: Int,
    languageList: MutableList<String>
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_language, languageList) {
    var selectedPosition = selectedPosition
        private set

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvLanguage, item)
        helper.setGone(R.id.selectIcon, selectedPosition != helper.adapterPosition)
    }

    /**
     * Only stores the index. Rows that are already bound keep their icon until they are bound
     * again, so callers must refresh the list after calling this.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
