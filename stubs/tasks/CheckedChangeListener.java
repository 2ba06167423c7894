// Stand-in: Play services Tasks' success listener under a made-up name (tg.OnSuccess is the
// listener the task stand-in calls).
package tasks;

public interface CheckedChangeListener extends tg.OnSuccess {
}
