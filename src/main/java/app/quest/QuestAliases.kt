package app.quest

/** The summary page a question list belongs to, under the name the list adapter takes it by. */
typealias BundleSource = QuestSummaryDialog

/** The onboarding user held by the state holder, read the way this package's Kotlin files read it. */
val app.util2.AppStateHolder.orCreateUser: de.talmeria.common.data.User get() = getOrCreateUser()
