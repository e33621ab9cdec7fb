/*
 * Click listener that holds a ContainerActivity. On any click it fails fast if that activity is
 * null, otherwise it calls showCreateTagScreen.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.fennonix.qr.scanner.activities.ContainerActivity;

public final class ContainerClickListener implements View.OnClickListener {

    public final ContainerActivity activity;

    @Override
    public void onClick(View p) {
        ContainerActivity containerActivity = activity;
        Intrinsics.checkNotNullParameter(containerActivity, "this$0");

        containerActivity.showCreateTagScreen();
    }

    public ContainerClickListener(ContainerActivity activity) {
        this.activity = activity;
    }

}
