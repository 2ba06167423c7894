/*
 * Builds twelve animation values once in init and exposes them as read-only fields, with
 * value-style toString, hashCode and equals over all twelve. Non-delayed values come from
 * d_2.t(500, 0, x_2.b, 2), and delayed ones from x1_2(500, 600, x_2.b). The w0 calls pair these
 * specs with a second argument that differs by direction: RetrofitFactory(28) and
 * RetrofitFactory(29) for the plain left pair, SelectorFunction(0) and SelectorFunction(1) for the
 * delayed left pair, and ConfigLambda(8) for every right variant.
 */
package ui.animation

import app.factories.RetrofitFactory
import app.ui.ConfigLambda
import p.c1_2
import p.e1_2
import p.w0
import q.d_2
import q.j_2
import q.x1_2
import q.x_2

class AnimationSpecs {
    val fadeInAnimation: c1_2
    val fadeOutAnimation: e1_2
    val tweenAnimationSpec: j_2
    val tweenAnimationSpecDelayed: j_2
    val slideInLeftAnimation: c1_2
    val slideOutLeftAnimation: e1_2
    val slideInRightAnimation: c1_2
    val slideOutRightAnimation: e1_2
    val slideInLeftAnimationDelayed: c1_2
    val slideOutLeftAnimationDelayed: e1_2
    val slideInRightAnimationDelayed: c1_2
    val slideOutRightAnimationDelayed: e1_2

    init {
        // Each field gets its own freshly built spec instead of one shared instance, so equality
        // between these values rests on how the spec types define equals.
        val fadeInAnimCopy = w0.d(d_2.t(500, 0, x_2.b, 2), 2)
        val fadeOutAnimCopy = w0.e(d_2.t(500, 0, x_2.b, 2), 2)
        val tweenAnimationSpecCopy = d_2.t(500, 0, x_2.b, 2)
        val tweenAnimationSpecDelayedCopy = x1_2(500, 600, x_2.b)
        val slideInLeftAnimationCopy = w0.j(d_2.t(500, 0, x_2.b, 2), RetrofitFactory(28))
        val slideOutLeftAnimationCopy = w0.m(d_2.t(500, 0, x_2.b, 2), RetrofitFactory(29))
        val slideInRightAnimationCopy = w0.j(d_2.t(500, 0, x_2.b, 2), ConfigLambda(8))
        val slideOutRightAnimationCopy = w0.m(d_2.t(500, 0, x_2.b, 2), ConfigLambda(8))
        // SelectorFunction indices 0 and 1 both negate an Int argument, so the delayed left pair
        // receives a function that maps, for example, 120 to -120.
        val slideInLeftAnimationDelayedCopy = w0.j(x1_2(500, 600, x_2.b), SelectorFunction(0))
        val slideOutLeftAnimationDelayedCopy = w0.m(x1_2(500, 600, x_2.b), SelectorFunction(1))
        // Both delayed right values use the same ConfigLambda(8) argument, matching the
        // non-delayed right pair.
        val slideInRightAnimationDelayedCopy = w0.j(x1_2(500, 600, x_2.b), ConfigLambda(8))
        val slideOutRightAnimationDelayedCopy = w0.m(x1_2(500, 600, x_2.b), ConfigLambda(8))
        // All twelve vals are assigned exactly once here, after every local has been built, as
        // Kotlin requires for final fields set in init.
        this.fadeInAnimation = fadeInAnimCopy
        this.fadeOutAnimation = fadeOutAnimCopy
        this.tweenAnimationSpec = tweenAnimationSpecCopy
        this.tweenAnimationSpecDelayed = tweenAnimationSpecDelayedCopy
        this.slideInLeftAnimation = slideInLeftAnimationCopy
        this.slideOutLeftAnimation = slideOutLeftAnimationCopy
        this.slideInRightAnimation = slideInRightAnimationCopy
        this.slideOutRightAnimation = slideOutRightAnimationCopy
        this.slideInLeftAnimationDelayed = slideInLeftAnimationDelayedCopy
        this.slideOutLeftAnimationDelayed = slideOutLeftAnimationDelayedCopy
        this.slideInRightAnimationDelayed = slideInRightAnimationDelayedCopy
        this.slideOutRightAnimationDelayed = slideOutRightAnimationDelayedCopy
    }

