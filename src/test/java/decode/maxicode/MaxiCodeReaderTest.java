package decode.maxicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

// The symbols were rendered with bwip-js; damaged.png has 5 primary and 10 + 10 secondary
// codewords flipped, overdamaged.png one more in the even secondary half.
public class MaxiCodeReaderTest {
    private static final Map<DecodeHintType, ?> PURE = Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    private static BinaryBitmap bitmap(int width, int height, int[] pixels) {
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    private static BinaryBitmap load(String name) throws Exception {
        BufferedImage image = ImageIO.read(MaxiCodeReaderTest.class.getResource("/maxicode/" + name));
        int width = image.getWidth();
        int height = image.getHeight();
        return bitmap(width, height, image.getRGB(0, 0, width, height, null, 0, width));
    }

    private static String decode(String name) throws Exception {
        return new MaxiCodeReader().decode(load(name), PURE).getText();
    }

    @Test
    public void mode4DecodesText() throws Exception {
        assertEquals("Mode 4: Hello, World! 123456789", decode("mode4.png"));
    }

    @Test
    public void carrierMessageStartsWithPostcodeCountryAndService() throws Exception {
        assertEquals("K1A0B1\u001d124\u001d001\u001dHELLO", decode("mode3.png"));
        assertEquals("[)>\u001e01\u001d96152382802\u001d840\u001d001\u001d1Z12345678\u001dUPSN\u001e\u0004",
                decode("mode2.png"));
    }

    @Test
    public void noPureBarcodeHintOrBlankImageIsNotFound() throws Exception {
        BinaryBitmap symbol = load("mode4.png");
        assertThrows(NotFoundException.class, () -> new MaxiCodeReader().decode(symbol));
        int[] white = new int[60 * 60];
        Arrays.fill(white, 0xffffffff);
        assertThrows(NotFoundException.class, () -> new MaxiCodeReader().decode(bitmap(60, 60, white), PURE));
    }

    @Test
    public void damageWithinCapacityIsCorrected() throws Exception {
        assertEquals("Mode 4: Hello, World! 123456789", decode("damaged.png"));
    }

    @Test
    public void damageBeyondCapacityIsChecksumError() {
        assertThrows(ChecksumException.class, () -> decode("overdamaged.png"));
    }
}
