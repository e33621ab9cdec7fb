/*
 * Robolectric tests of the scan tab, the fragment found in fragment_container after
 * ContainerActivity's setup. Camera permission is granted before setup, and every media source is
 * recorded so beeps can be counted. Codes go straight into the barcode view's private callback
 * instead of the camera. Image picks go through the chooser's result. Each test then checks the
 * Intent the fragment starts next.
 */
package app.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.fennonix.qr.scanner.activities.DetailsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    /**
     * One entry for each data source set on a MediaPlayer; the list's size is the beep count.
     */
    private final List<DataSource> beeps = new ArrayList<>();
    private ActivityController<ContainerActivity> controller;
    private ContainerActivity activity;
    private ScanFragment scan;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            beeps.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Granted before the activity is built, so the permission is already held during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(ContainerActivity.class).setup();
        activity = controller.get();
        // Found by container id; after setup that container holds the scan fragment.
        scan = (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Hands the scanner's callback a decoded code, as the camera's decoder does. */
    private Intent scanned(String text, BarcodeFormat format) {
        // The callback is private to the barcode view, so reflection reads it.
        BarcodeCallback callback = ReflectionHelpers.getField(scan.binding.barcodeScanner.getBarcodeView(), "callback");
        // A Result with no raw bytes or points, wrapped with no source image.
        callback.barcodeResult(new BarcodeResult(new Result(text, null, null, format), null));
        // Null when the fragment started no screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aScannedCodeOpensItsDetailsAndBeeps() {
        Intent details = scanned("https://example.org", BarcodeFormat.QR_CODE);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("QR_CODE", details.getStringExtra("QR_TYPE"));
        // Both flags are required: DetailsActivity stores the scan for one and copies its text for
        // the other.
        assertTrue(details.getBooleanExtra("ADD_TO_HISTORY", false) && details.getBooleanExtra("ADD_TO_CLIP", false));
        assertEquals(1, beeps.size());
        // Passes the started Intent to a real DetailsActivity to check that the text reaches its
        // view.
        TextView text = Robolectric.buildActivity(DetailsActivity.class, details).setup().get().findViewById(R.id.code_text);
        assertEquals("https://example.org", text.getText().toString());
    }

    @Test
    public void aCodeThatCannotBeDrawnOrHasNoTextIsDropped() {
        // Two cases must start no screen: a MAXICODE result and a null text. Neither may beep.
        assertNull(scanned("Hello", BarcodeFormat.MAXICODE));
        assertNull(scanned(null, BarcodeFormat.QR_CODE));
        assertEquals(0, beeps.size());
    }

    /**
     * Checks four things together: the fragment's flag, the barcode view's private torchOn, the
     * label, and the top compound drawable (index 1).
     */
    private void assertFlash(boolean on, int label, int icon) {
        TextView flash = scan.binding.flash;
        assertEquals(on, scan.torchOn);
        assertEquals(on, ReflectionHelpers.getField(scan.binding.barcodeScanner.getBarcodeView(), "torchOn"));
        assertEquals(activity.getString(label), flash.getText().toString());
        assertEquals(icon, shadowOf(flash.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void theFlashSwitchesTheTorchAndPausingSwitchesItOff() {
        // Each click flips the torch. The label names what the next click does, so with the torch
        // on it reads flash off.
        scan.binding.flash.performClick();
        assertFlash(true, R.string.flash_off, R.drawable.ic_flash_off);
        scan.binding.flash.performClick();
        assertFlash(false, R.string.flash_on, R.drawable.ic_flash_on_);
        // Switches the torch on again so the pause shows that pausing turns it off in both places.
        scan.binding.flash.performClick();
        controller.pause();
        assertFalse(scan.torchOn);
        assertFalse(ReflectionHelpers.getField(scan.binding.barcodeScanner.getBarcodeView(), "torchOn"));
    }

    /** Picks an image through the image control's chooser; the screen started next, if any. */
    private Intent picked(int resultCode, Intent data) {
        scan.binding.imageScan.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real pick Intent in EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Delivers the result as if the chooser had returned it.
        shadowOf(activity).receiveResult(chooser, resultCode, data);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPickedImageOpensItsDetailsAndACancelledPickDoesNothing() {
        // A cancelled pick starts nothing.
        assertNull(picked(Activity.RESULT_CANCELED, null));
        Intent details = picked(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", details.getStringExtra("BROWSE_IMAGE_URI"));
        // Checks ADD_TO_HISTORY and isScanned; ADD_TO_CLIP is not asserted for picked images.
        assertTrue(details.getBooleanExtra("ADD_TO_HISTORY", false) && details.getBooleanExtra("isScanned", false));
    }
}
