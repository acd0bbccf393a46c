// Stand-in for SublimePicker's recurrence picker (the library is not served): only the option type
// that a date callback carries; the app picks single dates, which never repeat.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public final class SublimeRecurrencePicker {
    private SublimeRecurrencePicker() {
    }

    public enum RecurrenceOption { DOES_NOT_REPEAT }
}
