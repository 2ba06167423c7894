/*
 * Immutable pair of start and end indexes, compared by value. The constructor stores both fields,
 * then reports a negative start or an end below start through Preconditions.check.
 */
package app.compose;

import checks.Preconditions;
import text.StringFormatter;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        if (start < 0) {
            Preconditions.check("negative start index");
        }
        if (end < start) {
            Preconditions.check("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) other;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * start + end, so Interval(2, 5) hashes to 62 + 5 = 67. Large values wrap
        // around on overflow.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        // The builder, the end value and the closing parenthesis are handed to
        // StringFormatter.format, whose result is returned.
        return StringFormatter.format(sb, this.end, ')');
    }
}
