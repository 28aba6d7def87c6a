package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The saved items stored as JSON under PreferenceKeys.SAVED_ITEMS. */
@Serializable
class ItemList(val items: List<String> = emptyList()) {
    companion object {
        fun decode(json: String): ItemList = Json.decodeFromString(json)
    }
}
