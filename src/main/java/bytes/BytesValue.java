/*
 * Wraps a copied prefix of a byte array as a value whose equality and hash follow the byte
 * contents, and whose string form is lowercase hex inside Bytes(...).
 */
package bytes;

import java.util.Arrays;

public final class BytesValue {
    public final byte[] data;

    public BytesValue(byte[] source, int length) {
        // Copies the first length bytes, so later changes to source do not show here; a negative
        // length throws NegativeArraySizeException, and one above source.length throws
        // IndexOutOfBoundsException.
        this.data = new byte[length];
        System.arraycopy(source, 0, this.data, 0, length);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(((BytesValue) o).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Bytes(");
        byte[] array = this.data;
        // Sized for exactly two hex digits per byte.
        StringBuilder hex = new StringBuilder(array.length * 2);
        for (byte b : array) {
            // Masking maps bytes to 0..255 so negative values index the digits correctly; for
            // example, byte -1 becomes 255, written as f then f.
            int value = b & 0xFF;
            hex.append("0123456789abcdef".charAt(value / 16));
            hex.append("0123456789abcdef".charAt(value % 16));
        }
        return builder.append(hex.toString()).append(")").toString();
    }
}
