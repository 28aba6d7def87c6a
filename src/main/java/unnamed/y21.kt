package unnamed

import androidx.compose.runtime.mutableStateOf

/** Compose state helpers merged under one name. */
object y21 {
    /** mutableStateOf */
    @JvmStatic fun u(value: Any?): cf1 = MutableStateOf(mutableStateOf(value))
}
