/*
 * Describes the Assistant fulfillment trait's commands and encodes their requests as protobuf
 * messages. Each command object extends FulfillmentCommand, which builds the command id from the
 * trait ID and indexes the command's CommandFields enum by tag. Its RequestPayload hands named
 * values to FieldsPayload, which drops nulls and pairs them with a FieldsParser over all of the
 * command's fields. FieldsParser.encode writes each value under its tag according to its runtime
 * type, and parseFrom reads tags back into a map, skipping field numbers it does not know.
 * Responses carry no fields and go through EmptyResponseParser, and the attributes are empty as
 * well.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.zzbsi
import com.google.home.CommandDescriptor
import com.google.home.Field
import com.google.home.HomeException
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream

/**
 * The Assistant Fulfillment Trait: has the Assistant on a device carry out a request, as if it had
 * been spoken to.
 *
 * No public specification gives command ids, field numbers or sleep sounds for this trait, so
 * this file sets them: each command id is [ID] followed by "." and the command object's name, as in the other
 * platform traits; in every request followInitialDevice is field 1 and the command's own argument
 * field 2; SleepSound values are numbered from 1 in the order listed.
 */
@ShowFirstParty
class AssistantFulfillmentTrait {

  /** The trait has no attribute data. The companion is the attributes' parser (their adapter). */
  interface Attributes {
    /**
     * The parser keeps no state, so one companion instance serves every parse and encode call.
     */
    companion object : Parser<Attributes> {
      /**
       * The bytes are never read: any input, including an empty array, yields a new
       * AttributesImpl.
       */
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      /**
       * Attributes always encode to zero bytes, so a round trip through encode and parseFrom gives
       * back an equivalent empty object.
       */
      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  /**
   * Has no members and no equality of its own, so two parsed instances are different objects.
   */
  class AttributesImpl : Attributes

  /** Sounds the Assistant plays to help sleep. */
  enum class SleepSound(override val id: ULong, override val value: String) : PlatformEnum {
    /**
     * Sending this entry is allowed: encode writes id 0 explicitly (bytes 0x10 0x00 for field 2),
     * unlike a null value, which is left out entirely.
     */
    SleepSoundUnspecified(0u, "SleepSoundUnspecified"),
    WhiteNoise(1u, "WhiteNoise"),
    Rain(2u, "Rain"),
    Ocean(3u, "Ocean"),
    Forest(4u, "Forest"),
    Fireplace(5u, "Fireplace"),
    Fan(6u, "Fan"),
    /** A value this client does not know; it cannot be sent. */
    UnknownValue(ULong.MAX_VALUE, "Unknown");

    /**
     * Every entry reports the trait's ID, which ties the enum to this trait when the adapter or
     * callers need to know its owner.
     */
    override val traitId: String = ID

    override val typeName: String = "SleepSound"

    companion object {
      /**
       * Built from values() in declaration order, so it includes UnknownValue;
       * FieldsParser.parseFrom turns a wire id back into an entry through this adapter.
       */
      val adapter: PlatformEnumAdapter<SleepSound> = PlatformEnumAdapter(values())
    }
  }

  /** What every command of the trait shares: its ids and the descriptors of its request fields. */
  @HomeExperimentalGenericApi
  abstract class FulfillmentCommand(
    override val commandName: String,
    private val requestFields: List<Field>,
  ) : CommandDescriptor {
    /**
     * For example, SayTimeCommand gets
     * "home.platform.traits.AssistantFulfillmentTrait.SayTimeCommand"; the name passed in must
     * match the object's name for this to hold.
     */
    override val commandId: String = "$ID.$commandName"
    /**
     * Both ids are null: requests and responses are described only by the field descriptors below,
     * not by separate message ids.
     */
    override val requestId: Nothing? = null
    override val responseId: Nothing? = null
    /**
     * Keyed by tag for wire lookups; if two fields shared a tag, associateBy would keep only the
     * later one, so tags must be unique within a command.
     */
    override val fields: Map<UInt, Field> = requestFields.associateBy { it.tag }
    // The Assistant answers on the device; the response carries no fields.
    override val responseFields: Map<UInt, Field> = emptyMap()

    /**
     * Returns null for a tag the command does not define, for example 3 on any command here.
     */
    override fun getCommandRequestFieldById(tagId: UInt): Field? = fields[tagId]

    /**
     * A linear search over the declared list, returning the first match and null when the name is
     * not found.
     */
    override fun getCommandRequestFieldByName(name: String): Field? =
      requestFields.firstOrNull { it.fieldName == name }
  }

  /** A request field: named as its enum entry, never a list. */
  interface RequestField : Field {
    /**
     * The cast requires that every implementer be an enum; a non-enum implementer would fail with
     * ClassCastException when its name is asked for.
     */
    override val fieldName: String
      get() = (this as Enum<*>).name

    /**
     * Every request field holds a single value, so FieldsParser never writes repeated fields.
     */
    override val isList: Boolean
      get() = false
  }

  /**
   * A request: its field values, written as a protobuf message whose field numbers are the tags.
   * Null values are left out.
   */
  open class FieldsPayload(vararg values: Pair<Field, Any?>) : PlatformTraitPayload<Map<Field, Any?>> {
    /**
     * The filter runs before toMap, so a command called with all defaults encodes to an empty
     * message; toMap keeps the order the values were given in, and a duplicated field would keep
     * its last value.
     */
    override val payload: Map<Field, Any?> = values.filter { it.second != null }.toMap()

    /**
     * Built from every field passed in, including those whose value was null, so parsing still
     * recognises tags the payload itself omitted.
     */
    override val payloadParser: Parser<Map<Field, Any?>> = FieldsParser(values.map { it.first })
  }

  class FieldsParser(private val fields: List<Field>) : Parser<Map<Field, Any?>> {
    /**
     * For OkGoogleCommand.RequestPayload("hi", true) the output is 0x12 0x02 0x68 0x69 followed by
     * 0x08 0x01: field 2 as a length-delimited string, then field 1 as a varint.
     */
    override fun encode(payload: Map<Field, Any?>): ByteArray {
      val bytes = ByteArrayOutputStream()
      val output = CodedOutputStream.newInstance(bytes)
      // Fields are written in map order, not tag order, which protobuf readers accept; here the
      // argument field usually comes before followInitialDevice.
      for ((field, value) in payload) {
        val number = field.tag.toInt()
        when (value) {
          // FieldsPayload already removes nulls; this case only matters when a map built elsewhere
          // is encoded.
          null -> {}
          is Boolean -> output.writeBool(number, value)
          is Int -> output.writeInt32(number, value)
          is String -> output.writeString(number, value)
          is SleepSound ->
            if (value == SleepSound.UnknownValue) {
              // UnknownValue has id ULong.MAX_VALUE and stands for an id this client could not
              // map, so it is rejected instead of being sent back.
              throw HomeException.invalidArgument("Unknown ${field.fieldName} cannot be sent")
            } else {
              // The ULong id is reinterpreted as a Long for the varint writer; for example Rain
              // (id 2) under tag 2 becomes 0x10 0x02.
              output.writeUInt64(number, value.id.toLong())
            }
          else -> throw HomeException.invalidArgument("Unsupported value for ${field.fieldName}: $value")
        }
      }
      // CodedOutputStream buffers internally; without this flush, toByteArray could return a
      // truncated or empty array.
      output.flush()
      return bytes.toByteArray()
    }

    /**
     * Malformed input surfaces as zzbsi, wrapping the protobuf exception caught below.
     */
    @Throws(zzbsi::class)
    override fun parseFrom(byteArray: ByteArray): Map<Field, Any?> {
      val input = CodedInputStream.newInstance(byteArray)
      // Keeps wire order, and a field that appears twice ends up with its last value.
      val values = LinkedHashMap<Field, Any?>()
      try {
        while (true) {
          // readTag returns 0 once the input is used up, which is the only way this loop ends
          // normally.
          val tag = input.readTag()
          if (tag == 0) break
          // The field number is the tag's upper bits: tag 0x12 (18) gives number 2 and wire type
          // 2; lookup compares it with each field's tag.
          val field = fields.firstOrNull { it.tag.toInt() == WireFormat.getTagFieldNumber(tag) }
          if (field == null) {
            // Fields of a newer version are skipped.
            input.skipField(tag)
            // Skipped fields never reach the map, so a reader sees only the fields this command
            // declares.
            continue
          }
          // The reader is chosen by the field's declared type rather than the wire type; every
          // type other than Boolean, Int and String, including Type.Enum, is read as a SleepSound
          // id through the adapter.
          values[field] =
            when (field.typeEnum) {
              Type.Boolean -> input.readBool()
              Type.Int -> input.readInt32()
              Type.String -> input.readString()
              else -> SleepSound.adapter.toRuntime(input.readUInt64().toULong())
            }
        }
      } catch (e: InvalidProtocolBufferException) {
        // Only InvalidProtocolBufferException is converted; any other exception thrown while
        // reading passes through unchanged.
        throw zzbsi(e)
      }
      // An empty array returns an empty map, because the first readTag already yields 0.
      return values
    }
  }

  /** The response has no fields; its bytes are read through and ignored. */
  open class EmptyResponseParser : Parser<Unit> {
    /**
     * No field is checked, so any bytes, including malformed ones, produce Unit.
     */
    override fun parseFrom(byteArray: ByteArray) = Unit

    /**
     * Matches parseFrom: encoding Unit gives an empty message.
     */
    override fun encode(payload: Unit) = byteArrayOf()
  }

  /**
   * Sends free-form text to the Assistant as field 2, query; like every command here, field 1 is
   * the optional followInitialDevice flag.
   */
  @HomeExperimentalGenericApi
  object OkGoogleCommand : FulfillmentCommand("OkGoogleCommand", OkGoogleCommandRequest.CommandFields.entries) {
    /**
     * Holds only the field enum, which names the request's fields for FulfillmentCommand's lookup
     * maps.
     */
    object OkGoogleCommandRequest {
      /**
       * The tag values are the protobuf field numbers FieldsParser writes and reads, and typeEnum
       * selects the reader in parseFrom.
       */
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean),
        query(2u, "String", Type.String)
      }
    }

