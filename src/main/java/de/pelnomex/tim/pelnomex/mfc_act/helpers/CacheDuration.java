/*
 * Holds one constant, two days in milliseconds (172,800,000).
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import java.util.concurrent.TimeUnit;

public final class CacheDuration {
	public static final long twoDaysInMillis = TimeUnit.DAYS.toMillis(2L);
}
