package bap.com.learningenglish

import android.content.Context
import android.content.ContextWrapper

/**
 * Serves the audio service from the application context, so the AudioManager that media views
 * take never holds an activity.
 */
class AudioServiceContext private constructor(base: Context) : ContextWrapper(base) {

    override fun getSystemService(name: String): Any? {
        return if (Context.AUDIO_SERVICE == name) {
            applicationContext.getSystemService(name)
        } else {
            super.getSystemService(name)
        }
    }

    companion object {
        fun getContext(base: Context): ContextWrapper = AudioServiceContext(base)
    }
}
