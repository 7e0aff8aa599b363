/* Stand-ins for the stores that the SDK's KoinModule builds on disk: they hold no data. */
package app.di

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class StubDataStore<T> : DataStore<T> {
    /**
     * Completes empty, unlike DataStore, which emits its stored value.
     */
    override val data: Flow<T> = emptyFlow()

    override suspend fun updateData(transform: suspend (t: T) -> T): T = throw UnsupportedOperationException("no data")
}

class StubDataMigration<T> : DataMigration<T> {
    override suspend fun shouldMigrate(currentData: T): Boolean = false

    override suspend fun migrate(currentData: T): T = currentData

    override suspend fun cleanUp() {}
}
