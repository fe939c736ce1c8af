/*
 * Opens EpisodeActivity for episodes from the served data and checks its pages, media controls,
 * favourite flag, caching and error state. openEpisode registers each episode's audio with
 * Robolectric's media player before starting the activity. pageText and pageTitles turn the
 * ViewPager and poll the tagged page fragment until it shows text. queryApp, shared with the other
 * tests, reads the app's database file directly.
 */
package bap.com.learningenglish

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.VideoView
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.Status
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class EpisodeDetailTest {
    @get:Rule
    val servers = StandInServers()

    @Test
    fun audioEpisodeShowsItsPagesAndThePreparedPlayer() {
        val activity = openEpisode("e101", 125_000)
        // 125 000 ms is 125 s, shown as 2:05; the text appears once the player is prepared.
        waitUntil { activity.findViewById<TextView>(R.id.text_duration).text == "2:05" }

        assertEquals("Coffee", activity.findViewById<TextView>(R.id.toolbar_title).text)
        assertFalse(activity.findViewById<CheckBox>(R.id.checkbox_favourite).isChecked)
        // The seek bar runs in milliseconds, so its max equals the duration.
        assertEquals(125_000, activity.findViewById<SeekBar>(R.id.seek_bar_progress).max)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))
        assertEquals(listOf("Transcript", "Vocabulary", "Questions and answers", "Full episode"), pageTitles(activity))
        // One indicator per page, for four pages.
        assertEquals(4, activity.findViewById<LinearLayout>(R.id.layout_indicators).childCount)
        assertEquals("Hello. Today we talk about coffee. Thank you for listening.", pageText(activity, 0))
        // Page 3 is Full episode, and its text differs from the transcript on page 0.
        assertEquals("Today we talk about coffee.", pageText(activity, 3))
    }

    @Test
    fun playerControlsPlaySeekStopRepeatAndChangeSpeed() {
        val activity = openEpisode("e101", 100_000)
        waitUntil { activity.findViewById<TextView>(R.id.text_duration).text == "1:40" }
        // Reads the activity's private player by reflection, to check its state directly.
        val player = EpisodeActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(activity) as MediaPlayer
        fun click(id: Int) = activity.findViewById<View>(id).performClick()
        // Gives the drawable resource an ImageView was loaded from, to tell the icons apart.
        fun icon(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

        click(R.id.image_play_and_pause)
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.btn_media_pause, icon(R.id.image_play_and_pause))
        click(R.id.image_play_next)
        click(R.id.image_play_next)
        // Two next clicks from 0 reach 40 000 ms, so each click moves 20 s ahead.
        assertEquals(40_000, activity.findViewById<SeekBar>(R.id.seek_bar_progress).progress)
        assertEquals("0:40", activity.findViewById<TextView>(R.id.text_current_time).text)
        click(R.id.image_play_previous)
        // Previous moves 20 s back, from 40 s to 20 s.
        assertEquals("0:20", activity.findViewById<TextView>(R.id.text_current_time).text)
        click(R.id.image_stop)
        assertFalse(player.isPlaying)
        // Stop also rewinds the player to 0.
        assertEquals(0, player.currentPosition)
        assertEquals("0:00", activity.findViewById<TextView>(R.id.text_current_time).text)
        assertEquals(R.drawable.btn_media_play, icon(R.id.image_play_and_pause))
        click(R.id.image_play_mode)
        // The play mode button toggles looping: one press turns it on and the next turns it off.
        assertTrue(player.isLooping)
        assertEquals(R.drawable.btn_media_repeat_on, icon(R.id.image_play_mode))
        click(R.id.image_play_mode)
        assertFalse(player.isLooping)
        assertEquals(R.drawable.btn_media_repeat_off, icon(R.id.image_play_mode))

        // Calls the listener as if the user dragged to 30 000 ms, which shows as 0:30.
        activity.findViewById<SeekBar>(R.id.seek_bar_progress).apply { shadowOf(this).onSeekBarChangeListener.onProgressChanged(this, 30_000, true) }
        assertEquals("0:30", activity.findViewById<TextView>(R.id.text_current_time).text)
        activity.findViewById<Spinner>(R.id.spinner_speed_option).setSelection(6)
        waitUntil { player.isPlaying }
        // Spinner entry 6 is double speed; the test waits for playback before reading the speed.
        assertEquals(2.0f, player.playbackParams.speed)
    }

    @Test
    fun videoEpisodeShowsTheVideoLayout() {
        val activity = openEpisode("e303", 0)
        val video = activity.findViewById<VideoView>(R.id.video_view)
        // The path is set once the episode has loaded.
        waitUntil { shadowOf(video).videoPath != null }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_for_video).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_for_audio).visibility)
        assertEquals("https://media.example/video/e303.mp4", shadowOf(video).videoPath)
        // A MediaController has been attached, read from VideoView's private field.
        assertNotNull(VideoView::class.java.getDeclaredField("mMediaController").apply { isAccessible = true }.get(video))
    }

    @Test
    fun favouriteBoxStoresTheEpisode() {
        val activity = openEpisode("e101", 1000)
        waitUntil { activity.findViewById<TextView>(R.id.toolbar_title).text == "Coffee" }

        activity.findViewById<CheckBox>(R.id.checkbox_favourite).performClick()

        // The click reaches the database asynchronously, so the test polls the stored flag.
        waitUntil { queryApp("SELECT isFavourite FROM Episode WHERE id = 'e101'") == "1" }
    }

    @Test
    fun middlePagesAppearOnlyWithContent() {
        // e201 adds Language focus but has no questions. e112 has none of the middle pages, so
        // only the first and last remain.
        assertEquals(listOf("Transcript", "Language focus", "Vocabulary", "Full episode"), pageTitles(openEpisode("e201", 1000)))
        assertEquals(listOf("Transcript", "Full episode"), pageTitles(openEpisode("e112", 1000)))
    }

    @Test
    fun cachedEpisodeIsNotFetchedAgain() {
        openEpisode("e102", 1000).also { waitUntil { it.findViewById<TextView>(R.id.toolbar_title).text == "Sleep" } }
        openEpisode("e102", 1000).also { waitUntil { it.findViewById<TextView>(R.id.toolbar_title).text == "Sleep" } }

        // The second open reads the stored episode, so only one request reached the server.
        assertEquals(1, servers.server.requests().count { it == "GET /episodes/e102" })
    }

    @Test
    fun unknownEpisodeGivesTheServersErrorWithoutData() {
        val activity = openEpisode("e999", 1000)
        // The same view model instance the activity uses, built through its own factory.
        val viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(EpisodeDetailViewModel::class.java)
        var last: Resource<Episode>? = null
        viewModel.getEpisode("e999").observe(activity, Observer { last = it })
        // Polls until the observed resource turns to ERROR.
        waitUntil { last?.status == Status.ERROR }

        assertTrue(last!!.message!!.contains("Episode e999 not found."))
        assertNull(last!!.data)
        assertFalse(activity.isFinishing)
        // Nothing was bound, so the title stays empty and the activity stays open.
        assertEquals("", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun preferencesStartWithoutVersionOrPrimaryLanguage() {
        // A fresh install has nothing saved, so the getters give their defaults.
        val preferences = openEpisode("e101", 1000).sharePreferencesRepository

        assertEquals(0L, preferences.getVersion())
        assertEquals("", preferences.getPrimaryLanguage())
        assertEquals("", preferences.getPrimaryLanguageName())
    }

    private fun openEpisode(id: String, durationMs: Int): EpisodeActivity {
        // Registered as a device holds the stream; preparing it takes a while, as streaming does
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/audio/$id.mp3"), ShadowMediaPlayer.MediaInfo(durationMs, 500))
        // The activity reads the episode id from the EPISODE_ID extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeActivity::class.java).putExtra("EPISODE_ID", id)
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(EpisodeActivity::class.java, intent).setup().get()
    }

    /** Turns to each page in order and reads its title. */
    private fun pageTitles(activity: EpisodeActivity): List<String> {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The adapter is set only after the episode loads.
        waitUntil { pager.adapter != null }
        // Each page's title is read from text_title inside that page's fragment.
        return (0 until pager.adapter!!.count).map { pageText(activity, it, R.id.text_title) }
    }

    private fun pageText(activity: EpisodeActivity, page: Int, id: Int = R.id.text_data): String {
        // Selecting the page makes the pager create its fragment if it is not already there.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = page
        lateinit var text: String
        waitUntil {
            // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
            // this finds the page's fragment.
            val view = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$page")?.view
            // A missing fragment, view or text gives an empty string, which keeps the wait going.
            text = view?.findViewById<TextView>(id)?.text?.toString().orEmpty().trim()
            text.isNotEmpty()
        }
        return text
    }
}

/** The first column of the first row the query gives on the app's database file, or null. */
fun queryApp(sql: String): String? {
    val file = RuntimeEnvironment.getApplication().getDatabasePath("bbclearningenglish.db")
    // No file yet means no data; returning null lets callers keep polling.
    if (!file.exists()) return null
    // Opened read-only beside the app's own connection, and closed after each query.
    SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery(sql, null).use { return if (it.moveToFirst()) it.getString(0) else null }
    }
}
