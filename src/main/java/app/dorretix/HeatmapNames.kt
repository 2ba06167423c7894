package app.dorretix

// The heatmap's layer colour and size stand under a second name in MuscleHeatmap.
typealias ErrorCapture = MuscleColor
typealias DecodeRequest = MuscleScale
