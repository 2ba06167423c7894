// Stand-in for a library-internal class of the Compose runtime (its growable vector, whose backing
// array and size the runtime reads directly); only the members the hub names
// (app.clicks.RegenerationQuestController's dispatcher role).
package compose4;

import java.util.Arrays;

public final class CheckedChangeListener {
    /** The elements; only the first size of them are in use. */
    public Object[] content;
    public int size;

    public CheckedChangeListener(Object[] content) {
        this.content = content;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
        return true;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], element)) {
                return true;
            }
        }
        return false;
    }

    /** Removes the first element equal to the given one; false when there is none. */
    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], element)) {
                System.arraycopy(content, i + 1, content, i, size - i - 1);
                content[--size] = null;
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
