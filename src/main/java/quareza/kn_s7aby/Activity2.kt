/*
 * Shows a scrollable list of numbered titles under an ad banner, and opens a reader screen for the
 * chosen title. onCreate creates the adapter on the activity's own list and attaches it to the
 * ListView, then fills the list through loadticketdetails. The adapter holds the same ArrayList
 * reference, so the added items are the rows it reports. Each row except the one named "13" starts
 * Activity3 with the row's name and index, and Activity3 turns that index into an asset page
 * number.
 */
package quareza.kn_s7aby

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Activity2 : AppCompatActivity() {

    /**
     * Shared with adapter_class by reference, so entries added here become the rows the ListView
     * shows, in the order they were added.
     */
    var list: ArrayList<ticket_details> = ArrayList()
    var adapter: adapter_class? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_2)
        MobileAds.initialize(applicationContext, "ca-app-pub-0000000000000000/0000000000")
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        adapter = adapter_class(list, this)
        val lv = findViewById(R.id.mylistview) as ListView
        lv.adapter = adapter

        // Runs after the adapter is attached but still inside onCreate, and no
        // notifyDataSetChanged call is made here.
        loadticketdetails()
}

    /**
     * Appends the fixed entries. The list index of each becomes position_key, so the entry at
     * index 0 maps to page 1 in Activity3 and the one at index 11 maps to page 12. Calling this
     * again would append duplicate rows.
     */
    fun loadticketdetails() {

        list.add(ticket_details("1/جيل فريد"))
        list.add(ticket_details(" 2/القابضون علي الجمر"))
        list.add(ticket_details( " 3/صناعة الرجال "))
        list.add(ticket_details( " 4/الصحابة والاخلاص"))
        list.add(ticket_details( " 5/الصحابة والعلم "))
        list.add(ticket_details( " 6/الصحابة والعمل "))
        list.add(ticket_details( " 7/الصحابة والدنيا"))
        list.add(ticket_details( " 8/الصحابة والجنة "))
        list.add(ticket_details( " 9/الصحابة واتباع الرسول"))
        list.add(ticket_details( " 10/الصحابة والاخوة"))
        list.add(ticket_details( " 11/الصحابة والدعوة"))
        list.add(ticket_details( " 12/الصحابة والتوبة"))
        // getView matches this name exactly, so this entry gets the ticket2 layout and no click
        // handlers.
        list.add(ticket_details("13"))
    }

    /**
     * Builds one row per list entry. getItem and getCount read the shared list directly, and
     * getItemId returns the position.
     */
    class adapter_class(var list: ArrayList<ticket_details>, context: Context) : BaseAdapter() {
        var context: Context? = context

        /**
         * Lint warnings about not reusing convertView and about inflating without a parent are
         * suppressed, and every call inflates a new row view.
         */
        @SuppressLint("ViewHolder", "InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // The click listeners below capture ticket and position.
            val ticket = list[position]
            val ticket_view: View
            // The "13" entry is shown with its own layout and has no click handlers
            if (ticket.name == "13") {
                val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ticket_view = inflater.inflate(R.layout.ticket2, null)
                ticket_view.findViewById<TextView>(R.id.tvname2).text = ticket.name!!
            }
            else {
                val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ticket_view = inflater.inflate(R.layout.ticket, null)
                ticket_view.findViewById<TextView>(R.id.tvname).text = ticket.name!!
                ticket_view.findViewById<ImageView>(R.id.imageView).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // position is the 0-based list index, and Activity3 adds 1 to it to choose
                        // the page file.
                        val intent = Intent(context, Activity3::class.java)
                        intent.putExtra("subject_key", ticket.name)
                        intent.putExtra("position_key", position)
                        context!!.startActivity(intent)


                    }
                })
                ticket_view.findViewById<TextView>(R.id.tvname).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(context, Activity3::class.java)
                        intent.putExtra("subject_key", ticket.name)
                        intent.putExtra("position_key", position)
                        context!!.startActivity(intent)


                    }
                })
                // The name text and both images start the same screen with the same extras, so
                // tapping any of the three has the same effect.
                ticket_view.findViewById<ImageView>(R.id.imageView2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(context, Activity3::class.java)
                        intent.putExtra("subject_key", ticket.name)
                        intent.putExtra("position_key", position)
                        context!!.startActivity(intent)


                    }
                })
            }


            return ticket_view
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return list.size
        }
    }
}
