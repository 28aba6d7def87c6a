package app.torberen.blockads.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A filter list. Its id names the compiled files (id.trie, id.bloom, ...); the *Url fields point
 * at them ("local://id.bloom") or are empty.
 */
@Entity(tableName = "filter_lists")
data class FilterList(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val url: String,
    val description: String = "",
    val isEnabled: Boolean = true,
    val isRemote: Boolean = true,
    val ruleCount: Int = 0,
    val lastUpdated: Long = 0,
    val category: String = "",
    val bloomUrl: String = "",
    val trieUrl: String = "",
    val cssUrl: String = "",
    val scriptletsUrl: String = "",
    val lastCompiledAt: Long = 0,
    val originalUrl: String = ""
)
