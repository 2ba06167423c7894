/*
 * Drives search over CoachArticle's list as the user types. beforeTextChanged saves the old text
 * length in scrollPosition. onTextChanged resets the list for empty input and filters otherwise.
 * afterTextChanged rebuilds and refilters when the text got shorter.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.CoachArticle;

public final class SearchTextWatcher implements TextWatcher {

    public final CoachArticle article;

    public SearchTextWatcher(CoachArticle article) {
        this.article = article;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        // Compares with the length saved in beforeTextChanged; for example, editing "abc" to "ab"
        // gives 2 < 3, so the list is rebuilt and filtered by "ab".
        if (editable.toString().length() < article.scrollPosition) {
            // text got shorter: reset the list, then filter it again
            article.setupList(article.rootView);
            CoachArticle.filterArticles(article, editable.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Must run before afterTextChanged, which reads this saved length.
        article.scrollPosition = (charSequence.length());
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // reset list if input is empty; else filter list
        if (charSequence.toString().equals("")) {
            article.setupList(article.rootView);
        } else
        {
            CoachArticle.filterArticles(article, charSequence.toString());
        }
    }
}
