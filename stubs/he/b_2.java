// Stand-in (made-up name): the chart's axis label formatter, a(value) being the label; charts read
// it as formatting.AxisValueFormatter (format3).
package he;

public interface b_2 extends formatting.AxisValueFormatter {
    String a(float value);

    @Override
    default String format3(float value) {
        return a(value);
    }
}
