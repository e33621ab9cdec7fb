/*
 * Opens a system chooser for any image type when clicked, so the user can pick a picture for
 * ScanFragment to pass on.
 */
package app.generate;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPickListener implements View.OnClickListener {
    public final ScanFragment fragment;
    public GalleryPickListener(ScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = ScanFragment.NO_REQUEST;
        ScanFragment scanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // Request code 99 is the value that ScanFragment.onActivityResult checks before it
        // forwards the picked image URI.
        scanFragment.startActivityForResult(Intent.createChooser(intent, "Select the image with the QR Code"), 99);
    }
}
