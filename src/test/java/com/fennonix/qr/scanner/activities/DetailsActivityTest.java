/*
 * Robolectric tests for DetailsActivity. The activity gets either a code's text and format in
 * QR_STRING and QR_TYPE, or an image in BROWSE_IMAGE_URI, plus the optional flags ADD_TO_HISTORY
 * and ADD_TO_CLIP. History writes run on a single-thread executor that stands in for AsyncTask.
 * stored() drains that executor and reads the scans table, so it can be called once per test.
 * picture() renders a ZXing bit matrix to a PNG in a temporary folder and returns its file URI for
 * the pick-image tests.
 */
package com.fennonix.qr.scanner.activities;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.model.ScanRoomDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * The folder and the PNG files in it are deleted after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        ScanRoomDatabase.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    private static Intent intent(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        // Extras come as key and value pairs; an odd count throws at the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    private static ActivityController<DetailsActivity> open(Intent intent) {
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup();
    }

    private static String text(DetailsActivity activity) {
        return ((TextView) activity.findViewById(R.id.code_text)).getText().toString();
    }

    /** The texts stored in history once the background tasks are done. */
    private List<String> stored() throws Exception {
        // Shutdown stops the executor for good, so stored() drains it once and can be called only
        // once per test.
        background.shutdown();
        background.awaitTermination(5, SECONDS);
        List<String> texts = new ArrayList<>();
        // If the database was never opened, no row was written, so the result is an empty list.
        if (ScanRoomDatabase.instance == null) return texts;
        try (Cursor cursor = ScanRoomDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT text FROM scans")) {
            while (cursor.moveToNext()) texts.add(cursor.getString(0));
        }
        return texts;
    }

    private String picture(BitMatrix matrix) throws Exception {
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++)
            for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
        // newFile throws if the file already exists, and the name is fixed, so picture() works
        // once per test.
        File file = folder.newFile("picked.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file).toString();
    }

    @Test
    public void showsTheCodeDrawnFromItsTextAndFormat() throws Exception {
        DetailsActivity activity = open(intent("QR_STRING", "https://example.org", "QR_TYPE", "QR_CODE")).get();

        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.code_image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The shown bitmap is decoded with ZXing to prove it encodes the text, not merely that
        // some image was shown.
        assertEquals("https://example.org", new MultiFormatReader().decode(image).getText());
        assertEquals("https://example.org", text(activity));
        // Without ADD_TO_HISTORY, nothing is stored.
        assertEquals(List.of(), stored());
    }

    @Test
    public void addToHistoryStoresTheCodeOnceEvenWhenTheScreenIsRecreated() throws Exception {
        // recreate destroys and rebuilds the activity with the same intent, and still exactly one
        // row must be stored.
        open(intent("QR_STRING", "hello", "QR_TYPE", "QR_CODE").putExtra("ADD_TO_HISTORY", true)).recreate();
        assertEquals(List.of("hello"), stored());
    }

    @Test
    public void addToClipCopiesTheText() {
        // "12345670" is a valid EAN-8 value, and the flag copies the text to the clipboard as the
        // primary clip.
        DetailsActivity activity = open(intent("QR_STRING", "12345670", "QR_TYPE", "EAN_8").putExtra("ADD_TO_CLIP", true)).get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12345670", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPickedImageOfACodeIsReadAndStored() throws Exception {
        // A 200 by 200 QR code is encoded and saved as the picked image.
        String uri = picture(new QRCodeWriter().encode("picked text", BarcodeFormat.QR_CODE, 200, 200));
        DetailsActivity activity = open(intent("BROWSE_IMAGE_URI", uri).putExtra("ADD_TO_HISTORY", true)).get();
        assertEquals("picked text", text(activity));
        assertEquals(List.of("picked text"), stored());
    }

    @Test
    public void aPureMaxiCodeImageIsReadByTheProjectsReader() throws Exception {
        // The MaxiCode image is loaded from the test resources and opened through a file URI.
        String uri = Uri.fromFile(new File(getClass().getResource("/maxicode/mode4.png").toURI())).toString();
        assertEquals("Mode 4: Hello, World! 123456789", text(open(intent("BROWSE_IMAGE_URI", uri)).get()));
    }

    @Test
    public void aBlankImageSaysNoCodeAndStoresNothing() throws Exception {
        // An all-false matrix gives an all-white image with no code in it, so the no-code message
        // is shown and nothing is stored.
        String uri = picture(new BitMatrix(100, 100));
        DetailsActivity activity = open(intent("BROWSE_IMAGE_URI", uri).putExtra("ADD_TO_HISTORY", true)).get();
        assertEquals(activity.getString(R.string.no_code_found), text(activity));
        assertEquals(List.of(), stored());
    }
}
