/*
 * Runs the live camera scan screen. onCreateView requires the barcode_scanner, bottom_ll, flash
 * and image_scan views, starts continuous decoding into ScanCallback, and wires up the torch,
 * flash and gallery controls. onResume and onPause then resume and pause the camera in step with
 * the fragment. Each decoded code, or an image picked through GalleryPickListener and returned to
 * onActivityResult, is handed to DetailsActivity through intent extras. TorchToggleListener keeps
 * torchOn in line with the torch, so that onPause knows when to switch the torch off.
 */
package app.generate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.activities.DetailsActivity;

import java.util.List;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import bindings.FragmentScanBinding;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.FlashToggleClickListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;

public final class ScanFragment extends Fragment {

    public static final int NO_REQUEST = 0;
    public FragmentScanBinding binding;
    /**
     * Created in onCreateView from the hosting activity; ScanCallback configures it and triggers
     * it after each successful scan.
     */
    public BeepManager captureManager;
    /**
     * Written only by TorchToggleListener and read by onPause to decide whether the torch must be
     * switched off.
     */
    public boolean torchOn;
    /**
     * A single callback instance is kept for the fragment's whole life and receives every
     * continuous decode result.
     */
    public final ScanCallback barcodeCallback = new ScanCallback();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        View view = layoutInflater.inflate(R.layout.fragment_scan, null, false);
        // missingId is advanced before each lookup, so if one lookup returns null the exception
        // below names that exact view, for example image_scan when only that view is absent.
        int missingId = R.id.barcode_scanner;
        DecoratedBarcodeView barcodeScanner = (DecoratedBarcodeView) m_2.a(R.id.barcode_scanner, view);
        if (barcodeScanner != null) {
            missingId = R.id.bottom_ll;
            LinearLayout bottomLayout = (LinearLayout) m_2.a(R.id.bottom_ll, view);
            if (bottomLayout != null) {
                missingId = R.id.flash;
                TextView flash = (TextView) m_2.a(R.id.flash, view);
                if (flash != null) {
                    missingId = R.id.image_scan;
                    TextView imageScan = (TextView) m_2.a(R.id.image_scan, view);
                    if (imageScan != null) {
                        this.binding = new FragmentScanBinding((RelativeLayout) view, barcodeScanner, bottomLayout, flash, imageScan);
                        // The scanner takes its scan settings from the hosting activity's intent
                        // before decoding starts.
                        barcodeScanner.initializeFromIntent(requireActivity().getIntent());

                        FragmentScanBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) binding2.barcodeScanner;
                        // Continuous mode delivers a result for every decoded frame instead of
                        // stopping after the first one, so ScanCallback can fire repeatedly while
                        // a code stays in view.
                        decoratedBarcodeView.decodeContinuous(
                                this.barcodeCallback
                        );

                        this.captureManager = new BeepManager(requireActivity());

                        // This listener is the only writer of torchOn; without it, onPause would
                        // never switch the torch off.
                        TorchToggleListener torchToggleListener = new TorchToggleListener();
                        FragmentScanBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((DecoratedBarcodeView) binding3.barcodeScanner).setTorchListener(torchToggleListener);

                        FragmentScanBinding binding4 = this.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding4.flash).setOnClickListener(new FlashToggleClickListener(this, 1));

                        FragmentScanBinding binding5 = this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding5.imageScan).setOnClickListener(new GalleryPickListener(this));

                        FragmentScanBinding binding6 = this.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout root = (RelativeLayout) binding6.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four view lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentScanBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The camera is paused with the fragment and, if the torch was reported as on, it is also
        // switched off explicitly.
        binding.barcodeScanner.pause();
        if (this.torchOn) {
            FragmentScanBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) binding2.barcodeScanner;
            decoratedBarcodeView.setTorchOff();

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentScanBinding binding = this.binding;
        // binding is set here because onCreateView runs before onResume; resume restarts the
        // camera and decoding.
        if (binding != null) {
            binding.barcodeScanner.resume();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code of the gallery image chooser
        if (requestCode != 99 || data == null || data.getData() == null) {
            return;
        }

        Uri data2 = data.getData();
        Log.d("Uri", "onActivityResult: " + data2);

        // The URI travels as a string under BROWSE_IMAGE_URI, together with the ADD_TO_HISTORY and
        // isScanned flags; this fragment does not decode the image itself.
        Intent intent = new Intent(requireContext(), DetailsActivity.class);
        intent.putExtra("BROWSE_IMAGE_URI", String.valueOf(data2));
        intent.putExtra("ADD_TO_HISTORY", true);
        intent.putExtra("isScanned", true);
        startActivity(intent);
    }

    /**
     * Receives each frame result from the continuous scanner; only results with non-null text go
     * any further.
     */
    public final class ScanCallback implements BarcodeCallback {

        @Override
        public final void barcodeResult(BarcodeResult barcodeResult) {
            ScanFragment activity = ScanFragment.this;
            Result rawResult = barcodeResult.getResult();

            String contents = rawResult.getText();
            BarcodeFormat barcodeFormat = rawResult.getBarcodeFormat();
            if (contents == null) return;

            try {
                // Re-encoding the text in its own format as a 400 by 400 bitmap acts as a gate:
                // DetailsActivity opens only when that bitmap is produced, and the bitmap itself
                // is not passed on.
                BarcodeEncoder qrCodeGenerator = new BarcodeEncoder();

                StringBuilder append = new StringBuilder().append("");
                BarcodeFormat qRCodeFormat = barcodeFormat;
                Bitmap qR_Code = qrCodeGenerator.encodeBitmap(contents, qRCodeFormat, 400, 400);

                if (qR_Code != null) {
                    Intent intent = new Intent(activity.requireActivity(), DetailsActivity.class);
                    // With SINGLE_TOP, repeat results that arrive while DetailsActivity is on top
                    // go to the existing instance rather than stacking new ones.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The activity receives the raw text, the format name such as QR_CODE, and the
                    // ADD_TO_HISTORY and ADD_TO_CLIP flags.
                    intent.putExtra("QR_STRING", rawResult.getText());
                    intent.putExtra("QR_TYPE", qRCodeFormat.toString());
                    intent.putExtra("ADD_TO_HISTORY", true);
                    intent.putExtra("ADD_TO_CLIP", true);
                    activity.startActivity(intent);

                    BeepManager captureManager = activity.captureManager;
                    // checkNotNull throws if onCreateView has not yet assigned the manager.
                    Intrinsics.checkNotNull(captureManager);
                    // Beep on and vibrate off are forced on every scan.
                    captureManager.setBeepEnabled(true);
                    BeepManager captureManager2 = activity.captureManager;
                    Intrinsics.checkNotNull(captureManager2);
                    captureManager2.setVibrateEnabled(false);
                    BeepManager captureManager4 = activity.captureManager;
                    Intrinsics.checkNotNull(captureManager4);
                    captureManager4.playBeepSoundAndVibrate();
                }
            } catch (WriterException writerException) {
                // An encoding failure is only printed; no activity is launched and no beep sounds.
                writerException.printStackTrace();
            }
        }

        @Override
        public final void possibleResultPoints(List<ResultPoint> resultPoints) {
            // Candidate points are ignored beyond the null check.
            Intrinsics.checkNotNullParameter(resultPoints, "resultPoints");
        }
    }

    /**
     * Copies the torch state reported by the scanner view into torchOn.
     */
    public final class TorchToggleListener implements DecoratedBarcodeView.TorchListener {

        @Override
        public final void onTorchOff() {
            ScanFragment.this.torchOn = false;
        }

        @Override
        public final void onTorchOn() {
            ScanFragment.this.torchOn = true;
        }
    }
}
