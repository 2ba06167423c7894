package app.buffer;

import java.util.Arrays;

/**
 * Stand-in for kotlinx.serialization's JSON string writer buffer (made-up name): a growing char
 * array and the count of chars written.
 */
public final class CharArrayBuilder {
    public char[] array = new char[128];
    public int size;

    /** Makes room for additional chars after oldSize; returns oldSize. */
    public int ensureCapacity(int oldSize, int additional) {
        int needed = oldSize + additional;
        if (array.length < needed) array = Arrays.copyOf(array, Math.max(needed, array.length * 2));
        return oldSize;
    }

    public void write(String text) {
        ensureCapacity(size, text.length());
        text.getChars(0, text.length(), array, size);
        size += text.length();
    }

    @Override
    public String toString() {
        return new String(array, 0, size);
    }
}
