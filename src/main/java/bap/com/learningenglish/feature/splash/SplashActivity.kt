/*
 * Shows the splash layout, then closes the activity after a fixed delay.
 */
package bap.com.learningenglish.feature.splash

import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity

import bap.com.learningenglish.R

class SplashActivity : AppCompatActivity() {
    /**
     * Delay in milliseconds before finish runs; 2000 gives two seconds.
     */
    private val SPLASH_DISPLAY_LENGTH: Long = 2000

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.activity_splash)

        // Created on the thread running onCreate, so finish is posted there.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, this.SPLASH_DISPLAY_LENGTH)
    }
}
