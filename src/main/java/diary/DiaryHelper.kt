package diary

/** The nutrition diary state helpers under the name MultiCallback calls (initDiaryState). */
typealias DiaryHelper = app.tracking.UiHelper
