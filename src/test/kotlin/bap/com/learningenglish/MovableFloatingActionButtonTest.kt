/*
 * Checks MovableFloatingActionButton on a loaded main screen by dispatching MotionEvents straight
 * to the button, without going through its parent. A drag moves the button by the finger's offset
 * and stops at the parent's edges, while a release close to the press counts as a click that opens
 * SetupTranslateDialogFragment. touch builds each event with MotionEvent.obtain, and setupDialog
 * runs the main looper first so that a click's dialog transaction is committed before the fragment
 * lookup.
 */
package bap.com.learningenglish

import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import bap.com.learningenglish.feature.MovableFloatingActionButton
import bap.com.learningenglish.feature.mainpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MovableFloatingActionButtonTest {
    @get:Rule
    val servers = StandInServers()

    // The main screen once loaded: the end of loading would close a dialog opened before it.
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.listedRows() } }

    /**
     * Touching the button first builds the lazy activity, which has already waited for the list to
     * load.
     */
    private val fab by lazy { activity.findViewById<MovableFloatingActionButton>(R.id.fab) }

    @Test
    fun draggingTheButtonMovesItWithTheFinger() {
        val x = fab.x
        val y = fab.y

        touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(MotionEvent.ACTION_MOVE, 60f, 150f)
        touch(MotionEvent.ACTION_UP, 60f, 150f)

        // The finger went from (100, 200) to (60, 150), so the button moves by -40 and -50, and a
        // drag shows no dialog.
        assertEquals(x - 40, fab.x)
        assertEquals(y - 50, fab.y)
        assertNull(setupDialog())
    }

    @Test
    fun aReleaseUnderTenPixelsAwayIsAClick() {
        touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        // 10 px on x is not under ten, so no click; the next release is 9 px on each axis, which
        // counts as a click even though its straight-line distance is about 12.7 px.
        touch(MotionEvent.ACTION_UP, 110f, 200f)
        assertNull(setupDialog())

        touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(MotionEvent.ACTION_UP, 109f, 209f)
        assertNotNull(setupDialog())
    }

    @Test
    fun aDragStopsAtTheParentsEdges() {
        val parent = fab.parent as View

        touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        // A move far past the top-left clamps to 0, and the next move far past the bottom-right
        // clamps to the parent's size minus the button's size.
        touch(MotionEvent.ACTION_MOVE, -1000f, -1000f)
        assertEquals(0f, fab.x)
        assertEquals(0f, fab.y)

        touch(MotionEvent.ACTION_MOVE, 2000f, 2000f)
        assertEquals((parent.width - fab.width).toFloat(), fab.x)
        assertEquals((parent.height - fab.height).toFloat(), fab.y)
    }

    private fun touch(action: Int, rawX: Float, rawY: Float) {
        // Down and event times are both zero and there is no meta state; only the action and
        // coordinates vary.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0))
    }

    /**
     * Returns null while no setup dialog is attached to the activity.
     */
    private fun setupDialog(): Any? {
        shadowOf(getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("SetupTranslateDialogFragment")
    }
}
