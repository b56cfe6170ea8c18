/*
 * Describes, for encoding and decoding, the face library trait of a camera: one attribute (the
 * library's status), two enums, the structs that commands and responses carry, and ten commands.
 * Each struct passes a map of field to value to FieldsStruct, and its companion Adapter rebuilds
 * the struct from a decoded field map by casting each entry. Each command except RemoveLibrary
 * names its request fields in a CommandFields enum. Its RequestPayload pairs those entries with
 * the caller's values, and its ResponseParser takes the listed response fields from the decoded
 * map. ID ties the commands and enums to this trait.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The face library of a camera's structure: the faces it has learnt, their instances (the
 * sightings of a face) and feedback on them. The trait id and the commands' and fields'
 * names are those of FaceLibrary.kt; no public specification gives a command id, field tag, enum
 * value or response field: each
 * command id is [ID], "." and the command's name; fields are numbered from 1 in the order of the
 * callers' arguments; enum values from 0 (unspecified) in the order listed; a response that returns
 * faces or a face carries them as field 1.
 */
@OptIn(HomeExperimentalGenericApi::class)
class FaceLibraryTrait internal constructor() {
  /**
   * The trait's readable state, a single optional status; the companion turns it to and from
   * bytes.
   */
  interface Attributes {
    val faceLibraryStatus: FaceLibraryStatus?

    companion object : Parser<Attributes> {
      // Built once from every AttributeFields entry, so adding an entry there also makes it known
      // to the parser.
      private val parser = FieldsParser(AttributeFields.entries)

      // The nullable cast lets an absent status come through as null rather than fail; the result
      // is a fresh AttributesImpl.
      override fun parseFrom(byteArray: ByteArray): Attributes =
        AttributesImpl(parser.parseFrom(byteArray)[AttributeFields.faceLibraryStatus] as FaceLibraryStatus?)

      // A null status is still put in the map, paired with its field, and left to the parser to
      // handle.
      override fun encode(payload: Attributes): ByteArray =
        parser.encode(mapOf(AttributeFields.faceLibraryStatus to payload.faceLibraryStatus))
    }
  }

  /**
   * Tags here are the attribute's field numbers on the wire; the descriptor tells the parser how
   * to map enum ids to FaceLibraryStatus.
   */
  enum class AttributeFields(override val tag: UInt, override val typeEnum: Type, override val descriptor: Descriptor) :
    MessageField {
    faceLibraryStatus(1u, Type.Enum, PlatformEnumDescriptor(FaceLibraryStatus.adapter));

    override val isList: Boolean
      get() = false
  }

  /**
   * Open with a null default, so an empty AttributesImpl reports no known status.
   */
  open class AttributesImpl(override val faceLibraryStatus: FaceLibraryStatus? = null) : Attributes

  /**
   * Copies the status once at construction; later writes change only this object, not the source
   * Attributes.
   */
  class MutableAttributes(attributes: Attributes) : Attributes {
    override var faceLibraryStatus: FaceLibraryStatus? = attributes.faceLibraryStatus
  }

  /**
   * Each entry's id is its number on the wire and value its text name; ids run 0, 1, 2, with 0 as
   * unspecified.
   */
  enum class FaceLibraryStatus(override val id: ULong, override val value: String) : PlatformEnum {
    FaceLibraryStatusUnspecified(0u, "FaceLibraryStatusUnspecified"),
    Enabled(1u, "Enabled"),
    Disabled(2u, "Disabled"),
    /** A value this client does not know; it cannot be sent. */
    UnknownValue(ULong.MAX_VALUE, "Unknown");

    /**
     * Every entry reports the same trait id, so an adapter can tell this enum from a like-named
     * one of another trait.
     */
    override val traitId: String = ID

    override val typeName: String = "FaceLibraryStatus"

    companion object {
      /**
       * values() hands the adapter every entry, UnknownValue included.
       */
      val adapter: PlatformEnumAdapter<FaceLibraryStatus> = PlatformEnumAdapter(values())
    }
  }

  /**
   * Laid out like FaceLibraryStatus: ids 0 to 2 in order, with UnknownValue at ULong.MAX_VALUE.
   */
  enum class FaceCategory(override val id: ULong, override val value: String) : PlatformEnum {
    FaceCategoryUnspecified(0u, "FaceCategoryUnspecified"),
    Familiar(1u, "Familiar"),
    Unfamiliar(2u, "Unfamiliar"),
    /** A value this client does not know; it cannot be sent. */
    UnknownValue(ULong.MAX_VALUE, "Unknown");

