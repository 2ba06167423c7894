/*
 * Exposes one public array of eight resource ids and declares nothing else.
 */
package calendarscroll;

public abstract class ThemeAttributes {
    // Styleable attribute resource ids.
    public static final int[] ATTRIBUTES = new int[]{2130968993, 2130968994, 2130968996, 2130968997, 2130969001, 2130969002, 2130969003, 2130969004};
}
