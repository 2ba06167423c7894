/*
 * Holds one shared ComposableBlock, built once at class load around ComposableHolder.Instance.
 */
package app.ui3;

import compose2.ComposableBlock;

public abstract class ContentDefaults {
    public static final ComposableBlock Content;

    static {
        ComposableHolder composableHolder = ComposableHolder.Instance;
        Content = new ComposableBlock(composableHolder, false, -91331245);
    }
}
