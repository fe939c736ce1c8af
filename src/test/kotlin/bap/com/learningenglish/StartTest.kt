package bap.com.learningenglish

import android.os.Looper.getMainLooper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.TextView
import bap.com.learningenglish.feature.mainpage.MainActivity
import bap.com.learningenglish.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val servers = StandInServers()

    @Test
    fun startListsFeaturesAndTheFirstFeaturesEpisodes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash is started by MainActivity itself, and the progress dialog is already
        // attached right after setup.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))

        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view_episode)?.adapter?.itemCount ?: 0 > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_episode)

        assertEquals(listOf("6 Minute English", "English at Work", "The English We Speak"), activity.featureItems().map { it.title.toString() })
        assertEquals("6 Minute English", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // 16 stub episodes for the first feature plus 3 ad rows.
        assertEquals(16 + 3, list.adapter!!.itemCount)
        // Running the looper lets the progress dialog's removal commit before its absence is
        // checked.
        shadowOf(getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))
    }

    @Test
    fun recreatingTheMainScreenDoesNotOpenTheSplashAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { controller.get().findViewById<RecyclerView>(R.id.recycler_view_episode)?.adapter?.itemCount ?: 0 > 0 }
        // Cleared so that only an activity started by the recreation could be seen below.
        shadowOf(controller.get()).clearNextStartedActivities()

        // recreate destroys and rebuilds the activity through the same controller, as a
        // configuration change does.
        controller.recreate()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun splashShowsItsLayoutAndFinishesItselfAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val layout = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("Learning English", (layout.getChildAt(0) as TextView).text)

        // Not finishing at 1500 ms but finishing by 2000 ms places the splash delay in that last
        // half second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(splash.isFinishing)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(splash.isFinishing)
    }
}
