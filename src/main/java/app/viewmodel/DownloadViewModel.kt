/*
 * Holds one resource's detail state as LiveData and routes the download flow. loadResource sets
 * the resource and its properties, with the downloaded and unlocked flags taken from
 * ResourceRepository. dispatch, and onAction after a closed ad, turn a selection into an
 * OpenDetail event and otherwise turn the shown resource into a Download event. downloadResource
 * enqueues the file and posts Started with the DownloadManager id. DownloadCompleted marks the
 * resource as downloaded, both in storage and in its properties.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.BaseUrlWrapper
import app.data.ResourceRepository
import app.util.ResourceUtilsKt
import app.util.SingleEvent
import app.util.files.ExternalCacheLocation
import com.dordato.kawaiicraft.addonsmcpe.R
import com.dordato.kawaiicraft.modelstand.Resource
import com.dordato.kawaiicraft.modelstand.ResourceProperties
import java.io.File

/**
 * One resource on its way to the user: the detail screen shows [resource] and downloads it; the search screen selects a
 * result and, once the ad gate lets it, opens it ([event]).
 */
class DownloadViewModel(
    private val app: Application,
    private val repository: ResourceRepository,
    private val baseUrl: BaseUrlWrapper,
) : ViewModel() {

    @JvmField
    val resource = MutableLiveData<Resource>()

    /** The shown resource's image paths; the image slider shares this list. */
    val images = mutableListOf<String>()
    /**
     * Derived from the resource, with the downloaded and unlocked flags read from storage.
     */
    val resourceProperties = MutableLiveData<ResourceProperties>()
    val downloadEvent = MutableLiveData<SingleEvent<DownloadEvent>>()
    val event = MutableLiveData<SingleEvent<Event>>()

    /**
     * Set by Select and read by Download; while it is set, Download opens the detail screen
     * instead of downloading. reset clears it.
     */
    private var selected: Resource? = null

    sealed class DownloadEvent {
        class Download(val resource: Resource) : DownloadEvent()
        class Started(val downloadId: Long) : DownloadEvent()
    }

    sealed class Event {
        class OpenDetail(@JvmField val resource: Resource) : Event()
    }

    sealed class Action {
        object AdClosed : Action()
        object DownloadCompleted : Action()
    }

    sealed class DetailNavigation {
        class Select(val resource: Resource) : DetailNavigation()
        object Download : DetailNavigation()
    }

    fun loadResource(resource: Resource) {
        this.resource.value = resource
        resourceProperties.value = ResourceUtilsKt.toResourceProperty(resource)
            .copy(downloaded = repository.isDownloaded(resource.id), unlocked = repository.isUnlocked(resource.id))
    }

    fun reset() {
        selected = null
    }

    /** Download goes on from a selection (search: open its detail) or else from the shown resource (detail: download it). */
    fun dispatch(navigation: DetailNavigation) {
        when (navigation) {
            is DetailNavigation.Select -> selected = navigation.resource
            // After Select(r), Download posts OpenDetail(r). With nothing selected it posts
            // Download for the shown resource, and with neither it does nothing. The selection
            // stays set after it is used.
            DetailNavigation.Download -> selected?.let { event.value = SingleEvent(Event.OpenDetail(it)) }
                ?: resource.value?.let { downloadEvent.value = SingleEvent(DownloadEvent.Download(it)) }
        }
    }

    fun onAction(action: Action) {
        when (action) {
            // A closed ad goes the same way as a Download dispatch.
            Action.AdClosed -> dispatch(DetailNavigation.Download)
            Action.DownloadCompleted -> resource.value?.let {
                repository.markDownloaded(it.id)
                // copy keeps the other properties; if no properties are loaded yet, nothing
                // changes.
                resourceProperties.value = resourceProperties.value?.copy(downloaded = true)
            }
        }
    }

    /** Enqueues the resource's file with the system DownloadManager, into the external cache. */
    fun downloadResource(resource: Resource) {
        // Only the first file is downloaded; an empty files list throws IndexOutOfBoundsException.
        val request = DownloadManager.Request(Uri.parse(baseUrl.url(resource.files[0])))
            .setTitle(resource.name)
            .setDestinationUri(Uri.withAppendedPath(ExternalCacheLocation(app).uri, downloadedFile(resource).name))
        val id = (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        downloadEvent.value = SingleEvent(DownloadEvent.Started(id))
    }

    /**
     * The name is whatever follows the last '/', so "x/y/z.zip" gives z.zip.
     */
    fun downloadedFile(resource: Resource) = File(app.externalCacheDir, resource.files[0].substringAfterLast('/'))

    fun shareContent(activity: Activity) {
        // Without a shown resource, sharing does nothing.
        val shown = resource.value ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, shown.name)
            .putExtra(Intent.EXTRA_TEXT, "${shown.name}\n${shown.desc.orEmpty()}\n${baseUrl.url(shown.files[0])}")
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_via)))
    }
}
