package bap.com.learningenglish.extension

import android.media.MediaPlayer

/**
 * Gets duration of media player.
 */
fun MediaPlayer.durationFormatted() : String {
    return fromMillisecondsToString(duration)
}

/**
 * Gets current duration of media player.
 */
fun MediaPlayer.currentDurationFormatted() : String {
    return fromMillisecondsToString(currentPosition)
}

/**
 * Seeks to next position of a media.
 */
fun MediaPlayer.seekToNext() : Int {
    // Each step is 20% of the duration, with whole percent computed first. For example, 12345 ms
    // gives 123 * 20 = 2460 ms.
    val nextValue = duration / 100 * 20
    seekTo(currentPosition + nextValue)
    return currentPosition
}

/**
 * Seeks to previous position of a media.
 */
fun MediaPlayer.seekToPrevious() : Int {
    // The step size is the same as in seekToNext.
    val previousValue = duration / 100 * 20
    seekTo(currentPosition - previousValue)
    return currentPosition
}

/**
 * Converts duration from Millisecond value into string.
 *
 * @param milliseconds Int input.
 *
 * @return [String] formatted as [H:]M:SS, the hours part only when greater than zero.
 */
private fun fromMillisecondsToString(milliseconds: Int): String {
    // For example, 3725000 ms gives "1:2:05". Minutes are not zero-padded, and hours appear only
    // from 3600000 ms.
    val hours = milliseconds / (1000 * 60 * 60)
    val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000)

    var result = ""
    if (hours > 0) {
        result += "$hours:"
    }
    result += "$minutes:"
    if (seconds < 10) {
        result += "0$seconds"
    } else {
        result += "$seconds"
    }

    return result
}
