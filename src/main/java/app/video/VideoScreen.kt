package app.video

/** The exercise page that shows the exercise's video (LambdaDispatcher2's last kind draws it). */
typealias VideoScreen = exerciseinfo.ExerciseInstructionsFragment

/** The same page as the video body reads it (currentEntry: the exercise shown). */
typealias VideoHost = exerciseinfo.ExerciseInstructionsFragment
