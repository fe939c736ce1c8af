/*
 * Gives subclasses an ad flag and an ad unit id that Room ignores.
 */
package bap.com.learningenglish.data.domain

import android.arch.persistence.room.Ignore

open class Item {
    @Ignore
    var isAds: Boolean = false

    @Ignore
    var adsUnitId: String = "YOUR_AD_UNIT_ID"
}
