package app.quest

/** The summary page a question list belongs to, under the name the list adapter takes it by. */
typealias BundleSource = QuestSummaryDialog
