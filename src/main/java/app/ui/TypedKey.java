/*
 * Bundles the key and type functions with the composable builder for one interval.
 * SlotTableBuilder creates these, ComposableLambda's branch 0 reads builder directly, and key and
 * type are exposed through ItemKeyProvider.
 */
package app.ui;

import app.compose.ItemKeyProvider;
import compose2.ComposableBlock;
import kotlin.jvm.functions.Function1;

public final class TypedKey implements ItemKeyProvider {
    public final Function1 key;
    public final Function1 type;
    public final ComposableBlock builder;

    public TypedKey(Function1 key, Function1 type, ComposableBlock builder) {
        this.key = key;
        this.type = type;
        this.builder = builder;
    }

    @Override // app.compose.ItemKeyProvider
    public final Function1 getKey() {
        return this.key;
    }

    @Override // app.compose.ItemKeyProvider
    public final Function1 getType() {
        return this.type;
    }
}
