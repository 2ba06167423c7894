// Stand-in for MPAndroidChart's value formatter interface (the library is not served): turns an
// axis or data value into the label the chart draws.
package formatting;

public interface AxisValueFormatter {
    String format3(float value);
}
