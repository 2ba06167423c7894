// Stand-in name: Material3's time picker state restored from hour, minute and the 24-hour flag.
package app.ui3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
fun PickerState(hour: Int, minute: Int, is24Hour: Boolean): Any = TimePickerState(hour, minute, is24Hour)
