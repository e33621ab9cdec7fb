/*
 * Opens a date picker for the event's start date on the fragment's stored year, month and day and
 * sends the choice to StartDateSetListener.
 */
package app.generate;

import android.app.DatePickerDialog;
import android.view.View;

public final class StartDateClickListener implements View.OnClickListener {
    public final EventFragment fragment;

    @Override
    public final void onClick(View it) {
        int defaultValue = EventFragment.DEFAULT_VALUE;
        EventFragment eventFragment = fragment;
        // Unlike the end-date picker, this one sets no minimum date, so past days can be chosen.
        new DatePickerDialog(eventFragment.requireContext(), new StartDateSetListener(fragment), fragment.year, fragment.month, fragment.day)
                .show();
    }

    public StartDateClickListener(EventFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
