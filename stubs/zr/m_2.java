package zr;

import java.util.concurrent.ConcurrentHashMap;

/** The subscriber-scan caches: a, subscriber class to its methods; b, four reusable scan states. */
public final class m_2 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();
    public static final a8.q_2[] b = new a8.q_2[4];

    private m_2() {
    }
}
