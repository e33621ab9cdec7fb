/*
 * Opens a date picker for the event's end date, starting on the fragment's stored year, month and
 * day, and hands the choice to EndDateSetListener.
 */
package app.generate;

import android.app.DatePickerDialog;
import android.view.View;

public final class EndDateClickListener implements View.OnClickListener {
    public final EventFragment fragment;

    @Override
    public final void onClick(View it) {
        int defaultValue = EventFragment.DEFAULT_VALUE;
        EventFragment eventFragment = fragment;
        DatePickerDialog datePickerDialog = new DatePickerDialog(eventFragment.requireContext(),
                new EndDateSetListener(fragment), fragment.year, fragment.month, fragment.day);
        // The minimum is one second before now, so past days are disabled while today stays
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    public EndDateClickListener(EventFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
