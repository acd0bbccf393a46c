/*
 * Shows a dialog listing the user's calendars, which are read from the parcelable list in the
 * fragment arguments, and reports the id of the calendar that was picked. newInstance supplies
 * that list. onCreate injects the shared CalendarSelectNotifier, getContext applies the SDK theme
 * to view inflation, and onViewCreated attaches a vertical list adapter. Tapping a row pushes that
 * row's calendarId into the notifier's relay and dismisses the dialog.
 */
package com.galrotro.android.dayofevent.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.requireParcelableArrayList

import javax.inject.Inject

class CalendarPickerFragment : DialogFragment() {

    @Inject lateinit var calendarSelectNotifier: CalendarSelectNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Look for an Injector among the parent fragments first, then the host, then the activity
        val fromFragments = generateSequence<Fragment>(this) { it.parentFragment }
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is Injector }
        // The parent walk keeps the first fragment component that implements Injector; the host
        // and activity components are used as found, and the cast below assumes they implement
        // Injector.
        val component = fromFragments
            ?: (host as? ComponentProvider)?.component
            ?: (activity as? ComponentProvider)?.component
        // With no component anywhere, this throws IllegalArgumentException before injection runs.
        requireNotNull(component) {
            "Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}"
        }
        (component as Injector).inject(this)
    }

    override fun getContext(): Context? {
        val context: Context? = super.getContext()

        // Each call wraps the base context in a new ContextThemeWrapper using
        // SdkTheme.requireTheme, and returns null while the fragment is detached.
        return if (context == null) null else ContextThemeWrapper(context, SdkTheme.requireTheme())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater into the themed context makes the layout resolve its attributes
        // against the SDK theme instead of the host's theme.
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_calendar_picker_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<RecyclerView>(R.id.recycler_calendar_list).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView()
            .findViewById<RecyclerView>(R.id.recycler_calendar_list).adapter =
            buildCalendarListAdapter()
    }

    class UserCalendarHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.sg_calendar_picker_item, parent, false)
    ) {

        /**
         * Set on every bind and read by the click listener, so a tap refers to the calendar the
         * recycled row currently shows.
         */
        lateinit var userCalendarViewModel: UserCalendarViewModel

        fun bindData(userCalendarViewModel: UserCalendarViewModel) {
            this.userCalendarViewModel = userCalendarViewModel

            itemView.apply {
                findViewById<GalroTroTextView>(R.id.calendar_title).text =
                    userCalendarViewModel.calendarName

                findViewById<GalroTroTextView>(R.id.calendar_email).text =
                    userCalendarViewModel.calendarEmail
            }
        }
    }

    private fun buildCalendarListAdapter(): BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder> {
        return object : BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder>(buildCalendarList().toMutableList()) {

            override fun onBindViewHolder(
                holder: UserCalendarHolder,
                model: UserCalendarViewModel
            ) {
                holder.bindData(model)
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): UserCalendarHolder {
                // The listener is attached once per holder at creation and reads
                // userCalendarViewModel only on click, after onBindViewHolder has set it.
                with(UserCalendarHolder(parent)) {

                    itemView.findViewById<LinearLayout>(R.id.layout_calendar_item).setOnClickListener {
                        calendarSelectNotifier.onCalendarSelected.accept(userCalendarViewModel.calendarId)
                        dismiss()
                    }

                    return this
                }
            }

        }
    }

    private fun buildCalendarList(): List<UserCalendarViewModel> {
        // requireArguments throws IllegalStateException if the fragment was built without
        // arguments, for example when newInstance was not used.
        val userCalendars: ArrayList<UserCalendarViewModel> = requireArguments()
            .requireParcelableArrayList(
                EXTRA_USER_CALENDAR_LIST
            )

        return userCalendars
    }

    interface Injector {
        fun inject(fragment: CalendarPickerFragment)
    }

    companion object {
        val EXTRA_USER_CALENDAR_LIST = "EXTRA_USER_CALENDAR_LIST"

        fun newInstance(calendars: ArrayList<UserCalendarViewModel>): CalendarPickerFragment {
            return CalendarPickerFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(EXTRA_USER_CALENDAR_LIST, calendars)
                    }
                }
        }
    }
}
