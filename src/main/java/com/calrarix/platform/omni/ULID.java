package com.calrarix.platform.omni;

import java.security.SecureRandom;

/**
 * Universally unique lexicographically sortable identifiers: 48 bits of milliseconds since the
 * epoch then 80 random bits, as 26 characters of Crockford's base32.
 */
final class ULID {
    /**
     * Crockford base32 with no I, L, O or U. Index = 5-bit value.
     */
    private static final char[] ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private ULID() {}

    static String random() {
        byte[] randomness = new byte[10];
        RANDOM.nextBytes(randomness);
        char[] ulid = new char[26];
        // Ten characters hold 50 bits, so the 48-bit time always leaves the first character
        // between 0 and 7. Ids made in the same millisecond fall in random order.
        encode(System.currentTimeMillis(), ulid, 0, 10);
        // The 80 random bits do not fit in one long, so they are encoded as two 40-bit halves of 8
        // characters each.
        encode(bits40(randomness, 0), ulid, 10, 8);
        encode(bits40(randomness, 5), ulid, 18, 8);
        return new String(ulid);
    }

    private static long bits40(byte[] bytes, int offset) {
        long value = 0;
        for (int i = offset; i < offset + 5; i++) {
            // Masks off sign extension: byte -1 becomes 255, not -1, before it is shifted in.
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** Writes the low 5 * count bits of value as count characters, most significant first. */
    private static void encode(long value, char[] out, int offset, int count) {
        for (int i = offset + count - 1; i >= offset; i--) {
            out[i] = ALPHABET[(int) (value & 31)];
            // Unsigned shift, so a negative value never feeds ones into the high bits.
            value >>>= 5;
        }
    }
}
