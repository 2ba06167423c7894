package app.training

/** The screen an exercise swap was started from (ExerciseSwapFragment.listener). */
interface ExifStream
