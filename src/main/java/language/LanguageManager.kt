package language

import android.app.Activity
import app.update.AppInfoHelper
import delegate.ContextDelegate
import java.util.Locale

/**
 * The app language: index 0 is simplified Chinese, 1 is English, kept under "save_language" in
 * the "eCOA" store.
 */
class LanguageManager private constructor() {

    /** Keeps the chosen language and applies it to the application and to [activity]. */
    fun changeLanguage(activity: Activity, index: Int) {
        AppInfoHelper.put("save_language", index)
        ContextDelegate.delegate()?.update(activity.applicationContext)
        ContextDelegate.delegate()?.update(activity)
    }

    companion object {
        private val instance = LanguageManager()

        fun getInstance(): LanguageManager? = instance

        fun localeOf(index: Int): Locale = if (index == 1) Locale.ENGLISH else Locale.SIMPLIFIED_CHINESE
    }
}
