// ki.h0_2: Guava's ImmutableList under a made-up name (static holder): y(e) = ImmutableList.of(e).
package ki;

import com.google.common.collect.ImmutableList;

public final class h0_2 {
    private h0_2() {
    }

    public static <E> ImmutableList<E> y(E element) {
        return ImmutableList.of(element);
    }
}
