// Stand-in for SublimePicker's options (the library is not served): the date a date picker opens on,
// the range it allows and which picker to show, with only the members that the app calls.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What {@link com.appeaser.sublimepicker.SublimePickerFragment} shows. Parcelable, so it travels in
 * the fragment's arguments.
 */
public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;

    public enum Picker { DATE_PICKER }

    private int year = -1;
    private int month;
    private int dayOfMonth;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;
    private int displayOptions = ACTIVATE_DATE_PICKER;
    private Picker pickerToShow = Picker.DATE_PICKER;

    public SublimeOptions() {
    }

    /** The date the picker opens on; month is 0-based, as in {@link java.util.Calendar}. */
    public SublimeOptions setDateParams(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        return this;
    }

    /** The first and last selectable days, in milliseconds. */
    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.pickerToShow = picker;
        return this;
    }

    /** -1 when no date was given: the picker then opens on today. */
    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDayOfMonth() { return dayOfMonth; }
    public long getMinDate() { return minDate; }
    public long getMaxDate() { return maxDate; }
    public int getDisplayOptions() { return displayOptions; }
    public Picker getPickerToShow() { return pickerToShow; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(dayOfMonth);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeInt(displayOptions);
        dest.writeString(pickerToShow.name());
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            SublimeOptions options = new SublimeOptions()
                    .setDateParams(in.readInt(), in.readInt(), in.readInt())
                    .setDateRange(in.readLong(), in.readLong())
                    .setDisplayOptions(in.readInt());
            return options.setPickerToShow(Picker.valueOf(in.readString()));
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
