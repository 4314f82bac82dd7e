package quareza.kn_s7aby

import android.view.ViewGroup
import android.widget.Button
import com.google.android.gms.ads.AdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the app as the launcher does, and returns its buttons. */
    private fun start(): List<Button> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(activity.supportActionBar!!.isShowing)
        assertNotNull(activity.findViewById<AdView>(R.id.adView).background)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>()
    }

    @Test
    fun startShowsThreeButtonsAndTheBanner() {
        val buttons = start()
        assertEquals(listOf("المواضيع", "مشاركة", "تقييم"), buttons.map { it.text.toString() })
        buttons.forEach { println("button: ${it.text}") }
    }
}
