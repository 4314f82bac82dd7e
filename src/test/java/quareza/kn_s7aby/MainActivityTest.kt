/*
 * Drives MainActivity under Robolectric by clicking its three buttons and checking the intent each
 * click starts, read back from the shadow application's queue of started activities. Each test
 * first calls start, which also checks the launcher entry, the action bar and the loaded banner.
 * The tests then click a button by its index and pop the started intent with next. The two
 * fallback tests turn on checkActivities so that unresolvable intents fail and the activity takes
 * its other branch.
 */
package quareza.kn_s7aby

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.ads.AdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The path carries no scheme, so one string serves both the https share text and the http
     * fallback link.
     */
    private val store = "play.google.com/store/apps/details?id=quareza.kn_s7aby"

    /** Starts the app as the launcher does, and returns its buttons. */
    private fun start(): List<Button> {
        // Resolving through the package manager checks that the manifest makes MainActivity the
        // launcher entry, not just that the class exists.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(activity.supportActionBar!!.isShowing)
        // The banner only gets a background once loadAd has run, so a non-null background shows
        // that the activity requested an ad.
        assertNotNull(activity.findViewById<AdView>(R.id.adView).background)
        // Only direct Button children of the root are kept, in layout order, so the indexes 0, 1
        // and 2 used by the tests follow that order.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>()
    }

    /**
     * Pops the oldest intent started since the last call, or gives null when none was started.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    @Test
    fun startShowsThreeButtonsAndTheBanner() {
        val buttons = start()
        assertEquals(listOf("المواضيع", "مشاركة", "تقييم"), buttons.map { it.text.toString() })
        buttons.forEach { println("button: ${it.text}") }
    }

    @Test
    fun showOpensTheSubjectList() {
        start()[0].performClick()
        assertEquals(Activity2::class.java.name, next().component!!.className)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        start()[1].performClick()
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("هذا التطبيق رائع بالفعل ", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://$store ", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareWithNoAppShowsALongToast() {
        val buttons = start()
        // With this set, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException instead of being recorded, so the click must take the
        // activity's failure path.
        shadowOf(app).checkActivities(true)
        buttons[1].performClick()
        assertNull(next())
        assertEquals("عذرا لايوجد بجهازك تطبيق مناسب للمشاركة من خلاله", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun rateOpensTheStoreApp() {
        start()[2].performClick()
        val view = next()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("market://details?id=quareza.kn_s7aby"), view.data)
    }

    @Test
    fun rateWithNoStoreAppOpensTheWebLink() {
        val buttons = start()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://$store"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Registers a made-up browser as the only handler of the http link, so with checking on
        // the market intent fails and only the web intent can start.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, browser)
        shadowOf(app).checkActivities(true)
        buttons[2].performClick()
        assertEquals(web.data, next().data)
    }
}
