// Stand-in for a media3 player listener under its made-up name (the real interface can't be
// named with certainty): the two flag callbacks that ChartValueFormatter's listener body calls.
package j7;

public interface o0_2 {
    void l(boolean value);

    void w(boolean value);
}
