/*
 * Checks where ad rows fall in an episode list and which ad each row shows: a native ad on first
 * bind, a banner when bound again, and an interstitial when leaving an episode page. Tests trim
 * the served episodes before the activity exists, then read feature f1's list.
 */
package bap.com.learningenglish

import android.view.View
import android.widget.TextView
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity
import bap.com.learningenglish.feature.mainpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val data = stubDataCopy()

    @get:Rule
    val servers = StandInServers(data)

    /**
     * Lazy, so serveEpisodesOfF1 can change the served data before the activity is first built.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun nineEpisodesGetOneAdRow() {
        serveEpisodesOfF1(9)

        val list = activity.listedRows("f1")
        assertEquals(9 + 1, list.adapter!!.itemCount)
        assertEquals(listOf(3), list.adRows())
    }

    @Test
    fun tenEpisodesGetAdRowsAtThreeAndTen() {
        serveEpisodesOfF1(10)

        val list = activity.listedRows("f1")
        assertEquals(10 + 2, list.adapter!!.itemCount)
        // Rows run as episodes at 0 to 2, an ad at 3, episodes at 4 to 9, an ad at 10 and the
        // tenth episode at 11. With nine episodes the list ends at 9, so no second ad row appears.
        assertEquals(listOf(3, 10), list.adRows())
    }

    @Test
    fun anAdRowShowsTheNativeAd() {
        val ad = activity.listedRows("f1").row(3)

        assertEquals("Sponsored", ad.findViewById<TextView>(R.id.native_ad_title).text.toString())
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.ad_unit).visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun anAdRowBoundAgainShowsTheBanner() {
        val list = activity.listedRows("f1")
        // Binds the ad row once, so the later read is its second bind.
        list.row(3)
        // Opening an episode makes the list bind its rows again.
        list.row(0).findViewById<View>(R.id.image_episode).performClick()

        val ad = list.row(3)
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.adView).visibility)
        assertEquals("Ad", ad.findViewById<TextView>(R.id.adView).text.toString())
        assertEquals(View.GONE, ad.findViewById<View>(R.id.ad_unit).visibility)
    }

    @Test
    fun backFromTheEpisodeShowsTheInterstitial() {
        // Gives the player a 60 s stream with no preparation delay, so the episode page can finish
        // loading.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/audio/e116.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        activity.listedRows("f1").row(0).findViewById<View>(R.id.image_episode).performClick()
        // Starts the episode page from the intent MainActivity just launched.
        val detail = Robolectric.buildActivity(EpisodeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { detail.supportFragmentManager.findFragmentByTag("ProgressDialogFragment") == null }

        detail.onBackPressed()
        assertTrue(detail.isFinishing)
        assertEquals(listOf("show YOUR_INTERSTITIAL_AD_UNIT_ID"), ShadowLog.getLogsForTag("InterstitialAd").map { it.msg })
    }

    /**
     * Keeps the first count episodes of feature f1 and removes the later ones. Other features are
     * untouched, and a count above f1's total keeps them all.
     */
    private fun serveEpisodesOfF1(count: Int) = data.rewriteJsonArray("episodes.json") { episodes ->
        episodes - episodes.filter { it["featureId"].asString == "f1" }.drop(count)
    }
}
