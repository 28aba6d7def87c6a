package unnamed

/** The filter data the engine blocks with. */
class FilterRepository {
    // TODO(issue 6)
    suspend fun load() {
    }
}
