package app.qr.ecc;

import b8.c_2;

import q7.d_2;

public final class InterleavedErrorDecoder
{
    public final c_2 decoder = new c_2(b8.a_2.o);

    // interleaveFactor 0 corrects all codewords; 1 selects the even positions, 2 the odd ones
    public final void decode(byte codewords[], int dataLength, int eccLength, int codewordCount, int interleaveFactor) throws d_2
    {
        // The region starts at codewords[dataLength]. Example: eccLength 10 and codewordCount 20
        // give 30 bytes.
        int totalBytes = eccLength + codewordCount;
        int usedParts;
        if (interleaveFactor == 0)
            usedParts = 1;
        else
            usedParts = 2;

        // With interleaving each half gets totalBytes / 2 slots, e.g. 30 / 2 = 15.
        int dataCodewords[] = new int[totalBytes / usedParts];

        for (int partNumber = 0; partNumber < totalBytes; ++partNumber)
        {
            // Example: with interleaveFactor 1, position 4 is even and lands in slot 4 / 2 = 2.
            if (interleaveFactor == 0 || partNumber % 2 == interleaveFactor - 1)
                dataCodewords[partNumber / usedParts] = codewords[partNumber + dataLength] & 0xff;
        }
        try
        {
            decoder.a(codewordCount / usedParts, dataCodewords);
        }
        catch (b8.d_2 exception)
        {
            // Decoder failures are rethrown as this package's d_2.
            throw d_2.a();
        }
        // Only the first eccLength positions of the region are copied back. Corrected values at
        // later positions stay in dataCodewords.
        for (int recoverPos = 0; recoverPos < eccLength; ++recoverPos)
        {
            if (interleaveFactor == 0 || recoverPos % 2 == interleaveFactor - 1)
                codewords[recoverPos + dataLength] = (byte)dataCodewords[recoverPos / usedParts];
        }

    }
}
