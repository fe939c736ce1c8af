/*
 * Wraps a lambda in an OnSeekBarChangeListener, so only progress changes reach it and touch start
 * and stop are ignored.
 */
package bap.com.learningenglish.extension

import android.widget.SeekBar

/**
 * Set progress.
 */
fun SeekBar.onProgressChanged(onProgressChanged: (SeekBar?, Int, Boolean) -> Unit) {
    // A SeekBar keeps a single listener, so calling this again replaces the previous lambda.
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            return onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}
