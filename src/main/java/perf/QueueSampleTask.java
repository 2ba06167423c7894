/*
 * Runnable that builds a GaugeReading from a GaugeCollector and a timer on each run and appends it
 * to the collector's queue. Both kind branches do identical work, so kind does not change
 * behaviour.
 */
package perf;

import com.google.firebase.perf.util.l_2;

import metrics.GaugeReading;

public final class QueueSampleTask implements Runnable {
    public final int kind;
    public final GaugeCollector collector;
    public final l_2 timer;

    /**
     * The collector and timer are fixed at creation, so repeated runs reuse the same pair.
     */
    public QueueSampleTask(GaugeCollector collector, l_2 timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                l_2 timer = this.timer;
                GaugeCollector collector = this.collector;
                GaugeReading metric = collector.buildReading(timer);
                // Only non-null readings are added; a null result leaves the queue unchanged.
                if (metric != null) {
                    collector.queue.add(metric);
                    return;
                }
                return;
            default:
                l_2 timer2 = this.timer;
                GaugeCollector collector2 = this.collector;
                GaugeReading metric2 = collector2.buildReading(timer2);
                if (metric2 != null) {
                    collector2.queue.add(metric2);
                    return;
                }
                return;
        }
    }
}
