// Stand-in (made-up name): the period a goal is set for (the celebration picks its colours by it).
package app.goals.model

enum class GoalPeriod { DAY, WEEK }
