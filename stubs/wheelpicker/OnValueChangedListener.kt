// The wheel picker library's change listener under a second name (see picker.OnValueChangeListener).
package wheelpicker

typealias OnValueChangedListener = picker.OnValueChangeListener
