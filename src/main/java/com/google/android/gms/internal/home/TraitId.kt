package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.google.GrantedPermissions
import com.google.home.google.GrantedPermissionsTrait
import com.google.home.google.UserMetadata

/** An object as the consent repository reads it (the name it gives [zzbpj]). */
internal typealias TraitId = zzbpj

/** An object with the id [objectId] and no traits. */
internal fun CoreObjectData(objectId: String?): TraitId = zzbpj(objectId.orEmpty(), emptyMap(), false)

/** Whether [other] is this object. */
internal fun TraitId.containsObject(other: TraitId?): Boolean = other != null && zza() == other.zza()

/** Whether this application object is the one of the structure [id], as its granted permissions say. */
internal fun TraitId.containsObject(id: Id): Boolean =
  zzb()[GrantedPermissionsTrait.ID]
    ?.let { GrantedPermissionsTrait.Attributes.parseFrom(Base64Codec.decode(it.value())).structureObjectId } == id.id

internal fun TraitId.toGrantedPermissions(homeManager: HomeManagerImpl): GrantedPermissions? =
  ObjectDataConverter.toGrantedPermissions(this, homeManager)

internal fun TraitId.toUserMetadata(homeManager: HomeManagerImpl): UserMetadata? =
  ObjectDataConverter.toUserMetadata(this, homeManager)
