/*
 * Start screen with an ad banner and three handlers. The first opens the title list in Activity2,
 * the second sends a share message through the system chooser, and the third opens this app's
 * store page. Each handler takes a View, the usual form for click handlers, and none of them reads
 * it.
 */
package quareza.kn_s7aby

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(applicationContext, "ca-app-pub-0000000000000000/0000000000")
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


    }

    fun show(view: View) {

        val intent = Intent(this, Activity2::class.java)
        startActivity(intent)

    }

    /**
     * The chooser wraps an ACTION_SEND plain-text intent. If starting it throws, a long toast is
     * shown and the exception does not escape.
     */
    fun share(view: View) {
        val message =
            "https://play.google.com/store/apps/details?id=quareza.kn_s7aby "

        val title = "هذا التطبيق رائع بالفعل "
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_SUBJECT, title)
            share.putExtra(Intent.EXTRA_TEXT, message)
            share.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    share,
                    " شكرا لمشاركتك هذا التطبيق جعله الله في ميزان حسناتك"
                )
            )
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "عذرا لايوجد بجهازك تطبيق مناسب للمشاركة من خلاله",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun rate(view: View) {


        // The package name fills both store addresses, so the links follow the installed
        // application id.
        val appPackageName = packageName
        try {
            // The market scheme needs a store app to handle it. If starting it throws, the catch
            // opens the same details page over http in whatever app handles web links.
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            startActivity(myAppLinkToMarket)
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }

    }
}
