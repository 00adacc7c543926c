/*
 * Checks checkForUpdate by writing a newest-build JSON to a temp file and naming that file in the
 * system property that PgyerSDKManager reads. After each check the main looper is idled so that
 * posted results are applied. The tests then inspect the update event and any UpdateAppActivity
 * started on the Application. tearDown clears the property so later tests don't see this build.
 */
package com.lanreren.update

import android.os.Looper
import android.widget.TextView
import app.update.checkForUpdate
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.update.ui.UpdateAppActivity
import com.pgyer.pgyersdk.PgyerSDKManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update check asks the Pgyer stand-in and shows the update dialog only for a newer build (the app is build 1). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun newestBuild(buildNo: Int) {
        // deleteOnExit only removes the file when the JVM ends, so each call leaves one file in
        // place until then.
        val file = File.createTempFile("newest-build", ".json").apply { deleteOnExit() }
        // The version name is 1.0.<buildNo>, and the dialog title shows it: build 2 gives 1.0.2.
        file.writeText("""{"buildVersion":"1.0.$buildNo","buildVersionNo":"$buildNo","downloadURL":"http://127.0.0.1/ecoa.apk","needForceUpdate":false,"buildUpdateDescription":"Bug fixes"}""")
        System.setProperty(PgyerSDKManager.NEWEST_BUILD_PROPERTY, file.path)
        checkForUpdate(showLatestToast = true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        System.clearProperty(PgyerSDKManager.NEWEST_BUILD_PROPERTY)
    }

    @Test
    fun newerBuildShowsTheUpdateDialog() {
        newestBuild(2)
        assertTrue(eventViewModel.updateEvent.value!!)
        // The dialog is started from the Application, not from an activity, so the intent is read
        // from the app's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UpdateAppActivity::class.java.name, intent.component!!.className)
        // Building the activity from the started intent shows the dialog as the check set it up.
        val dialog = Robolectric.buildActivity(UpdateAppActivity::class.java, intent).setup().get()
        assertEquals(dialog.getString(R.string.update_title, "1.0.2"), dialog.findViewById<TextView>(R.id.atvUpdateTitle)!!.text.toString())
        assertEquals("Bug fixes", dialog.findViewById<TextView>(R.id.atvUpdateContent)!!.text.toString())
    }

    @Test
    fun sameBuildIsTheLatest() {
        newestBuild(1)
        assertFalse(eventViewModel.updateEvent.value!!)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
