package com.google.home

import com.google.android.gms.internal.home.StructureImpl
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.UserMetadataTrait

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Returns a flow of the set of consented [DeviceType]s for this structure. */
@HomeExperimentalApi
public fun Structure.consentedDeviceTypes(): Flow<Set<DeviceTypeFactory<out DeviceType>>> =
  (this as StructureImpl).homeManager.zzv().observeConsentedTypes(this).map { it.orEmpty() }

/**
 * Returns a flow of the map of [FeatureConsentType]s to their [ConsentStatus]es for this
 * structure.
 */
@HomeExperimentalApi
public fun Structure.featureConsentStatus(): Flow<Map<FeatureConsentType, ConsentStatus>> =
  (this as StructureImpl).homeManager.zzv().observeFeatureStatuses(this).map { it?.statuses.orEmpty() }

/** Returns the user metadata values associated with the account of this structure. */
@HomeExperimentalApi
public suspend fun Structure.fetchUserMetadata(): UserMetadataTrait.UserMetadataValues? =
  (this as StructureImpl).homeManager.zzv().fetchUserMetadata(this)
