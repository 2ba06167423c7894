// Stand-in: ViewPager's page record (androidx.viewpager ItemInfo, package-private there) under a
// made-up name; app.sort.ItemComparator kind 20 orders pages by their position b.
package fb;

public class c_2 {
    /** The page position. */
    public int b;
}
