package com.fennonix.qr.scanner.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennonix.qr.scanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import app.scan.storage.ScanEntity;
import app.scan.storage.ScanRepository;
import decode.maxicode.MaxiCodeReader;

/**
 * Shows a code (QR_STRING in format QR_TYPE, or the one read from the image at BROWSE_IMAGE_URI)
 * as a picture and text; ADD_TO_HISTORY stores it, ADD_TO_CLIP copies its text.
 */
public final class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        TextView textView = findViewById(R.id.code_text);
        Intent intent = getIntent();
        String text = intent.getStringExtra("QR_STRING");
        String type = intent.getStringExtra("QR_TYPE");
        String imageUri = intent.getStringExtra("BROWSE_IMAGE_URI");
        if (imageUri != null) {
            Result result = decodeImage(Uri.parse(imageUri));
            if (result == null) {
                textView.setText(R.string.no_code_found);
                return;
            }
            text = result.getText();
            type = result.getBarcodeFormat().toString();
        }
        textView.setText(text);
        try {
            Bitmap code = new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.valueOf(type), 600, 600);
            ((ImageView) findViewById(R.id.code_image)).setImageBitmap(code);
        } catch (WriterException | IllegalArgumentException e) {
            // zxing draws no picture for some formats it reads (MaxiCode, RSS); the text still shows.
            Log.w("DetailsActivity", "No picture for " + type, e);
        }
        // Only on the first creation, so a recreated screen does not store or copy the code again.
        if (savedInstanceState != null) return;
        if (intent.getBooleanExtra("ADD_TO_HISTORY", false)) {
            ScanRepository repository = new ScanRepository(getApplication());
            // The icon column names the code's format.
            ScanEntity[] scans = {new ScanEntity(text, type, type, System.currentTimeMillis())};
            new ScanRepository.ScanInsertTask(repository.dao).execute((Object[]) scans);
        }
        if (intent.getBooleanExtra("ADD_TO_CLIP", false)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(type, text));
            Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
        }
    }

    /** The code in the image, or null when it holds none or cannot be read. */
    private Result decodeImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            try {
                return new MultiFormatReader().decode(image);
            } catch (ReaderException e) {
                // A picture holding nothing but a MaxiCode symbol reads with the project's reader.
                return new MaxiCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
            }
        } catch (IOException | ReaderException e) {
            return null;
        }
    }
}
