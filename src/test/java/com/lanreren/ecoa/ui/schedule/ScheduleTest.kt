/*
 * Robolectric tests of the schedule tab and the visit details screen. They check the calendar
 * marks for visit days and the visit list, and which screen and visit type each form row or revise
 * button opens. details builds ScheduleDetailsActivity from a SubjectVisit serialized with Gson
 * and waits until its form list has rows. next waits on the activity's own queue of started
 * activities and then takes the next one. A refused revise must show cannot_access_crf and start
 * nothing.
 */
package com.lanreren.ecoa.ui.schedule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.data.model.SubjectVisit
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.schedule.ScheduleDetailsActivity
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.ui.activity.web.WebActivity
import com.lanreren.ecoa.ui.fragment.schedule.ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.StubBackend
import testing.waitUntil
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ScheduleTest {
    @get:Rule val backend = StubBackend()

    @Before fun login() = backend.logIn()

    /**
     * !! throws when the row at that position has no bound holder.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun next(activity: Activity): Intent {
        // peek does not remove the intent, so the wait leaves it queued for the
        // nextStartedActivity call below.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun details(visitId: String): ScheduleDetailsActivity {
        // Only the id, the study "ST01" and a name are set, and the screen receives them as a JSON
        // string extra.
        val json = Gson().toJson(SubjectVisit(id = visitId, studyId = "ST01", name = "V$visitId"))
        val activity = Robolectric.buildActivity(ScheduleDetailsActivity::class.java,
            Intent().putExtra("SubjectVisit", json)).setup().get()
        // Both conditions matter: the screen's list data and its laid-out rows must be present
        // before a test taps one.
        waitUntil { activity.scheduleList.isNotEmpty() && activity.mDatabind.listView.childCount > 0 }
        return activity
    }

    @Test fun scheduleMarksVisitDaysListsVisitsAndOpensOne() {
        // "Page" 0 opens the schedule tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("Page", 0)).setup().get()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
        val list = fragment.mDatabind.recyclerView
        // The stub server provides four visits, and all four are laid out.
        waitUntil { list.childCount == 4 }
        assertEquals("Sleep Quality Study", appViewModel.userInfoData.value?.studyName)
        @Suppress("UNCHECKED_CAST")
        val marks = CalendarView::class.java.getDeclaredField("schemeDates").apply { isAccessible = true }
            .get(fragment.mDatabind.calendarView) as Map<String, Calendar>
        // The visits fall 14 and 7 days before today, today, and 14 days ahead. Each day's key
        // must map to a mark with the same year, month and day.
        for (offset in listOf(-14L, -7L, 0L, 14L)) {
            val day = LocalDate.now().plusDays(offset)
            val mark = marks.getValue(day.format(DateTimeFormatter.BASIC_ISO_DATE))
            assertEquals(listOf(day.year, day.monthValue, day.dayOfMonth), listOf(mark.year, mark.month, mark.day))
        }
        list.row(1).performClick()
        val started = next(main)
        assertEquals(ScheduleDetailsActivity::class.java.name, started.component?.className)
        // Row 1 is visit "502", passed on as the same JSON extra.
        assertEquals("502", Gson().fromJson(started.getStringExtra("SubjectVisit"), SubjectVisit::class.java).id)
    }

    @Test fun visitShowsItsFormsOpensThemByStatusAndRevises() {
        val week2 = details("503")
        // Visit 503 lists three forms.
        assertEquals(3, week2.mDatabind.listView.adapter!!.itemCount)
        week2.mDatabind.listView.row(0).performClick()
        val fill = next(week2)
        assertEquals(StartFillInActivity::class.java.name, fill.component?.className)
        assertEquals(3004L, fill.getLongExtra("SubjectVisitCrfId", 0))
        // An open form opens StartFillInActivity with SubjectVisitType 2.
        assertEquals(2, fill.getIntExtra("SubjectVisitType", 0))

        val screening = details("501")
        // The editDraft button on the first form of visit 501 opens WebActivity for crf 3001 with
        // type 3.
        screening.mDatabind.listView.row(0).findViewById<View>(R.id.editDraft).performClick()
        val revise = next(screening)
        assertEquals(WebActivity::class.java.name, revise.component?.className)
        assertEquals(3001L, revise.getLongExtra("SubjectVisitCrfId", 0))
        assertEquals(3, revise.getIntExtra("SubjectVisitType", 0))
        // Tapping the row itself opens WebActivity for crf 3002 with type 2.
        screening.mDatabind.listView.row(1).performClick()
        val view = next(screening)
        assertEquals(WebActivity::class.java.name, view.component?.className)
        assertEquals(3002L, view.getLongExtra("SubjectVisitCrfId", 0))
        assertEquals(2, view.getIntExtra("SubjectVisitType", 0))
    }

    @Test fun formBeingEnteredForAnotherTargetIsEnteredBeforeFillIn() {
        val week2 = details("503")
        week2.mDatabind.listView.row(1).performClick()
        val fill = next(week2)
        assertEquals(StartFillInActivity::class.java.name, fill.component?.className)
        assertEquals(3005L, fill.getLongExtra("SubjectVisitCrfId", 0))
        // Form 3005 is opened with no SubjectVisitType extra at all.
        assertFalse(fill.hasExtra("SubjectVisitType"))
    }

    @Test fun reviseRefusedShowsToastAndStaysPut() {
        val screening = details("501")
        // The revise button of the second form (row 1) is refused by the server.
        screening.mDatabind.listView.row(1).findViewById<View>(R.id.editDraft).performClick()
        val text = screening.getString(R.string.cannot_access_crf)
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }
        // nextStartedActivity is null, so the refusal started no screen.
        assertEquals(null, shadowOf(screening).nextStartedActivity)
    }
}
