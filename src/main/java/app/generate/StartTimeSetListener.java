/*
 * Turns the 24-hour time from the start-time picker into a two-digit 12-hour string with am or pm
 * and shows it in the startTime view.
 */
package app.generate;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Arrays;

import databinding.ActivityLoadingBinding;

public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EventFragment fragment;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        int hour;
        int defaultValue = EventFragment.DEFAULT_VALUE;
        EventFragment eventFragment = fragment;
        // For example, 21:40 gives pm and hour 9, while 0:15 gives am and hour 0, which is then
        // shown as 12 ("12:15 am"); noon gives "12:00 pm". amPm is a fragment field shared with
        // EndTimeSetListener, so it holds the marker of whichever time was set last.
        if (hourOfDay >= 12) {
            fragment.amPm = "pm";
            hour = hourOfDay - 12;
        } else {
            hour = hourOfDay;
            fragment.amPm = "am";
        }
        ActivityLoadingBinding binding = eventFragment.binding;
        Object[] objArr = {hour == 0 ? 12 : hour, minuteOfHour};
        // %02d pads both parts to two digits, so hour 9 and minute 5 become 09:05.
        String format = String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
        String mergeStartTime = format + " " + fragment.amPm;
        binding.startTime.setText(mergeStartTime);
    }

    public StartTimeSetListener(EventFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
