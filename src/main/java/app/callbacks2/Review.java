/*
 * Immutable value for one testimonial: a user name, string resource ids for the title and content,
 * and a date. equals, hashCode and toString all cover the same four fields.
 */
package app.callbacks2;

import java.util.Date;

public final class Review {


   public final String username;
   /**
    * title and content are resource ids, so equality compares ids, not the text they resolve to.
    */
   public final int title;
   public final int content;

    public final Date date;

    public Review(String username, int title, int content, Date date) {

        this.username = username;
        this.title = title;
        this.content = content;

        this.date = date;

    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Review)) return false;
        Review review = (Review) o;
        // username and date are dereferenced, so a Review built with either one null throws
        // NullPointerException in equals or hashCode.
        return username.equals(review.username) &&
                title == review.title &&
                content == review.content &&
                date.equals(review.date);
    }


    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier 31, in the same order equals compares
        // them, so equal reviews get equal hashes.
        int result = username.hashCode();
        result = 31 * result + title;
        result = 31 * result + content;
        result = 31 * result + date.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Review(username="+username+", title="+title+", content="+content+", date="+date+")";
    }
}
