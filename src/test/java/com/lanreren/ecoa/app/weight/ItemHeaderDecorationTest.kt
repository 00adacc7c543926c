/*
 * Robolectric test of ItemHeaderDecoration.onDrawOver on a RecyclerView that has been laid out. It
 * checks which visit name the sticky header drew last and how far the header was shifted up.
 */
package com.lanreren.ecoa.app.weight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVoX
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemHeaderDecorationTest {

    /**
     * Records the dy of every translate call, so a test can read the vertical offset that the
     * decoration applied.
     */
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)) {
        val translations = mutableListOf<Float>()
        override fun translate(dx: Float, dy: Float) {
            translations += dy
            super.translate(dx, dy)
        }
    }

    /** A 400 x 800 list of 100 px rows, scrolled down by [scrollY] px, with the decoration drawn once. */
    private fun drawOver(names: List<String>, scrollY: Int): RecordingCanvas {
        val context = RuntimeEnvironment.getApplication()
        val data = names.map { SubjectWaitVisitCrfVoX(visitName = it) }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = data.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        // Ten 100 px rows make 1000 px of content in an 800 px view, so a scroll of up to 200 px
        // takes full effect.
        list.scrollBy(0, scrollY)
        val canvas = RecordingCanvas()
        ItemHeaderDecoration(context, data).onDrawOver(canvas, list, RecyclerView.State())
        return canvas
    }

    @Test
    fun headerShowsTheVisitOfTheTopRowAndIsPushedUpByTheNextVisit() {
        // Row 0 ends 40 px down; the 50 px header (density 1) moves up by 10 px for visit B.
        val pushed = drawOver(List(10) { if (it == 0) "Visit A" else "Visit B" }, 60)
        assertEquals("Visit A", ItemHeaderDecoration.lastVisitName)
        // Only the first recorded translate is checked.
        assertEquals(-10f, pushed.translations.first())

        // A top row without a name shows the nearest name above it.
        drawOver(listOf("Visit C", "", "", "", "", "", "", "", "", ""), 150)
        assertEquals("Visit C", ItemHeaderDecoration.lastVisitName)
    }
}
