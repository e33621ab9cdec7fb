package actions;

import android.text.TextUtils;
import android.view.View;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import app.generate.EventFragment;
import databinding.ActivityLoadingBinding;

/**
 * Builds a calendar event payload from an EventFragment's title and the start and end shown in its
 * date and time fields.
 */
public final class EventCreateClickListener implements View.OnClickListener {

    public final int kind;
    public final EventFragment fragment;

    public EventCreateClickListener(EventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p) {
        ActivityLoadingBinding binding = fragment.binding;
        String title = String.valueOf(binding.textInput.getText());
        if (TextUtils.isEmpty(title)) {
            binding.textInput.setError("Title can't be empty");
            return;
        }
        // The fields show the fragment's "dd MMM yyyy" and "hh:mm aa" forms.
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy hh:mm aa");
        SimpleDateFormat ical = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        fragment.startDate = shown.parse(binding.startDate.getText() + " " + binding.startTime.getText(), new ParsePosition(0));
        fragment.endDate = shown.parse(binding.endDate.getText() + " " + binding.endTime.getText(), new ParsePosition(0));
        fragment.listener.onGenerate("BEGIN:VEVENT\nSUMMARY:" + title
                + "\nDTSTART:" + ical.format(fragment.startDate)
                + "\nDTEND:" + ical.format(fragment.endDate)
                + "\nEND:VEVENT", "QR_CODE");
    }
}
