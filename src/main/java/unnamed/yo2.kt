package unnamed
import kotlinx.coroutines.flow.flowOf
class yo2 { @JvmField val k = flowOf("dark") }
