/*
 * Wraps a camera face-library trait with one readable attribute, faceLibraryStatus, and ten
 * commands. The companion registers the trait with PlatformTraitFactory, giving it the trait name,
 * enum adapters, a constructor lambda and a table of commands keyed by id. Commands can take two
 * paths. Companion builders return automation Command objects whose field maps hold only the
 * non-null arguments. Instance methods suspend and call sendCommand with a request payload and a
 * response parser. update copies the current attributes, applies the caller's changes, hands back
 * a new instance before writing, then writes them.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.HomeException
import com.google.home.NoOpDescriptor
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.automation.Command
import com.google.home.automation.TypedExpression
import com.google.home.automation.fieldSelect

/**
 * Because the constructor is private, instances come only from the factory lambda below and from
 * update. Attribute reads delegate to the attributes snapshot, and update builds a new instance
 * rather than changing this one.
 */
class FaceLibrary
private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: FaceLibraryTrait.Attributes,
) :
  PlatformTrait(metadata, client),
  FaceLibraryTrait.Attributes,
  Updatable<FaceLibrary, FaceLibraryTrait.MutableAttributes> {
  // The adapter map keys "FaceLibraryStatus" and "FaceCategory" are type names, and the first
  // matches Attribute.faceLibraryStatus.typeName. A command must appear in the commandId table for
  // the factory to know it, and the table lists all ten request types used below.
  companion object : TraitFactory<FaceLibrary>(
    PlatformTraitFactory(
      "home.platform.traits.camera.FaceLibraryTrait",
      FaceLibraryTrait.Attributes,
      mapOf(
        "FaceLibraryStatus" to FaceLibraryTrait.FaceLibraryStatus.adapter,
        "FaceCategory" to FaceLibraryTrait.FaceCategory.adapter,
      ),
      { metadata, client, attr: FaceLibraryTrait.Attributes -> FaceLibrary(metadata, client, attr) },
      emptyMap(),
      mapOf(
        FaceLibraryTrait.GetFaces.commandId to FaceLibraryTrait.GetFaces,
        FaceLibraryTrait.GetFacesByInstances.commandId to FaceLibraryTrait.GetFacesByInstances,
        FaceLibraryTrait.UpdateFace.commandId to FaceLibraryTrait.UpdateFace,
        FaceLibraryTrait.MergeFaces.commandId to FaceLibraryTrait.MergeFaces,
        FaceLibraryTrait.RemoveFaces.commandId to FaceLibraryTrait.RemoveFaces,
        FaceLibraryTrait.GetFaceInstances.commandId to FaceLibraryTrait.GetFaceInstances,
        FaceLibraryTrait.MoveFaceInstances.commandId to FaceLibraryTrait.MoveFaceInstances,
        FaceLibraryTrait.RemoveFaceInstances.commandId to FaceLibraryTrait.RemoveFaceInstances,
        FaceLibraryTrait.RemoveLibrary.commandId to FaceLibraryTrait.RemoveLibrary,
        FaceLibraryTrait.GiveFaceFeedback.commandId to FaceLibraryTrait.GiveFaceFeedback,
      ),
    ),
  ) {
    // Builds an automation reference to the status attribute from the trait name and the enum's
    // tag (1u), so automations can name the attribute without a live instance.
    val faceLibraryStatus: com.google.home.automation.Attribute<FaceLibraryTrait.FaceLibraryStatus> =
      com.google.home.automation.Attribute(
        "home.platform.traits.camera.FaceLibraryTrait",
        Attribute.faceLibraryStatus.tag,
        null,
      )

    // Lets an automation expression over a FaceLibrary select its status as a typed sub-expression
    // via the Attribute field descriptor.
    val TypedExpression<FaceLibrary>.faceLibraryStatus: TypedExpression<FaceLibraryTrait.FaceLibraryStatus>
      @Throws(HomeException::class)
      get() = fieldSelect(Attribute.faceLibraryStatus)

    // Scans the enum constants in declaration order and returns the first whose tag matches, or
    // null. For example, 1u gives faceLibraryStatus and 2u gives null.
    override fun getAttributeById(tagId: UInt): Field? =
      Attribute.values().firstOrNull { it.tag == tagId }

    // Matches the Kotlin constant name, which here equals fieldName "faceLibraryStatus". The
    // comparison is case-sensitive, so "FaceLibraryStatus" returns null.
    @ShowFirstParty
    override fun getAttributeByName(name: String): Field? =
      Attribute.values().firstOrNull { it.name == name }

    // A null faceId adds no entry, so the Command carries an empty field map rather than a null
    // value.
    fun getFaceInstances(faceId: String? = null): Command {
      val commandId = FaceLibraryTrait.GetFaceInstances.commandId
      val map = mutableMapOf<Field, Any>()
      if (faceId != null) {
        map[FaceLibraryTrait.GetFaceInstances.GetFaceInstancesRequest.CommandFields.faceId] = faceId
      }
      return Command(FaceLibrary, commandId, map)
    }

    // Each filter is optional and added independently. For example, getFaces(faceCategories = c)
    // yields a map with just the faceCategories entry.
    fun getFaces(
      faceIds: FaceLibraryTrait.FaceIds? = null,
      faceCategories: FaceLibraryTrait.FaceCategories? = null,
    ): Command {
      val commandId = FaceLibraryTrait.GetFaces.commandId
      val map = mutableMapOf<Field, Any>()
      if (faceIds != null) {
        map[FaceLibraryTrait.GetFaces.GetFacesRequest.CommandFields.faceIds] = faceIds
      }
      if (faceCategories != null) {
        map[FaceLibraryTrait.GetFaces.GetFacesRequest.CommandFields.faceCategories] = faceCategories
      }
      return Command(FaceLibrary, commandId, map)
    }

    // The list is required and stored as given, so an empty list still produces an entry.
    fun getFacesByInstances(faceInstanceIdsList: List<String>): Command {
      val commandId = FaceLibraryTrait.GetFacesByInstances.commandId
      val map = mutableMapOf<Field, Any>()
      map[FaceLibraryTrait.GetFacesByInstances.GetFacesByInstancesRequest.CommandFields.faceInstanceIdsList] =
        faceInstanceIdsList
      return Command(FaceLibrary, commandId, map)
    }

    // Either feedback kind may be given, both, or neither. With neither, the Command's field map
    // is empty.
    fun giveFaceFeedback(
      faceInstancePositiveFeedback: FaceLibraryTrait.FaceInstancePositiveFeedback? = null,
      faceInstanceNegativeFeedback: FaceLibraryTrait.FaceInstanceNegativeFeedback? = null,
    ): Command {
      val commandId = FaceLibraryTrait.GiveFaceFeedback.commandId
      val map = mutableMapOf<Field, Any>()
      if (faceInstancePositiveFeedback != null) {
        map[FaceLibraryTrait.GiveFaceFeedback.GiveFaceFeedbackRequest.CommandFields.faceInstancePositiveFeedback] =
          faceInstancePositiveFeedback
      }
      if (faceInstanceNegativeFeedback != null) {
        map[FaceLibraryTrait.GiveFaceFeedback.GiveFaceFeedbackRequest.CommandFields.faceInstanceNegativeFeedback] =
          faceInstanceNegativeFeedback
      }
      return Command(FaceLibrary, commandId, map)
    }

    // faceIdsToMergeList is always put in the map. mergedFaceId and name appear only when
    // non-null, and name goes under the field object spelled Name.
    fun mergeFaces(mergedFaceId: String? = null, faceIdsToMergeList: List<String>, name: String? = null): Command {
      val commandId = FaceLibraryTrait.MergeFaces.commandId
      val map = mutableMapOf<Field, Any>()
      if (mergedFaceId != null) {
        map[FaceLibraryTrait.MergeFaces.MergeFacesRequest.CommandFields.mergedFaceId] = mergedFaceId
      }
      map[FaceLibraryTrait.MergeFaces.MergeFacesRequest.CommandFields.faceIdsToMergeList] = faceIdsToMergeList
      if (name != null) {
        map[FaceLibraryTrait.MergeFaces.MergeFacesRequest.CommandFields.Name] = name
      }
      return Command(FaceLibrary, commandId, map)
    }

    // Same shape as mergeFaces: the instance list is required, while the target faceId and name
    // are optional entries.
    fun moveFaceInstances(faceId: String? = null, faceInstanceIdsList: List<String>, name: String? = null): Command {
      val commandId = FaceLibraryTrait.MoveFaceInstances.commandId
      val map = mutableMapOf<Field, Any>()
      if (faceId != null) {
        map[FaceLibraryTrait.MoveFaceInstances.MoveFaceInstancesRequest.CommandFields.faceId] = faceId
      }
      map[FaceLibraryTrait.MoveFaceInstances.MoveFaceInstancesRequest.CommandFields.faceInstanceIdsList] =
        faceInstanceIdsList
      if (name != null) {
        map[FaceLibraryTrait.MoveFaceInstances.MoveFaceInstancesRequest.CommandFields.Name] = name
      }
      return Command(FaceLibrary, commandId, map)
    }

    // Only the instance id list is sent, and it is put in the map even when empty.
    fun removeFaceInstances(faceInstanceIdsList: List<String>): Command {
      val commandId = FaceLibraryTrait.RemoveFaceInstances.commandId
      val map = mutableMapOf<Field, Any>()
      map[FaceLibraryTrait.RemoveFaceInstances.RemoveFaceInstancesRequest.CommandFields.faceInstanceIdsList] =
        faceInstanceIdsList
      return Command(FaceLibrary, commandId, map)
    }

    // Carries just the face id list, with no optional fields.
    fun removeFaces(faceIdsList: List<String>): Command {
      val commandId = FaceLibraryTrait.RemoveFaces.commandId
      val map = mutableMapOf<Field, Any>()
      map[FaceLibraryTrait.RemoveFaces.RemoveFacesRequest.CommandFields.faceIdsList] = faceIdsList
      return Command(FaceLibrary, commandId, map)
    }

    // The command takes no parameters, so an immutable empty map is enough.
    fun removeLibrary(): Command {
      val commandId = FaceLibraryTrait.RemoveLibrary.commandId
      val map = emptyMap<Field, Any>()
      return Command(FaceLibrary, commandId, map)
    }

    // Every argument is optional, so updateFace() with no arguments gives a Command with an empty
    // field map.
    fun updateFace(id: String? = null, name: String? = null, category: FaceLibraryTrait.FaceCategory? = null): Command {
      val commandId = FaceLibraryTrait.UpdateFace.commandId
      val map = mutableMapOf<Field, Any>()
      if (id != null) {
        map[FaceLibraryTrait.UpdateFace.UpdateFaceRequest.CommandFields.id] = id
      }
      if (name != null) {
        map[FaceLibraryTrait.UpdateFace.UpdateFaceRequest.CommandFields.Name] = name
      }
      if (category != null) {
        map[FaceLibraryTrait.UpdateFace.UpdateFaceRequest.CommandFields.category] = category
      }
      return Command(FaceLibrary, commandId, map)
    }
  }

  // Read straight from the snapshot passed at construction. The type is nullable to match the
  // Attributes interface, even though the Attribute entry declares isNullable false.
  override val faceLibraryStatus: FaceLibraryTrait.FaceLibraryStatus?
    get() = attributes.faceLibraryStatus

  // Points back at the companion, so the instance's factory and the Command targets above are the
  // same object.
  override val factory: TraitFactory<FaceLibrary> = FaceLibrary

  // Field descriptors for the trait's attributes. tag drives getAttributeById and fieldSelect, and
  // typeName ties a field to its adapter in the factory map.
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * Tag 1u, a single enum value (not a list), declared non-nullable, with no nested descriptor.
     */
    faceLibraryStatus(
      "faceLibraryStatus",
      1u,
      "FaceLibraryStatus",
      Type.Enum,
      false,
      NoOpDescriptor,
      false,
    );
  }

  // The order matters: the copy keeps this instance's attributes unchanged, and init edits only
  // the copy. optimisticReturn sees the new instance before write runs, so if write throws the
  // caller has already seen values that were not stored.
  override suspend fun update(
    optimisticReturn: (FaceLibrary) -> Unit,
    init: (FaceLibraryTrait.MutableAttributes) -> Unit,
  ): FaceLibrary {
    val newAttr = FaceLibraryTrait.MutableAttributes(attributes)
    init(newAttr)
    val updated = FaceLibrary(metadata, traitClient, newAttr)
    optimisticReturn(updated)
    write(FaceLibraryTrait.Attributes, newAttr, true)
    return updated
  }

  // Suspends until the response arrives, then decodes it into a list of face instances. A null
  // faceId is passed through in the payload unchanged.
  suspend fun getFaceInstances(faceId: String? = null): List<FaceLibraryTrait.FaceInstance> {
    return sendCommand(
      FaceLibraryTrait.GetFaceInstances.commandId,
      FaceLibraryTrait.GetFaceInstances.RequestPayload(faceId),
      FaceLibraryTrait.GetFaceInstances.ResponseParser(),
    )
  }

  // The payload carries both optional filters, and the parser decodes the reply into a list of
  // faces.
  suspend fun getFaces(
    faceIds: FaceLibraryTrait.FaceIds? = null,
    faceCategories: FaceLibraryTrait.FaceCategories? = null,
  ): List<FaceLibraryTrait.Face> {
    return sendCommand(
      FaceLibraryTrait.GetFaces.commandId,
      FaceLibraryTrait.GetFaces.RequestPayload(faceIds, faceCategories),
      FaceLibraryTrait.GetFaces.ResponseParser(),
    )
  }

  // Looks up faces for the given instance ids and decodes one FaceByInstance entry per result the
  // parser returns.
  suspend fun getFacesByInstances(faceInstanceIdsList: List<String>): List<FaceLibraryTrait.FaceByInstance> {
    return sendCommand(
      FaceLibraryTrait.GetFacesByInstances.commandId,
      FaceLibraryTrait.GetFacesByInstances.RequestPayload(faceInstanceIdsList),
      FaceLibraryTrait.GetFacesByInstances.ResponseParser(),
    )
  }

  // Sends whichever feedback objects are non-null alongside any nulls, and returns the parsed
  // response object.
  suspend fun giveFaceFeedback(
    faceInstancePositiveFeedback: FaceLibraryTrait.FaceInstancePositiveFeedback? = null,
    faceInstanceNegativeFeedback: FaceLibraryTrait.FaceInstanceNegativeFeedback? = null,
  ): FaceLibraryTrait.GiveFaceFeedback.GiveFaceFeedbackResponse {
    return sendCommand(
      FaceLibraryTrait.GiveFaceFeedback.commandId,
      FaceLibraryTrait.GiveFaceFeedback.RequestPayload(faceInstancePositiveFeedback, faceInstanceNegativeFeedback),
      FaceLibraryTrait.GiveFaceFeedback.ResponseParser(),
    )
  }

  // Arguments go into the payload in the order mergedFaceId, list, name, and the call returns the
  // parsed MergeFacesResponse.
  suspend fun mergeFaces(
    mergedFaceId: String? = null,
    faceIdsToMergeList: List<String>,
    name: String? = null,
  ): FaceLibraryTrait.MergeFaces.MergeFacesResponse {
    return sendCommand(
      FaceLibraryTrait.MergeFaces.commandId,
      FaceLibraryTrait.MergeFaces.RequestPayload(mergedFaceId, faceIdsToMergeList, name),
      FaceLibraryTrait.MergeFaces.ResponseParser(),
    )
  }

  // Moves the listed instances; faceId and name are optional in the payload, and the parsed
  // response is returned.
  suspend fun moveFaceInstances(
    faceId: String? = null,
    faceInstanceIdsList: List<String>,
    name: String? = null,
  ): FaceLibraryTrait.MoveFaceInstances.MoveFaceInstancesResponse {
    return sendCommand(
      FaceLibraryTrait.MoveFaceInstances.commandId,
      FaceLibraryTrait.MoveFaceInstances.RequestPayload(faceId, faceInstanceIdsList, name),
      FaceLibraryTrait.MoveFaceInstances.ResponseParser(),
    )
  }

  // Deletes the listed face instances and returns the parsed response.
  suspend fun removeFaceInstances(faceInstanceIdsList: List<String>): FaceLibraryTrait.RemoveFaceInstances.RemoveFaceInstancesResponse {
    return sendCommand(
      FaceLibraryTrait.RemoveFaceInstances.commandId,
      FaceLibraryTrait.RemoveFaceInstances.RequestPayload(faceInstanceIdsList),
      FaceLibraryTrait.RemoveFaceInstances.ResponseParser(),
    )
  }

  // Deletes the listed faces by id and returns the parsed response.
  suspend fun removeFaces(faceIdsList: List<String>): FaceLibraryTrait.RemoveFaces.RemoveFacesResponse {
    return sendCommand(
      FaceLibraryTrait.RemoveFaces.commandId,
      FaceLibraryTrait.RemoveFaces.RequestPayload(faceIdsList),
      FaceLibraryTrait.RemoveFaces.ResponseParser(),
    )
  }

  // The payload is built with no arguments, since this command has no request fields.
  suspend fun removeLibrary(): FaceLibraryTrait.RemoveLibrary.RemoveLibraryResponse {
    return sendCommand(
      FaceLibraryTrait.RemoveLibrary.commandId,
      FaceLibraryTrait.RemoveLibrary.RequestPayload(),
      FaceLibraryTrait.RemoveLibrary.ResponseParser(),
    )
  }

  // Sends id, name and category, any of which may be null, and returns the parsed
  // UpdateFaceResponse.
  suspend fun updateFace(
    id: String? = null,
    name: String? = null,
    category: FaceLibraryTrait.FaceCategory? = null,
  ): FaceLibraryTrait.UpdateFace.UpdateFaceResponse {
    return sendCommand(
      FaceLibraryTrait.UpdateFace.commandId,
      FaceLibraryTrait.UpdateFace.RequestPayload(id, name, category),
      FaceLibraryTrait.UpdateFace.ResponseParser(),
    )
  }
}
