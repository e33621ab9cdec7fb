package app.listeners;

import com.fennonix.qr.scanner.activities.LoadingActivity;

/**
 * Its a method ignores the argument and only reads a static field.
 */
public final class LoadingCallback implements h3.b_2 {

    @Override
    public void a(h3.a_2 p) {
        int placeholder = LoadingActivity.placeholder;
    }

}
