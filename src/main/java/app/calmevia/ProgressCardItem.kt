/*
 * Data for one progress card; a null title or iconRes hides that view.
 */
package app.calmevia

import androidx.annotation.DrawableRes

class ProgressCardItem(val title: String?, val value: String, val description: String, val highlighted: Boolean, @DrawableRes val iconRes: Int?)
