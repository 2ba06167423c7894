/*
 * Predicate whose behaviour depends on mode. In mode 0 it tests an Article by a case-insensitive
 * title search; any other mode tests a String role for equality with the query.
 */
package app.ui.adapter;

import de.talmeria.common.data.Article;

import java.util.function.Predicate;

public final class ArticleFilter implements Predicate {

	public final int mode;
	public final String query;

	public ArticleFilter(String query, int mode) {
		this.mode = mode;
		this.query = query;
	}

	public final boolean test(Object obj) {
		boolean result;
		switch (mode) {
			case 0: {

				Article article = (Article) obj;
				// Returns true when the title does not contain the query, ignoring case.
				result = !article.getTitle().toLowerCase().contains(query.toLowerCase());
				break;
			}
			// Objects must be Strings here or the cast throws; a null query throws.
			default: {
				String role = (String) obj;
				result = query.equals(role);
				break;
			}
		}

		return result;
	}
}
