package bap.com.learningenglish

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity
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
class EpisodeListTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own copy and its JSON
     * rewrites stay local.
     */
    private val data = stubDataCopy()

    /**
     * Declared after data so the rule is built with the copy; before() starts the server and sets
     * the URLs, and after() stops it.
     */
    @get:Rule
    val servers = StandInServers(data)

    /**
     * Lazy so that the activity is built only when a test first uses it, after the rule's before()
     * has set the server URLs; a plain field initialiser would run at construction, before any
     * rule.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun featureListShowsItsEpisodesNewestFirstWithAdRows() {
        val list = activity.listedRows("f1")

        // Positions count the ad rows too, so rows 0 to 2 come before the first ad at 3 and are
        // all episode rows.
        assertEquals(listOf(3, 10, 15), list.adRows())
        assertEquals(listOf("Rivers", "Markets", "Bikes"), (0..2).map { list.episodeName(it) })
        val row = list.row(0)
        assertEquals("We learn English words about rivers.", row.findViewById<TextView>(R.id.text_info).text.toString().trim())
        assertFalse(row.findViewById<CheckBox>(R.id.checkbox_favourite).isChecked)
        assertFalse(row.showsCompletedMark())
        waitUntil { "GET /features/f1/episodes?after=1524142800000" in servers.server.requests() }
    }

    @Test
    fun episodesServedAfterTheNewestTimeInsertAreAdded() {
        activity.listedRows("f1")
        // The copy of e116, the first row, gets a new id, name and number, and a timeInsert larger
        // than the one in the request above, so it should sort first.
        data.rewriteJsonArray("episodes.json") { episodes ->
            episodes + episodes.single { it["id"].asString == "e116" }.deepCopy().apply {
                addProperty("id", "e117")
                addProperty("episodeName", "Owls")
                addProperty("episodeNumber", "180426")
                addProperty("timeInsert", 1524747600000)
            }
        }
        // A feature's list is made again when the drawer opens it again.
        activity.selectDrawerItem(activity.featureItems()[1].itemId)
        // Waiting for f2's rows makes sure the switch away has finished before switching back
        // rebuilds f1's list.
        activity.listedRows("f2")
        activity.selectDrawerItem(activity.featureItems()[0].itemId)

        val list = activity.listedRows("f1")
        // 16 served episodes plus the new one, with 3 ad rows; the new episode is fetched after
        // the list first shows, so the count is polled.
        waitUntil { list.adapter!!.itemCount == 17 + 3 }
        assertEquals("Owls", list.episodeName(0))
    }

    @Test
    fun tappingAnImageStoresTheEpisodeCompletedAndOpensIt() {
        val list = activity.listedRows("f1")
        // One tap on the image both marks the row as completed and starts EpisodeActivity with the
        // episode's id.
        list.row(0).findViewById<View>(R.id.image_episode).performClick()

        assertTrue(list.row(0).showsCompletedMark())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EpisodeActivity::class.java.name, intent.component!!.className)
        assertEquals("e116", intent.getStringExtra("EPISODE_ID"))
        // The flag is written to the database off this call, so it is polled instead of read once.
        waitUntil { stored("isCompleted", "e116") }
    }

    @Test
    fun theFavouriteBoxStoresTheFlippedFlag() {
        activity.listedRows("f1").row(1).findViewById<View>(R.id.checkbox_favourite).performClick()

        waitUntil { stored("isFavourite", "e115") }
    }

    @Test
    fun favouriteListsFavouriteEpisodesNewestFirst() {
        val list = activity.listedRows("f1")
        // Row 1 is ticked before row 0, so the favourite list's order must come from newest first
        // and not from the order of the taps.
        list.row(1).findViewById<View>(R.id.checkbox_favourite).performClick()
        list.row(0).findViewById<View>(R.id.checkbox_favourite).performClick()
        activity.selectDrawerItem(R.id.nav_favourite)

        // The favourite and watched fragments are tagged with the EpisodeType names, not with a
        // feature id.
        val favourites = activity.listedRows("FAVORITE")
        waitUntil { favourites.adapter!!.itemCount == 2 }
        assertEquals(listOf("Rivers", "Markets"), (0..1).map { favourites.episodeName(it) })
    }

    @Test
    fun watchedListsOpenedEpisodesNewestFirst() {
        val list = activity.listedRows("f1")
        list.row(1).findViewById<View>(R.id.image_episode).performClick()
        list.row(0).findViewById<View>(R.id.image_episode).performClick()
        activity.selectDrawerItem(R.id.nav_watched)

        val watched = activity.listedRows("WATCHED")
        waitUntil { watched.adapter!!.itemCount == 2 }
        assertEquals(listOf("Rivers", "Markets"), (0..1).map { watched.episodeName(it) })
    }

    @Test
    fun favouriteWithNoneShowsTheEmptyText() {
        // Waiting for f1's rows first makes sure the main screen has loaded before the drawer
        // switch.
        activity.listedRows("f1")
        activity.selectDrawerItem(R.id.nav_favourite)

        assertEquals("No episodes yet", emptyText("FAVORITE"))
    }

    @Test
    fun watchedWithNoneShowsTheEmptyText() {
        activity.listedRows("f1")
        activity.selectDrawerItem(R.id.nav_watched)

        assertEquals("No episodes yet", emptyText("WATCHED"))
    }

    /**
     * True when any view in this row carries "Completed" as its content description;
     * FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches descriptions and not shown text.
     */
    private fun View.showsCompletedMark() =
            ArrayList<View>().also { findViewsWithText(it, "Completed", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.isNotEmpty()

    /**
     * Opens the app's database file read-only and reads one column of one Episode row; false when
     * the row is missing or the value is not 1.
     */
    private fun stored(flag: String, episodeId: String): Boolean =
            SQLiteDatabase.openDatabase(activity.getDatabasePath("bbclearningenglish.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT $flag FROM Episode WHERE id = ?", arrayOf(episodeId)).use { it.moveToFirst() && it.getInt(0) == 1 }
            }

    /**
     * The lookup is a lambda so that each poll finds the fragment again, since it and its view may
     * not exist yet when the drawer switch returns.
     */
    private fun emptyText(tag: String): String {
        val text = { activity.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<TextView>(R.id.text_empty) }
        waitUntil { text()?.visibility == View.VISIBLE }
        return text()!!.text.toString()
    }
}
