/*
 * A composable wrapper that resolves two text styles from typography tokens and provides the
 * supporting style as the local text style. It then emits a Surface whose content is a remembered
 * SurfaceContentLambda carrying the title style and the captured lambdas and colours.
 */
package app.ui3;

import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose.ProvidedLocal;
import compose2.ComposableBlock;
import compose2.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import text.TextAppearance;
import tokens.TypographyKeyTokens;

public final class SurfaceContentLambda2 implements Function2 {
    public final Function2 content;
    public final long padding;
    public final Function2 header;
    public final ComposableBlock colors;
    public final long background;

    /**
     * Arguments go into fields by position, not by name. The first Function2 becomes content, the
     * ComposableBlock becomes colors, the second Function2 becomes header, and the two longs
     * become background and padding.
     */
    public SurfaceContentLambda2(Function2 lambda2, ComposableBlock lambda, Function2 lambda3, long j, long j2) {
        this.content = lambda2;
        this.colors = lambda;
        this.header = lambda3;
        this.background = j;
        this.padding = j2;
    }

    @Override
    public final Object invoke(Object composer, Object l) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) l).intValue();
        boolean canSkip = false;
        // When the low two bits equal 2, the call is marked skippable, which makes shouldExecute's
        // second argument false.
        if ((intValue & 3) == 2) {
            canSkip = true;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(intValue & 1, !canSkip)) {
            TextAppearance supportingStyle = TypographyResolver.resolve(TypographyKeyTokens.supportingStyle, composerImpl);
            TextAppearance titleStyle = TypographyResolver.resolve(TypographyKeyTokens.titleStyle, composerImpl);
            ProvidedLocal providedStyle = TextLocals.localTextStyle.provides(supportingStyle);
            long background = this.background;
            long padding = this.padding;
            Function2 content = this.content;
            ComposableBlock colors = this.colors;
            Function2 header = this.header;
            // The inner lambda is wrapped by rememberLambda under key 969655473 and receives the
            // title style resolved above along with the captured values. Surface gets the provided
            // style and the fixed flags 56.
            ComposerKt.Surface(providedStyle, ComposableLambdas.rememberLambda(969655473, new SurfaceContentLambda(content, colors, header, titleStyle, background, padding), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
