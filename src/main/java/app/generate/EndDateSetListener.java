/*
 * Writes the date picked in the end-date dialog into the fragment's endDate view, formatted by
 * EventFragment.formatDate.
 */
package app.generate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import databinding.ActivityLoadingBinding;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EventFragment fragment;

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        int defaultValue = EventFragment.DEFAULT_VALUE;
        EventFragment eventFragment = fragment;
        ActivityLoadingBinding binding = eventFragment.binding;
        // formatDate reuses the fragment's shared calendar and dateFormat, which exist only after
        // EventFragment.onViewCreated has run.
        String it = eventFragment.formatDate(year, monthOfYear, dayOfMonth);
        binding.endDate.setText(it);
    }

    public EndDateSetListener(EventFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
