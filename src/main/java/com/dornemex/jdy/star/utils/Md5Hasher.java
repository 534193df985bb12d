/*
 * Computes an MD5 digest of a string and returns it as 32 uppercase hex characters. hash resets
 * the state and feeds the string's bytes to update, which fills a 64-byte block buffer and runs
 * transform on each full block; finish then appends padding and the bit length and encodes state
 * into digest. The chaining words, bit counter, partial-block buffer and digest are instance
 * fields, so one instance must not hash two strings at once; md5 avoids sharing by creating a new
 * instance per call.
 */
package com.dornemex.jdy.star.utils;

public class Md5Hasher {

    /**
     * Holds the result of the most recent hash call and stays null until hash first runs.
     */
    public String hexDigest;
    /**
     * The four 32-bit chaining words, held in longs.
     */
    private long[] state = new long[4];
    /**
     * Message length in bits: count[0] accumulates the bits added, and count[1] takes the carry
     * and the high bits of each length.
     */
    private long[] count = new long[2];
    /**
     * Bytes of the current incomplete 64-byte block, carried between update calls.
     */
    private byte[] buffer = new byte[64];
    private byte[] digest = new byte[16];

    /*
     *  Static data
     */
    static final byte[] PADDING = {-128, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};

    /*
     *  Static Methods
     */
    public static long unsigned(byte num) {
        // Widens a byte to 0..255, so (byte) -128 becomes 128. decode needs this so sign bits
        // don't spread into the higher byte positions.
        return (num < 0) ? num & 0xff : num;
    }

    /* Instance Methods */
    public Md5Hasher() {
        reset();
    }

    /**
     * Restores the starting chaining values and zeroes the bit count. buffer needs no clearing
     * because every byte of a block is written before transform reads it.
     */
    private void reset() {
        count[0] = 0L;
        count[1] = 0L;
        // Load magic initialization constants.
        state[0] = 0x67452301;
        // The L suffix keeps these top-bit-set values positive in the long; as int literals they
        // would sign-extend to negative longs.
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476;
    }

