// Stand-in for SublimePicker's picker fragment (the library is not served): a dialog fragment over the
// platform's DatePicker, opening on the options' date within their range and reporting the picked
// day or the cancel to its callback.
package com.appeaser.sublimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePickerFragment extends DialogFragment {
    private static final String ARG_OPTIONS = "SUBLIME_OPTIONS";

    public interface Callback {
        void onCanceled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    private Callback callback;

    public static SublimePickerFragment create(SublimeOptions options) {
        SublimePickerFragment fragment = new SublimePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_OPTIONS, options);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SublimeOptions options = requireArguments().getParcelable(ARG_OPTIONS);
        if (options == null) {
            options = new SublimeOptions();
        }
        Calendar start = Calendar.getInstance();
        if (options.getYear() >= 0) {
            start.clear();
            start.set(options.getYear(), options.getMonth(), options.getDayOfMonth());
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (callback != null) {
                callback.onDateTimeRecurrenceSet(new SelectedDate(picked), 0, 0,
                        SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (options.getMinDate() != Long.MIN_VALUE) {
            dialog.getDatePicker().setMinDate(options.getMinDate());
        }
        if (options.getMaxDate() != Long.MAX_VALUE) {
            dialog.getDatePicker().setMaxDate(options.getMaxDate());
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCanceled();
        }
    }
}
