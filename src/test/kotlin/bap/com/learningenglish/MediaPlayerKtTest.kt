/*
 * Tests the durationFormatted, seekToNext and seekToPrevious extensions on a MediaPlayer that
 * Robolectric's ShadowMediaPlayer prepares from registered media info of a chosen length. Seeks
 * complete only when the main looper runs, so each seek is followed by idle() before the position
 * is read.
 */
package bap.com.learningenglish

import android.media.MediaPlayer
import android.os.Looper.getMainLooper
import bap.com.learningenglish.extension.durationFormatted
import bap.com.learningenglish.extension.seekToNext
import bap.com.learningenglish.extension.seekToPrevious
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MediaPlayerKtTest {
    /**
     * Registers the "media" source with the given duration and no preparation delay, so prepare()
     * returns a player ready to seek.
     */
    private fun player(durationMs: Int) = MediaPlayer().apply {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("media"), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        setDataSource("media")
        prepare()
    }

    @Test
    fun hoursAppearOnlyWhenPresentAndSecondsArePadded() {
        // 3,725,000 ms is 1 h 2 min 5 s: hours and minutes are unpadded and seconds padded;
        // 754,000 ms has no hour part.
        assertEquals("1:2:05", player(3_725_000).durationFormatted())
        assertEquals("12:34", player(754_000).durationFormatted())
    }

    @Test
    fun seekStepsAreTwentyTimesTheWholePercent() {
        // 12,345 ms has 123 whole ms per percent, times 20 gives 2460 per step: two steps forward
        // reach 4920, one back returns to 2460.
        val player = player(12_345)

        player.seekToNext()
        shadowOf(getMainLooper()).idle()
        player.seekToNext()
        shadowOf(getMainLooper()).idle()
        assertEquals(4920, player.currentPosition)
        player.seekToPrevious()
        shadowOf(getMainLooper()).idle()
        assertEquals(2460, player.currentPosition)
    }
}
