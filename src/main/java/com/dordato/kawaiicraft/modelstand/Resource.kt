package com.dordato.kawaiicraft.modelstand

import java.io.Serializable

/** A resource as the screens pass it around (in intents, too). */
data class Resource(
    val images: List<String>,
    val updatedAt: String?,
    val userId: String?,
    val rewarded: Boolean,
    val name: String,
    val files: List<String>,
    val createdAt: String?,
    val id: String,
    val category: String?,
    val version: String?,
    val desc: String?,
) : Serializable

/** A resource as the server sends it; [unlocked] is local state, set from the stored unlocked ids. */
data class RawResourceDto(
    val images: List<String>,
    val updatedAt: String?,
    val userId: String?,
    val rewarded: Boolean,
    val name: String,
    val files: List<String>,
    val createdAt: String?,
    val id: String,
    val category: String?,
    val version: String?,
    val desc: String?,
    var unlocked: Boolean = false,
)

data class ResourceProperties(
    val id: String,
    val category: String?,
    val rewarded: Boolean,
    val downloaded: Boolean,
    val unlocked: Boolean,
)

/**
 * The names are matched as text against TabConfig.tabs, so a renamed constant drops its tab from a
 * stored config.
 */
enum class ResourceType { AddOns, Maps, Skins, Textures }
