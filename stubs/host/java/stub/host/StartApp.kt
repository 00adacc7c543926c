// Stand-in for a device: starts the stub backend, then runs the app under Robolectric (the host)
// from the manifest's Application and launcher activity, and prints the screen it reached.
package stub.host

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.update.AppInfoHelper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.time.Duration
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 0)
    println("Stub backend listening on ${server.baseUrl}")
    System.setProperty("stub.server.url", server.baseUrl)
    val result = JUnitCore().run(AppRun::class.java)
    result.failures.forEach { println(it.trace) }
    server.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The app's own setting, pointed at the stub on 127.0.0.1.
        AppInfoHelper.put("server_url", System.getProperty("stub.server.url"))
        // Android creates the manifest's content providers at start; Robolectric does not.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // Follows at most five activity starts, each after two seconds of Robolectric's clock, and
        // only starts made from the current activity; a device keeps running and shows whatever is
        // started.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Reached ${activity.javaClass.name}")
        visibleTexts(activity.window.decorView).forEach { println("  | $it") }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
