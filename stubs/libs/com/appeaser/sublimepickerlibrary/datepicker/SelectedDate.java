// Stand-in for SublimePicker's SelectedDate (the library is not served): the day the user picked.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/**
 * A picked date. Only single dates are picked here, so the first date is the whole selection.
 */
public class SelectedDate {
    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        this.firstDate = date;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }
}
