/*
 * Decodes a MaxiCode symbol from an upright, pure image, and only when the caller supplies the
 * PURE_BARCODE hint. decode finds the box around all black pixels, samples it as 33 rows of 30
 * modules, and uses BitTables.MODULE_BIT_NUMBERS to pack the modules into 144 six-bit codewords.
 * InterleavedErrorDecoder runs over the first ten codewords, and then over the later ones in a way
 * chosen by the mode in codeword 0. DecodedBitStreamParser turns the bytes into text, and modes 2
 * and 3 also get a postcode, country and service header.
 */
package decode.maxicode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import app.qr.ecc.InterleavedErrorDecoder;
import parser.DecodedBitStreamParser;
import tables.BitTables;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

public final class MaxiCodeReader implements Reader {
    /**
     * A shared empty array, since the results carry no corner points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One decoder per reader, reused across decode calls.
     */
    public final InterleavedErrorDecoder decoder = new InterleavedErrorDecoder();

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // There is no detection step to fall back on, so without the PURE_BARCODE key the reader
        // gives up; a null map fails the same way.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) throw NotFoundException.getNotFoundInstance();

        BitMatrix matrix = image.getBlackMatrix();
        // Find the rectangle enclosing all set bits of the matrix
        int left = matrix.getWidth();
        int top;
        int height = top = matrix.getHeight();
        // bottom and right start at -1 while left and top start at the full size, so an all-white
        // image leaves right below left and is rejected further down.
        int bottom = -1;
        int right = -1;
        for (int y = 0; y < height; y++) {
            int x32 = 0;
            while (true) {
                int rowSize = matrix.getRowSize();
                if (x32 >= rowSize) break;
                // Each int holds 32 pixels of row y: word x32 covers x from x32*32 to x32*32+31,
                // with bit k at x32*32+k.
                int theBits = matrix.getRow(y, null).getBitArray()[x32];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int x = x32 << 5;
                    // The left edge is refined only when this word starts left of it. The loop
                    // finds the lowest set bit: for theBits = 8, 8 << 28 is the first nonzero
                    // shift, so bit is 3 and the candidate is x + 3.
                    if (x < left) {
                        int bit = 0;
                        while (theBits << 31 - bit == 0) {
                            bit++;
                        }
                        int leftCandidate = bit + x;
                        if (leftCandidate < left) {
                            left = leftCandidate;
                        }
                    }
                    // The right edge works the same way from the top: the loop walks down from bit
                    // 31 to the highest set bit, so 8 >>> 3 == 1 also gives x + 3. theBits is
                    // nonzero here, so both loops terminate.
                    if (x + 31 > right) {
                        int bit = 31;
                        while (theBits >>> bit == 0) {
                            bit--;
                        }
                        int rightCandidate = x + bit;
                        if (rightCandidate > right) {
                            right = rightCandidate;
                        }
                    }
                }
                x32++;
            }
        }
        int[] rectangle;
        if (right >= left && bottom >= top) {
            // Width and height are inclusive counts, so left 10 and right 69 give a width of 60.
            rectangle = new int[]{left, top, (right - left) + 1, (bottom - top) + 1};
        } else {
            rectangle = null;
        }
        if (rectangle == null) throw NotFoundException.getNotFoundInstance();

        int rectLeft = rectangle[0];
        int rectTop = rectangle[1];
        int rectWidth = rectangle[2];
        int rectHeight = rectangle[3];
        // All 30 modules of a row fit in one int, so rowWords is 1 and sampled holds one word per
        // row.
        int rowWords = (30 + 31) / 32;
        int[] sampled = new int[rowWords * 33];
        // Sample 33 rows of 30 modules; odd rows are shifted by half a module
        for (int row = 0; row < 33; row++) {
            // Samples the centre of each row band: with rectHeight 66, row 0 reads rectTop + 1 and
            // row 1 reads rectTop + 3.
            int sampleY = (((rectHeight / 2) + (row * rectHeight)) / 33) + rectTop;
            for (int column = 0; column < 30; column++) {
                // Column centres follow the same rule, plus half a module on odd rows: with
                // rectWidth 60, column 0 reads rectLeft + 1 on even rows and rectLeft + 2 on odd
                // rows.
                if (matrix.get(((((row & 1) * rectWidth) / 2) + ((rectWidth / 2) + (column * rectWidth))) / 30 + rectLeft, sampleY)) {
                    int index = (column / 32) + (row * rowWords);
                    sampled[index] = (1 << (column & 31)) | sampled[index];
                }
            }
        }
        InterleavedErrorDecoder errorDecoder = this.decoder;
        byte[] codewords = new byte[144];
        for (int row = 0; row < 33; row++) {
            int[] bitNumbers = BitTables.MODULE_BIT_NUMBERS[row];
            for (int column = 0; column < 30; column++) {
                // A negative entry means the module feeds no codeword. Bit b goes into codeword b
                // / 6, with the first of each six at the top, so bit 13 sets 16 in codeword 2.
                int bit = bitNumbers[column];
                if (bit >= 0 && ((sampled[(column / 32) + (row * rowWords)] >>> (column & 31)) & 1) != 0) {
                    int codewordIndex = bit / 6;
                    codewords[codewordIndex] = (byte) ((byte) (1 << (5 - (bit % 6))) | codewords[codewordIndex]);
                }
            }
        }
        // Codewords 0 to 9 go through the decoder first, and the mode is read from the low four
        // bits of codeword 0 only after this call.
        errorDecoder.decode(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 15;
        int dataLength;
        // Modes 2, 3 and 4 call the decoder with 84 and 40, and mode 5 calls it with 68 and 56,
        // each time twice with a last argument of 1 and then 2; any other mode is rejected as a
        // format error.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode == 5) {
                errorDecoder.decode(codewords, 20, 68, 56, 1);
                errorDecoder.decode(codewords, 20, 68, 56, 2);
                dataLength = 78;
            } else {
                throw FormatException.getFormatInstance();
            }
        } else {
            errorDecoder.decode(codewords, 20, 84, 40, 1);
            errorDecoder.decode(codewords, 20, 84, 40, 2);
            dataLength = 94;
        }
        // data joins codewords 0 to 9 with those from 20 onward and leaves out 10 to 19: 10 + 84 =
        // 94 bytes for modes 2 to 4, and 10 + 68 = 78 for mode 5.
        byte[] data = new byte[dataLength];
        System.arraycopy(codewords, 0, data, 0, 10);
        System.arraycopy(codewords, 20, data, 10, dataLength - 10);
        StringBuilder stringBuilder = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    // Mode 5 passes 1 and 77 to getMessage and mode 4 below passes 1 and 93, which
                    // is each data length less one.
                    stringBuilder.append(DecodedBitStreamParser.getMessage(data, 1, 77));
                }
                String text = stringBuilder.toString();
                String ecLevel = String.valueOf(mode);
                Result result = new Result(text, data, NO_POINTS, BarcodeFormat.MAXICODE);
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                return result;
            } else {
                stringBuilder.append(DecodedBitStreamParser.getMessage(data, 1, 93));
                String text = stringBuilder.toString();
                String ecLevel = String.valueOf(mode);
                Result result = new Result(text, data, NO_POINTS, BarcodeFormat.MAXICODE);
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                return result;
            }
        }
        // Structured carrier message: postcode, country and service class
        String postcode;
        if (mode == 2) {
            // In mode 2 a numeric postcode is zero-padded to a digit count that is also read from
            // data; that count must be 0 to 10 or substring throws. For example, a count of 5 and
            // a value of 1234 give 01234.
            byte[] postcodeBits = {33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2};
            int postcodeValue = DecodedBitStreamParser.getInt(data, postcodeBits);
            byte[] lengthBits = {39, 40, 41, 42, 31, 32};
            postcode = new DecimalFormat("0000000000".substring(0, DecodedBitStreamParser.getInt(data, lengthBits)))
                    .format(postcodeValue);
        } else {
            // In mode 3 the postcode is six characters, each looked up by index in
            // DecodedBitStreamParser.SETS[0].
            char[] postcodeChars = new char[6];
            byte[] charBits = {39, 40, 41, 42, 31, 32};
            postcodeChars[0] = DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(data, charBits));
            charBits = new byte[]{33, 34, 35, 36, 25, 26};
            postcodeChars[1] = DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(data, charBits));
            charBits = new byte[]{27, 28, 29, 30, 19, 20};
            postcodeChars[2] = DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(data, charBits));
            charBits = new byte[]{21, 22, 23, 24, 13, 14};
            postcodeChars[3] = DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(data, charBits));
            charBits = new byte[]{15, 16, 17, 18, 7, 8};
            postcodeChars[4] = DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(data, charBits));
            charBits = new byte[]{9, 10, 11, 12, 1, 2};
            postcodeChars[5] = DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(data, charBits));
            postcode = String.valueOf(postcodeChars);
        }

        // Country and service are padded to at least three digits, so 5 becomes 005.
        NumberFormat threeDigitFormat = new DecimalFormat("000");

        byte[] fieldBits = {53, 54, 43, 44, 45, 46, 47, 48, 37, 38};
        String country = threeDigitFormat.format(DecodedBitStreamParser.getInt(data, fieldBits));
        fieldBits = new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52};
        String service = threeDigitFormat.format(DecodedBitStreamParser.getInt(data, fieldBits));

        // Structured messages take their text from byte 10 onward.
        stringBuilder.append(DecodedBitStreamParser.getMessage(data, 10, 84));
        String header;
        // GS characters separate and end the three header fields. When the text opens with the [)>
        // RS 01 GS prefix, the header is inserted at offset 9; otherwise it goes at the start.
        if (stringBuilder.toString().startsWith("[)>\u001e01\u001d")) {
            header = postcode + (char) 29 + country + (char) 29 + service + (char) 29;
            stringBuilder.insert(9, header);
        } else {
            header = postcode + (char) 29 + country + (char) 29 + service + (char) 29;
            stringBuilder.insert(0, header);
        }

        String text = stringBuilder.toString();
        // The mode number, for example 2, is reported as the error correction level.
        String ecLevel = String.valueOf(mode);
        Result result = new Result(text, data, NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Passes null hints, so this overload always ends in NotFoundException at the first check.
        return decode(image, null);
    }
}
