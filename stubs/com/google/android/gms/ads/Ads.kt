// Stand-in for the ad service's client library, which is not rebuilt here: only the members
// that the app calls. No network; a loaded banner shows as a plain solid bar.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Just paints gray; the real one fetches an ad.
     */
    fun loadAd(request: AdRequest) {
        setBackgroundColor(Color.GRAY)
    }
}