    /**
     * 核心
     */
    private void transform(byte[] buffer) {
        // Processes one 64-byte block. decode splits it into sixteen words, four groups of sixteen
        // steps mix them into local copies of the state using F, G, H and I, and the results are
        // added back into state.
        long a = state[0], b = state[1], c = state[2], d = state[3];
        long[] x = new long[16];

        decode(x, buffer, 64);

        // Each step updates one working word and rotates the roles of a, b, c and d. The message
        // word index, shift and constant differ per step and must stay in this order.
        a = roundF(a, b, c, d, x[0], 7, 0xd76aa478L); // 1
        d = roundF(d, a, b, c, x[1], 12, 0xe8c7b756L); // 2
        c = roundF(c, d, a, b, x[2], 17, 0x242070dbL); // 3
        b = roundF(b, c, d, a, x[3], 22, 0xc1bdceeeL); // 4
        a = roundF(a, b, c, d, x[4], 7, 0xf57c0fafL); // 5
        d = roundF(d, a, b, c, x[5], 12, 0x4787c62aL); // 6
        c = roundF(c, d, a, b, x[6], 17, 0xa8304613L); // 7
        b = roundF(b, c, d, a, x[7], 22, 0xfd469501L); // 8
        a = roundF(a, b, c, d, x[8], 7, 0x698098d8L); // 9
        d = roundF(d, a, b, c, x[9], 12, 0x8b44f7afL); // 10
        c = roundF(c, d, a, b, x[10], 17, 0xffff5bb1L); // 11
        b = roundF(b, c, d, a, x[11], 22, 0x895cd7beL); // 12
        a = roundF(a, b, c, d, x[12], 7, 0x6b901122L); // 13
        d = roundF(d, a, b, c, x[13], 12, 0xfd987193L); // 14
        c = roundF(c, d, a, b, x[14], 17, 0xa679438eL); // 15
        b = roundF(b, c, d, a, x[15], 22, 0x49b40821L); // 16

        a = roundG(a, b, c, d, x[1], 5, 0xf61e2562L); // 17
        d = roundG(d, a, b, c, x[6], 9, 0xc040b340L); // 18
        c = roundG(c, d, a, b, x[11], 14, 0x265e5a51L); // 19
        b = roundG(b, c, d, a, x[0], 20, 0xe9b6c7aaL); // 20
        a = roundG(a, b, c, d, x[5], 5, 0xd62f105dL); // 21
        d = roundG(d, a, b, c, x[10], 9, 0x02441453L); // 22
        c = roundG(c, d, a, b, x[15], 14, 0xd8a1e681L); // 23
        b = roundG(b, c, d, a, x[4], 20, 0xe7d3fbc8L); // 24
        a = roundG(a, b, c, d, x[9], 5, 0x21e1cde6L); // 25
        d = roundG(d, a, b, c, x[14], 9, 0xc33707d6L); // 26
        c = roundG(c, d, a, b, x[3], 14, 0xf4d50d87L); // 27
        b = roundG(b, c, d, a, x[8], 20, 0x455a14edL); // 28
        a = roundG(a, b, c, d, x[13], 5, 0xa9e3e905L); // 29
        d = roundG(d, a, b, c, x[2], 9, 0xfcefa3f8L); // 30
        c = roundG(c, d, a, b, x[7], 14, 0x676f02d9L); // 31
        b = roundG(b, c, d, a, x[12], 20, 0x8d2a4c8aL); // 32

        a = roundH(a, b, c, d, x[5], 4, 0xfffa3942L); // 33
        d = roundH(d, a, b, c, x[8], 11, 0x8771f681L); // 34
        c = roundH(c, d, a, b, x[11], 16, 0x6d9d6122L); // 35
        b = roundH(b, c, d, a, x[14], 23, 0xfde5380cL); // 36
        a = roundH(a, b, c, d, x[1], 4, 0xa4beea44L); // 37
        d = roundH(d, a, b, c, x[4], 11, 0x4bdecfa9L); // 38
        c = roundH(c, d, a, b, x[7], 16, 0xf6bb4b60L); // 39
        b = roundH(b, c, d, a, x[10], 23, 0xbebfbc70L); // 40
        a = roundH(a, b, c, d, x[13], 4, 0x289b7ec6L); // 41
        d = roundH(d, a, b, c, x[0], 11, 0xeaa127faL); // 42
        c = roundH(c, d, a, b, x[3], 16, 0xd4ef3085L); // 43
        b = roundH(b, c, d, a, x[6], 23, 0x04881d05L); // 44
        a = roundH(a, b, c, d, x[9], 4, 0xd9d4d039L); // 45
        d = roundH(d, a, b, c, x[12], 11, 0xe6db99e5L); // 46
        c = roundH(c, d, a, b, x[15], 16, 0x1fa27cf8L); // 47
        b = roundH(b, c, d, a, x[2], 23, 0xc4ac5665L); // 48

        a = roundI(a, b, c, d, x[0], 6, 0xf4292244L); // 49
        d = roundI(d, a, b, c, x[7], 10, 0x432aff97L); // 50
        c = roundI(c, d, a, b, x[14], 15, 0xab9423a7L); // 51
        b = roundI(b, c, d, a, x[5], 21, 0xfc93a039L); // 52
        a = roundI(a, b, c, d, x[12], 6, 0x655b59c3L); // 53
        d = roundI(d, a, b, c, x[3], 10, 0x8f0ccc92L); // 54
        c = roundI(c, d, a, b, x[10], 15, 0xffeff47dL); // 55
        b = roundI(b, c, d, a, x[1], 21, 0x85845dd1L); // 56
        a = roundI(a, b, c, d, x[8], 6, 0x6fa87e4fL); // 57
        d = roundI(d, a, b, c, x[15], 10, 0xfe2ce6e0L); // 58
        c = roundI(c, d, a, b, x[6], 15, 0xa3014314L); // 59
        b = roundI(b, c, d, a, x[13], 21, 0x4e0811a1L); // 60
        a = roundI(a, b, c, d, x[4], 6, 0xf7537e82L); // 61
        d = roundI(d, a, b, c, x[11], 10, 0xbd3af235L); // 62
        c = roundI(c, d, a, b, x[2], 15, 0x2ad7d2bbL); // 63
        b = roundI(b, c, d, a, x[9], 21, 0xeb86d391L); // 64

        // Adding instead of assigning chains this block onto the result of all earlier blocks.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }

    /**
     * Sums the inputs, truncates the sum to 32 bits with the int cast, rotates it left by s, then
     * adds b. For s = 7, the bits pushed out at the top by << 7 come back at the bottom through
     * >>> 25.
     */
    private long roundI(long a, long b, long c, long d, long x, long s, long t) {
        // 第四个逻辑函数 I：a = b + ((a + I(b,c,d) + x + t) <<< s)
        int ret = (int) (a + I(b, c, d) + x + t);
        // The unsigned >>> matters here: a signed >> would fill the low end with copies of the
        // sign bit instead of the rotated bits.
        return ((ret >>> (32 - s)) | (ret << s)) + b;
    }

    private long roundF(long a, long b, long c, long d, long x, long s, long t) {
        // 第一个逻辑函数 F：a = b + ((a + F(b,c,d) + x + t) <<< s)
        int ret = (int) (a + F(b, c, d) + x + t);
        return ((ret >>> (32 - s)) | (ret << s)) + b;
    }

    private long roundG(long a, long b, long c, long d, long x, long s, long t) {
        // 第二个逻辑函数 G：a = b + ((a + G(b,c,d) + x + t) <<< s)
        int ret = (int) (a + G(b, c, d) + x + t);
        return ((ret >>> (32 - s)) | (ret << s)) + b;
    }

    private long roundH(long a, long b, long c, long d, long x, long s, long t) {
        // 第三个逻辑函数 H：a = b + ((a + H(b,c,d) + x + t) <<< s)
        int ret = (int) (a + H(b, c, d) + x + t);
        return ((ret >>> (32 - s)) | (ret << s)) + b;
    }

    /**
     * Looks up the high and low nibble of the byte. A byte is sign-extended to int before >>>, so
     * the & 0x0f keeps the index within 0..15. For example, (byte) 0xAB gives "AB".
     */
    public static String byteToHex(byte b) {
        char hexDigit[] = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] array = {hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f]};
        return new String(array);
    }

    /**
     * A null input returns an empty string instead of a digest.
     */
    public static String md5(String pass) {
        if (pass == null)
            return "";
        else
            return new Md5Hasher().hash(pass);
    }

    public String hash(String inString) {
        reset();
        // getBytes without a charset uses the platform default, so the digest of non-ASCII text
        // depends on that setting.
        byte[] inBytes = inString.getBytes();
        update(inBytes, inBytes.length);
        finish();

        hexDigest = "";
        // Each of the 16 digest bytes becomes two uppercase hex characters, in digest order, for
        // 32 characters in all.
        for (int i = 0; i < 16; i++) {
            hexDigest += byteToHex(digest[i]);
        }

        return hexDigest;
    }

    /**
     * Appends inputLen bytes in three stages. It first tops up the partial block in buffer and
     * transforms it if that fills it. It then transforms any further whole 64-byte blocks straight
     * from the input through buf, and finally saves the leftover tail in buffer.
     */
    private void update(byte[] inBuf, int inputLen) {
        byte[] buf = new byte[64];
        // index is the number of bytes already waiting in buffer: the bit count shifted down by 3
        // gives bytes, and & 0x3f takes that modulo 64.
        int index = (int) (count[0] >>> 3) & 0x3f;
        int i;

        // When the new sum is smaller than the bits just added, a carry is counted into count[1].
        // inputLen >>> 29 adds the high bits that inputLen << 3 loses.
        if ((count[0] += (inputLen << 3)) < (inputLen << 3)) count[1]++;
        count[1] += ((inputLen) >>> 29);

        int partLen = 64 - index;

        // Example: with 10 bytes waiting and 100 new, partLen is 54, so 54 bytes fill the buffer
        // and it is transformed. The loop test 54 + 63 < 100 fails, so the last 46 bytes go into
        // buffer from index 0.
        if (inputLen >= partLen) {
            copyBytes(buffer, inBuf, index, 0, partLen);
            transform(buffer);

            for (i = partLen; i + 63 < inputLen; i += 64) {
                copyBytes(buf, inBuf, 0, i, 64);
                transform(buf);
            }
            index = 0;
        } else {
            // The input is too short to fill the block, so all of it is appended after the waiting
            // bytes.
            i = 0;
        }

        copyBytes(buffer, inBuf, index, i, inputLen - i);
    }

    /**
     * Pads the message so its length ends 8 bytes short of a 64-byte boundary, appends the
     * original bit length, then writes state into digest lowest byte first.
     */
    private void finish() {
        byte[] bits = new byte[8];
        int index, padlen;

        // The length is encoded before padding because the update calls below also add to count.
        encode(bits, count, 8);
        index = (int) (count[0] >>> 3) & 0x3f;
        // Example: with 20 bytes waiting, padlen is 36, which reaches 56. With 60 waiting, padlen
        // is 60, which reaches 120, that is 56 into the next block. Either way the 8 length bytes
        // end exactly on a block boundary.
        padlen = (index >= 56) ? (120 - index) : (56 - index);
        update(PADDING, padlen);
        update(bits, 8);
        encode(digest, state, 16);
    }

    private void copyBytes(byte[] buffOut, byte[] buffIn, int outPos, int inPos, int len) {
        for (int i = 0; i < len; i++) {
            buffOut[outPos + i] = buffIn[inPos + i];
        }
    }

    private long F(long b, long c, long d) {
        // (b AND c)OR((NOT b)AND d)
        return ((b & c) | (~b & d));
    }

    private long G(long b, long c, long d) {
        // (b AND d)OR(c AND(NOT d))
        return ((b & d) | (c & ~d));
    }

    private long H(long b, long c, long d) {
        // b XOR c XOR d
        return (b ^ c ^ d);
    }

    private long I(long b, long c, long d) {
        // c XOR(b OR(NOT d))
        return (c ^ (b | ~d));
    }

    /**
     * Builds each word from four bytes with the first byte lowest. unsigned keeps each byte within
     * 0..255 before it is shifted.
     */
    private void decode(long[] outBuff, byte[] inBuff, int inLen) {
        for (int inPos = 0, outPos = 0; inPos < inLen; outPos++, inPos += 4) {
            outBuff[outPos] = unsigned(inBuff[inPos]) | (unsigned(inBuff[inPos + 1]) << 8) | (unsigned(inBuff[inPos + 2]) << 16) | (unsigned(inBuff[inPos + 3]) << 24);
        }
    }

    /**
     * Does the reverse of decode, writing the low 32 bits of each long as four bytes, lowest
     * first. An outLen of 8 turns the two count words into 8 bytes; 16 turns the four state words
     * into the digest.
     */
    private void encode(byte[] outBuff, long[] inBuff, int outLen) {
        for (int outPos = 0, inPos = 0; outPos < outLen; inPos++, outPos += 4) {
            outBuff[outPos] = (byte) (inBuff[inPos] & 0xff);
            outBuff[outPos + 1] = (byte) ((inBuff[inPos] >>> 8) & 0xff);
            outBuff[outPos + 2] = (byte) ((inBuff[inPos] >>> 16) & 0xff);
            outBuff[outPos + 3] = (byte) ((inBuff[inPos] >>> 24) & 0xff);
        }
    }
}
