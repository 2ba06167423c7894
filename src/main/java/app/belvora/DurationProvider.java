/*
 * Supplies a duration, a start time and a volume value.
 */
package app.belvora;

public interface DurationProvider {
    int getDuration();

    long getStartTime();

    double getVolume();
}
