/*
 * Sets up the home screen. It binds views by id, builds one pager page and one tab title per
 * resource type taken from the stored tab config, and makes the button open search. It then asks
 * for consent info and a review flow. On a background thread it loads the remote config, and when
 * that succeeds it hands the config to AdManager and preloads an interstitial. loadConsentForm is
 * public and calls itself again after each dismissal while consent is still required.
 */
package com.dordato.kawaiicraft.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.data.ResourceRepository
import app.ui.ConsentCallback
import app.ui.NoOpConsentListener
import app.ui.ReviewFlowListener
import app.ui.binding.HomeBinding
import app.ui.fragment.AddOnsFragment
import app.ui.fragment.MapsFragment
import app.ui.fragment.SkinsFragment
import app.ui.fragment.TexturesFragment
import app.util.ConfigStore
import com.dordato.kawaiicraft.addonsmcpe.R
import com.dordato.kawaiicraft.modelstand.ResourceType
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/** Home: a tab of resources per type that the stored TabConfig names (all four without one), and the FAB to search. */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the consent request and read by loadConsentForm; reading it
     * before onCreate throws because it is lateinit.
     */
    lateinit var consentInformation: ConsentInformation

    lateinit var binding: HomeBinding

    private val adManager: AdManager by inject()
    private val repository: ResourceRepository by inject()
    private val configStore: ConfigStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The nulls fill HomeBinding slots that this layout supplies no view for; the arguments
        // follow the constructor's order.
        binding = HomeBinding(findViewById(R.id.root_layout), null, findViewById(R.id.banner_frame), null,
            findViewById(R.id.fab), findViewById(R.id.toolbar), null, findViewById(R.id.tabs), findViewById(R.id.pager))
        setSupportActionBar(binding.toolbar)

        // Stored names not in ResourceType are dropped: ["Skins","Maps","Blocks"] gives Skins,
        // Maps. With no stored config, all four types appear in enum order. A list with no known
        // names gives zero tabs, not the default.
        val tabs = configStore.tabConfig?.tabs?.mapNotNull { name -> ResourceType.values().find { it.name == name } }
            ?: ResourceType.values().toList()
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; a state
        // pager adapter may destroy pages off screen and build them again through getItem.
        binding.pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size

            // Returns a new fragment on each call, because the adapter owns and recreates the
            // instances.
            override fun getItem(position: Int): Fragment = when (tabs[position]) {
                ResourceType.AddOns -> AddOnsFragment()
                ResourceType.Maps -> MapsFragment()
                ResourceType.Skins -> SkinsFragment()
                ResourceType.Textures -> TexturesFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(
                when (tabs[position]) {
                    ResourceType.AddOns -> R.string.tab_addons
                    ResourceType.Maps -> R.string.tab_maps
                    ResourceType.Skins -> R.string.tab_skins
                    ResourceType.Textures -> R.string.tab_textures
                }
            )
        }
        // Tab labels come from getPageTitle, so they follow the same order as the pages.
        binding.tabs.setupWithViewPager(binding.pager)
        binding.fab.setOnClickListener { startActivity(Intent(this, SearchActivityStand::class.java)) }

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(),
            ConsentCallback(this), NoOpConsentListener.INSTANCE)

        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this, reviewManager))

        lifecycleScope.launch {
            // runCatching routes any exception from the config load into onFailure, so a network
            // error is only logged and the ads are then neither set up nor preloaded.
            runCatching { withContext(Dispatchers.IO) { repository.loadConfig() } }
                .onSuccess {
                    // Runs back on the main thread, because withContext returns to
                    // lifecycleScope's dispatcher.
                    adManager.setupAds(it)
                    adManager.loadInterstitial()
                }
                .onFailure { Log.d("config", "remote config failed: $it") }
        }
    }

    /** Loads the consent form and shows it while consent is still required. */
    fun loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, { form ->
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // The dismiss listener calls loadConsentForm again, so the form comes back until
                // the status is no longer REQUIRED.
                form.show(this) { loadConsentForm() }
            }
        }, { error -> Log.d("consent", error.message) })
    }
}
