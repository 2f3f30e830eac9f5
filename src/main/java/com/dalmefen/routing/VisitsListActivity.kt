/*
 * Lists every visit of one waypoint on a screen with the action bar hidden. newIntent builds the
 * launching intent from a bundle, which must carry the waypoint under the key "Visit"; onCreate
 * reads it back and passes its visits to a VisitAdapter.
 */
package com.dalmefen.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.routing.databinding.ActivityVisitListBinding
import com.dalmefen.routing.models.RouteLocation
import com.dalmefen.routing.models.RouteVisitWithAddress

open class VisitsListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVisitListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // A missing extra or one that is not a Waypoint throws here, because the cast is to a
        // non-null type.
        val waypoint = intent.extras?.getSerializable("Visit") as RouteLocation.Waypoint
        val visitAdapter = VisitAdapter(
            this,
            waypoint.visits as ArrayList<RouteVisitWithAddress>
        )
        binding.visitRecyclerView.run {
            layoutManager = LinearLayoutManager(this@VisitsListActivity)
            adapter = visitAdapter
        }
    }

    companion object {
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, VisitsListActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
