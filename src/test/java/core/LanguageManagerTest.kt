package core

import android.app.Activity
import app.update.AppInfoHelper
import com.lanreren.ecoa.R
import delegate.ContextDelegate
import language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageManagerTest {

    @Test
    fun chosenLanguageIsKeptAndAppliedToAppAndNewScreens() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("下一步", ContextDelegate.wrap(app).getString(R.string.next_step))

        LanguageManager.getInstance()?.changeLanguage(activity, 0)
        assertEquals("下一步", app.getString(R.string.next_step))
        assertEquals("下一步", activity.getString(R.string.next_step))

        LanguageManager.getInstance()?.changeLanguage(activity, 1)
        assertEquals(1, AppInfoHelper.getInt("save_language"))
        assertEquals("Next", app.getString(R.string.next_step))
        assertEquals("Next", activity.getString(R.string.next_step))
        assertEquals("Next", ContextDelegate.wrap(activity.baseContext).getString(R.string.next_step))
    }
}
