package app.belvora;

import android.view.View;

import ka.h1_2;

/**
 * Shared superclass for the view holders in this package.
 */
public abstract class BaseViewHolder extends h1_2 {

    public BaseViewHolder(View v) {
        super(v);
    }
}
