package delegate

import android.content.Context
import android.content.res.Configuration
import app.update.NonceProvider
import language.LanguageManager

/**
 * Applies the saved app language (save_language) to contexts: in place to the application's and
 * an activity's base context, and by wrapping a new activity's base context.
 */
class ContextDelegate private constructor() {

    /** Applies the language to the raw base context, before it is attached. */
    fun attach(context: Context?) {
        update(context)
    }

    /** Applies the saved language to the context's resources in place. */
    fun update(context: Context?) {
        val resources = context?.resources ?: return
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration(context), resources.displayMetrics)
    }

    companion object {
        private val instance = ContextDelegate()

        fun delegate(): ContextDelegate? = instance

        /** A context over [context] whose configuration carries the saved language. */
        fun wrap(context: Context): Context = context.createConfigurationContext(configuration(context))

        private fun configuration(context: Context): Configuration {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(LanguageManager.localeOf(NonceProvider.getSaveLanguage()))
            return configuration
        }
    }
}
