/*
 * Keeps direct references to the event form's text input, its four date and time labels and its
 * create button. The constructor sets all of them once.
 */
package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/** Views of the event form (fragment_generate_event). */
public final class ActivityLoadingBinding {
    public final RelativeLayout root;
    public final Button createButton;
    public final TextView endDate;
    public final TextView endTime;
    public final TextView startDate;
    public final TextView startTime;
    public final AppCompatEditText textInput;

    /**
     * The four TextView parameters share a type, so callers must pass them in this order: end
     * date, end time, start date, start time.
     */
    public ActivityLoadingBinding(RelativeLayout root, Button createButton, TextView endDate, TextView endTime,
                                  TextView startDate, TextView startTime, AppCompatEditText textInput) {
        this.root = root;
        this.createButton = createButton;
        this.endDate = endDate;
        this.endTime = endTime;
        this.startDate = startDate;
        this.startTime = startTime;
        this.textInput = textInput;
    }
}
