/*
 * One click listener that serves two owners, with kind choosing the action. Kind 0 treats owner as
 * a ContainerActivity and calls showHistoryScreen. Any other kind treats owner as a ScanFragment
 * and flips the scanner torch against the fragment's torchOn flag, then swaps the flash label's
 * top icon and text to offer the opposite action. The fragment's binding is read again before each
 * use and must be set, so the torch path only works while the fragment's view exists.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import bindings.FragmentScanBinding;
import app.generate.ScanFragment;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.activities.ContainerActivity;

public final class FlashToggleClickListener implements View.OnClickListener {

    /**
     * 0 selects the history action; every other value selects the torch toggle.
     */
    public final int kind;
    /**
     * A ContainerActivity for kind 0 and a ScanFragment otherwise; the wrong type throws
     * ClassCastException on click.
     */
    public final Object owner;

    @Override
    public void onClick(View p) {
        switch (kind) {
            case 0 -> {
                ContainerActivity activity = (ContainerActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.showHistoryScreen();
            }
            default -> {
                ScanFragment fragment = (ScanFragment) owner;

                int noRequest = ScanFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // When torchOn is true, the torch goes off and the label offers flash on;
                // otherwise the reverse happens. This method reads torchOn but never writes it.
                if (fragment.torchOn) {
                    FragmentScanBinding binding = fragment.binding;
                    // A null binding throws an UninitializedPropertyAccessException before the
                    // torch is touched.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    DecoratedBarcodeView barcodeView = binding.barcodeScanner;
                    barcodeView.setTorchOff();

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView textView = (TextView) binding.flash;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.flash");

                    Context context = fragment.requireContext();
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_flash_on_);

                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // it is sized to a 42 by 42 pixel box first; if the drawable is missing, the
                    // top slot is left empty.
                    if (drawable != null) drawable.setBounds(0, 0, 42, 42);
                    textView.setCompoundDrawables(null, drawable, null, null);

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The text comes from the host activity; requireActivity throws if the
                    // fragment is detached, after the torch and icon have already changed.
                    binding.flash.setText(fragment.requireActivity().getString(R.string.flash_on));
                } else {
                    FragmentScanBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    DecoratedBarcodeView barcodeView = binding.barcodeScanner;
                    // Mirrors the branch above: the torch goes on, the off icon is shown and the
                    // flash_off text is set.
                    barcodeView.setTorchOn();

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView textView = (TextView) binding.flash;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.flash");

                    Context context = fragment.requireContext();
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_flash_off);

                    if (drawable != null) drawable.setBounds(0, 0, 42, 42);
                    textView.setCompoundDrawables(null, drawable, null, null);

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.flash.setText(fragment.requireActivity().getString(R.string.flash_off));
                }
            }
        }
    }

    public FlashToggleClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
