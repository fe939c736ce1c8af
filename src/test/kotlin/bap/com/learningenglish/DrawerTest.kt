/*
 * Drives MainActivity's navigation drawer. Feature items swap the episode list and toolbar title,
 * and the favourite and watched items swap in tagged fragments. Share and send items start text
 * intents, and back closes an open drawer before it closes the activity. Each test waits for
 * feature f1's list first, so the drawer is filled.
 */
package bap.com.learningenglish

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import bap.com.learningenglish.feature.mainpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val data = stubDataCopy()

    @get:Rule
    val servers = StandInServers(data)

    /**
     * Lazy, so the served feature data can be rewritten before the activity starts.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun drawerItemsLoadTheirListsAndTitles() {
        activity.listedRows("f1")

        activity.selectDrawerItem(activity.featureItems().single { it.title.toString() == "English at Work" }.itemId)
        val list = activity.listedRows("f2")
        assertEquals("English at Work", title())
        // Four episodes plus one ad row at position 3.
        assertEquals(4 + 1, list.adapter!!.itemCount)
        assertEquals("Deadlines", list.episodeName(0))

        activity.selectDrawerItem(R.id.nav_favourite)
        assertEquals("Favourite", title())
        // The fragment filling frame_layout is identified by its tag.
        assertEquals("FAVORITE", activity.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.tag)

        activity.selectDrawerItem(R.id.nav_watched)
        assertEquals("Watched", title())
        assertEquals("WATCHED", activity.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.tag)
    }

    @Test
    fun featuresAreListedAndOpenedSortedByName() {
        // Serves the features in reverse order, to show the app sorts them itself.
        data.rewriteJsonArray("features.json") { it.reversed() }

        activity.listedRows("f1")
        // Alphabetical order: the digit 6 sorts before capital E, which sorts before T.
        assertEquals(listOf("6 Minute English", "English at Work", "The English We Speak"), activity.featureItems().map { it.title.toString() })
        // The first feature by name is the one opened at start.
        assertEquals("6 Minute English", title())
    }

    @Test
    fun shareStartsAChooserAndSendATextIntent() {
        activity.listedRows("f1")

        activity.selectDrawerItem(R.id.nav_share)
        // Share wraps its ACTION_SEND intent in a chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)

        activity.selectDrawerItem(R.id.nav_send)
        // Send starts ACTION_SEND directly, with no chooser.
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
    }

    @Test
    fun backWithTheDrawerOpenClosesIt() {
        activity.listedRows("f1")
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opens without animation, and idling the main looper lets the open state settle.
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(getMainLooper()).idle()

        activity.onBackPressed()
        // Robolectric draws no frames, and the drawer slides closed as frames are drawn.
        val canvas = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        waitUntil { activity.window.decorView.draw(canvas); !drawer.isDrawerOpen(GravityCompat.START) }
        // Back only closed the drawer; the activity stays.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backWithTheDrawerClosedLeaves() {
        activity.listedRows("f1")

        activity.onBackPressed()
        // With no drawer open, back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    private fun title() = activity.findViewById<Toolbar>(R.id.toolbar).title.toString()
}
