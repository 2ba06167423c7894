package app.training

/** The running training's observer (the rest-timer sound player CoreAct registers) under the training screen's name. */
typealias ActiveTrainingObserver = PauseSoundPlayer
