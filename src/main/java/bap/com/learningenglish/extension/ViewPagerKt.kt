/*
 * Forwards ViewPager page selections to a lambda and ignores scroll-state and scroll-offset
 * events.
 */
package bap.com.learningenglish.extension

import android.support.v4.view.ViewPager

/**
 * on page selected.
 */
fun ViewPager.onPageSelected(onPageSelected: (Int) -> Unit) {
    // addOnPageChangeListener adds rather than replaces, so each call registers another listener
    // and earlier lambdas keep firing.
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            return onPageSelected(position)
        }
    })
}
