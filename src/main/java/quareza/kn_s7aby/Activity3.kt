/*
 * Shows one bundled HTML page in a WebView under an ad banner, with menu items that change the
 * text size in steps. The page number comes from the position_key extra that Activity2 sends.
 */
package quareza.kn_s7aby

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Activity3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_3)
        MobileAds.initialize(applicationContext, "ca-app-pub-0000000000000000/0000000000")
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        var bundle = this.intent.extras
        // With no extras at all, no page is loaded and the WebView stays empty, but the settings
        // below are still applied.
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which loads page 1.
            val position = bundle.getInt("position_key")
            // Asset pages are numbered from 1
            findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/" + (position + 1) + ".html")
        }
        val myWebView: WebView = findViewById(R.id.webview)
        myWebView.settings.setBuiltInZoomControls(true)
        myWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        myWebView.isScrollbarFadingEnabled=false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both when blocks test the same item id, so at most one of them acts. The call then always
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            when (item.itemId) {


            R.id.zoomout -> {

                    val webSettings: WebSettings = findViewById<WebView>(R.id.webview).settings
                    // textZoom is a percentage, and each press moves it by 10, so 100 becomes 110.
                    webSettings.setTextZoom(webSettings.textZoom + 10)

                }


            }
        }


        if (item != null) {
            when (item.itemId) {


            R.id.zoomin -> {

                    val webSettings: WebSettings = findViewById<WebView>(R.id.webview).settings
                    // Moves it down by the same step, so 110 goes back to 100.
                    webSettings.setTextZoom(webSettings.textZoom - 10)

                }

        }
        }


        return super.onOptionsItemSelected(item)
    }

}
