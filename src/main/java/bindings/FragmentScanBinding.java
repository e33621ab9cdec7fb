/*
 * Groups the scan screen's root layout, barcode view, bottom bar and two text views so callers
 * reach them as fields; the constructor only stores each view as given and looks none up itself.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** The views of fragment_scan. */
public final class FragmentScanBinding {
    public final RelativeLayout root;
    public final DecoratedBarcodeView barcodeScanner;
    public final LinearLayout bottomLayout;
    public final TextView flash;
    public final TextView imageScan;

    public FragmentScanBinding(RelativeLayout root, DecoratedBarcodeView barcodeScanner, LinearLayout bottomLayout,
            TextView flash, TextView imageScan) {
        this.root = root;
        this.barcodeScanner = barcodeScanner;
        this.bottomLayout = bottomLayout;
        this.flash = flash;
        this.imageScan = imageScan;
    }
}
