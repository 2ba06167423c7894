package app.compat;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in (made-up name) for the window insets handed to an insets listener: the real insets in impl. */
public final class IssueOption {
    public final WindowInsetsCompat impl;

    public IssueOption(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    public int getBottomInset() {
        return impl.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
    }
}
