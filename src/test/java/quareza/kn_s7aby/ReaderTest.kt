/*
 * Walks the subject list in Activity2 and the reader in Activity3 under Robolectric. The helper
 * tap inflates one row through the adapter, clicks a view in it and returns the intent that the
 * click started. The helper reader feeds such an intent to Activity3, and loaded reads what its
 * WebView last loaded. The tests follow a row to its subject and position extras and then to the
 * bundled HTML asset, and they also check the zoom menu and the ticket2activity banner.
 */
package quareza.kn_s7aby

import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import android.webkit.WebView
import com.google.android.gms.ads.AdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new Activity2, so rows from separate calls come from separate adapters.
     */
    private fun list() = Robolectric.buildActivity(Activity2::class.java).setup().get().findViewById<ListView>(R.id.mylistview)!!

    private fun reader(intent: Intent) = Robolectric.buildActivity(Activity3::class.java, intent).setup().get()

    private fun loaded(reader: Activity3) = shadowOf(reader.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    /** The intent that tapping view [id] of list row [row] starts. */
    private fun tap(row: Int, id: Int): Intent {
        val lv = list()
        // A null convertView makes the adapter inflate a fresh row, so the listeners clicked are
        // the ones set for that position.
        lv.adapter.getView(row, null, lv).findViewById<View>(id).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun subjectListShowsThirteenEntriesInOrder() {
        val lv = list()
        assertEquals(13, lv.adapter.count)
        assertEquals("1/جيل فريد", lv.adapter.getView(0, null, lv).findViewById<TextView>(R.id.tvname).text)
        // The expected label keeps its leading space, so the adapter's text must match character
        // for character.
        assertEquals(" 12/الصحابة والتوبة", lv.adapter.getView(11, null, lv).findViewById<TextView>(R.id.tvname).text)
        val last = lv.adapter.getView(12, null, lv)
        // The last row's layout has no tvname, only a tvname2 without a click listener, so that
        // row cannot open the reader.
        assertNull(last.findViewById(R.id.tvname))
        assertEquals("13", last.findViewById<TextView>(R.id.tvname2).text)
        assertFalse(last.findViewById<TextView>(R.id.tvname2).hasOnClickListeners())
    }

    @Test
    fun tappingARowOpensTheReaderAtItsPosition() {
        for (id in listOf(R.id.tvname, R.id.imageView, R.id.imageView2)) {
            val intent = tap(3, id)
            assertEquals(Activity3::class.java.name, intent.component!!.className)
            assertEquals(" 4/الصحابة والاخلاص", intent.getStringExtra("subject_key"))
            // Row 3 gives position 3, and the next test shows it loads 4.html, so the asset number
            // is the position plus one.
            assertEquals(3, intent.getIntExtra("position_key", -1))
        }
    }

    @Test
    fun readerLoadsTheSubjectsBundledPage() {
        val reader = reader(tap(3, R.id.tvname))
        assertEquals("file:///android_asset/4.html", loaded(reader))
        // Reads the bundled asset itself to confirm that 4.html carries the heading of the subject
        // in row 3.
        assertTrue(reader.assets.open("4.html").reader().readText().contains("<h1>4/الصحابة والاخلاص</h1>"))
    }

    @Test
    fun readerWithoutExtrasLoadsNothingAndWithoutPositionLoadsThePageOne() {
        // With no extras, lastLoadedUrl stays null; a subject extra alone is enough to load a
        // page, even without a position.
        assertNull(loaded(reader(Intent(app, Activity3::class.java))))
        assertEquals("file:///android_asset/1.html", loaded(reader(Intent().putExtra("subject_key", "x"))))
    }

    @Test
    fun zoomMenuChangesTheTextZoomByTen() {
        val reader = reader(Intent())
        // PopupMenu only provides a Menu instance that the activity can inflate its items into.
        val menu: Menu = PopupMenu(reader, null).menu
        assertTrue(reader.onCreateOptionsMenu(menu))
        val settings = reader.findViewById<WebView>(R.id.webview)!!.settings
        assertEquals(100, settings.textZoom)
        // zoomout raises textZoom by 10 and zoomin lowers it by 10, so 100 becomes 110 and then
        // 90; the reset between them keeps each step measured from 100.
        reader.onOptionsItemSelected(menu.findItem(R.id.zoomout))
        assertEquals(110, settings.textZoom)
        settings.textZoom = 100
        reader.onOptionsItemSelected(menu.findItem(R.id.zoomin))
        assertEquals(90, settings.textZoom)
    }

    @Test
    fun ticket2ActivityLoadsItsBanner() {
        val activity = Robolectric.buildActivity(ticket2activity::class.java).setup().get()
        assertNotNull(activity.findViewById<TextView>(R.id.tvname2))
        // A non-null background shows the ad was requested, since the stub AdView sets one only in
        // loadAd.
        assertNotNull(activity.findViewById<AdView>(R.id.adView)!!.background)
    }
}
