/*
 * Static source of six testimonials, three for women and three for men, built once when the class
 * loads. Dates are parsed from day-month text, so each Date carries the formatter's default year.
 * female and male expose the same list objects as womenReviews and menReviews.
 */
package app.callbacks2;

import de.pelnomex.tim.mfc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ReviewData {

    public static final List<Review> womenReviews;
    public static final List<Review> menReviews;

    private static Date asDate(String dateWithoutYear) throws ParseException {
        // Parses in the device locale, so "18-10" gives the eighteenth of October; text that
        // doesn't match dd-MM throws ParseException, which the static block turns into
        // ExceptionInInitializerError.
        Date result = new SimpleDateFormat("dd-MM", Locale.getDefault()).parse(dateWithoutYear);
        if (result == null) {
            result = new Date();
        }
        return result;
    }

    static {
        try {
            Review firstMale = new Review("lifter2020", R.string.loading_screen_review_m_deve2018_title, R.string.loading_screen_review_m_deve2018_content, asDate("18-10"));
            Review secondMale = new Review("Ben", R.string.loading_screen_review_m_dave_title, R.string.loading_screen_review_m_dave_content, asDate("11-08"));
            Review thirdMale = new Review("Marco B.", R.string.loading_screen_review_m_fabio_title, R.string.loading_screen_review_m_fabio_content, asDate("27-09"));

            Review firstFemale = new Review("Julia", R.string.loading_screen_review_w_susanne_title, R.string.loading_screen_review_w_susanne_content, asDate("02-01"));
            Review secondFemale = new Review("Nora", R.string.loading_screen_review_w_sandy_title, R.string.loading_screen_review_w_sandy_content, asDate("07-11"));
            Review thirdFemale = new Review("Lena", R.string.loading_screen_review_w_hannah_title, R.string.loading_screen_review_w_hannah_content, asDate("16-05"));

            // Arrays.asList gives fixed-size lists: set works, but add or remove throws
            // UnsupportedOperationException.
            womenReviews = java.util.Arrays.asList(new Review[]{firstFemale, secondFemale, thirdFemale});
            menReviews = java.util.Arrays.asList(new Review[]{firstMale, secondMale, thirdMale});
        } catch (ParseException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The lists under the names the review carousel reads. */
    public static final List<Review> female = womenReviews;
    /**
     * Must stay below the static block, because menReviews is a blank final assigned there and
     * reading it earlier would not compile.
     */
    public static final List<Review> male = menReviews;
}
