/*
 * Builds a fixed set of shared ListSaver and ResponseDelivery constants once, when the class
 * initializes. Every ListSaver here is made from the same integer 14, two provider objects and
 * false, so the constants differ only in which provider instances they hold. Each ResponseDelivery
 * pairs two such objects. The fields are final and are never reassigned after the static block
 * runs. The one helper method resolves a value through a ScopeResolver with a Boolean.FALSE
 * fallback and uses none of the constants.
 */
package app.ui.theme;

import app.saver.ListSaver;
import app.scope.ComposeScope;
import app.scope.ScopeResolver;
import app.ui.IntProvider;
import app.ui3.LambdaDispatcher;

/**
 * Holds only static members, so it is used through its constants and resolveOrDefault rather than
 * through instances.
 */
public abstract class ValueResolver {
    /**
     * Twenty-two ListSaver constants are declared; each is assigned exactly once in the static
     * block below.
     */
    public static final ListSaver fadeInSpec;
    public static final ListSaver fadeOutSpec;
    public static final ListSaver slideInSpec;
    public static final ListSaver slideOutSpec;
    public static final ListSaver scaleInSpec;
    public static final ListSaver scaleOutSpec;
    public static final ListSaver expandSpec;
    public static final ListSaver shrinkSpec;
    public static final ListSaver bounceSpec;
    public static final ListSaver overshootSpec;
    public static final ListSaver dampedSpec;
    public static final ListSaver linearSpec;
    public static final ListSaver easeInSpec;
    public static final ListSaver easeOutSpec;
    public static final ListSaver easeInOutSpec;
    public static final ListSaver decelerateSpec;
    public static final ListSaver accelerateSpec;
    /**
     * Ten ResponseDelivery constants, each built from a pair of objects; all except fadeTransition
     * receive newly constructed instances.
     */
    public static final ResponseDelivery fadeTransition;
    public static final ResponseDelivery slideTransition;
    public static final ResponseDelivery scaleTransition;
    public static final ResponseDelivery expandTransition;
    public static final ListSaver snapSpec;
    public static final ListSaver snapFloatSpec;
    public static final ResponseDelivery resizeTransition;
    public static final ResponseDelivery moveTransition;
    public static final ResponseDelivery rotateTransition;
    public static final ListSaver pulseSpec;
    public static final ListSaver wobbleSpec;
    public static final ListSaver jumpSpec;
    public static final ResponseDelivery tweenTransition;
    public static final ResponseDelivery keyframeTransition;
    public static final ResponseDelivery sequenceTransition;

