package app.ui.shape

/** The corner rounding of an option card's picture, in percent of its size (100: a circle). */
data class CornerRadius(val percent: Int)
