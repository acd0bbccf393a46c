package com.galrotro.android.ui.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.animation.MultipleAnimator;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.utilities.DateHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog Fragment that allows the user to specify a date range.
 *
 * Uses a TabLayout to switch between start and end date pickers.
 * When a date is selected in a date picker, the selected date of the other date picker is
 * restricted such that it can only be valid.
 *
 * Pass in an implementation of {@link Callback} to call back to the caller.
 */
public class DateRangePickerFragment extends DialogFragment {
    /**
     * This starts true so listener callbacks fired while the view is being set up do not switch
     * tabs; it is cleared in onViewStateRestored.
     */
    private boolean isUpdating = true;
    /**
     * This is raised while the start listener pushes the end date forward, so the end listener
     * does not move the start date back in reply.
     */
    private boolean isSettingEndFromStart;

    private Date dateToSetStart;
    private Date dateToSetEnd;
    private Callback callback;

    private CoordinatorLayout layoutCoordinator;
    private TabLayout layoutTabs;
    private ViewGroup layoutContainer;
    private DatePicker datePickerStart;
    private DatePicker datePickerEnd;

    /**
     * Interface for calling back to the caller when a date range has been selected.
     */
    public interface Callback {
        /**
         * Called when a date range has been selected.
         * @param start the start date
         * @param end the end date
         */
        void onDateRangeSelected(Date start, Date end);
    }

    /**
     * Creates a new {@link DateRangePickerFragment} and returns it.
     * @return new {@link DateRangePickerFragment}
     */
    public static DateRangePickerFragment newInstance() {
        return new DateRangePickerFragment();
    }

