// kp.t_2 (names.md R2): the stdlib's empty list under a made-up name (x), e.g. a descriptor's
// empty annotation list.
package kp;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

public final class t_2 {
    private t_2() {
    }

    public static final List<Annotation> x = Collections.emptyList();
}