    static {
        // Every ListSaver follows this shape: 14 first and false last, with only the two middle
        // arguments varying between constants.
        fadeInSpec = new ListSaver(
                14,
                new IntProvider(18),
                new LambdaDispatcher(28),
                false
        );

        // IntProvider receives 18 through 29 across the file, each value once, whether inside a
        // ListSaver or a ResponseDelivery.
        fadeOutSpec = new ListSaver(
                14,
                new IntProvider(25),
                new SpecProvider(10),
                false
        );

        // Holder receives 0 through 18 across the file, each value once.
        slideInSpec = new ListSaver(
                14,
                new Holder(7),
                new SpecProvider(22),
                false
        );

        slideOutSpec = new ListSaver(
                14,
                new Holder(14),
                new SpecProvider(24),
                false
        );

        scaleInSpec = new ListSaver(
                14,
                new Holder(16),
                new SpecProvider(25),
                false
        );

        scaleOutSpec = new ListSaver(
                14,
                new IntProvider(23),
                new SpecProvider(7),
                false
        );

        expandSpec = new ListSaver(
                14,
                new Holder(4),
                new SpecProvider(18),
                false
        );

        shrinkSpec = new ListSaver(
                14,
                new Holder(15),
                new SpecProvider(26),
                false
        );

        bounceSpec = new ListSaver(
                14,
                new Holder(17),
                new SpecProvider(27),
                false
        );

        // LambdaDispatcher fills the second slot in just three ListSavers, with 27, 28 and 29;
        // every other ListSaver has a SpecProvider there.
        overshootSpec = new ListSaver(
                14,
                new Holder(18),
                new LambdaDispatcher(27),
                false
        );

        dampedSpec = new ListSaver(
                14,
                new IntProvider(19),
                new LambdaDispatcher(29),
                false
        );

        // SpecProvider receives 0 through 27 across the file, each value once, split between
        // ListSaver and ResponseDelivery constants.
        linearSpec = new ListSaver(
                14,
                new IntProvider(20),
                new SpecProvider(0),
                false
        );

        easeInSpec = new ListSaver(
                14,
                new IntProvider(21),
                new SpecProvider(1),
                false
        );

        easeOutSpec = new ListSaver(
                14,
                new IntProvider(22),
                new SpecProvider(2),
                false
        );

        easeInOutSpec = new ListSaver(
                14,
                new IntProvider(24),
                new SpecProvider(3),
                false
        );

        decelerateSpec = new ListSaver(
                14,
                new IntProvider(26),
                new SpecProvider(4),
                false
        );

        accelerateSpec = new ListSaver(
                14,
                new IntProvider(27),
                new SpecProvider(5),
                false
        );

        // The only constant built from existing objects instead of new ones: it holds whatever
        // StateHolder.INSTANCE and TransitionHolder.INSTANCE refer to when this block runs.
        fadeTransition = new ResponseDelivery(StateHolder.INSTANCE, TransitionHolder.INSTANCE);

        // The remaining ResponseDelivery constants each take a new IntProvider or Holder first and
        // a new SpecProvider second.
        slideTransition = new ResponseDelivery(
                new IntProvider(28),
                new SpecProvider(6)
        );

        scaleTransition = new ResponseDelivery(
                new IntProvider(29),
                new SpecProvider(8)
        );

        expandTransition = new ResponseDelivery(
                new Holder(0),
                new SpecProvider(9)
        );

        snapSpec = new ListSaver(
                14,
                new Holder(1),
                new SpecProvider(11),
                false
        );

        snapFloatSpec = new ListSaver(
                14,
                new Holder(2),
                new SpecProvider(12),
                false
        );

        resizeTransition = new ResponseDelivery(
                new Holder(3),
                new SpecProvider(13)
        );

        moveTransition = new ResponseDelivery(
                new Holder(5),
                new SpecProvider(14)
        );

        rotateTransition = new ResponseDelivery(
                new Holder(6),
                new SpecProvider(15)
        );

        pulseSpec = new ListSaver(
                14,
                new Holder(8),
                new SpecProvider(16),
                false
        );

        wobbleSpec = new ListSaver(
                14,
                new Holder(9),
                new SpecProvider(17),
                false
        );

        jumpSpec = new ListSaver(
                14,
                new Holder(10),
                new SpecProvider(19),
                false
        );

        tweenTransition = new ResponseDelivery(
                new Holder(11),
                new SpecProvider(20)
        );

        keyframeTransition = new ResponseDelivery(
                new Holder(12),
                new SpecProvider(21)
        );

        // This is the last assignment in the block. Because every field is static final, each must
        // be assigned exactly once here or the class would not compile.
        sequenceTransition = new ResponseDelivery(
                new Holder(13),
                new SpecProvider(23)
        );

    }

    /**
     * Returns the resolver's result for a non-null value and Boolean.FALSE in every other case. A
     * null value skips the resolver entirely, and a null result from the resolver also falls back.
     * As a result, a caller can't tell a null input from a resolver that returned null or
     * Boolean.FALSE itself.
     */
    public static final Object resolveOrDefault(Object value, ScopeResolver resolver, ComposeScope scope) {
        if (value != null) {
            Object resolved = resolver.resolve(scope, value);
            if (resolved != null) return resolved;
        }
        return Boolean.FALSE;
    }
}
