package state

import app.network3.MultiStateHolder

private var diaryStateHolder: MultiStateHolder? = null

/** The nutrition diary's state holder, replaced when the first check-in starts (MultiCallback). */
var AppState.stateHolder: MultiStateHolder
    get() = diaryStateHolder!!
    set(value) {
        diaryStateHolder = value
    }
