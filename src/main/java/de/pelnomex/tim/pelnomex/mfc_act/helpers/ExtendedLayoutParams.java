/*
 * Margin-capable layout parameters that add nothing of their own; the three constructors forward a
 * size, XML attributes or existing parameters to MarginLayoutParams.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
	public ExtendedLayoutParams(int width, int height) {
		super(width, height);
	}

	public ExtendedLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

}
