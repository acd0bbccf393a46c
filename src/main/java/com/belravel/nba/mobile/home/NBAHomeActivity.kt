/*
 * Shows the team's home cards. onCreate registers the integrations' link resolvers once per
 * resolver instance and sets up the list. loadCards then fetches the feed in the background and
 * hands the parsed cards to the adapter on the main thread, where cards of unknown types are
 * dropped.
 */
package com.belravel.nba.mobile.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.ahl.monsters.R
import com.belravel.common.android.activity.YinzActivity
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.application.IntegrationInitializer
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.HomeCardsAdapter
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** The home screen of the cards style apps: the cards of the home feed from the team's server. */
class NBAHomeActivity : YinzActivity() {

    private val adapter = HomeCardsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application has set up YCUrlResolver by now; the integrations register into it once.
        if (integrationsResolver !== YCUrlResolver.get()) {
            // The check compares identity, not equality. A new instance from YCUrlResolver.get()
            // gets the integrations again, while an activity recreated in the same process (as on
            // rotation) does not.
            IntegrationInitializer().init(this)
            integrationsResolver = YCUrlResolver.get()
        }
        setContentView(R.layout.activity_nba_home)
        val cards = findViewById<RecyclerView>(R.id.home_cards)
        cards.layoutManager = LinearLayoutManager(this)
        cards.adapter = adapter
        loadCards()
    }

    private fun loadCards() {
        val request = Request.Builder().url(Config.getHomeCardsUrl()).build()
        // The callbacks run on OkHttp's worker threads, so the adapter is touched only through
        // runOnUiThread. A failed call only logs and leaves the list as it was.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DLog.e("Home feed not loaded", e)
            }

            override fun onResponse(call: Call, response: Response) {
                val feed = response.use {
                    if (!it.isSuccessful) {
                        DLog.v("NBAHomeActivity", "Home feed not loaded: HTTP ${it.code}")
                        // Because use is inline, this returns from onResponse itself, and use
                        // still closes the response.
                        return
                    }
                    Gson().fromJson(it.body!!.charStream(), Array<ShadowCard>::class.java)
                }
                runOnUiThread { adapter.setCards(feed.toList()) }
            }
        })
    }

    companion object {
        /**
         * Every instance shares this client, so repeated home screens reuse one connection pool.
         */
        private val client = OkHttpClient()
        private var integrationsResolver: YCUrlResolver? = null
    }
}
