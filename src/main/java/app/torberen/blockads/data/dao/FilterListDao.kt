package app.torberen.blockads.data.dao

import app.torberen.blockads.data.entities.FilterList
import kotlinx.coroutines.flow.Flow

/** Data Access Object for the filter_lists table. */
interface FilterListDao {
    fun getAll(): Flow<List<FilterList>>

    /** Returns the new row's id. */
    suspend fun insert(filterList: FilterList): Long

    suspend fun update(filterList: FilterList)
}
