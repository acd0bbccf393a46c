/*
 * Routes a custom app uri, passed in the string extra customAppUri, to a calendar screen. onCreate
 * injects dependencies, parses the uri and lets handleIntent pick a handler by the uri authority;
 * only openCalendarEvent is matched, which reads a numeric event id and asks the router for an
 * event intent. An unmatched uri falls back to an ACTION_VIEW intent limited to the calendar
 * package, started only if the package manager resolves an activity for it. Every path ends by
 * finishing this activity, and each start goes through startAndFinish.
 */
package com.galrotro.android.dayofevent.calendar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import javax.inject.Inject

class CalendarCustomRoutingActivity : AppCompatActivity() {

    @Inject lateinit var authController: AuthController
    @Inject lateinit var router: CalendarRouter
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val calendarRoutingInjector = getCalendarRoutingInjector(this)
        // When no injector is returned, injection is skipped and the lateinit fields stay unset;
        // reading them later throws, and the catch below turns that into finish().
        calendarRoutingInjector?.inject(this)

        setContentView(R.layout.sg_calendar_routing_activity)

        try {
            val appUri = Uri.parse(intent.getStringExtra("customAppUri"))

            val handled = handleIntent(appUri)

            if (!handled) {
                // Fall back to any activity in the calendar package that can view the uri
                val fallbackIntent = Intent(Intent.ACTION_VIEW, appUri)
                fallbackIntent.setPackage("com.galrotro.android.dayofevent.calendar")

                val intentResolved = packageManager.queryIntentActivities(fallbackIntent, 0).firstOrNull()

                if (intentResolved != null) {
                    startAndFinish(fallbackIntent)
                } else {
                    finish()
                }
            }
        } catch (exception: Exception) {
            finish()
        }
    }

    private fun handleIntent(appUri: Uri): Boolean {
        when {
            appUri.authority == "openCalendarEvent" -> openCalendarEvent(appUri)
            else -> return false
        }

        return true
    }

    private fun openCalendarEvent(uri: Uri) {
        val id = try {
            // A last segment such as 42 gives id 42; a missing or non-numeric segment is reported
            // through CrashReporter, and the activity finishes without starting anything.
            uri.lastPathSegment?.toLong() ?: throw IllegalArgumentException("Malformed uri: $uri. \n\n Expected lastPathSegment to not be null.")
        } catch (exception: Exception) {
            CrashReporter.crashReporter?.failsafe(exception)
            finish()
            return
        }

        val intent = router.getEventActivityIntent(this, id)

        if (intent == null) {
            finish()
            return
        }

        if (authController.isLoggedIn) {
            startAndFinish(intent)
        } else {
            startAndFinish(intent)
        }
    }

    private fun startAndFinish(intent: Intent) {
        // RESULT_OK is set before finishing, so a caller that started this activity for a result
        // sees success.
        setResult(Activity.RESULT_OK)
        startActivity(intent)
        finish()
    }

    interface Injector {
        fun inject(activity: CalendarCustomRoutingActivity)
    }
}
