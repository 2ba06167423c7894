/*
 * Groups a list of articles under one heading title.
 */
package app.ui.adapter;

import java.util.List;

public final class ArticleSection {
    public final String title;
    public final List articles;

    public ArticleSection(String title, List articles) {
        this.title = title;
        this.articles = articles;
    }
}
