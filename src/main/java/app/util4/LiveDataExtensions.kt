package app.util4

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Observes the live data for owner's lifetime, skipping null values. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> if (value != null) observer(value) }
}
