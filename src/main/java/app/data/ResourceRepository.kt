package app.data

import android.content.Context
import app.data.parse.ListParser
import app.prefs.PagePrefs
import app.util.ConfigStore
import com.dordato.kawaiicraft.modelstand.AdModel
import com.dordato.kawaiicraft.modelstand.RawResourceDto
import com.dordato.kawaiicraft.modelstand.ResourceType
import com.google.gson.Gson

/**
 * Resources from the server with their local state: the page reached per type (PagePrefs), and the unlocked and
 * downloaded ids, kept for good as JSON lists in the "resources" preferences. Blocking calls run off the main thread.
 */
class ResourceRepository(
    private val api: ApiClient,
    private val configStore: ConfigStore,
    private val pagePrefs: PagePrefs,
    context: Context,
) {
    private val prefs = context.getSharedPreferences("resources", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A type that has never loaded starts at page 1.
     */
    fun page(type: ResourceType): Int = pagePrefs.prefs.getInt(type.name, 1)

    fun load(type: ResourceType, page: Int): List<RawResourceDto> =
        markUnlocked(api.resources(type, page)).also { pagePrefs.editor.putInt(type.name, page).apply() }

    fun search(text: String): List<RawResourceDto> = markUnlocked(api.search(text))

    /** Stores the remote config where ConfigStore reads it and returns the ad models. */
    fun loadConfig(): List<AdModel> {
        val config = api.config()
        // apply makes the new values visible to ConfigStore at once and writes them to disk later.
        configStore.editor.putString("AD_RULE", gson.toJson(config.adRule))
            .putString("APP_CONFIG", gson.toJson(config.appConfig))
            .apply()
        return config.ads
    }

    fun isUnlocked(id: String) = id in ids(UNLOCKED)

    fun unlock(id: String) = add(UNLOCKED, id)

    fun isDownloaded(id: String) = id in ids(DOWNLOADED)

    fun markDownloaded(id: String) = add(DOWNLOADED, id)

    private fun markUnlocked(list: List<RawResourceDto>): List<RawResourceDto> {
        val unlocked = ids(UNLOCKED)
        // This sets the flag on the same DTOs and returns the same list; it makes no copies.
        return list.onEach { it.unlocked = it.id in unlocked }
    }

    /**
     * A missing key reads as an empty list.
     */
    private fun ids(key: String): List<String> = prefs.getString(key, null)?.let { ListParser().parseList(it) } ?: emptyList()

    private fun add(key: String, id: String) {
        val ids = ids(key)
        // A duplicate id causes no write; otherwise the whole list is rewritten with the id
        // appended.
        if (id !in ids) prefs.edit().putString(key, gson.toJson(ids + id)).apply()
    }

    private companion object {
        const val UNLOCKED = "UNLOCKED"
        const val DOWNLOADED = "DOWNLOADED"
    }
}
