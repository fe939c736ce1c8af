package bap.com.learningenglish

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import bap.com.learningenglish.feature.mainpage.MainActivity
import bap.com.learningenglish.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val servers = StandInServers()

    @Test
    fun startListsFeaturesAndTheFirstFeaturesEpisodes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view_episode)?.adapter?.itemCount ?: 0 > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_episode)

        assertEquals("6 Minute English", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(16 + 3, list.adapter!!.itemCount)
    }
}
