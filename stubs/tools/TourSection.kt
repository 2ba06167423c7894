// Stand-in: the sections of the feature tour (tour.TourGuide).
package tools

enum class TourSection { NUTRITION }
