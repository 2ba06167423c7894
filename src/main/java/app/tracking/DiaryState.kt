package app.tracking

/** The nutrition diary state helpers under the name CoreAct calls (initDiaryState). */
typealias DiaryState = UiHelper
