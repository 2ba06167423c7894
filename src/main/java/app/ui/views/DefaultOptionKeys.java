package app.ui.views;

import jp.j_2;

/**
 * Holds only static state and, being abstract, cannot be instantiated directly.
 */
public abstract class DefaultOptionKeys
{
	/**
	 * left default option, created lazily.
	 */
	public static final Object leftKey = op.f_2.L(j_2.NONE, OptionKeyInitializers.LEFT_INIT);
	/**
	 * right default option, created lazily.
	 */
	public static final Object rightKey = op.f_2.L(j_2.NONE, OptionKeyInitializers.RIGHT_INIT);
}
