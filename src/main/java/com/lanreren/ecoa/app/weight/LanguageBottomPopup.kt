/*
 * Bottom sheet that offers two languages in a list and reports the user's pick. The starting
 * selection is read from the "eCOA" MMKV store under "save_language" (default 0) and passed to the
 * adapter as its selected row. Tapping a row moves the adapter's highlight, redraws the old and
 * new rows, posts the tapped position on the LiveEventBus channel "SelectLanguage", and closes the
 * sheet. Height is capped at 60% of the app height.
 */
package com.lanreren.ecoa.app.weight

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.ui.adapter.LanguageSettingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mmkv.MMKV
import ext.clickNoRepeat

class LanguageBottomPopup(context: Context) : BottomPopupView(context) {

    private var titleView: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    var mLanguageList: MutableList<String> = ArrayList()
    /**
     * Holds the selected row index; 0 is the first item added in onCreate (str_zh) and 1 is
     * str_en.
     */
    var languageType: Int = MMKV.mmkvWithID("eCOA").decodeInt("save_language", 0)
    /**
     * Built lazily on first use in onCreate, after languageType has been read; it gets the same
     * list instance, so items added later still appear.
     */
    private val mLanguageSettingAdapter: LanguageSettingAdapter by lazy {
        LanguageSettingAdapter(languageType, mLanguageList)
    }

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.tv_language_title)
        titleView?.text = getString2(R.string.str_setting_language)
        recyclerView = findViewById(R.id.recy_language)
        // The order of these adds fixes the index that is posted: 0 for str_zh, 1 for str_en.
        mLanguageList.add(getString2(R.string.str_zh))
        mLanguageList.add(getString2(R.string.str_en))
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mLanguageSettingAdapter
        }
        mLanguageSettingAdapter.setOnItemClickListener { adapter, view, position ->
            mLanguageSettingAdapter.setSelectedPosition(position)
            mLanguageSettingAdapter.notifyItemChanged(languageType)
            mLanguageSettingAdapter.notifyItemChanged(position)
            languageType = position
            LiveEventBus.get<Int>("SelectLanguage").post(languageType)
            dismiss()
        }
        val btnCancel = findViewById<AppCompatTextView>(R.id.aivClose)
        btnCancel.clickNoRepeat {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Sixty percent of XPopupUtils.getAppHeight(context), truncated toward zero; for example, 2000 gives 1200.
        return (XPopupUtils.getAppHeight(context) * .6).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_language_bottom_popup
    }
}
