/*
 * settingsFlow and saveDisplayState both go through store, which keeps one DataStore per file
 * path. Reading maps the stored int to DisplaySettings; saving replaces it, and the flow then
 * emits the new value.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import enums.InformationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

/** The display settings: [displayState] is the number of the chosen info card (the card dialog's radio tag). */
data class DisplaySettings(val displayState: Int) {
    /**
     * Computed from displayState on every read, so an out-of-range number reads as the first card.
     */
    val displayType: InformationType
        get() = InformationType.of(displayState)
}

/** The GPS camera's settings, kept with DataStore: the info card chosen in the card dialog, the first one until then. */
object SettingsDataStore {
    /**
     * The key's name is what is stored on disk; renaming it makes saved choices read as 0.
     */
    private val DISPLAY_STATE = intPreferencesKey("display_state")

    // One store per file (DataStore allows one active instance for a file), made on first use for the
    // context's files directory.
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    private fun store(context: Context): DataStore<Preferences> {
        val file = context.preferencesDataStoreFile("camera_gps_settings")
        // computeIfAbsent runs the factory at most once per path, so concurrent first calls share
        // one store.
        return stores.computeIfAbsent(file.path) { PreferenceDataStoreFactory.create { file } }
    }

    fun settingsFlow(context: Context): Flow<DisplaySettings> =
        store(context).data.map { DisplaySettings(it[DISPLAY_STATE] ?: 0) }

    suspend fun saveDisplayState(context: Context, displayState: Int) {
        store(context).edit { it[DISPLAY_STATE] = displayState }
    }
}
