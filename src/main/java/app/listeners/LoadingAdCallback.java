package app.listeners;

import com.fennonix.qr.scanner.activities.LoadingAdActivity;

/**
 * Its a method ignores the argument and only reads a static field.
 */
public final class LoadingAdCallback implements h3.b_2 {

    @Override
    public void a(h3.a_2 p) {
        int placeholder = LoadingAdActivity.placeholder;
    }

}
