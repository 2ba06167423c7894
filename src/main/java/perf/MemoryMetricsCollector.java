/*
 * Samples the process heap on one background thread and stores each reading as a MemoryReading.
 * startCollecting schedules a MemorySampleTask at a fixed rate, replacing any earlier schedule.
 * Each run calls buildMemoryMetric and adds a non-null result to queue, a concurrent queue, so it
 * can be read from another thread without locking.
 */
package perf;

import com.google.firebase.perf.util.StorageUnit;
import com.google.firebase.perf.util.l_2;
import com.google.protobuf.p_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.PerfLogger;
import metrics.MemoryReading;

public final class MemoryMetricsCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public ScheduledFuture samplingFuture;
    public long samplingIntervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue queue;
    public final Runtime runtime;

    public MemoryMetricsCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.samplingFuture = null;
        // Stays -1 until startCollecting records an interval.
        this.samplingIntervalMs = -1L;
        this.executor = executor;
        this.queue = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    /**
     * Synchronized, so two callers cannot interleave the cancel and reschedule steps and leave two
     * schedules running.
     */
    public final synchronized void startCollecting(long samplingIntervalMs, l_2 timer) {
        this.samplingIntervalMs = samplingIntervalMs;
        if (samplingFuture != null) {
            // cancel(false) lets a sample that is already running finish instead of interrupting
            // it.
            samplingFuture.cancel(false);
            samplingFuture = null;
        }
        try {
        // Delay 0 takes the first sample at once; an interval of zero or less makes
        // scheduleAtFixedRate throw IllegalArgumentException, which is not caught here.
        samplingFuture = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, timer, 0), 0L, samplingIntervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // A refused schedule is only logged: samplingFuture stays null while
            // samplingIntervalMs keeps the new value.
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryReading buildMemoryMetric(l_2 timer) {
        if (timer == null) {
            // The sample task skips a null result, so no reading is queued.
            return null;
        }
        long start = timer.x;
        // The timestamp is the timer's stored x value plus its b() result.
        long end = timer.b() + start;
        p_2 builder = MemoryReading.newBuilder();
        builder.i();
        MemoryReading.setTimestamp((MemoryReading) builder.y, end);
        StorageUnit unit = StorageUnit.BYTES;
        Runtime runtime = this.runtime;
        // Used heap is total minus free bytes, converted to kilobytes and narrowed to int; for
        // example, 64 MiB total with 16 MiB free gives 50331648 bytes, which is 49152 KB.
        int usedKb = com.bumptech.glide.d_2.w((unit.toKilobytes(runtime.totalMemory() - runtime.freeMemory())));
        builder.i();
        MemoryReading.setUsedMemoryKb((MemoryReading) builder.y, usedKb);
        return (MemoryReading) builder.g();
    }
}