    override val traitId: String = ID

    override val typeName: String = "FaceCategory"

    companion object {
      val adapter: PlatformEnumAdapter<FaceCategory> = PlatformEnumAdapter(values())
    }
  }

  /** The field of a struct, command or response. */
  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
    private val struct: () -> Descriptor = { NoOpDescriptor },
  ) : MessageField {
    // Tags repeat across entries, for example id, faceIdsList and faces all use 1, because a tag
    // only has to be unique within one struct or response. Face uses id 1, Name 2 and category 3,
    // and FaceInstance uses id 1 and faceId 2. The struct lambda defers reading a companion
    // Adapter until descriptor is asked for, so building these entries does not start the
    // adapters, which themselves read entries of this enum.
    id(1u, Type.String),
    Name(2u, Type.String),
    category(3u, Type.Enum, struct = { PlatformEnumDescriptor(FaceCategory.adapter) }),
    faceId(2u, Type.String),
    faceIdsList(1u, Type.String, true),
    faceCategoriesList(1u, Type.Enum, true, { PlatformEnumDescriptor(FaceCategory.adapter) }),
    faceInstanceId(1u, Type.String),
    face(2u, Type.Struct, struct = { Face }),
    faces(1u, Type.Struct, true, { Face }),
    faceInstances(1u, Type.Struct, true, { FaceInstance }),
    facesByInstances(1u, Type.Struct, true, { FaceByInstance }),
    resultFace(1u, Type.Struct, struct = { Face });

    // Calls the lambda on each read, giving NoOpDescriptor for plain strings, an enum descriptor
    // for category lists and the nested adapter for struct fields.
    override val descriptor: Descriptor
      get() = struct()
  }

  /**
   * All three fields are optional; a null one is still put in the field map.
   */
  class Face(val id: String? = null, val name: String? = null, val category: FaceCategory? = null) :
    FieldsStruct(mapOf(Fields.id to id, Fields.Name to name, Fields.category to category)) {
    /**
     * Points at the companion, so encoding and decoding a Face use the same field list.
     */
    override val descriptor: StructDescriptor
      get() = Adapter

    /**
     * The field list and the casts in the lambda must name the same entries as the constructor's
     * map, or a decoded Face would lose or mix up fields.
     */
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.id, Fields.Name, Fields.category),
      { Face(it[Fields.id] as String?, it[Fields.Name] as String?, it[Fields.category] as FaceCategory?) },
    )
  }

  /** One sighting of a face. */
  class FaceInstance(val id: String? = null, val faceId: String? = null) :
    FieldsStruct(mapOf(Fields.id to id, Fields.faceId to faceId)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.id, Fields.faceId),
      { FaceInstance(it[Fields.id] as String?, it[Fields.faceId] as String?) },
    )
  }

  /** The face a sighting belongs to. */
  class FaceByInstance(val faceInstanceId: String? = null, val face: Face? = null) :
    FieldsStruct(mapOf(Fields.faceInstanceId to faceInstanceId, Fields.face to face)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.faceInstanceId, Fields.face),
      { FaceByInstance(it[Fields.faceInstanceId] as String?, it[Fields.face] as Face?) },
    )
  }

  /**
   * Wraps the id list in a struct so that GetFaces can send it as one optional field; the default
   * is an empty list.
   */
  class FaceIds(val faceIdsList: List<String> = emptyList()) : FieldsStruct(mapOf(Fields.faceIdsList to faceIdsList)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    /**
     * Generic casts are unchecked, so the element type is not verified; the decoded map must hold
     * a list for this field, since the cast does not accept null.
     */
    @Suppress("UNCHECKED_CAST")
    companion object Adapter : FieldsStructAdapter(listOf(Fields.faceIdsList), { FaceIds(it[Fields.faceIdsList] as List<String>) })
  }

  /**
   * Like FaceIds, but a list of FaceCategory, decoded through the category enum descriptor of
   * faceCategoriesList.
   */
  class FaceCategories(val faceCategoriesList: List<FaceCategory> = emptyList()) :
    FieldsStruct(mapOf(Fields.faceCategoriesList to faceCategoriesList)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    @Suppress("UNCHECKED_CAST")
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.faceCategoriesList),
      { FaceCategories(it[Fields.faceCategoriesList] as List<FaceCategory>) },
    )
  }

  /** Confirms that a sighting is of the face. */
  class FaceInstancePositiveFeedback(val faceInstanceId: String? = null, val faceId: String? = null) :
    FieldsStruct(mapOf(Fields.faceInstanceId to faceInstanceId, Fields.faceId to faceId)) {
    /**
     * The feedback structs share the field layout faceInstanceId 1 and faceId 2, and differ only
     * in which GiveFaceFeedback field carries them.
     */
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.faceInstanceId, Fields.faceId),
      { FaceInstancePositiveFeedback(it[Fields.faceInstanceId] as String?, it[Fields.faceId] as String?) },
    )
  }

  /** Says that a sighting is not of the face. */
  class FaceInstanceNegativeFeedback(val faceInstanceId: String? = null, val faceId: String? = null) :
    FieldsStruct(mapOf(Fields.faceInstanceId to faceInstanceId, Fields.faceId to faceId)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.faceInstanceId, Fields.faceId),
      { FaceInstanceNegativeFeedback(it[Fields.faceInstanceId] as String?, it[Fields.faceId] as String?) },
    )
  }

  /**
   * Request fields faceIds 1 and faceCategories 2 are both optional structs; the reply is the
   * faces list at tag 1.
   */
  @HomeExperimentalGenericApi
  object GetFaces : FieldsCommand(ID, "GetFaces", GetFacesRequest.CommandFields.entries, listOf(Fields.faces)) {
    object GetFacesRequest {
      /**
       * The descriptor is the struct's Adapter itself, held directly, since neither adapter reads
       * these entries.
       */
      enum class CommandFields(override val tag: UInt, override val descriptor: Descriptor) : MessageField {
        faceIds(1u, FaceIds),
        faceCategories(2u, FaceCategories);

        override val typeEnum: Type
          get() = Type.Struct

        override val isList: Boolean
          get() = false
      }
    }

    class RequestPayload(faceIds: FaceIds? = null, faceCategories: FaceCategories? = null) :
      FieldsPayload(
        GetFacesRequest.CommandFields.entries,
        GetFacesRequest.CommandFields.faceIds to faceIds,
        GetFacesRequest.CommandFields.faceCategories to faceCategories,
      )

    /**
     * The reply must hold the faces list; an absent list fails the non-null cast, and the element
     * type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    class ResponseParser : FieldsResponseParser<List<Face>>(listOf(Fields.faces), { it[Fields.faces] as List<Face> })
  }

  /**
   * Sends a list of instance ids and reads back one FaceByInstance per match from tag 1.
   */
  @HomeExperimentalGenericApi
  object GetFacesByInstances :
    FieldsCommand(ID, "GetFacesByInstances", GetFacesByInstancesRequest.CommandFields.entries, listOf(Fields.facesByInstances)) {
    object GetFacesByInstancesRequest {
      enum class CommandFields(override val tag: UInt) : MessageField {
        faceInstanceIdsList(1u);

        override val typeEnum: Type
          get() = Type.String

        override val isList: Boolean
          get() = true
      }
    }

    /**
     * The list has no default, so a caller must always give one, even an empty one.
     */
    class RequestPayload(faceInstanceIdsList: List<String>) :
      FieldsPayload(GetFacesByInstancesRequest.CommandFields.entries, GetFacesByInstancesRequest.CommandFields.faceInstanceIdsList to faceInstanceIdsList)

    @Suppress("UNCHECKED_CAST")
    class ResponseParser :
      FieldsResponseParser<List<FaceByInstance>>(listOf(Fields.facesByInstances), { it[Fields.facesByInstances] as List<FaceByInstance> })
  }

  /**
   * Takes one optional face id and reads back that face's instances from tag 1.
   */
  @HomeExperimentalGenericApi
  object GetFaceInstances :
    FieldsCommand(ID, "GetFaceInstances", GetFaceInstancesRequest.CommandFields.entries, listOf(Fields.faceInstances)) {
    object GetFaceInstancesRequest {
      enum class CommandFields(override val tag: UInt) : MessageField {
        faceId(1u);

        override val typeEnum: Type
          get() = Type.String

        override val isList: Boolean
          get() = false
      }
    }

    class RequestPayload(faceId: String? = null) :
      FieldsPayload(GetFaceInstancesRequest.CommandFields.entries, GetFaceInstancesRequest.CommandFields.faceId to faceId)

    @Suppress("UNCHECKED_CAST")
    class ResponseParser :
      FieldsResponseParser<List<FaceInstance>>(listOf(Fields.faceInstances), { it[Fields.faceInstances] as List<FaceInstance> })
  }

  /**
   * Reuses Face's tags (id 1, Name 2, category 3) for the request, and reads the updated face from
   * resultFace at tag 1.
   */
  @HomeExperimentalGenericApi
  object UpdateFace : FieldsCommand(ID, "UpdateFace", UpdateFaceRequest.CommandFields.entries, listOf(Fields.resultFace)) {
    object UpdateFaceRequest {
      enum class CommandFields(override val tag: UInt, override val typeEnum: Type) : MessageField {
        id(1u, Type.String),
        Name(2u, Type.String),
        category(3u, Type.Enum);

        override val isList: Boolean
          get() = false

        /**
         * Only category needs the FaceCategory enum descriptor; strings use NoOpDescriptor.
         */
        override val descriptor: Descriptor
          get() = if (this == category) PlatformEnumDescriptor(FaceCategory.adapter) else NoOpDescriptor
      }
    }

    /**
     * Every field is optional, so a request with only an id sends no new name or category values.
     */
    class RequestPayload(id: String? = null, name: String? = null, category: FaceCategory? = null) :
      FieldsPayload(
        UpdateFaceRequest.CommandFields.entries,
        UpdateFaceRequest.CommandFields.id to id,
        UpdateFaceRequest.CommandFields.Name to name,
        UpdateFaceRequest.CommandFields.category to category,
      )

    class UpdateFaceResponse(val face: Face? = null)

    /**
     * A reply without a face yields an UpdateFaceResponse whose face is null, through the nullable
     * cast.
     */
    class ResponseParser :
      FieldsResponseParser<UpdateFaceResponse>(listOf(Fields.resultFace), { UpdateFaceResponse(it[Fields.resultFace] as Face?) })
  }

  /**
   * Request tags: mergedFaceId 1, faceIdsToMergeList 2 as a list, and Name 3; the reply is the
   * resulting face at tag 1.
   */
  @HomeExperimentalGenericApi
  object MergeFaces : FieldsCommand(ID, "MergeFaces", MergeFacesRequest.CommandFields.entries, listOf(Fields.resultFace)) {
    object MergeFacesRequest {
      /**
       * isList is set per entry, so only the list entry is encoded as repeated strings.
       */
      enum class CommandFields(override val tag: UInt, override val isList: Boolean) : MessageField {
        mergedFaceId(1u, false),
        faceIdsToMergeList(2u, true),
        Name(3u, false);

        override val typeEnum: Type
          get() = Type.String
      }
    }

    /**
     * The list of ids to merge is required; the target id and the name may be left null.
     */
    class RequestPayload(mergedFaceId: String? = null, faceIdsToMergeList: List<String>, name: String? = null) :
      FieldsPayload(
        MergeFacesRequest.CommandFields.entries,
        MergeFacesRequest.CommandFields.mergedFaceId to mergedFaceId,
        MergeFacesRequest.CommandFields.faceIdsToMergeList to faceIdsToMergeList,
        MergeFacesRequest.CommandFields.Name to name,
      )

    /** The face the others were merged into. */
    class MergeFacesResponse(val face: Face? = null)

    class ResponseParser :
      FieldsResponseParser<MergeFacesResponse>(listOf(Fields.resultFace), { MergeFacesResponse(it[Fields.resultFace] as Face?) })
  }

  /**
   * Same layout as MergeFaces: faceId 1, faceInstanceIdsList 2 as a list, Name 3, with the face at
   * tag 1 in the reply.
   */
  @HomeExperimentalGenericApi
  object MoveFaceInstances :
    FieldsCommand(ID, "MoveFaceInstances", MoveFaceInstancesRequest.CommandFields.entries, listOf(Fields.resultFace)) {
    object MoveFaceInstancesRequest {
      enum class CommandFields(override val tag: UInt, override val isList: Boolean) : MessageField {
        faceId(1u, false),
        faceInstanceIdsList(2u, true),
        Name(3u, false);

        override val typeEnum: Type
          get() = Type.String
      }
    }

    class RequestPayload(faceId: String? = null, faceInstanceIdsList: List<String>, name: String? = null) :
      FieldsPayload(
        MoveFaceInstancesRequest.CommandFields.entries,
        MoveFaceInstancesRequest.CommandFields.faceId to faceId,
        MoveFaceInstancesRequest.CommandFields.faceInstanceIdsList to faceInstanceIdsList,
        MoveFaceInstancesRequest.CommandFields.Name to name,
      )

    /** The face the instances were moved to. */
    class MoveFaceInstancesResponse(val face: Face? = null)

    class ResponseParser :
      FieldsResponseParser<MoveFaceInstancesResponse>(
        listOf(Fields.resultFace),
        { MoveFaceInstancesResponse(it[Fields.resultFace] as Face?) },
      )
  }

  /**
   * Sends the face ids as a list at tag 1; the reply has no fields.
   */
  @HomeExperimentalGenericApi
  object RemoveFaces : FieldsCommand(ID, "RemoveFaces", RemoveFacesRequest.CommandFields.entries, listOf()) {
    object RemoveFacesRequest {
      enum class CommandFields(override val tag: UInt) : MessageField {
        faceIdsList(1u);

        override val typeEnum: Type
          get() = Type.String

        override val isList: Boolean
          get() = true
      }
    }

    class RequestPayload(faceIdsList: List<String>) :
      FieldsPayload(RemoveFacesRequest.CommandFields.entries, RemoveFacesRequest.CommandFields.faceIdsList to faceIdsList)

    class RemoveFacesResponse

    /**
     * With no response fields, the parser ignores the reply's content and returns a new empty
     * RemoveFacesResponse.
     */
    class ResponseParser : FieldsResponseParser<RemoveFacesResponse>(listOf(), { RemoveFacesResponse() })
  }

  /**
   * Like RemoveFaces, but the list at tag 1 holds instance ids.
   */
  @HomeExperimentalGenericApi
  object RemoveFaceInstances :
    FieldsCommand(ID, "RemoveFaceInstances", RemoveFaceInstancesRequest.CommandFields.entries, listOf()) {
    object RemoveFaceInstancesRequest {
      enum class CommandFields(override val tag: UInt) : MessageField {
        faceInstanceIdsList(1u);

        override val typeEnum: Type
          get() = Type.String

        override val isList: Boolean
          get() = true
      }
    }

    class RequestPayload(faceInstanceIdsList: List<String>) :
      FieldsPayload(RemoveFaceInstancesRequest.CommandFields.entries, RemoveFaceInstancesRequest.CommandFields.faceInstanceIdsList to faceInstanceIdsList)

    class RemoveFaceInstancesResponse

    class ResponseParser : FieldsResponseParser<RemoveFaceInstancesResponse>(listOf(), { RemoveFaceInstancesResponse() })
  }

  /**
   * Neither the request nor the reply has fields, so the command is identified only by its name
   * under ID.
   */
  @HomeExperimentalGenericApi
  object RemoveLibrary : FieldsCommand(ID, "RemoveLibrary", listOf(), listOf()) {
    /**
     * Passes an empty field list, so the payload never carries values.
     */
    class RequestPayload : FieldsPayload(listOf())

    class RemoveLibraryResponse

    class ResponseParser : FieldsResponseParser<RemoveLibraryResponse>(listOf(), { RemoveLibraryResponse() })
  }

  /**
   * Either kind of feedback, or both, may be sent, at tags 1 and 2; the reply has no fields.
   */
  @HomeExperimentalGenericApi
  object GiveFaceFeedback : FieldsCommand(ID, "GiveFaceFeedback", GiveFaceFeedbackRequest.CommandFields.entries, listOf()) {
    object GiveFaceFeedbackRequest {
      /**
       * The descriptors are the feedback structs' Adapters, which share one field layout, so the
       * tag alone tells positive from negative.
       */
      enum class CommandFields(override val tag: UInt, override val descriptor: Descriptor) : MessageField {
        faceInstancePositiveFeedback(1u, FaceInstancePositiveFeedback),
        faceInstanceNegativeFeedback(2u, FaceInstanceNegativeFeedback);

        override val typeEnum: Type
          get() = Type.Struct

        override val isList: Boolean
          get() = false
      }
    }

    /**
     * Both arguments default to null, so a caller may send either kind of feedback alone.
     */
    class RequestPayload(
      faceInstancePositiveFeedback: FaceInstancePositiveFeedback? = null,
      faceInstanceNegativeFeedback: FaceInstanceNegativeFeedback? = null,
    ) :
      FieldsPayload(
        GiveFaceFeedbackRequest.CommandFields.entries,
        GiveFaceFeedbackRequest.CommandFields.faceInstancePositiveFeedback to faceInstancePositiveFeedback,
        GiveFaceFeedbackRequest.CommandFields.faceInstanceNegativeFeedback to faceInstanceNegativeFeedback,
      )

    class GiveFaceFeedbackResponse

    class ResponseParser : FieldsResponseParser<GiveFaceFeedbackResponse>(listOf(), { GiveFaceFeedbackResponse() })
  }

  companion object {
    /**
     * Used as the first part of each command's identity and as each enum's trait id.
     */
    const val ID = "home.platform.traits.camera.FaceLibraryTrait"
  }
}
