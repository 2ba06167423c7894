/*
 * Contract for anything that reports the kilocalories a user burned on a date.
 */
package de.talmeria.common.data.user;

import de.talmeria.common.data.User;

import java.util.Date;

public interface CardioAct {
	public float getBurnedKcal(User user, Date date);
}
