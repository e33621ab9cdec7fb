/*
 * Builds the event form: a text input, start and end date and time views, and a create button.
 * onCreateView inflates the layout and packs its views into binding, throwing if any view is
 * missing. onViewCreated then seeds year, month, day, hour and minute from the current calendar,
 * creates the date and time formats, fills the four views with defaults and attaches the picker
 * and create listeners. The picker listeners open dialogs on the seeded values and write the
 * choices back through binding, using formatDate and the shared amPm field.
 */
package app.generate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.fennonix.qr.scanner.R;

import actions.EventCreateClickListener;
import databinding.ActivityLoadingBinding;
import generator.QrCodeGenerator;

public final class EventFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared by onViewCreated and formatDate. formatDate moves it to the picked date, so after a
     * pick it no longer holds the current moment.
     */
    public Calendar calendar;
    public Date startDate;
    public Date endDate;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    /**
     * Starting values for the pickers. They are read once in onViewCreated and are not changed by
     * the set listeners.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    /**
     * Written by both time set listeners, so it holds am or pm for the last time chosen.
     */
    public String amPm;
    public QrCodeGenerator listener;
    /**
     * Built in onCreateView, and every later access to the views goes through it, so it is null
     * before then.
     */
    public ActivityLoadingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the fragment's own inflater, created on first use
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        View viewRoot = layoutInflater.inflate(R.layout.fragment_generate_event, null, false);
        // i is moved to each id just before that id's lookup, so on failure it names the view that
        // wasn't found.
        int i = R.id.create_button;
        Button createButton = (Button) androidx.appcompat.widget.m_2.a(R.id.create_button, viewRoot);
        if (createButton != null) {
            i = R.id.end_date;
            TextView endDate = (TextView) androidx.appcompat.widget.m_2.a(R.id.end_date, viewRoot);
            if (endDate != null) {
                i = R.id.end_time;
                TextView endTime = (TextView) androidx.appcompat.widget.m_2.a(R.id.end_time, viewRoot);
                if (endTime != null) {
                    i = R.id.start_date;
                    TextView startDate = (TextView) androidx.appcompat.widget.m_2.a(R.id.start_date, viewRoot);
                    if (startDate != null) {
                        i = R.id.start_time;
                        TextView startTime = (TextView) androidx.appcompat.widget.m_2.a(R.id.start_time, viewRoot);
                        if (startTime != null) {
                            i = R.id.text_input;
                            AppCompatEditText textInput = (AppCompatEditText) androidx.appcompat.widget.m_2.a(R.id.text_input, viewRoot);
                            if (textInput != null) {
                                // Reached only when all six views were found, and the layout root
                                // must be a RelativeLayout for this cast to succeed.
                                RelativeLayout relativeLayout = (RelativeLayout) viewRoot;
                                this.binding = new ActivityLoadingBinding(
                                        relativeLayout, createButton, endDate, endTime, startDate, startTime, textInput);
                                return relativeLayout;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full resource name for the exception message.
        String missingId = viewRoot.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        this.calendar = calendar;
        year = calendar.get(1);
        Calendar calendarForMonth = this.calendar;
        month = calendarForMonth.get(2);
        Calendar calendarForDay = this.calendar;
        day = calendarForDay.get(5);
        Calendar calendarForHour = this.calendar;
        hour = calendarForHour.get(11);
        Calendar calendarForMinute = this.calendar;
        minute = calendarForMinute.get(12);
        // Both formats must exist before any picker callback runs, since formatDate uses
        // dateFormat; the listeners that can trigger it are attached only at the end of this
        // method.
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy");
        this.timeFormat = new SimpleDateFormat("hh:mm aa");
        Date date = new Date();
        binding.startDate.setText(this.dateFormat.format(date));
        binding.endDate.setText(this.dateFormat.format(new Date(date.getTime() + 3600000)));
        binding.startTime.setText(this.timeFormat.format(date));
        // End time defaults to one hour (3,600,000 ms) after now. The end date is that hour's day,
        // so it moves to tomorrow when that hour crosses midnight.
        binding.endTime.setText(this.timeFormat.format(new Date(System.currentTimeMillis() + 3600000)));
        binding.startDate.setOnClickListener(new StartDateClickListener(this));
        binding.endDate.setOnClickListener(new EndDateClickListener(this));
        binding.startTime.setOnClickListener(new StartTimeClickListener(this));
        binding.endTime.setOnClickListener(new EndTimeClickListener(this));
        binding.createButton.setOnClickListener(new EventCreateClickListener(this, 1));
    }

    /**
     * Resets the shared calendar to the epoch instant, replaces its year, month and day, and
     * formats the result with dateFormat as day, short month and four-digit year. The month index
     * from DatePickerDialog passes unchanged to Calendar.set, because both count months from zero.
     */
    public final String formatDate(int year, int monthOfYear, int dayOfMonth) {
        String dateFormate;
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(0);
        Calendar calendarToSet = this.calendar;
        calendarToSet.set(year, monthOfYear, dayOfMonth);
        Calendar calendarWithDate = this.calendar;
        Date date = calendarWithDate.getTime();
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        dateFormate = simpleDateFormat.format(date);
        return dateFormate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        try {
            // Throws ClassCastException at attach time when the host activity doesn't implement
            // QrCodeGenerator.
            listener = (QrCodeGenerator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement HeadlineListener");
        }
    }
}