    /**
     * Sets the {@link Callback} to call back to when a date range has been selected.  When a date
     * range is selected, {@link DateRangePickerFragment} will simply call {@link
     * Callback#onDateRangeSelected} and leave it up to the Callback to dismiss the Fragment.
     * @param callback {@link Callback}
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog has no title bar and keeps whatever theme is already set.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_date_range_picker, container, false);

        layoutCoordinator = (CoordinatorLayout) v.findViewById(R.id.layout_coordinator);
        layoutTabs = (TabLayout) v.findViewById(R.id.layout_tabs);
        layoutContainer = (ViewGroup) v.findViewById(R.id.layout_container);
        datePickerStart = (DatePicker) v.findViewById(R.id.date_picker_start);
        datePickerEnd = (DatePicker) v.findViewById(R.id.date_picker_end);

        v.findViewById(R.id.button_done).setOnClickListener(this::onClickDone);

        layoutTabs.addTab(layoutTabs.newTab().setText(R.string.sg_start));
        layoutTabs.addTab(layoutTabs.newTab().setText(R.string.sg_end));
        layoutTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both pickers are made visible before the slide so the outgoing one stays on
                // screen while it animates, and it is hidden only when the animation ends.
                switch (tab.getPosition()) {
                    case 0:
                        datePickerStart.setVisibility(View.VISIBLE);
                        datePickerEnd.setVisibility(View.VISIBLE);

                        MultipleAnimator.animate(datePickerStart)
                                        .translationX(0)
                                        .chainAnimationWith(datePickerEnd)
                                        .translationX(layoutContainer.getWidth())
                                        .withEndAction(() -> datePickerEnd.setVisibility(View.INVISIBLE))
                                        .startAll();
                        break;

                    case 1:
                        datePickerStart.setVisibility(View.VISIBLE);
                        datePickerEnd.setVisibility(View.VISIBLE);

                        MultipleAnimator.animate(datePickerEnd)
                                        .translationX(0)
                                        .chainAnimationWith(datePickerStart)
                                        .translationX(-layoutContainer.getWidth())
                                        .withEndAction(() -> datePickerStart.setVisibility(View.INVISIBLE))
                                        .startAll();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This is posted because the container width is still zero until layout, and the end
        // picker must start one container width off to the right.
        layoutContainer.post(() -> datePickerEnd.setTranslationX(layoutContainer.getWidth()));

        // The minimum date is set 10 seconds in the past so the current moment itself is still
        // selectable and is not rejected as already past.
        datePickerStart.setMinDate(System.currentTimeMillis() - 10000);
        datePickerEnd.setMinDate(System.currentTimeMillis() - 10000);

        final Calendar calendar = DateHelper.getCalendarInstance();
        datePickerStart.init(calendar.get(Calendar.YEAR),
                             calendar.get(Calendar.MONTH),
                             calendar.get(Calendar.DAY_OF_MONTH),
                             (datePicker, year, monthOfYear, dayOfMonth) -> {
                                 Date dateStart = DateHelper.getDateFromDatePicker(datePickerStart);
                                 Date dateEnd   = DateHelper.getDateFromDatePicker(datePickerEnd);

                                 // When the start date moves past the end date, the end date is
                                 // set to the start date, so the range never becomes inverted.
                                 if(dateEnd.before(dateStart)) {
                                     isSettingEndFromStart = true;
                                     DateHelper.setDateToDatePicker(dateStart, datePickerEnd);
                                     isSettingEndFromStart = false;
                                 }

                                 // In calendar mode, picking a start date during user interaction
                                 // moves on to the End tab; spinner mode stays put.
                                 if(!isUpdating && !datePickerStart.getSpinnersShown()) {
                                     layoutTabs.getTabAt(1).select();
                                 }
                             });

        datePickerEnd.init(calendar.get(Calendar.YEAR),
                           calendar.get(Calendar.MONTH),
                           calendar.get(Calendar.DAY_OF_MONTH),
                           (datePicker, year, monthOfYear, dayOfMonth) -> {
                               Date dateEnd   = DateHelper.getDateFromDatePicker(datePickerEnd);
                               Date dateStart = DateHelper.getDateFromDatePicker(datePickerStart);

                               // The check is skipped while the start listener is writing the end
                               // date; otherwise this would move the start date back to the end
                               // date.
                               if(!isSettingEndFromStart && dateStart.after(dateEnd)) {
                                   DateHelper.setDateToDatePicker(dateEnd, datePickerStart);

                                   if(!datePickerEnd.getSpinnersShown()) {
                                       layoutTabs.getTabAt(0).select();
                                   }
                               }
                           });

        // Dates passed to setDates before the view existed are applied here.
        applyDates();

        // This stays true until onViewStateRestored, which also covers picker state restored after
        // a configuration change.
        isUpdating = true;
        return v;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        isUpdating = false;
    }

    private void onClickDone(View view) {
        Date dateStart = DateHelper.getDateFromDatePicker(datePickerStart);
        Date dateEnd   = DateHelper.getDateFromDatePicker(datePickerEnd);

        // The pickers should prevent an inverted range, but this check still shows the End tab
        // with an error instead of calling back.
        if(dateStart.after(dateEnd)) {
            layoutTabs.getTabAt(1).select();
            ViewUtils.makeErrorSnackbar(layoutCoordinator, R.string.sg_error_date_end, Snackbar.LENGTH_LONG).show();
            return;
        }

        // The callback must be set before Done is pressed, or this throws a NullPointerException;
        // the fragment does not dismiss itself.
        callback.onDateRangeSelected(dateStart, dateEnd);
    }

    /**
     * Sets the selected dates of the {@link DateRangePickerFragment} to the given start and end
     * date.
     * @param start start date
     * @param end end date
     */
    public void setDates(Date start, Date end) {
        // Null and non-positive times, meaning the epoch or earlier, are treated as unset, and the
        // dates are cloned so later changes by the caller do not reach the pickers.
        this.dateToSetStart = start != null && start.getTime() > 0 ? (Date) start.clone() : null;
        this.dateToSetEnd   = end != null && end.getTime() > 0 ? (Date) end.clone() : null;

        // Before onCreateView the pickers do not exist yet, so the dates wait for applyDates
        // there.
        if(datePickerStart != null) {
            applyDates();
        }
    }

    /**
     * Each pending date is applied once and then cleared, and isUpdating suppresses tab switching
     * while the pickers change.
     */
    private void applyDates() {
        isUpdating = true;

        if(dateToSetStart != null) {
            DateHelper.setDateToDatePicker(dateToSetStart, datePickerStart);
            dateToSetStart = null;
        }

        if(dateToSetEnd != null) {
            DateHelper.setDateToDatePicker(dateToSetEnd, datePickerEnd);
            dateToSetEnd = null;
        }

        isUpdating = false;
    }
}
