/*
 * Shows one Resource passed in by intent, lets the user download it, then install or open it.
 * onCreate binds the view model to the layout, loads the resource and wires the image pager, the
 * native ad and several LiveData observers. A Download event makes the view model start a
 * download, and its Started event stores the DownloadManager id. A completion broadcast with that
 * id clears isDownloading and reports DownloadCompleted, and resourceProperties then decides which
 * of the download and open buttons is shown. The receiver registered in onCreate is unregistered
 * in onDestroy, so those two calls stay paired.
 */
package com.dordato.kawaiicraft.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.ads.AdManager
import app.ui.DownloadButtonListener as DownloadClickListener
import app.ui.ImagesObserver
import app.ui.ResourceClickListener as OpenClickListener
import app.ui.adapter.ImageSliderAdapter as ImagePagerAdapter
import app.ui.binding.AdSmallBinding as AdUnifiedSmallBinding
import app.ui.binding.DetailBinding as ActivityItemDetailBinding
import app.ui.binding.NativeAdBinding as AdUnifiedBinding
import app.util.ResourceUtilsKt.ADDON_EXTENSIONS as supportedExtensions
import app.util.ResourceUtilsKt.getFileExtension as fileExtension
import app.util.ResourceUtilsKt.showToast
import app.util.ResourceUtilsKt.toVisibility
import app.util.SingleEvent as Event
import app.viewmodel.DownloadViewModel as DetailViewModel
import app.viewmodel.resources.ResourceViewModel as SharedViewModel
import com.dordato.kawaiicraft.addonsmcpe.R
import com.dordato.kawaiicraft.modelstand.Resource
import com.dordato.kawaiicraft.modelstand.ResourceProperties
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailActivityStand : AppCompatActivity() {

    val viewModel: DetailViewModel by viewModel()

    lateinit var binding: ActivityItemDetailBinding

    val adManager: AdManager by inject()

    private val resourceViewModel: SharedViewModel by viewModel()

    /**
     * Lazy, so the adapter is built on first use in onCreate, after the view model is available,
     * over the view model's image list.
     */
    val pagerAdapter: ImagePagerAdapter by lazy { ImagePagerAdapter(viewModel.images, supportFragmentManager) }

    @JvmField
    val adDisplayListener = object : AdDisplayListener {
        // adHidden and adNotDisplayed both send AdClosed, so the view model gets the same action
        // whether the ad was shown and closed or never shown.
        override fun adHidden(ad: Ad?) {
            viewModel.onAction(DetailViewModel.Action.AdClosed)
        }

        override fun adDisplayed(ad: Ad?) {
        }

        override fun adClicked(ad: Ad?) {
        }

        override fun adNotDisplayed(ad: Ad?) {
            viewModel.onAction(DetailViewModel.Action.AdClosed)
        }

    }

    /**
     * Holds 0 until a Started event stores the real id; the receiver compares each completion id
     * against this value.
     */
    private var downloadId: Long? = ZERO.toLong()

    /**
     * Stays true from the Started event until the matching completion broadcast, and onBackPressed
     * refuses to leave while it is true.
     */
    private var isDownloading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityItemDetailBinding.inflate(layoutInflater).apply {
            setViewModel(this@DetailActivityStand.viewModel)
            lifecycleOwner = this@DetailActivityStand
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Needs the "RESOURCE" extra that newIntent writes; if the extra is missing, the cast
        // throws.
        val resource = intent.getSerializableExtra("RESOURCE") as Resource

        viewModel.loadResource(resource)
        setContentView(binding.root)

        // Set up ViewPager
        binding.pager.adapter = pagerAdapter

        viewModel.resource.observe(this, ImagesObserver(this))

        // Kept invisible until the resourceProperties observer sets the real visibility.
        binding.downloadButton.visibility = View.INVISIBLE
        binding.downloadButton.setOnClickListener(DownloadClickListener(this))

        // Load native ad
        val from = LayoutInflater.from(this)
        val adContainer = binding.bannerFrame
        // The full ad layout is inflated without a parent. Both ad bindings go to the ad manager
        // together with the banner frame that holds them.
        val bindNativeAd = AdUnifiedBinding.bind(from.inflate(R.layout.ad_unified, null, false))
        val bindGoogleAd = AdUnifiedSmallBinding.inflate(from)

        adManager.loadGoogleNativeAd(adContainer, bindNativeAd, bindGoogleAd)

        viewModel.downloadEvent.observe(this, object : Observer<Event<DetailViewModel.DownloadEvent>> {
            override fun onChanged(event: Event<DetailViewModel.DownloadEvent>?) {
                // For handle state for download
                event?.consume()?.let { content ->
                    when (content) {
                        is DetailViewModel.DownloadEvent.Download ->
                            viewModel.downloadResource(content.resource)

                        is DetailViewModel.DownloadEvent.Started -> {
                            downloadId = content.downloadId
                            isDownloading = true
                            showToast(this@DetailActivityStand, getString(R.string.download_started))
                        }
                    }

                }
            }

        })


        // A second observer on the same resource, separate from ImagesObserver; this one
        // configures the open button.
        viewModel.resource.observe(this, ResourceObserver())

        viewModel.resourceProperties.observe(this, object : Observer<ResourceProperties> {
            override fun onChanged(it: ResourceProperties?) {
                // The !! throws if the properties are null. The two buttons get opposite flags:
                // downloaded false passes true for the download button and false for the open
                // button, and true reverses this.
                binding.downloadButton.visibility = toVisibility(!it!!.downloaded)

                binding.openButton.visibility = toVisibility(it.downloaded)


            }

        })

        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /**
     * The open button follows the shown resource; its click reads [observed] from here.
     */
    inner class ResourceObserver : Observer<Resource> {
        /**
         * Gives the outer activity to code that holds this observer, such as the OpenClickListener
         * built below.
         */
        val activity get() = this@DetailActivityStand
        lateinit var observed: Resource

        override fun onChanged(observed: Resource) {
            // Stores the latest resource first, so the open click always reads the one shown now.
            this.observed = observed
            binding.openButton.let {
                it.setOnClickListener(OpenClickListener(this, observed))
                // The label depends on the resource's file extension: if it is in the supported
                // list the button says install, otherwise it offers to open the download folder.
                it.text = if (supportedExtensions.contains(fileExtension(observed))) {
                    getString(R.string.install)
                } else {
                    getString(R.string.open_download_dir)
                }

            }

        }
    }

    override fun onBackPressed() {
        // While a download runs, back only shows the leave toast; the toolbar home button goes
        // through this same check.
        if (!isDownloading) {
            super.onBackPressed()
        } else {
            showToast(this, getString(R.string.leave))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Broadcast receiver for download
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra gives -1, which the check below rejects; broadcasts for
            // other downloads fail the id comparison and are ignored.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            if (id > -1L && id == downloadId) {
                showToast(this@DetailActivityStand, getString(R.string.download_complete))
                isDownloading = false
                viewModel.onAction(DetailViewModel.Action.DownloadCompleted)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(downloadReceiver)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.menu_share -> {
                viewModel.shareContent(this)
            }
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    companion object {
        const val ZERO = 0

        fun newIntent(context: Context, resource: Resource): Intent {
            val intent = Intent(context, DetailActivityStand::class.java)
            // Writes the key that onCreate reads back with getSerializableExtra.
            intent.putExtra("RESOURCE", resource)
            return intent
        }

    }
}
