// Stand-in: RecyclerView's prefetch task (GapWorker.Task, package-private in androidx.recyclerview)
// under a made-up name; app.sort.ItemComparator kind 24 orders tasks: with a view first, then
// immediate ones, then by higher velocity b and lower distance c.
package ka;

public class m_2 {
    /** immediate */
    public boolean a;
    /** viewVelocity */
    public int b;
    /** distanceToItem */
    public int c;
    /** the RecyclerView to prefetch in, or null */
    public Object d;
    /** position */
    public int e;
}
