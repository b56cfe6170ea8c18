/*
 * Carries six optional settings for a consent screen and parcels them under ids 1 to 6. Because it
 * is a data class, equals, hashCode, copy and toString come from those six constructor properties.
 * The constructor is internal, so code outside this module builds instances through create(). Its
 * defaults of null and false let callers pass only the leading values they need.
 */
package com.google.android.gms.home.permissions

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@SafeParcelable.Class(creator = "ConsentScreenOptionsCreator")
data class ConsentScreenOptions @SafeParcelable.Constructor internal constructor(
  @field:SafeParcelable.Field(getter = "getStructureId", id = 1) @SafeParcelable.Param(id = 1) val structureId: String?,
  @field:SafeParcelable.Field(getter="getAllowedStructureIds", id = 2) @SafeParcelable.Param(id = 2) val allowedStructureIds: List<String>?,
  @field:SafeParcelable.Field(getter="isAllowStructureChange", id = 3) @SafeParcelable.Param(id = 3) val isAllowStructureChange: Boolean,
  @field:SafeParcelable.Field(getter = "getInvitationToken", id = 4) @SafeParcelable.Param(id = 4) val invitationToken: String?,
  @field:SafeParcelable.Field(getter = "getAppScope", id = 5) @SafeParcelable.Param(id = 5) val appScope: String?,
  @field:SafeParcelable.Field(getter = "getLocale", id = 6) @SafeParcelable.Param(id = 6) val locale: String?
) : AbstractSafeParcelable() {
  /**
   * Writes the fields in id order, from 1 to 6. Each null string or list is skipped because
   * writeNull is false, and the creator then gives it back as a default when it reads the object.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val objectPosOnParcel = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, structureId, false)
    SafeParcelWriter.writeStringList(dest, 2, allowedStructureIds, false)
    // The boolean has no null form, so false is written explicitly, the same as true.
    SafeParcelWriter.writeBoolean(dest, 3, isAllowStructureChange)
    SafeParcelWriter.writeString(dest, 4, invitationToken, false)
    SafeParcelWriter.writeString(dest, 5, appScope, false)
    SafeParcelWriter.writeString(dest, 6, locale, false)

    // Writes the final length at the position recorded by beginObjectHeader, which closes the
    // object so readers can skip fields they do not know.
    SafeParcelWriter.finishObjectHeader(dest, objectPosOnParcel)
  }

  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<ConsentScreenOptions> = zza() as Parcelable.Creator<ConsentScreenOptions>

    @JvmStatic
    @JvmOverloads
    fun create(
        structureId: String? = null,
        allowedStructureIds: List<String>? = null,
        isAllowStructureChange: Boolean = false,
        invitationToken: String? = null,
        appScope: String? = null,
        locale: String? = null
    ): ConsentScreenOptions = ConsentScreenOptions(
        structureId,
        allowedStructureIds,
        isAllowStructureChange,
        invitationToken,
        appScope,
        locale)
  }
}
