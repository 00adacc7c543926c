/*
 * Robolectric test: setting a push alias must produce a logged success, and the stored alias value
 * must stay unchanged.
 */
package app.push

import android.app.Application
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliasResultTest {

    /** The alias result reaches TagAliasHelper through the manifest's receiver. */
    @Test
    fun aliasResultReachesTagAliasHelper() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV must be initialized before defaultMMKV can be used.
        MMKV.initialize(app)
        val store = MMKV.defaultMMKV()
        store.encode("alias_data", "42")
        JPushInterface.init(app)

        JPushInterface.setAlias(app, 1, "42")
        // Runs the queued main-thread work so the alias result is handled before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Passes only if a success line for sequence 1 and alias 42 was logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("JIGUANG-TagAliasHelper")
            .any { it.msg == "action - modify alias Success,sequence:1,alias:42" })
        // The alias value seeded above must still be there after the call.
        assertEquals("42", store.decodeString("alias_data", null))
    }
}