    /**
     * The text begins with "Animation(" rather than the class name and then lists every field in
     * declaration order.
     */
    override fun toString(): String {
        val s = StringBuilder()
                .append("Animation(fadeInAnimation=")
                .append(this.fadeInAnimation)
                .append(", fadeOutAnimation=")
                .append(this.fadeOutAnimation)
                .append(", tweenAnimationSpec=")
                .append(this.tweenAnimationSpec)
                .append(", tweenAnimationSpecDelayed=")
                .append(this.tweenAnimationSpecDelayed)
                .append(", slideInLeftAnimation=")
                .append(this.slideInLeftAnimation)
                .append(", slideOutLeftAnimation=")
                .append(this.slideOutLeftAnimation)
                .append(", slideInRightAnimation=")
                .append(this.slideInRightAnimation)
                .append(", slideOutRightAnimation=")
                .append(this.slideOutRightAnimation)
                .append(", slideInLeftAnimationDelayed=")
                .append(this.slideInLeftAnimationDelayed)
                .append(", slideOutLeftAnimationDelayed=")
                .append(this.slideOutLeftAnimationDelayed)
                .append(", slideInRightAnimationDelayed=")
                .append(this.slideInRightAnimationDelayed)
                .append(", slideOutRightAnimationDelayed=")
                .append(this.slideOutRightAnimationDelayed)
                .append(')')
                .toString()
        return s
    }

    /**
     * The hash folds all twelve field hashes in declaration order, multiplying the running value
     * by 31 before each addition. Int overflow simply wraps. Because equals compares exactly these
     * fields, equal instances always hash the same.
     */
    public override fun hashCode(): Int {
        var res = this.fadeInAnimation.hashCode()
        res = ((res * 31) + this.fadeOutAnimation.hashCode())
        res = ((res * 31) + this.tweenAnimationSpec.hashCode())
        res = ((res * 31) + this.tweenAnimationSpecDelayed.hashCode())
        res = ((res * 31) + this.slideInLeftAnimation.hashCode())
        res = ((res * 31) + this.slideOutLeftAnimation.hashCode())
        res = ((res * 31) + this.slideInRightAnimation.hashCode())
        res = ((res * 31) + this.slideOutRightAnimation.hashCode())
        res = ((res * 31) + this.slideInLeftAnimationDelayed.hashCode())
        res = ((res * 31) + this.slideOutLeftAnimationDelayed.hashCode())
        // The intermediate result is the same fold up to the eleventh field, and the twelfth is
        // added to it on the next line.
        val result = ((res * 31) + this.slideInRightAnimationDelayed.hashCode())
        res = ((result * 31) + this.slideOutRightAnimationDelayed.hashCode())
        return res
    }

    /**
     * The identity check is a shortcut, and a null or different type returns false. After that,
     * each field is compared with != in the same order, which delegates to that field's own
     * equals.
     */
    public override fun equals(param: Any?): Boolean {
        if (this === param) return true
        if (param !is AnimationSpecs) return false
        val secondObject = param as AnimationSpecs
        if (this.fadeInAnimation != secondObject.fadeInAnimation) return false
        if (this.fadeOutAnimation != secondObject.fadeOutAnimation) return false
        if (this.tweenAnimationSpec != secondObject.tweenAnimationSpec) return false
        if (this.tweenAnimationSpecDelayed != secondObject.tweenAnimationSpecDelayed) return false
        if (this.slideInLeftAnimation != secondObject.slideInLeftAnimation) return false
        if (this.slideOutLeftAnimation != secondObject.slideOutLeftAnimation) return false
        if (this.slideInRightAnimation != secondObject.slideInRightAnimation) return false
        if (this.slideOutRightAnimation != secondObject.slideOutRightAnimation) return false
        if (this.slideInLeftAnimationDelayed != secondObject.slideInLeftAnimationDelayed) return false
        if (this.slideOutLeftAnimationDelayed != secondObject.slideOutLeftAnimationDelayed) return false
        if (this.slideInRightAnimationDelayed != secondObject.slideInRightAnimationDelayed) return false
        if (this.slideOutRightAnimationDelayed != secondObject.slideOutRightAnimationDelayed) return false
        return true
    }
}
