/*
 * On click, starts LoadingAdActivity from the held LoadingActivity, passing an "activity" extra of
 * 1 and the activity's isPremium flag.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.fennonix.qr.scanner.activities.LoadingActivity;
import com.fennonix.qr.scanner.activities.LoadingAdActivity;

public final class LoadingClickListener implements View.OnClickListener {

    public final LoadingActivity activity;

    @Override
    public void onClick(View p) {
        LoadingActivity loadingActivity = activity;
        Intrinsics.checkNotNullParameter(loadingActivity, "this$0");

        Intent intent = new Intent(loadingActivity, LoadingAdActivity.class);
        intent.putExtra("activity", 1);
        // isPremium is read at click time, so a change made after this listener was built is still
        // passed on.
        intent.putExtra("isPremium", loadingActivity.isPremium);

        loadingActivity.startActivity(intent);
    }

    public LoadingClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

}
