package core

import com.blankj.utilcode.util.Utils
import com.lanreren.ecoa.app.App
import com.lanreren.ecoa.app.event.EventViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsThroughBaseAppWithSharedViewModels() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app.getAppViewModelProvider().get(EventViewModel::class.java), App.eventViewModelInstance)
        assertSame(app, Utils.getApp())
    }
}
