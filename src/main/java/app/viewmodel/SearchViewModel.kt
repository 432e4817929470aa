/*
 * Keeps the last query and runs it again on refresh. Each search runs on the IO dispatcher and
 * posts its result to results on the main thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ResourceRepository
import com.dordato.kawaiicraft.modelstand.RawResourceDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The search screen's results; a failed search gives an empty list. */
class SearchViewModel(private val repository: ResourceRepository) : ViewModel() {

    val results = MutableLiveData<List<RawResourceDto>>()
    /**
     * Stays empty until search runs, so refresh before any search sends an empty query.
     */
    private var query = ""

    fun search(text: String) {
        query = text
        refresh()
    }

    /** Runs the last search again. */
    fun refresh() {
        viewModelScope.launch {
            // Any failure, such as a network error or a bad response, becomes an empty list
            // instead of an error.
            results.value = runCatching { withContext(Dispatchers.IO) { repository.search(query) } }.getOrDefault(emptyList())
        }
    }

    fun unlock(dto: RawResourceDto) {
        repository.unlock(dto.id)
        // Also sets the flag on the dto in memory, so rows already shown read as unlocked without
        // a new search.
        dto.unlocked = true
    }
}
