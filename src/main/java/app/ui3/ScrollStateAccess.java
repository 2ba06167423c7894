/*
 * Read and write access to a first index, offset and size, plus a reverse flag.
 */
package app.ui3;

public interface ScrollStateAccess {
    int getFirstIndex();

    void setFirstIndex(int value);

    int getOffset();

    void setOffset(int value);

    int getSize();

    void setSize(int value);

    boolean isReverse();
}
