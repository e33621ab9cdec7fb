/*
 * Opens a 12-hour time picker on the fragment's stored hour and minute and routes the chosen time
 * to StartTimeSetListener.
 */
package app.generate;

import android.app.TimePickerDialog;
import android.view.View;

public final class StartTimeClickListener implements View.OnClickListener {
    public final EventFragment fragment;

    @Override
    public final void onClick(View it) {
        int defaultValue = EventFragment.DEFAULT_VALUE;
        EventFragment eventFragment = fragment;
        // Those stored values come from onViewCreated, and the time set listeners never update
        // them.
        new TimePickerDialog(eventFragment.getContext(), new StartTimeSetListener(fragment), fragment.hour, fragment.minute, false)
                .show();
    }

    public StartTimeClickListener(EventFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
