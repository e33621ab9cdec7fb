/*
 * Runs Reed-Solomon correction over the 64-element MaxiCode field on a slice of the codeword array
 * and writes the corrected values back in place. The slice starts at dataLength and spans
 * eccLength + codewordCount symbols. The decoder works on either the whole slice or only its even-
 * or odd-indexed symbols. If correction fails it throws ChecksumException, and the array is left
 * untouched because writes happen only after decoding succeeds.
 */
package app.qr.ecc;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import com.google.zxing.ChecksumException;

public final class InterleavedErrorDecoder
{
    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.MAXICODE_FIELD_64);

    // interleaveFactor 0 corrects all codewords; 1 selects the even positions, 2 the odd ones
    public final void decode(byte codewords[], int dataLength, int eccLength, int codewordCount, int interleaveFactor) throws ChecksumException
    {
        int totalBytes = eccLength + codewordCount;
        int usedParts;
        if (interleaveFactor == 0)
            usedParts = 1;
        else
            usedParts = 2;

        int dataCodewords[] = new int[totalBytes / usedParts];

        for (int partNumber = 0; partNumber < totalBytes; ++partNumber)
        {
            if (interleaveFactor == 0 || partNumber % 2 == interleaveFactor - 1)
                dataCodewords[partNumber / usedParts] = codewords[partNumber + dataLength] & 0xff;
        }
        try
        {
            decoder.decode(dataCodewords, codewordCount / usedParts);
        }
        catch (com.google.zxing.common.reedsolomon.ReedSolomonException exception)
        {
            throw ChecksumException.getChecksumInstance();
        }
        // Only the first eccLength positions are written back. For example, with dataLength 20,
        // eccLength 10, codewordCount 10 and factor 1, it reads codewords[20], [22] … [38] into
        // ten slots, decodes assuming 5 correction symbols, then writes slots 0–4 back to
        // codewords[20] … [28].
        for (int recoverPos = 0; recoverPos < eccLength; ++recoverPos)
        {
            if (interleaveFactor == 0 || recoverPos % 2 == interleaveFactor - 1)
                codewords[recoverPos + dataLength] = (byte)dataCodewords[recoverPos / usedParts];
        }

    }
}
