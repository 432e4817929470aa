package app.viewmodel.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ResourceRepository
import app.ui.resource.ResourceState
import app.util.SingleEvent
import com.dordato.kawaiicraft.modelstand.RawResourceDto
import com.dordato.kawaiicraft.modelstand.Resource
import com.dordato.kawaiicraft.modelstand.ResourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One tab's list: pages of one resource type, the selection that a row tap makes, and the unlock by rewarded ad. */
class ResourceViewModel(private val repository: ResourceRepository) : ViewModel() {

    val items = MutableLiveData<List<ResourceState>>()
    val loading = MutableLiveData(false)
    val navigation = MutableLiveData<SingleEvent<Resource>>()

    private var type: ResourceType? = null
    private val loaded = mutableListOf<RawResourceDto>()
    private var endReached = false
    private var selected: Resource? = null

    /** Loads page 1 of [type] once; later calls keep the list. */
    fun load(type: ResourceType) {
        if (this.type == null) {
            this.type = type
            refresh()
        }
    }

    fun refresh() = fetch(1)

    /** The next page after the one kept in PagePrefs, until a page comes back empty or fails. */
    fun loadMore() {
        val type = type ?: return
        // Paging waits while a fetch is running. It stops once a page comes back empty or fails,
        // and refresh() lifts that stop when page 1 has items.
        if (loading.value != true && !endReached) fetch(repository.page(type) + 1)
    }

    private fun fetch(page: Int) {
        val type = type ?: return
        loading.value = true
        viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { repository.load(type, page) } }
            // The list is cleared only when page 1 returns, so the old rows stay until then; a
            // failed page 1 leaves it empty.
            if (page == 1) loaded.clear()
            // A failure counts like an empty page: getOrNull() is null, so endReached turns true.
            endReached = result.getOrNull().isNullOrEmpty()
            loaded += result.getOrDefault(emptyList())
            loading.value = false
            publish()
        }
    }

    private fun publish() {
        // An empty list becomes one Idle row rather than none, for example after a failed first
        // load.
        items.value = if (loaded.isEmpty()) listOf(ResourceState.Idle.INSTANCE) else loaded.map { ResourceState.ResourceModel(it, false) }
    }

    fun reset() {
        selected = null
    }

    fun onEvent(event: ResourceEvent) {
        when (event) {
            is ResourceEvent.Select -> selected = event.resource
            // Navigate with nothing selected does nothing.
            ResourceEvent.Navigate -> selected?.let { navigation.value = SingleEvent(it) }
        }
    }

    /** The reward was earned: the selected resource is unlocked for good, its row redrawn, and its detail opened. */
    fun unlock() {
        val resource = selected ?: return
        repository.unlock(resource.id)
        // This marks the kept DTOs themselves, so the unlock survives later publishes and appended
        // pages.
        loaded.filter { it.id == resource.id }.forEach { it.unlocked = true }
        publish()
        onEvent(ResourceEvent.Navigate)
    }
}
