package com.dordato.kawaiicraft.modelstand

/** One ad network's unit ids, from the remote config; [name] is an [AdType] name. */
data class AdModel(
    val name: String,
    val appOpen: String?,
    val interstitial: String?,
    val rewarded: String?,
    val native: String?,
)

/** Every [interval]-th click shows an interstitial; the backups name the [AdType] used when AdMob has no ad. */
data class AdRule(val interval: Int, val interstitialBackup: String?, val rewardBackup: String?)

/**
 * These are compared by name with AdModel.name and the AdRule backups. Renaming a constant stops
 * it matching config that uses the old name.
 */
enum class AdType { AdMob, Fan, Unity, StartApp, MoPub }

/** The [ResourceType] names that the home screen shows as tabs, in order. */
data class TabConfig(val tabs: List<String>)

/** The remote config as the server sends it. */
data class RemoteConfig(val ads: List<AdModel>, val adRule: AdRule?, val appConfig: TabConfig?)
