package de.talmeria.common.data.article;

/**
 * Area of an article.
 *
 */
public enum ArticleArea {
	/**
	 * Reordering constants changes their ordinal(); renaming them changes name().
	 */
	Misc, Training, Nutrition
}