    /**
     * The parameter order (query first) sets the order of the encoded fields, but not their tags;
     * leaving both null sends an empty request.
     */
    class RequestPayload(query: String? = null, followInitialDevice: Boolean? = null) :
      FieldsPayload(OkGoogleCommandRequest.CommandFields.query to query, OkGoogleCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    /**
     * Each command declares its own subclass so callers can name a response parser per command,
     * though all of them behave the same.
     */
    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Carries no argument: a request is at most the followInitialDevice flag, encoded as 0x08 0x01
   * when true and 0x08 0x00 when false.
   */
  @HomeExperimentalGenericApi
  object SayTodaysWeatherCommand : FulfillmentCommand("SayTodaysWeatherCommand", SayTodaysWeatherCommandRequest.CommandFields.entries) {
    object SayTodaysWeatherCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayTodaysWeatherCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has the same single-field shape as SayTodaysWeatherCommand; only the command name, and
   * therefore the command id, differs.
   */
  @HomeExperimentalGenericApi
  object SayTomorrowsWeatherCommand : FulfillmentCommand("SayTomorrowsWeatherCommand", SayTomorrowsWeatherCommandRequest.CommandFields.entries) {
    object SayTomorrowsWeatherCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayTomorrowsWeatherCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has the same request shape; its response parser yields Unit, so no alarm time comes back
   * through this command's response.
   */
  @HomeExperimentalGenericApi
  object QueryAlarmTimeCommand : FulfillmentCommand("QueryAlarmTimeCommand", QueryAlarmTimeCommandRequest.CommandFields.entries) {
    object QueryAlarmTimeCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(QueryAlarmTimeCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request, so getCommandRequestFieldById(2u) returns null here.
   */
  @HomeExperimentalGenericApi
  object SayTimeCommand : FulfillmentCommand("SayTimeCommand", SayTimeCommandRequest.CommandFields.entries) {
    object SayTimeCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayTimeCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request; a payload built with no arguments encodes to zero bytes.
   */
  @HomeExperimentalGenericApi
  object PlayChimeCommand : FulfillmentCommand("PlayChimeCommand", PlayChimeCommandRequest.CommandFields.entries) {
    object PlayChimeCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(PlayChimeCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request, with a CommandFields enum holding exactly one entry.
   */
  @HomeExperimentalGenericApi
  object SayJokeCommand : FulfillmentCommand("SayJokeCommand", SayJokeCommandRequest.CommandFields.entries) {
    object SayJokeCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayJokeCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Field 2 is an Int written as int32 with no clamping here: 50 becomes 0x10 0x32, while a
   * negative value takes the ten-byte varint form that protobuf uses for negative int32.
   */
  @HomeExperimentalGenericApi
  object AdjustAssistantVolumeCommand : FulfillmentCommand("AdjustAssistantVolumeCommand", AdjustAssistantVolumeCommandRequest.CommandFields.entries) {
    object AdjustAssistantVolumeCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean),
        percentage(2u, "Int", Type.Int)
      }
    }

    class RequestPayload(percentage: Int? = null, followInitialDevice: Boolean? = null) :
      FieldsPayload(AdjustAssistantVolumeCommandRequest.CommandFields.percentage to percentage, AdjustAssistantVolumeCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * The music name goes in field 2 as a string; an empty string is still written, since only null
   * values are dropped.
   */
  @HomeExperimentalGenericApi
  object PlayMusicCommand : FulfillmentCommand("PlayMusicCommand", PlayMusicCommandRequest.CommandFields.entries) {
    object PlayMusicCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean),
        musicName(2u, "String", Type.String)
      }
    }

    class RequestPayload(musicName: String? = null, followInitialDevice: Boolean? = null) :
      FieldsPayload(PlayMusicCommandRequest.CommandFields.musicName to musicName, PlayMusicCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request, like the other commands without an argument.
   */
  @HomeExperimentalGenericApi
  object PlayNewsCommand : FulfillmentCommand("PlayNewsCommand", PlayNewsCommandRequest.CommandFields.entries) {
    object PlayNewsCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(PlayNewsCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * The station name goes in field 2 as a string, encoded the same way as PlayMusicCommand's
   * musicName.
   */
  @HomeExperimentalGenericApi
  object PlayRadioCommand : FulfillmentCommand("PlayRadioCommand", PlayRadioCommandRequest.CommandFields.entries) {
    object PlayRadioCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean),
        radioName(2u, "String", Type.String)
      }
    }

    class RequestPayload(radioName: String? = null, followInitialDevice: Boolean? = null) :
      FieldsPayload(PlayRadioCommandRequest.CommandFields.radioName to radioName, PlayRadioCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * The podcast name goes in field 2 as a string; followInitialDevice stays independent and
   * optional.
   */
  @HomeExperimentalGenericApi
  object PlayPodcastCommand : FulfillmentCommand("PlayPodcastCommand", PlayPodcastCommandRequest.CommandFields.entries) {
    object PlayPodcastCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean),
        podcastName(2u, "String", Type.String)
      }
    }

    class RequestPayload(podcastName: String? = null, followInitialDevice: Boolean? = null) :
      FieldsPayload(PlayPodcastCommandRequest.CommandFields.podcastName to podcastName, PlayPodcastCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * The only command with an enum field: sleepSound is tagged Type.Enum, encoded by its id and
   * decoded through SleepSound.adapter.
   */
  @HomeExperimentalGenericApi
  object PlaySleepSoundsCommand : FulfillmentCommand("PlaySleepSoundsCommand", PlaySleepSoundsCommandRequest.CommandFields.entries) {
    object PlaySleepSoundsCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean),
        sleepSound(2u, "SleepSound", Type.Enum)
      }
    }

    /**
     * Passing SleepSound.UnknownValue makes encode throw invalidArgument; null leaves field 2 out
     * instead.
     */
    class RequestPayload(sleepSound: SleepSound? = null, followInitialDevice: Boolean? = null) :
      FieldsPayload(PlaySleepSoundsCommandRequest.CommandFields.sleepSound to sleepSound, PlaySleepSoundsCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request; the same shape is repeated for the next command.
   */
  @HomeExperimentalGenericApi
  object SayTodaysCalendarCommand : FulfillmentCommand("SayTodaysCalendarCommand", SayTodaysCalendarCommandRequest.CommandFields.entries) {
    object SayTodaysCalendarCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayTodaysCalendarCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Differs from SayTodaysCalendarCommand only in its name and therefore its id.
   */
  @HomeExperimentalGenericApi
  object SayTomorrowsCalendarCommand : FulfillmentCommand("SayTomorrowsCalendarCommand", SayTomorrowsCalendarCommandRequest.CommandFields.entries) {
    object SayTomorrowsCalendarCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayTomorrowsCalendarCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request; unlike the media commands above, no title field is declared.
   */
  @HomeExperimentalGenericApi
  object PlayAudiobookCommand : FulfillmentCommand("PlayAudiobookCommand", PlayAudiobookCommandRequest.CommandFields.entries) {
    object PlayAudiobookCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(PlayAudiobookCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request, which encodes to at most two bytes.
   */
  @HomeExperimentalGenericApi
  object SayTodaysTasksCommand : FulfillmentCommand("SayTodaysTasksCommand", SayTodaysTasksCommandRequest.CommandFields.entries) {
    object SayTodaysTasksCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(SayTodaysTasksCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * Has a flag-only request; the two commute commands share the same shape.
   */
  @HomeExperimentalGenericApi
  object ShowCommuteHomeCommand : FulfillmentCommand("ShowCommuteHomeCommand", ShowCommuteHomeCommandRequest.CommandFields.entries) {
    object ShowCommuteHomeCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(ShowCommuteHomeCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  /**
   * This is the last command object; every command defines its field 1 the same way, as a Boolean.
   */
  @HomeExperimentalGenericApi
  object ShowCommuteToWorkCommand : FulfillmentCommand("ShowCommuteToWorkCommand", ShowCommuteToWorkCommandRequest.CommandFields.entries) {
    object ShowCommuteToWorkCommandRequest {
      enum class CommandFields(override val tag: UInt, override val typeName: String, override val typeEnum: Type) :
        RequestField {
        followInitialDevice(1u, "Boolean", Type.Boolean)
      }
    }

    class RequestPayload(followInitialDevice: Boolean? = null) :
      FieldsPayload(ShowCommuteToWorkCommandRequest.CommandFields.followInitialDevice to followInitialDevice)

    class ResponseParser : EmptyResponseParser()
  }

  companion object {
    /**
     * Every command id and SleepSound.traitId derive from this constant, so changing it changes
     * all of them at once.
     */
    const val ID: String = "home.platform.traits.AssistantFulfillmentTrait"
  }
}
