package ir.utils;

import java.math.BigInteger;

// An immutable unsigned number of a fixed width in bytes, most significant byte first.
public class ByteVect {
    private final byte[] bytes;

    public ByteVect(int width, byte val) {
        bytes = new byte[width];
        // Width must be at least 1; val becomes the lowest byte.
        bytes[width - 1] = val;
    }

    private ByteVect(byte[] bytes) {
        this.bytes = bytes;
    }

    // Returns the sum as a new vector, wrapping past the width; this one is left unchanged.
    public ByteVect add(byte val) {
        final byte[] sum = bytes.clone();
        // Masking makes (byte) 0xFF add 255, not -1; a carry out of the top byte is dropped.
        int carry = val & 0xFF;
        for (int i = sum.length - 1; i >= 0 && carry != 0; i--) {
            carry += sum[i] & 0xFF;
            sum[i] = (byte) carry;
            carry >>>= 8;
        }
        return new ByteVect(sum);
    }

    @Override
    public String toString() {
        // Signum 1 reads the bytes as unsigned, so {0, 1, 0} prints as 256.
        return new BigInteger(1, bytes).toString();
    }
}
