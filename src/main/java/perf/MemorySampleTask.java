/*
 * Runnable that the collector's scheduler runs for each memory sample: it builds a reading from
 * the collector and the timer, then appends the reading to the collector's queue. Both kind
 * branches do the same work, so kind does not change behaviour.
 */
package perf;

import com.google.firebase.perf.util.l_2;

import metrics.MemoryReading;

public final class MemorySampleTask implements Runnable {
    public final int kind;
    public final MemoryMetricsCollector collector;
    public final l_2 timer;

    /**
     * The collector and timer are fixed for the task's lifetime, so every run samples against the
     * same timer.
     */
    public MemorySampleTask(MemoryMetricsCollector collector, l_2 timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                l_2 timer = this.timer;
                MemoryMetricsCollector collector = this.collector;
                MemoryReading metric = collector.buildMemoryMetric(timer);
                // A null reading, which comes from a null timer, is dropped, since
                // ConcurrentLinkedQueue rejects null with NullPointerException.
                if (metric != null) {
                    collector.queue.add(metric);
                    return;
                }
                return;
            default:
                l_2 timer2 = this.timer;
                MemoryMetricsCollector collector2 = this.collector;
                MemoryReading metric2 = collector2.buildMemoryMetric(timer2);
                if (metric2 != null) {
                    collector2.queue.add(metric2);
                    return;
                }
                return;
        }
    }
}
