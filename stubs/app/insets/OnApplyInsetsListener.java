package app.insets;

import android.view.View;

import app.compat.IssueOption;

/** Stand-in for material's ViewUtils.OnApplyWindowInsetsListener (made-up name). */
public interface OnApplyInsetsListener {
    IssueOption applyInsets(View view, IssueOption insets, InsetsPadding initialPadding);
}
