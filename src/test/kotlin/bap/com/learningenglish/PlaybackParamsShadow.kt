package bap.com.learningenglish

import android.media.MediaPlayer
import android.media.PlaybackParams
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Stand-in for two things a device's media player does that Robolectric 4.18.1's
 * ShadowMediaPlayer does not, both of which EpisodeActivity relies on:
 * - PlaybackParams (API 23), read and set by the speed spinner: there the native getter gives
 *   null; like a device, this keeps the params and throws IllegalStateException while the player
 *   is not prepared;
 * - while a seek is pending, the current position is the seek's target (clamped to the media).
 */
@Implements(MediaPlayer::class)
class PlaybackParamsShadow : ShadowMediaPlayer() {
    private var params = PlaybackParams().setSpeed(1f)

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params.also { checkPrepared() }

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        checkPrepared()
        this.params = params
    }

    @Implementation
    override fun getCurrentPosition(): Int =
            if (pendingSeek >= 0) minOf(pendingSeek, mediaInfo.duration) else super.getCurrentPosition()

    private fun checkPrepared() =
            check(state in listOf(State.PREPARED, State.STARTED, State.PAUSED, State.PLAYBACK_COMPLETED))
}
