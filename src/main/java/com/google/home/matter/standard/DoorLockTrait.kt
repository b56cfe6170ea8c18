/*
 * Converts the door lock cluster between Kotlin values and the tag-numbered payloads carried by
 * ClusterPayloadReader and ClusterPayloadWriter. Enums and bitmap classes fix the numeric codes
 * and bit masks, and their adapters convert in both directions while their descriptors expose
 * names to generic code. Attributes is read in one pass that also rebuilds the attribute list from
 * what was present. It is written either in full or, under strict validation, only for listed
 * tags, and MutableAttributes layers writable overrides on a read snapshot and writes only those.
 * Each command object pairs scoped command ids with Request and sometimes Response structs, and
 * each event pairs an interface, an implementation and an adapter with a scoped event id. Every
 * top-level adapter wraps or unwraps its id before touching fields, while CredentialStruct is read
 * and written bare as a nested element.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/** Data model of the Matter cluster DoorLock (0x0101): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object DoorLockTrait {
  /**
   * Cluster id for the whole object: Attributes and MutableAttributes wrap and unwrap payloads
   * with it, and every ScopedCommandId and ScopedEventId below is built from it. The enum and
   * bitmap classes build their own ClusterId(0x101u) for traitId instead of reading this value, so
   * changing the number here also means changing it in each of those constructors.
   */
  val id: ClusterId = ClusterId(0x101u, "DoorLock")

  /**
   * Alarm codes carried by the DoorLockAlarm event at tag 0x0. The listed codes skip 0x2, so no
   * constant decodes to that number. DoorForcedOpen and DoorAjar here use 0x6 and 0x7, while
   * DoorStateEnum uses 0x3 and 0x5 for constants with the same names, so a value must never be
   * carried from one enum to the other by its number.
   */
  enum class AlarmCodeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "AlarmCodeEnum",
  ) : ClusterEnum {
    // Each constant passes only its wire code, and traitId and typeName take the constructor
    // defaults, so every constant of this enum reports the same trait and the type name
    // AlarmCodeEnum.
    LockJammed(0x0UL),
    LockFactoryReset(0x1UL),
    LockRadioPowerCycled(0x3UL),
    WrongCodeEntryLimit(0x4UL),
    FrontEsceutcheonRemoved(0x5UL),
    DoorForcedOpen(0x6UL),
    DoorAjar(0x7UL),
    ForcedUser(0x8UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // Both members are derived from the full constant list, UnknownValue included, so a constant
    // added to the enum shows up in the descriptor and in the adapter without further edits.
    companion object {
      /**
       * Gated behind HomeExperimentalGenericApi like every descriptor in this object; the
       * converter below is not, so payload code can use it without opting in.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AlarmCodeEnum"
        // Built from entries, so the map stays in step with the declared constants; a new constant
        // needs no separate descriptor edit.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() hands EnumAdapter every constant of the enum; DoorLockAlarmImpl's adapter uses
       * this converter for tag 0x0 both when reading and when writing.
       */
      val adapter: EnumAdapter<AlarmCodeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Credential rule chosen per user in SetUserCommand and reported by GetUserCommand.Response. Its
   * names line up with the DlCredentialRuleMask bits, and the numbers follow 1 shl code: Single 0
   * maps to 0x1, Dual 1 to 0x2 and Tri 2 to 0x4, so a rule can be checked against the supported
   * mask as raw and (1 shl code).
   */
  enum class CredentialRuleEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "CredentialRuleEnum",
  ) : ClusterEnum {
    /**
     * Single is code 0x0, the lowest rule, and has no default role in the command classes: their
     * credentialRule fields default to null, not to this constant.
     */
    Single(0x0UL),
    Dual(0x1UL),
    Tri(0x2UL),
    /**
     * UnknownValue holds the largest ULong, far above every listed code, so it never collides with
     * a real rule number.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CredentialRuleEnum"
        // The descriptor map is built from entries, the same source that values() returns to the
        // adapter below, so both list the same four constants.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by SetUserCommand.Request at tag 0x6 and by GetUserCommand.Response at tag 0x5 for
       * their nullable credentialRule fields.
       */
      val adapter: EnumAdapter<CredentialRuleEnum> = EnumAdapter(values())
    }
  }

  /**
   * Credential kinds held in CredentialStruct.credentialType. The numbering differs from
   * LockDataTypeEnum, where Pin is 0x6 rather than 0x1 and Rfid is 0x7 rather than 0x2, so a
   * credential type becomes a lock data type only through the name or an explicit table, never by
   * reusing the number.
   */
  enum class CredentialTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "CredentialTypeEnum",
  ) : ClusterEnum {
    /**
     * Code 0x0 is also the default credentialType of CredentialStruct, so CredentialStruct() names
     * a ProgrammingPin at index 0, and that default reaches SetCredentialCommand.Request and
     * GetCredentialStatusCommand.Request through their credential defaults.
     */
    ProgrammingPin(0x0UL),
    Pin(0x1UL),
    Rfid(0x2UL),
    Fingerprint(0x3UL),
    FingerVein(0x4UL),
    Face(0x5UL),
    /**
     * The three Aliro kinds take codes 0x6 to 0x8; in LockDataTypeEnum the same three names sit at
     * 0xb to 0xd, five higher.
     */
    AliroCredentialIssuerKey(0x6UL),
    AliroEvictableEndpointKey(0x7UL),
    AliroNonEvictableEndpointKey(0x8UL),
    /**
     * The sentinel sits apart from the nine listed codes 0x0 to 0x8, which run without a gap.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CredentialTypeEnum"
        // Derived from entries, so its keys cover the same ten constants the adapter receives.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * CredentialStruct's read and write both go through this converter for tag 0x0, so encoding
       * and decoding of credential types use one mapping.
       */
      val adapter: EnumAdapter<CredentialTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Operation selector for SetUserCommand and SetCredentialCommand requests and for the
   * dataOperationType field of LockUserChange events. Add is code 0x0 and is also the default
   * operationType of both request classes, so a request built without arguments asks to add.
   */
  enum class DataOperationTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "DataOperationTypeEnum",
  ) : ClusterEnum {
    Add(0x0UL),
    Clear(0x1UL),
    /**
     * Modify is 0x2 and Clear 0x1; the order of the constants follows the codes, not the alphabet.
     */
    Modify(0x2UL),
    /**
     * Sentinel kept far above the three listed codes 0x0 to 0x2.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DataOperationTypeEnum"
        // Generated from entries, the same list the adapter gets from values().
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used at tag 0x0 of both set requests and at tag 0x1 of the LockUserChange event.
       */
      val adapter: EnumAdapter<DataOperationTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Weekday selection for SetWeekDayScheduleCommand and GetWeekDayScheduleCommand.Response, one
   * bit per day from sunday at 0x1 up to saturday at 0x40. With all defaults false the raw value
   * is 0; monday and friday set give 0x2 or 0x20 = 0x22, and all seven days together give 0x7F.
   */
  data class DaysMaskMap(
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x101u).traitId, "DaysMaskMap") {
    /**
     * Goes through the companion adapter to a Bitmap and then to the plain ULong, so the masks
     * listed in the adapter are the single source for both this method and payload encoding.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // toRaw and toRuntime must list the same masks; toRuntime passes its seven reads
      // positionally to the constructor, whose parameter order is sunday first, so swapping two
      // arguments would compile and silently exchange days.
      val adapter: BitmapAdapter<DaysMaskMap> =
        object : BitmapAdapter<DaysMaskMap> {
          // Starts from a new MutableBitmap and sets each day's mask to that day's Boolean; only
          // the seven masks from 0x1 to 0x40 are written.
          override fun toRaw(value: DaysMaskMap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.sunday)
              set(0x2uL, value.monday)
              set(0x4uL, value.tuesday)
              set(0x8uL, value.wednesday)
              set(0x10uL, value.thursday)
              set(0x20uL, value.friday)
              set(0x40uL, value.saturday)
            }

          // Reads each mask on its own; bits above 0x40 are never read, so a raw value of 0x80
          // decodes to all days false and encodes back to 0.
          override fun toRuntime(value: Bitmap): DaysMaskMap =
            DaysMaskMap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      // Names the same seven masks for generic code; it is a separate literal map, so an added day
      // needs an entry here as well as in both adapter methods.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DaysMaskMap"
          // Keys must equal the masks used in the adapter: a generic caller that looks up 0x4
          // expects the Tuesday entry that the adapter reads from the same bit.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Sunday"), 0x2uL to EnumEntry("Monday"), 0x4uL to EnumEntry("Tuesday"), 0x8uL to EnumEntry("Wednesday"), 0x10uL to EnumEntry("Thursday"), 0x20uL to EnumEntry("Friday"), 0x40uL to EnumEntry("Saturday"))
        }
    }
  }

  /**
   * Set of credential rules at attribute tag 0x1b, credentialRulesSupport. Example: single and tri
   * set encode as 0x1 or 0x4 = 0x5, and decoding 0x5 gives single true, dual false and tri true.
   */
  data class DlCredentialRuleMask(
    val single: Boolean = false,
    val dual: Boolean = false,
    val tri: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x101u).traitId, "DlCredentialRuleMask") {
    /**
     * Same route as every bitmap here: adapter to Bitmap, Bitmap to ULong, so the three masks
     * below decide the result.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // The mask order 0x1, 0x2, 0x4 follows the constructor order single, dual, tri, which
      // toRuntime relies on when it passes its reads positionally.
      val adapter: BitmapAdapter<DlCredentialRuleMask> =
        object : BitmapAdapter<DlCredentialRuleMask> {
          // Only the three low bits are ever set; all three true gives 0x7.
          override fun toRaw(value: DlCredentialRuleMask): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.single)
              set(0x2uL, value.dual)
              set(0x4uL, value.tri)
            }

          // Any bit above 0x4 is dropped on decode, so a raw 0xF comes back as 0x7 after one round
          // trip.
          override fun toRuntime(value: Bitmap): DlCredentialRuleMask =
            DlCredentialRuleMask(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DlCredentialRuleMask"
          // Literal names for the three masks; they must stay in step with the adapter by hand.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Single"), 0x2uL to EnumEntry("Dual"), 0x4uL to EnumEntry("Tri"))
        }
    }
  }

  /**
   * Attribute 0x27. The masks skip 0x8 and 0x10: localProgramming, keypadInterface and
   * remoteInterface sit at 0x1, 0x2 and 0x4, and the other three start at 0x20. So
   * localProgramming plus ledSettings encodes to 0x81, and a raw 0x18 decodes to all false because
   * neither bit has a field.
   */
  data class DlDefaultConfigurationRegister(
    val localProgramming: Boolean = false,
    val keypadInterface: Boolean = false,
    val remoteInterface: Boolean = false,
    val soundVolume: Boolean = false,
    val autoRelockTime: Boolean = false,
    val ledSettings: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x101u).traitId, "DlDefaultConfigurationRegister") {
    /**
     * The ULong produced here can hold only the six listed masks, so its largest value is 0x7 or
     * 0xE0 = 0xE7.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // toRaw and toRuntime must agree on the gap at 0x8 and 0x10; adding a field for one of those
      // bits means touching both methods and the descriptor.
      val adapter: BitmapAdapter<DlDefaultConfigurationRegister> =
        object : BitmapAdapter<DlDefaultConfigurationRegister> {
          // soundVolume at 0x20 is the first mask after the gap; the jump from 0x4 to 0x20 is
          // deliberate in the sense that both methods repeat it.
          override fun toRaw(value: DlDefaultConfigurationRegister): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.localProgramming)
              set(0x2uL, value.keypadInterface)
              set(0x4uL, value.remoteInterface)
              set(0x20uL, value.soundVolume)
              set(0x40uL, value.autoRelockTime)
              set(0x80uL, value.ledSettings)
            }

          // Six positional reads in constructor order; bits 0x8 and 0x10 of the input are never
          // read.
          override fun toRuntime(value: Bitmap): DlDefaultConfigurationRegister =
            DlDefaultConfigurationRegister(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DlDefaultConfigurationRegister"
          // Keys 0x1, 0x2, 0x4, 0x20, 0x40, 0x80 must match the adapter masks one for one.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("LocalProgramming"), 0x2uL to EnumEntry("KeypadInterface"), 0x4uL to EnumEntry("RemoteInterface"), 0x20uL to EnumEntry("SoundVolume"), 0x40uL to EnumEntry("AutoRelockTime"), 0x80uL to EnumEntry("LedSettings"))
        }
    }
  }

  /**
   * Attribute 0x2c and one of the writable fields of MutableAttributes. Four contiguous bits from
   * 0x1 to 0x8, so all set is 0xF; any higher bit in the raw value is ignored on decode.
   */
  data class DlLocalProgrammingFeatures(
    val addUsersCredentialsSchedules: Boolean = false,
    val modifyUsersCredentialsSchedules: Boolean = false,
    val clearUsersCredentialsSchedules: Boolean = false,
    val adjustSettings: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x101u).traitId, "DlLocalProgrammingFeatures") {
    /**
     * A MutableAttributes write of this bitmap reaches the wire through the adapter below, so this
     * method and the payload encoding yield the same number.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // Both directions list the masks in constructor order, addUsersCredentialsSchedules first.
      val adapter: BitmapAdapter<DlLocalProgrammingFeatures> =
        object : BitmapAdapter<DlLocalProgrammingFeatures> {
          // Example: adjustSettings alone yields 0x8, and clear plus adjust yields 0x4 or 0x8 =
          // 0xC.
          override fun toRaw(value: DlLocalProgrammingFeatures): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.addUsersCredentialsSchedules)
              set(0x2uL, value.modifyUsersCredentialsSchedules)
              set(0x4uL, value.clearUsersCredentialsSchedules)
              set(0x8uL, value.adjustSettings)
            }

          // Reads exactly the four low bits; 0x1F decodes the same as 0xF.
          override fun toRuntime(value: Bitmap): DlLocalProgrammingFeatures =
            DlLocalProgrammingFeatures(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DlLocalProgrammingFeatures"
          // Literal names for the four masks, kept in step with the adapter by hand.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("AddUsersCredentialsSchedules"), 0x2uL to EnumEntry("ModifyUsersCredentialsSchedules"), 0x4uL to EnumEntry("ClearUsersCredentialsSchedules"), 0x8uL to EnumEntry("AdjustSettings"))
        }
    }
  }

  /**
   * Lock state at attribute 0x0. Attributes.Adapter.read records tag 0x0 in the rebuilt attribute
   * list whenever it is present, even with a null value, unlike most attributes, which need a
   * non-null value.
   */
  enum class DlLockState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "DlLockState",
  ) : ClusterEnum {
    /**
     * Code 0x0 is NotFullyLocked, so a zero read from a lock does not mean unlocked; Unlocked is
     * 0x2.
     */
    NotFullyLocked(0x0UL),
    Locked(0x1UL),
    Unlocked(0x2UL),
    Unlatched(0x3UL),
    /**
     * Sentinel outside the four listed codes 0x0 to 0x3.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DlLockState"
        // Built from entries, so it lists the same five constants as the converter below.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only at attribute tag 0x0, by both the read and the write of Attributes.Adapter.
       */
      val adapter: EnumAdapter<DlLockState> = EnumAdapter(values())
    }
  }

  /**
   * Lock hardware type at attribute 0x1; the twelve listed codes run without gaps from 0x0 to 0xb.
   */
  enum class DlLockType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "DlLockType",
  ) : ClusterEnum {
    /**
     * DeadBolt is code 0x0; since lockType is nullable in Attributes, a missing attribute reads as
     * null rather than as this constant.
     */
    DeadBolt(0x0UL),
    Magnetic(0x1UL),
    Other(0x2UL),
    Mortise(0x3UL),
    Rim(0x4UL),
    LatchBolt(0x5UL),
    CylindricalLock(0x6UL),
    TubularLock(0x7UL),
    InterconnectedLock(0x8UL),
    DeadLatch(0x9UL),
    DoorFurniture(0xaUL),
    Eurocylinder(0xbUL),
    /**
     * Sentinel far above the last listed code 0xb.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DlLockType"
        // Generated from entries, as for every enum in this object.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Serves attribute tag 0x1 in Attributes.Adapter.
       */
      val adapter: EnumAdapter<DlLockType> = EnumAdapter(values())
    }
  }

  /**
   * Result code in the week-day, year-day and holiday schedule responses and in
   * SetCredentialCommand.Response. Codes run 0x0 to 0x3, then jump to 0x85, 0x89 and 0x8b with
   * nothing in between. Success at 0x0 is the default status of every response class here that has
   * a status field.
   */
  enum class DlStatus(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "DlStatus",
  ) : ClusterEnum {
    /**
     * Because Success is 0x0 and also the constructor default, a Response built without a status
     * reads as successful.
     */
    Success(0x0UL),
    Failure(0x1UL),
    Duplicate(0x2UL),
    Occupied(0x3UL),
    /**
     * The jump from 0x3 to 0x85 means a status cannot be range-checked as 0 to 6; the gaps between
     * 0x4 and 0x84 have no constant.
     */
    InvalidField(0x85UL),
    ResourceExhausted(0x89UL),
    NotFound(0x8bUL),
    /**
     * Sentinel outside all seven listed codes.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DlStatus"
        // Descriptor map built from the same entries the adapter sees.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for the status tag of four response classes: tag 0x2 in the week-day and year-day
       * responses, 0x1 in the holiday response and 0x0 in SetCredentialCommand.Response.
       */
      val adapter: EnumAdapter<DlStatus> = EnumAdapter(values())
    }
  }

  /**
   * Attribute 0x26. The first five Booleans use single bits that follow OperatingModeEnum as 1 shl
   * code, from Normal 0 at 0x1 to Passage 4 at 0x10. alwaysSet alone covers the 0xffe0 span, bits
   * 5 through 15, so one Boolean stands for eleven bits; how set and get treat that multi-bit
   * mask, for example a raw value with only some of those bits on, is decided by MutableBitmap and
   * Bitmap.
   */
  data class DlSupportedOperatingModes(
    val normal: Boolean = false,
    val vacation: Boolean = false,
    val privacy: Boolean = false,
    val noRemoteLockUnlock: Boolean = false,
    val passage: Boolean = false,
    val alwaysSet: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x101u).traitId, "DlSupportedOperatingModes") {
    /**
     * The ULong here can reach 0xffff when every field is true, given that set applies the whole
     * 0xffe0 mask for alwaysSet.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // toRuntime reads alwaysSet with the same 0xffe0 mask that toRaw writes, so both directions
      // treat the span as one field.
      val adapter: BitmapAdapter<DlSupportedOperatingModes> =
        object : BitmapAdapter<DlSupportedOperatingModes> {
          // Example: normal and passage set give 0x1 or 0x10 = 0x11, with alwaysSet false leaving
          // the upper span untouched.
          override fun toRaw(value: DlSupportedOperatingModes): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.normal)
              set(0x2uL, value.vacation)
              set(0x4uL, value.privacy)
              set(0x8uL, value.noRemoteLockUnlock)
              set(0x10uL, value.passage)
              set(0xffe0uL, value.alwaysSet)
            }

          // Six positional reads in constructor order, the last being the multi-bit span.
          override fun toRuntime(value: Bitmap): DlSupportedOperatingModes =
            DlSupportedOperatingModes(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0xffe0uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DlSupportedOperatingModes"
          // The descriptor also keys alwaysSet by the full 0xffe0 mask, not by a single bit.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Normal"), 0x2uL to EnumEntry("Vacation"), 0x4uL to EnumEntry("Privacy"), 0x8uL to EnumEntry("NoRemoteLockUnlock"), 0x10uL to EnumEntry("Passage"), 0xffe0uL to EnumEntry("AlwaysSet"))
        }
    }
  }

  // Operation event codes of the cluster's earlier revision (the Zigbee Cluster Library door lock,
  // whose codes 0x0-0xE Matter 1.0 replaced with LockOperationTypeEnum and OperationSourceEnum).
  enum class DoorLockOperationEventCode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "DoorLockOperationEventCode",
  ) : ClusterEnum {
    /**
     * Code 0x0 groups unknown and manufacturer-specific codes; the other fourteen run from 0x1 to
     * 0xE without gaps.
     */
    UnknownOrMfgSpecific(0x0UL),
    /**
     * Lock is 0x1 here but 0x0 in LockOperationTypeEnum, so codes from the two enums must not be
     * mixed.
     */
    Lock(0x1UL),
    Unlock(0x2UL),
    LockInvalidPinOrId(0x3UL),
    LockInvalidSchedule(0x4UL),
    UnlockInvalidPinOrId(0x5UL),
    UnlockInvalidSchedule(0x6UL),
    OneTouchLock(0x7UL),
    KeyLock(0x8UL),
    KeyUnlock(0x9UL),
    /**
     * From 0xA onward the constants are written with capital hex digits; the value is the same
     * either way.
     */
    AutoLock(0xAUL),
    ScheduleLock(0xBUL),
    ScheduleUnlock(0xCUL),
    ManualLock(0xDUL),
    ManualUnlock(0xEUL),
    /**
     * Sentinel far above 0xE.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DoorLockOperationEventCode"
        // Built from entries, so all sixteen constants appear, the sentinel included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Converter for this enum; it follows the same pattern as the other enum adapters.
       */
      val adapter: EnumAdapter<DoorLockOperationEventCode> = EnumAdapter(values())
    }
  }

  /**
   * Door position at attribute 0x3 and in DoorStateChange events at tag 0x0.
   * Attributes.Adapter.read lists 0x3 in the attribute list whenever it is present, even with a
   * null value, as it does for lockState.
   */
  enum class DoorStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "DoorStateEnum",
  ) : ClusterEnum {
    /**
     * DoorOpen is code 0x0 and DoorClosed 0x1, the reverse of what a true-means-closed Boolean
     * reading would suggest.
     */
    DoorOpen(0x0UL),
    DoorClosed(0x1UL),
    DoorJammed(0x2UL),
    DoorForcedOpen(0x3UL),
    DoorUnspecifiedError(0x4UL),
    DoorAjar(0x5UL),
    /**
     * Sentinel outside the six listed codes 0x0 to 0x5.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DoorStateEnum"
        // Derived from entries like the other enum descriptors.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by attribute tag 0x3 and the DoorStateChange event adapter.
       */
      val adapter: EnumAdapter<DoorStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Data kind reported in LockUserChange events at tag 0x0. Codes 0x6 to 0xd are the
   * CredentialTypeEnum kinds shifted up by 5, from Pin 0x1 to 0x6 through
   * AliroNonEvictableEndpointKey 0x8 to 0xd, while 0x0 to 0x5 cover schedules, the user index and
   * the programming code; CredentialTypeEnum's ProgrammingPin at 0x0 has no constant of the same
   * name here.
   */
  enum class LockDataTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "LockDataTypeEnum",
  ) : ClusterEnum {
    /**
     * Unspecified at 0x0 is distinct from UnknownValue: the first is a listed code, the second the
     * sentinel.
     */
    Unspecified(0x0UL),
    ProgrammingCode(0x1UL),
    UserIndex(0x2UL),
    WeekDaySchedule(0x3UL),
    YearDaySchedule(0x4UL),
    HolidaySchedule(0x5UL),
    /**
     * Pin is 0x6 here against 0x1 in CredentialTypeEnum; a conversion between them has to add or
     * subtract 5 or match by name.
     */
    Pin(0x6UL),
    Rfid(0x7UL),
    Fingerprint(0x8UL),
    FingerVein(0x9UL),
    Face(0xaUL),
    AliroCredentialIssuerKey(0xbUL),
    AliroEvictableEndpointKey(0xcUL),
    AliroNonEvictableEndpointKey(0xdUL),
    /**
     * Sentinel above the fourteen listed codes 0x0 to 0xd.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LockDataTypeEnum"
        // Descriptor built from entries, so it lists all fifteen constants.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by the LockUserChange event adapter at tag 0x0.
       */
      val adapter: EnumAdapter<LockDataTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Operation kind at tag 0x0 of both LockOperation and LockOperationError events.
   */
  enum class LockOperationTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "LockOperationTypeEnum",
  ) : ClusterEnum {
    /**
     * Lock is 0x0 here but 0x1 in DoorLockOperationEventCode, so the two code sets are not
     * interchangeable.
     */
    Lock(0x0UL),
    Unlock(0x1UL),
    NonAccessUserEvent(0x2UL),
    ForcedUserEvent(0x3UL),
    Unlatch(0x4UL),
    /**
     * Sentinel outside the five listed codes 0x0 to 0x4.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LockOperationTypeEnum"
        // Generated from entries like every enum descriptor here.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by the read and write of both lock operation event adapters.
       */
      val adapter: EnumAdapter<LockOperationTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Mode at attribute 0x25, writable through MutableAttributes, and the mode carried by
   * SetHolidayScheduleCommand and its response. Normal at 0x0 is the default of
   * SetHolidayScheduleCommand.Request.
   */
  enum class OperatingModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "OperatingModeEnum",
  ) : ClusterEnum {
    /**
     * Each code n here matches bit 1 shl n of DlSupportedOperatingModes, so mode 0x3,
     * NoRemoteLockUnlock, corresponds to mask 0x8.
     */
    Normal(0x0UL),
    Vacation(0x1UL),
    Privacy(0x2UL),
    NoRemoteLockUnlock(0x3UL),
    Passage(0x4UL),
    /**
     * Sentinel far above the five listed modes.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperatingModeEnum"
        // Derived from entries, in step with the converter below.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used at attribute 0x25 and at the operatingMode tags of the holiday commands, 0x3 in the
       * request and 0x4 in the response.
       */
      val adapter: EnumAdapter<OperatingModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Reason carried only by LockOperationError events, at tag 0x2.
   */
  enum class OperationErrorEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "OperationErrorEnum",
  ) : ClusterEnum {
    /**
     * Unspecified is 0x0, so an error with no further detail still carries a listed code rather
     * than null.
     */
    Unspecified(0x0UL),
    InvalidCredential(0x1UL),
    DisabledUserDenied(0x2UL),
    Restricted(0x3UL),
    InsufficientBattery(0x4UL),
    /**
     * Sentinel outside the five listed codes 0x0 to 0x4.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperationErrorEnum"
        // Built from entries like the others.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by the LockOperationError adapter.
       */
      val adapter: EnumAdapter<OperationErrorEnum> = EnumAdapter(values())
    }
  }

  /**
   * Origin of an operation in LockOperation, LockOperationError and LockUserChange events; its tag
   * differs per event, 0x1 in the two operation events and 0x2 in LockUserChange.
   */
  enum class OperationSourceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "OperationSourceEnum",
  ) : ClusterEnum {
    /**
     * Code 0x0 leaves the source unspecified; a null field means the event carried no value at
     * all.
     */
    Unspecified(0x0UL),
    Manual(0x1UL),
    ProprietaryRemote(0x2UL),
    Keypad(0x3UL),
    Auto(0x4UL),
    Button(0x5UL),
    Schedule(0x6UL),
    Remote(0x7UL),
    Rfid(0x8UL),
    Biometric(0x9UL),
    Aliro(0xaUL),
    /**
     * Sentinel above the eleven listed codes 0x0 to 0xa.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperationSourceEnum"
        // Generated from entries, the same list the adapter receives.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by three event adapters, each using its own tag for this field.
       */
      val adapter: EnumAdapter<OperationSourceEnum> = EnumAdapter(values())
    }
  }

  /**
   * User slot state in SetUserCommand, GetUserCommand.Response and SetCredentialCommand.Request.
   * There is no code 0x2: OccupiedDisabled is 0x3.
   */
  enum class UserStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "UserStatusEnum",
  ) : ClusterEnum {
    /**
     * Available at 0x0 marks a slot with no user, distinct from a null userStatus, which means no
     * value was given.
     */
    Available(0x0UL),
    OccupiedEnabled(0x1UL),
    OccupiedDisabled(0x3UL),
    /**
     * Sentinel outside the three listed codes 0x0, 0x1 and 0x3.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "UserStatusEnum"
        // Derived from entries, so the gap at 0x2 carries over to the descriptor.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by the user and credential commands at their userStatus tags: 0x4 in both set
       * requests and 0x3 in the GetUserCommand response.
       */
      val adapter: EnumAdapter<UserStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * User category in the same three command structs; ten codes from 0x0 to 0x9 without gaps.
   */
  enum class UserTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x101u).traitId,
    override val typeName: String = "UserTypeEnum",
  ) : ClusterEnum {
    /**
     * UnrestrictedUser is 0x0; the userType fields of the commands default to null, not to this
     * constant.
     */
    UnrestrictedUser(0x0UL),
    YearDayScheduleUser(0x1UL),
    WeekDayScheduleUser(0x2UL),
    ProgrammingUser(0x3UL),
    NonAccessUser(0x4UL),
    ForcedUser(0x5UL),
    DisposableUser(0x6UL),
    ExpiringUser(0x7UL),
    ScheduleRestrictedUser(0x8UL),
    RemoteOnlyUser(0x9UL),
    /**
     * Sentinel far above the ten listed codes.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "UserTypeEnum"
        // Built from entries like every other enum descriptor.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used at the userType tags: 0x5 in both set requests and 0x4 in the GetUserCommand
       * response.
       */
      val adapter: EnumAdapter<UserTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature map, read as the required attribute 0xfffc. The masks skip 0x8 and 0x200, so thirteen
   * Booleans cover fifteen bit positions. Example: pinCredential and user set encode as 0x1 or
   * 0x100 = 0x101, which is 257, and a raw 0x208 decodes to all false because neither bit has a
   * field. AttributesImpl defaults featureMap to Feature(), raw value 0.
   */
  data class Feature(
    val pinCredential: Boolean = false,
    val rfidCredential: Boolean = false,
    val fingerCredentials: Boolean = false,
    val weekDayAccessSchedules: Boolean = false,
    val doorPositionSensor: Boolean = false,
    val faceCredentials: Boolean = false,
    val credentialOverTheAirAccess: Boolean = false,
    val user: Boolean = false,
    val yearDayAccessSchedules: Boolean = false,
    val holidaySchedules: Boolean = false,
    val unbolting: Boolean = false,
    val aliroProvisioning: Boolean = false,
    val aliroBleuwb: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x101u).traitId, "Feature") {
    /**
     * The result holds only the thirteen listed masks, so its largest value is 0x7FF7 minus 0x200,
     * that is 0x7DF7.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // toRaw, toRuntime and the descriptor each repeat the thirteen masks, so adding a feature
      // bit means three edits in step.
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // weekDayAccessSchedules sits at 0x10 right after the 0x8 gap, and
          // yearDayAccessSchedules at 0x400 right after the 0x200 gap.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.pinCredential)
              set(0x2uL, value.rfidCredential)
              set(0x4uL, value.fingerCredentials)
              set(0x10uL, value.weekDayAccessSchedules)
              set(0x20uL, value.doorPositionSensor)
              set(0x40uL, value.faceCredentials)
              set(0x80uL, value.credentialOverTheAirAccess)
              set(0x100uL, value.user)
              set(0x400uL, value.yearDayAccessSchedules)
              set(0x800uL, value.holidaySchedules)
              set(0x1000uL, value.unbolting)
              set(0x2000uL, value.aliroProvisioning)
              set(0x4000uL, value.aliroBleuwb)
            }

          // Thirteen positional reads in constructor order; a swap among these Booleans would
          // compile and silently mislabel features.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x400uL), value.get(0x800uL), value.get(0x1000uL), value.get(0x2000uL), value.get(0x4000uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Keys match the adapter masks one for one, the gaps at 0x8 and 0x200 included.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PinCredential"), 0x2uL to EnumEntry("RfidCredential"), 0x4uL to EnumEntry("FingerCredentials"), 0x10uL to EnumEntry("WeekDayAccessSchedules"), 0x20uL to EnumEntry("DoorPositionSensor"), 0x40uL to EnumEntry("FaceCredentials"), 0x80uL to EnumEntry("CredentialOverTheAirAccess"), 0x100uL to EnumEntry("User"), 0x400uL to EnumEntry("YearDayAccessSchedules"), 0x800uL to EnumEntry("HolidaySchedules"), 0x1000uL to EnumEntry("Unbolting"), 0x2000uL to EnumEntry("AliroProvisioning"), 0x4000uL to EnumEntry("AliroBleuwb"))
        }
    }
  }

  /**
   * Names one credential by type and index; it is used on its own in the SetCredentialCommand and
   * GetCredentialStatusCommand requests, and as list items in GetUserCommand.Response and the two
   * lock operation events. Equality, hash and text are written by hand and compare both fields by
   * value, so it behaves like a data class without being one.
   */
  class CredentialStruct(
    val credentialType: CredentialTypeEnum = CredentialTypeEnum.ProgrammingPin,
    val credentialIndex: UShort = 0u,
  ) : ClusterStruct {
    /**
     * Generic field table; the tag numbers here must match those used by getFieldValueById, read
     * and write, and isNullable is false for both fields.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * credentialType is declared as Type.Enum with the type name CredentialTypeEnum, which a
       * generic reader uses to pick the converter.
       */
      credentialType("credentialType", 0x0u, "CredentialTypeEnum", Type.Enum, false, false),
      /**
       * credentialIndex is a UShort at tag 0x1, so indexes range from 0 to 65535.
       */
      credentialIndex("credentialIndex", 0x1u, "UShort", Type.UShort, false, false);
    }

    /**
     * Returns the companion's structDescriptor, so every instance shares one descriptor object.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Maps a tag to the field; any tag other than 0x0 or 0x1 returns null, which here cannot be
     * confused with a field value because neither field is nullable.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> credentialType
        0x1u -> credentialIndex
        else -> null
      }

    /**
     * Compares both fields by value, which the enum and UShort types support directly.
     */
    override fun equals(other: Any?): Boolean =
      other is CredentialStruct && credentialType == other.credentialType && credentialIndex == other.credentialIndex

    /**
     * listOf folds the two fields in order into one hash, so structs that are equal by the method
     * above hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(credentialType, credentialIndex).hashCode()

    /**
     * The text lists both fields in declaration order, matching the data-class style used by the
     * other structs here.
     */
    override fun toString(): String =
      "CredentialStruct(credentialType=$credentialType, credentialIndex=$credentialIndex)"

    /**
     * Unlike the command and event adapters it neither wraps nor unwraps an id, so it carries no
     * cluster or command scope of its own; parent adapters pass it to readPayload in a tag map and
     * to struct(...) for the nested element.
     */
    companion object Adapter : StructAdapter<CredentialStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // toDescriptorMap turns the two StructFields entries into a map keyed by UInt tag, here
          // 0x0 and 0x1.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts each looked-up value to its non-null type; a missing key yields null and the
          // cast throws, so the field map must hold both fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CredentialStruct(fields[StructFields.credentialType] as CredentialTypeEnum, fields[StructFields.credentialIndex] as UShort)
        }

      /**
       * Reads the nested payload and takes both fields with get, the required form.
       */
      override fun read(reader: ClusterPayloadReader): CredentialStruct {
        val clusterPayload = reader.readPayload()
        // Named arguments keep the tag-to-field pairing explicit even though the constructor order
        // would accept them positionally.
        return CredentialStruct(
          credentialType = clusterPayload.enum(CredentialTypeEnum.adapter).get(0x0u, "CredentialType"),
          credentialIndex = clusterPayload.ushort.get(0x1u, "CredentialIndex"),
        )
      }

      /**
       * Writes the enum through the same CredentialTypeEnum adapter the read uses, then the index;
       * no wrapper is added around the two tags.
       */
      override fun write(writer: ClusterPayloadWriter, value: CredentialStruct) {
        writer.enum(CredentialTypeEnum.adapter).write(0x0u, value.credentialType)
        writer.ushort.write(0x1u, value.credentialIndex)
      }
    }
  }

  /**
   * Snapshot of every cluster attribute. Optional attributes are nullable, so null covers both an
   * attribute that is absent and one reported as null; the five global attributes from 0xfff8 to
   * 0xfffd are non-null. attributeList is the way to tell absent from present.
   */
  interface Attributes : ClusterStruct {
    /**
     * lockState is one of the attributes whose mere presence, even as null, puts its tag in the
     * rebuilt list.
     */
    val lockState: DlLockState?
    val lockType: DlLockType?
    val actuatorEnabled: Boolean?
    val doorState: DoorStateEnum?
    val doorOpenEvents: UInt?
    val doorClosedEvents: UInt?
    val openPeriod: UShort?
    val numberOfTotalUsersSupported: UShort?
    val numberOfPinUsersSupported: UShort?
    val numberOfRfidUsersSupported: UShort?
    val numberOfWeekDaySchedulesSupportedPerUser: UByte?
    val numberOfYearDaySchedulesSupportedPerUser: UByte?
    val numberOfHolidaySchedulesSupported: UByte?
    val maxPinCodeLength: UByte?
    val minPinCodeLength: UByte?
    val maxRfidCodeLength: UByte?
    val minRfidCodeLength: UByte?
    val credentialRulesSupport: DlCredentialRuleMask?
    val numberOfCredentialsSupportedPerUser: UByte?
    val language: String?
    val ledSettings: UByte?
    val autoRelockTime: UInt?
    val soundVolume: UByte?
    val operatingMode: OperatingModeEnum?
    val supportedOperatingModes: DlSupportedOperatingModes?
    val defaultConfigurationRegister: DlDefaultConfigurationRegister?
    val enableLocalProgramming: Boolean?
    val enableOneTouchLocking: Boolean?
    val enableInsideStatusLed: Boolean?
    val enablePrivacyModeButton: Boolean?
    val localProgrammingFeatures: DlLocalProgrammingFeatures?
    val wrongCodeEntryLimit: UByte?
    val userCodeTemporaryDisableTime: UByte?
    val sendPinOverTheAir: Boolean?
    val requirePinforRemoteOperation: Boolean?
    val expiringUserTimeout: UShort?
    val aliroReaderVerificationKey: ByteArray?
    val aliroReaderGroupIdentifier: ByteArray?
    val aliroReaderGroupSubIdentifier: ByteArray?
    val aliroExpeditedTransactionSupportedProtocolVersions: List<ByteArray>?
    val aliroGroupResolvingKey: ByteArray?
    val aliroSupportedBleUwbProtocolVersions: List<ByteArray>?
    val aliroBleAdvertisingVersion: UByte?
    val numberOfAliroCredentialIssuerKeysSupported: UShort?
    val numberOfAliroEndpointKeysSupported: UShort?
    val generatedCommandList: List<UInt>
    /**
     * Read with getList, the required form, and written on every write regardless of strict
     * validation.
     */
    val acceptedCommandList: List<UInt>
    /**
     * Tags of the attributes taken as present: read rebuilds it and strict writes consult it, so
     * it controls which optional attributes reach the wire.
     */
    val attributeList: List<UInt>
    /**
     * Non-null, and decoded through Feature.adapter, so unmapped feature bits are lost once read.
     */
    val featureMap: Feature
    /**
     * Read with get, so a payload without tag 0xfffd is not accepted as a value of zero.
     */
    val clusterRevision: UShort

    /**
     * Comes from DoorLock.Attribute.structDescriptor rather than from a descriptor in this object.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DoorLock.Attribute.structDescriptor

    /**
     * Tags jump where this interface has no attribute: 0x7 to 0x10, 0x1d to 0x20, 0x2d to 0x2f,
     * 0x34, 0x36 to 0x7f, and 0xfffa; those tags, and any other unlisted one, return null just
     * like an absent attribute.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> lockState
        0x1u -> lockType
        0x2u -> actuatorEnabled
        0x3u -> doorState
        0x4u -> doorOpenEvents
        0x5u -> doorClosedEvents
        0x6u -> openPeriod
        0x11u -> numberOfTotalUsersSupported
        0x12u -> numberOfPinUsersSupported
        0x13u -> numberOfRfidUsersSupported
        0x14u -> numberOfWeekDaySchedulesSupportedPerUser
        0x15u -> numberOfYearDaySchedulesSupportedPerUser
        0x16u -> numberOfHolidaySchedulesSupported
        0x17u -> maxPinCodeLength
        0x18u -> minPinCodeLength
        0x19u -> maxRfidCodeLength
        0x1au -> minRfidCodeLength
        0x1bu -> credentialRulesSupport
        0x1cu -> numberOfCredentialsSupportedPerUser
        // Tag 0x21 holds language as a String; the tag and the property must stay paired with read
        // and write, which use the same number.
        0x21u -> language
        0x22u -> ledSettings
        0x23u -> autoRelockTime
        0x24u -> soundVolume
        0x25u -> operatingMode
        0x26u -> supportedOperatingModes
        0x27u -> defaultConfigurationRegister
        0x28u -> enableLocalProgramming
        0x29u -> enableOneTouchLocking
        0x2au -> enableInsideStatusLed
        0x2bu -> enablePrivacyModeButton
        0x2cu -> localProgrammingFeatures
        0x30u -> wrongCodeEntryLimit
        0x31u -> userCodeTemporaryDisableTime
        0x32u -> sendPinOverTheAir
        0x33u -> requirePinforRemoteOperation
        0x35u -> expiringUserTimeout
        0x80u -> aliroReaderVerificationKey
        0x81u -> aliroReaderGroupIdentifier
        0x82u -> aliroReaderGroupSubIdentifier
        // Returns the whole list of byte arrays, or null when the attribute is absent.
        0x83u -> aliroExpeditedTransactionSupportedProtocolVersions
        0x84u -> aliroGroupResolvingKey
        0x85u -> aliroSupportedBleUwbProtocolVersions
        0x86u -> aliroBleAdvertisingVersion
        0x87u -> numberOfAliroCredentialIssuerKeysSupported
        0x88u -> numberOfAliroEndpointKeysSupported
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        // attributeList itself is reachable by its own tag 0xfffb, so generic callers see the
        // rebuilt list.
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Shared by Attributes and MutableAttributes: MutableAttributes.Adapter.read delegates here
     * and wraps the result.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps the cluster id first, then reads one payload and pulls each attribute by tag in
       * ascending order, so attributeList comes out sorted.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Here id resolves to DoorLockTrait.id, the ClusterId, because this companion declares no
        // id of its own.
        reader.unwrapPayload(id)
        // One readPayload call; every field below is taken from this single clusterPayload by tag.
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable separates three cases: tag missing, tag present with null, tag
        // present with a value. For lockState presence alone adds 0x0 to the list, and getOrNull
        // then returns the value or null.
        val lockState: DlLockState? = clusterPayload.enum(DlLockState.adapter).getOptionalNullable(0x0u, "LockState").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Here both presence and a non-null value are needed; a lockType sent as null leaves 0x1
        // out of the list and the field null, just as if the tag were missing. Example: lockState
        // Locked, lockType null and doorState null yield attributeList [0x0, 0x3, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd].
        val lockType: DlLockType? = clusterPayload.enum(DlLockType.adapter).getOptionalNullable(0x1u, "LockType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // Booleans follow the stricter rule too: an actuatorEnabled sent as null is treated as
        // absent.
        val actuatorEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "ActuatorEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // doorState is the second attribute that counts as present when sent as null, so 0x3 is
        // listed and the field stays null.
        val doorState: DoorStateEnum? = clusterPayload.enum(DoorStateEnum.adapter).getOptionalNullable(0x3u, "DoorState").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The UInt counters at 0x4 and 0x5 need a non-null value to be listed.
        val doorOpenEvents: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "DoorOpenEvents").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val doorClosedEvents: UInt? = clusterPayload.uint.getOptionalNullable(0x5u, "DoorClosedEvents").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val openPeriod: UShort? = clusterPayload.ushort.getOptionalNullable(0x6u, "OpenPeriod").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // The supported-count attributes from 0x11 to 0x13 are UShort and follow the non-null
        // rule.
        val numberOfTotalUsersSupported: UShort? = clusterPayload.ushort.getOptionalNullable(0x11u, "NumberOfTotalUsersSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val numberOfPinUsersSupported: UShort? = clusterPayload.ushort.getOptionalNullable(0x12u, "NumberOfPinUsersSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val numberOfRfidUsersSupported: UShort? = clusterPayload.ushort.getOptionalNullable(0x13u, "NumberOfRfidUsersSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        // From 0x14 to 0x1a the attributes are UByte values read with the same
        // present-and-non-null test.
        val numberOfWeekDaySchedulesSupportedPerUser: UByte? = clusterPayload.ubyte.getOptionalNullable(0x14u, "NumberOfWeekDaySchedulesSupportedPerUser").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val numberOfYearDaySchedulesSupportedPerUser: UByte? = clusterPayload.ubyte.getOptionalNullable(0x15u, "NumberOfYearDaySchedulesSupportedPerUser").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val numberOfHolidaySchedulesSupported: UByte? = clusterPayload.ubyte.getOptionalNullable(0x16u, "NumberOfHolidaySchedulesSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val maxPinCodeLength: UByte? = clusterPayload.ubyte.getOptionalNullable(0x17u, "MaxPinCodeLength").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val minPinCodeLength: UByte? = clusterPayload.ubyte.getOptionalNullable(0x18u, "MinPinCodeLength").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        val maxRfidCodeLength: UByte? = clusterPayload.ubyte.getOptionalNullable(0x19u, "MaxRfidCodeLength").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        val minRfidCodeLength: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1au, "MinRfidCodeLength").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        // Bitmaps go through bitmap(adapter), so bits without a field in DlCredentialRuleMask are
        // lost at this point and cannot be written back.
        val credentialRulesSupport: DlCredentialRuleMask? = clusterPayload.bitmap(DlCredentialRuleMask.adapter).getOptionalNullable(0x1bu, "CredentialRulesSupport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1bu)
          it.getOrNull()
        }
        val numberOfCredentialsSupportedPerUser: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1cu, "NumberOfCredentialsSupportedPerUser").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1cu)
          it.getOrNull()
        }
        // The string reader supplies language; an empty string is a value and is listed, a null is
        // not.
        val language: String? = clusterPayload.string.getOptionalNullable(0x21u, "Language").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        val ledSettings: UByte? = clusterPayload.ubyte.getOptionalNullable(0x22u, "LedSettings").let {
          if (it.isPresent && it.value != null) attributeList.add(0x22u)
          it.getOrNull()
        }
        val autoRelockTime: UInt? = clusterPayload.uint.getOptionalNullable(0x23u, "AutoRelockTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x23u)
          it.getOrNull()
        }
        val soundVolume: UByte? = clusterPayload.ubyte.getOptionalNullable(0x24u, "SoundVolume").let {
          if (it.isPresent && it.value != null) attributeList.add(0x24u)
          it.getOrNull()
        }
        // operatingMode needs a non-null value to be listed, unlike lockState and doorState among
        // the enum attributes.
        val operatingMode: OperatingModeEnum? = clusterPayload.enum(OperatingModeEnum.adapter).getOptionalNullable(0x25u, "OperatingMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x25u)
          it.getOrNull()
        }
        // Decoded through DlSupportedOperatingModes.adapter, where alwaysSet covers the 0xffe0
        // span.
        val supportedOperatingModes: DlSupportedOperatingModes? = clusterPayload.bitmap(DlSupportedOperatingModes.adapter).getOptionalNullable(0x26u, "SupportedOperatingModes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x26u)
          it.getOrNull()
        }
        val defaultConfigurationRegister: DlDefaultConfigurationRegister? = clusterPayload.bitmap(DlDefaultConfigurationRegister.adapter).getOptionalNullable(0x27u, "DefaultConfigurationRegister").let {
          if (it.isPresent && it.value != null) attributeList.add(0x27u)
          it.getOrNull()
        }
        val enableLocalProgramming: Boolean? = clusterPayload.boolean.getOptionalNullable(0x28u, "EnableLocalProgramming").let {
          if (it.isPresent && it.value != null) attributeList.add(0x28u)
          it.getOrNull()
        }
        val enableOneTouchLocking: Boolean? = clusterPayload.boolean.getOptionalNullable(0x29u, "EnableOneTouchLocking").let {
          if (it.isPresent && it.value != null) attributeList.add(0x29u)
          it.getOrNull()
        }
        val enableInsideStatusLed: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2au, "EnableInsideStatusLed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2au)
          it.getOrNull()
        }
        val enablePrivacyModeButton: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2bu, "EnablePrivacyModeButton").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2bu)
          it.getOrNull()
        }
        // localProgrammingFeatures keeps only its four low bits after this read.
        val localProgrammingFeatures: DlLocalProgrammingFeatures? = clusterPayload.bitmap(DlLocalProgrammingFeatures.adapter).getOptionalNullable(0x2cu, "LocalProgrammingFeatures").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2cu)
          it.getOrNull()
        }
        val wrongCodeEntryLimit: UByte? = clusterPayload.ubyte.getOptionalNullable(0x30u, "WrongCodeEntryLimit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x30u)
          it.getOrNull()
        }
        val userCodeTemporaryDisableTime: UByte? = clusterPayload.ubyte.getOptionalNullable(0x31u, "UserCodeTemporaryDisableTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x31u)
          it.getOrNull()
        }
        val sendPinOverTheAir: Boolean? = clusterPayload.boolean.getOptionalNullable(0x32u, "SendPinOverTheAir").let {
          if (it.isPresent && it.value != null) attributeList.add(0x32u)
          it.getOrNull()
        }
        // The Kotlin property is spelled requirePinforRemoteOperation while the string passed is
        // RequirePinForRemoteOperation; the lookup uses tag 0x33, and searching the code for this
        // attribute needs both spellings.
        val requirePinforRemoteOperation: Boolean? = clusterPayload.boolean.getOptionalNullable(0x33u, "RequirePinForRemoteOperation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x33u)
          it.getOrNull()
        }
        val expiringUserTimeout: UShort? = clusterPayload.ushort.getOptionalNullable(0x35u, "ExpiringUserTimeout").let {
          if (it.isPresent && it.value != null) attributeList.add(0x35u)
          it.getOrNull()
        }
        // aliroReaderVerificationKey counts as present even when null, as do 0x81 and 0x84; 0x82
        // and the two lists need a non-null value.
        val aliroReaderVerificationKey: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x80u, "AliroReaderVerificationKey").let {
          if (it.isPresent) attributeList.add(0x80u)
          it.getOrNull()
        }
        val aliroReaderGroupIdentifier: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x81u, "AliroReaderGroupIdentifier").let {
          if (it.isPresent) attributeList.add(0x81u)
          it.getOrNull()
        }
        // aliroReaderGroupSubIdentifier is the one single byte-array attribute here that needs a
        // non-null value to be listed.
        val aliroReaderGroupSubIdentifier: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x82u, "AliroReaderGroupSubIdentifier").let {
          if (it.isPresent && it.value != null) attributeList.add(0x82u)
          it.getOrNull()
        }
        // getOptionalNullableList reads a list of byte arrays under one tag; the list as a whole
        // may be absent or null, and only a non-null list is recorded.
        val aliroExpeditedTransactionSupportedProtocolVersions: List<ByteArray>? = clusterPayload.bytearray.getOptionalNullableList(0x83u, "AliroExpeditedTransactionSupportedProtocolVersions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x83u)
          it.getOrNull()
        }
        // aliroGroupResolvingKey is listed on presence alone, like the verification key.
        val aliroGroupResolvingKey: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x84u, "AliroGroupResolvingKey").let {
          if (it.isPresent) attributeList.add(0x84u)
          it.getOrNull()
        }
        // The string here spells AliroSupportedBleuwbProtocolVersions while the property uses
        // BleUwb; lookup is by tag 0x85, so the two spellings only matter when searching.
        val aliroSupportedBleUwbProtocolVersions: List<ByteArray>? = clusterPayload.bytearray.getOptionalNullableList(0x85u, "AliroSupportedBleuwbProtocolVersions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x85u)
          it.getOrNull()
        }
        val aliroBleAdvertisingVersion: UByte? = clusterPayload.ubyte.getOptionalNullable(0x86u, "AliroBleAdvertisingVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x86u)
          it.getOrNull()
        }
        // The Aliro key counts at 0x87 and 0x88 are UShort and need non-null values.
        val numberOfAliroCredentialIssuerKeysSupported: UShort? = clusterPayload.ushort.getOptionalNullable(0x87u, "NumberOfAliroCredentialIssuerKeysSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x87u)
          it.getOrNull()
        }
        val numberOfAliroEndpointKeysSupported: UShort? = clusterPayload.ushort.getOptionalNullable(0x88u, "NumberOfAliroEndpointKeysSupported").let {
          if (it.isPresent && it.value != null) attributeList.add(0x88u)
          it.getOrNull()
        }
        // The global attributes are read with getList and get, not the optional forms, and are
        // added to the list unconditionally, so this read treats them as required.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is never read from the payload: the list received on the wire is replaced by
        // the one rebuilt here, and 0xfffb itself is appended in its ascending place between
        // 0xfff9 and 0xfffc.
        attributeList.add(0xfffbu)
        // featureMap decodes through Feature.adapter, so unmapped bits such as 0x8 and 0x200 are
        // gone after this line.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must follow AttributesImpl's parameter order exactly; many
        // adjacent ones share a type, such as the runs of UByte and Boolean, so a swap would
        // compile and mislabel values.
        return AttributesImpl(lockState, lockType, actuatorEnabled, doorState, doorOpenEvents, doorClosedEvents, openPeriod, numberOfTotalUsersSupported, numberOfPinUsersSupported, numberOfRfidUsersSupported, numberOfWeekDaySchedulesSupportedPerUser, numberOfYearDaySchedulesSupportedPerUser, numberOfHolidaySchedulesSupported, maxPinCodeLength, minPinCodeLength, maxRfidCodeLength, minRfidCodeLength, credentialRulesSupport, numberOfCredentialsSupportedPerUser, language, ledSettings, autoRelockTime, soundVolume, operatingMode, supportedOperatingModes, defaultConfigurationRegister, enableLocalProgramming, enableOneTouchLocking, enableInsideStatusLed, enablePrivacyModeButton, localProgrammingFeatures, wrongCodeEntryLimit, userCodeTemporaryDisableTime, sendPinOverTheAir, requirePinforRemoteOperation, expiringUserTimeout, aliroReaderVerificationKey, aliroReaderGroupIdentifier, aliroReaderGroupSubIdentifier, aliroExpeditedTransactionSupportedProtocolVersions, aliroGroupResolvingKey, aliroSupportedBleUwbProtocolVersions, aliroBleAdvertisingVersion, numberOfAliroCredentialIssuerKeysSupported, numberOfAliroEndpointKeysSupported, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the cluster id, then decides per optional attribute by strictOperationValidation:
       * off, every attribute is written, nulls included; on, only tags found in
       * value.attributeList are written. Example: with strict validation and attributeList [0x0,
       * 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], lockState is the only optional attribute written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // attributeList.contains is a linear scan of a List, done once for each of the forty-five
        // optional attributes.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          // The value passed may be null; the condition decides only whether the tag is handed to
          // the writer, not whether it has a value.
          writer.enum(DlLockState.adapter).write(0x0u, value.lockState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(DlLockType.adapter).write(0x1u, value.lockType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.actuatorEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(DoorStateEnum.adapter).write(0x3u, value.doorState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.doorOpenEvents)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.uint.write(0x5u, value.doorClosedEvents)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ushort.write(0x6u, value.openPeriod)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.ushort.write(0x11u, value.numberOfTotalUsersSupported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.ushort.write(0x12u, value.numberOfPinUsersSupported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.ushort.write(0x13u, value.numberOfRfidUsersSupported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.ubyte.write(0x14u, value.numberOfWeekDaySchedulesSupportedPerUser)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.ubyte.write(0x15u, value.numberOfYearDaySchedulesSupportedPerUser)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.ubyte.write(0x16u, value.numberOfHolidaySchedulesSupported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.ubyte.write(0x17u, value.maxPinCodeLength)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.ubyte.write(0x18u, value.minPinCodeLength)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.ubyte.write(0x19u, value.maxRfidCodeLength)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.ubyte.write(0x1au, value.minRfidCodeLength)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          // Bitmap attributes are written through the same adapters the read uses, so a round trip
          // keeps exactly the mapped bits.
          writer.bitmap(DlCredentialRuleMask.adapter).write(0x1bu, value.credentialRulesSupport)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1cu)) {
          writer.ubyte.write(0x1cu, value.numberOfCredentialsSupportedPerUser)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.string.write(0x21u, value.language)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.ubyte.write(0x22u, value.ledSettings)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x23u)) {
          writer.uint.write(0x23u, value.autoRelockTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x24u)) {
          writer.ubyte.write(0x24u, value.soundVolume)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x25u)) {
          writer.enum(OperatingModeEnum.adapter).write(0x25u, value.operatingMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x26u)) {
          writer.bitmap(DlSupportedOperatingModes.adapter).write(0x26u, value.supportedOperatingModes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x27u)) {
          writer.bitmap(DlDefaultConfigurationRegister.adapter).write(0x27u, value.defaultConfigurationRegister)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x28u)) {
          writer.boolean.write(0x28u, value.enableLocalProgramming)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x29u)) {
          writer.boolean.write(0x29u, value.enableOneTouchLocking)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2au)) {
          writer.boolean.write(0x2au, value.enableInsideStatusLed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2bu)) {
          writer.boolean.write(0x2bu, value.enablePrivacyModeButton)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2cu)) {
          writer.bitmap(DlLocalProgrammingFeatures.adapter).write(0x2cu, value.localProgrammingFeatures)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x30u)) {
          writer.ubyte.write(0x30u, value.wrongCodeEntryLimit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x31u)) {
          writer.ubyte.write(0x31u, value.userCodeTemporaryDisableTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x32u)) {
          writer.boolean.write(0x32u, value.sendPinOverTheAir)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x33u)) {
          writer.boolean.write(0x33u, value.requirePinforRemoteOperation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x35u)) {
          writer.ushort.write(0x35u, value.expiringUserTimeout)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x80u)) {
          // Byte-array attributes are handed to the writer as the same array object held by value;
          // no copy is made here.
          writer.bytearray.write(0x80u, value.aliroReaderVerificationKey)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x81u)) {
          writer.bytearray.write(0x81u, value.aliroReaderGroupIdentifier)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x82u)) {
          writer.bytearray.write(0x82u, value.aliroReaderGroupSubIdentifier)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x83u)) {
          // Lists of byte arrays use writeList, the counterpart of getOptionalNullableList in
          // read.
          writer.bytearray.writeList(0x83u, value.aliroExpeditedTransactionSupportedProtocolVersions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x84u)) {
          writer.bytearray.write(0x84u, value.aliroGroupResolvingKey)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x85u)) {
          writer.bytearray.writeList(0x85u, value.aliroSupportedBleUwbProtocolVersions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x86u)) {
          writer.ubyte.write(0x86u, value.aliroBleAdvertisingVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x87u)) {
          writer.ushort.write(0x87u, value.numberOfAliroCredentialIssuerKeysSupported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x88u)) {
          writer.ushort.write(0x88u, value.numberOfAliroEndpointKeysSupported)
        }
        // The five global attributes are written without the check, so they always appear;
        // attributeList is written as given, not recomputed from which attributes were written.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open so MutableAttributes can extend it. The defaults give every optional attribute null,
   * empty command lists, featureMap all false and clusterRevision 0, but an attributeList naming
   * every tag, so under strict validation a default instance writes every attribute, passing null
   * for each optional one.
   */
  open class AttributesImpl(
    override val lockState: DlLockState? = null,
    override val lockType: DlLockType? = null,
    override val actuatorEnabled: Boolean? = null,
    override val doorState: DoorStateEnum? = null,
    override val doorOpenEvents: UInt? = null,
    override val doorClosedEvents: UInt? = null,
    override val openPeriod: UShort? = null,
    override val numberOfTotalUsersSupported: UShort? = null,
    override val numberOfPinUsersSupported: UShort? = null,
    override val numberOfRfidUsersSupported: UShort? = null,
    override val numberOfWeekDaySchedulesSupportedPerUser: UByte? = null,
    override val numberOfYearDaySchedulesSupportedPerUser: UByte? = null,
    override val numberOfHolidaySchedulesSupported: UByte? = null,
    override val maxPinCodeLength: UByte? = null,
    override val minPinCodeLength: UByte? = null,
    override val maxRfidCodeLength: UByte? = null,
    override val minRfidCodeLength: UByte? = null,
    override val credentialRulesSupport: DlCredentialRuleMask? = null,
    override val numberOfCredentialsSupportedPerUser: UByte? = null,
    override val language: String? = null,
    override val ledSettings: UByte? = null,
    override val autoRelockTime: UInt? = null,
    override val soundVolume: UByte? = null,
    override val operatingMode: OperatingModeEnum? = null,
    override val supportedOperatingModes: DlSupportedOperatingModes? = null,
    override val defaultConfigurationRegister: DlDefaultConfigurationRegister? = null,
    override val enableLocalProgramming: Boolean? = null,
    override val enableOneTouchLocking: Boolean? = null,
    override val enableInsideStatusLed: Boolean? = null,
    override val enablePrivacyModeButton: Boolean? = null,
    override val localProgrammingFeatures: DlLocalProgrammingFeatures? = null,
    override val wrongCodeEntryLimit: UByte? = null,
    override val userCodeTemporaryDisableTime: UByte? = null,
    override val sendPinOverTheAir: Boolean? = null,
    override val requirePinforRemoteOperation: Boolean? = null,
    override val expiringUserTimeout: UShort? = null,
    override val aliroReaderVerificationKey: ByteArray? = null,
    override val aliroReaderGroupIdentifier: ByteArray? = null,
    override val aliroReaderGroupSubIdentifier: ByteArray? = null,
    override val aliroExpeditedTransactionSupportedProtocolVersions: List<ByteArray>? = null,
    override val aliroGroupResolvingKey: ByteArray? = null,
    override val aliroSupportedBleUwbProtocolVersions: List<ByteArray>? = null,
    override val aliroBleAdvertisingVersion: UByte? = null,
    override val numberOfAliroCredentialIssuerKeysSupported: UShort? = null,
    override val numberOfAliroEndpointKeysSupported: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x18u,0x19u,0x1au,0x1bu,0x1cu,0x21u,0x22u,0x23u,0x24u,0x25u,0x26u,0x27u,0x28u,0x29u,0x2au,0x2bu,0x2cu,0x30u,0x31u,0x32u,0x33u,0x35u,0x80u,0x81u,0x82u,0x83u,0x84u,0x85u,0x86u,0x87u,0x88u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Copies each property of any Attributes positionally; reading through the source's getters
    // means a MutableAttributes source contributes its overridden values.
    constructor(other: Attributes) : this(other.lockState, other.lockType, other.actuatorEnabled, other.doorState, other.doorOpenEvents, other.doorClosedEvents, other.openPeriod, other.numberOfTotalUsersSupported, other.numberOfPinUsersSupported, other.numberOfRfidUsersSupported, other.numberOfWeekDaySchedulesSupportedPerUser, other.numberOfYearDaySchedulesSupportedPerUser, other.numberOfHolidaySchedulesSupported, other.maxPinCodeLength, other.minPinCodeLength, other.maxRfidCodeLength, other.minRfidCodeLength, other.credentialRulesSupport, other.numberOfCredentialsSupportedPerUser, other.language, other.ledSettings, other.autoRelockTime, other.soundVolume, other.operatingMode, other.supportedOperatingModes, other.defaultConfigurationRegister, other.enableLocalProgramming, other.enableOneTouchLocking, other.enableInsideStatusLed, other.enablePrivacyModeButton, other.localProgrammingFeatures, other.wrongCodeEntryLimit, other.userCodeTemporaryDisableTime, other.sendPinOverTheAir, other.requirePinforRemoteOperation, other.expiringUserTimeout, other.aliroReaderVerificationKey, other.aliroReaderGroupIdentifier, other.aliroReaderGroupSubIdentifier, other.aliroExpeditedTransactionSupportedProtocolVersions, other.aliroGroupResolvingKey, other.aliroSupportedBleUwbProtocolVersions, other.aliroBleAdvertisingVersion, other.numberOfAliroCredentialIssuerKeysSupported, other.numberOfAliroEndpointKeysSupported, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Hand-written copy, since this is not a data class; it always returns AttributesImpl, so
    // calling it on a MutableAttributes yields a plain snapshot whose defaults are the current
    // getter values, overrides included, and whose adapter is no longer the write-only-set-fields
    // one.
    fun copy(
      lockState: DlLockState? = this.lockState,
      lockType: DlLockType? = this.lockType,
      actuatorEnabled: Boolean? = this.actuatorEnabled,
      doorState: DoorStateEnum? = this.doorState,
      doorOpenEvents: UInt? = this.doorOpenEvents,
      doorClosedEvents: UInt? = this.doorClosedEvents,
      openPeriod: UShort? = this.openPeriod,
      numberOfTotalUsersSupported: UShort? = this.numberOfTotalUsersSupported,
      numberOfPinUsersSupported: UShort? = this.numberOfPinUsersSupported,
      numberOfRfidUsersSupported: UShort? = this.numberOfRfidUsersSupported,
      numberOfWeekDaySchedulesSupportedPerUser: UByte? = this.numberOfWeekDaySchedulesSupportedPerUser,
      numberOfYearDaySchedulesSupportedPerUser: UByte? = this.numberOfYearDaySchedulesSupportedPerUser,
      numberOfHolidaySchedulesSupported: UByte? = this.numberOfHolidaySchedulesSupported,
      maxPinCodeLength: UByte? = this.maxPinCodeLength,
      minPinCodeLength: UByte? = this.minPinCodeLength,
      maxRfidCodeLength: UByte? = this.maxRfidCodeLength,
      minRfidCodeLength: UByte? = this.minRfidCodeLength,
      credentialRulesSupport: DlCredentialRuleMask? = this.credentialRulesSupport,
      numberOfCredentialsSupportedPerUser: UByte? = this.numberOfCredentialsSupportedPerUser,
      language: String? = this.language,
      ledSettings: UByte? = this.ledSettings,
      autoRelockTime: UInt? = this.autoRelockTime,
      soundVolume: UByte? = this.soundVolume,
      operatingMode: OperatingModeEnum? = this.operatingMode,
      supportedOperatingModes: DlSupportedOperatingModes? = this.supportedOperatingModes,
      defaultConfigurationRegister: DlDefaultConfigurationRegister? = this.defaultConfigurationRegister,
      enableLocalProgramming: Boolean? = this.enableLocalProgramming,
      enableOneTouchLocking: Boolean? = this.enableOneTouchLocking,
      enableInsideStatusLed: Boolean? = this.enableInsideStatusLed,
      enablePrivacyModeButton: Boolean? = this.enablePrivacyModeButton,
      localProgrammingFeatures: DlLocalProgrammingFeatures? = this.localProgrammingFeatures,
      wrongCodeEntryLimit: UByte? = this.wrongCodeEntryLimit,
      userCodeTemporaryDisableTime: UByte? = this.userCodeTemporaryDisableTime,
      sendPinOverTheAir: Boolean? = this.sendPinOverTheAir,
      requirePinforRemoteOperation: Boolean? = this.requirePinforRemoteOperation,
      expiringUserTimeout: UShort? = this.expiringUserTimeout,
      aliroReaderVerificationKey: ByteArray? = this.aliroReaderVerificationKey,
      aliroReaderGroupIdentifier: ByteArray? = this.aliroReaderGroupIdentifier,
      aliroReaderGroupSubIdentifier: ByteArray? = this.aliroReaderGroupSubIdentifier,
      aliroExpeditedTransactionSupportedProtocolVersions: List<ByteArray>? = this.aliroExpeditedTransactionSupportedProtocolVersions,
      aliroGroupResolvingKey: ByteArray? = this.aliroGroupResolvingKey,
      aliroSupportedBleUwbProtocolVersions: List<ByteArray>? = this.aliroSupportedBleUwbProtocolVersions,
      aliroBleAdvertisingVersion: UByte? = this.aliroBleAdvertisingVersion,
      numberOfAliroCredentialIssuerKeysSupported: UShort? = this.numberOfAliroCredentialIssuerKeysSupported,
      numberOfAliroEndpointKeysSupported: UShort? = this.numberOfAliroEndpointKeysSupported,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(lockState, lockType, actuatorEnabled, doorState, doorOpenEvents, doorClosedEvents, openPeriod, numberOfTotalUsersSupported, numberOfPinUsersSupported, numberOfRfidUsersSupported, numberOfWeekDaySchedulesSupportedPerUser, numberOfYearDaySchedulesSupportedPerUser, numberOfHolidaySchedulesSupported, maxPinCodeLength, minPinCodeLength, maxRfidCodeLength, minRfidCodeLength, credentialRulesSupport, numberOfCredentialsSupportedPerUser, language, ledSettings, autoRelockTime, soundVolume, operatingMode, supportedOperatingModes, defaultConfigurationRegister, enableLocalProgramming, enableOneTouchLocking, enableInsideStatusLed, enablePrivacyModeButton, localProgrammingFeatures, wrongCodeEntryLimit, userCodeTemporaryDisableTime, sendPinOverTheAir, requirePinforRemoteOperation, expiringUserTimeout, aliroReaderVerificationKey, aliroReaderGroupIdentifier, aliroReaderGroupSubIdentifier, aliroExpeditedTransactionSupportedProtocolVersions, aliroGroupResolvingKey, aliroSupportedBleUwbProtocolVersions, aliroBleAdvertisingVersion, numberOfAliroCredentialIssuerKeysSupported, numberOfAliroEndpointKeysSupported, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes, not only AttributesImpl, and reads the other side through its
    // getters, so an override in a subclass takes part in the comparison.
    override fun equals(other: Any?): Boolean {
      // Identity shortcut before the fifty field checks.
      if (this === other) return true
      if (other !is Attributes) return false
      if (lockState != other.lockState) return false
      if (lockType != other.lockType) return false
      if (actuatorEnabled != other.actuatorEnabled) return false
      if (doorState != other.doorState) return false
      if (doorOpenEvents != other.doorOpenEvents) return false
      if (doorClosedEvents != other.doorClosedEvents) return false
      if (openPeriod != other.openPeriod) return false
      if (numberOfTotalUsersSupported != other.numberOfTotalUsersSupported) return false
      if (numberOfPinUsersSupported != other.numberOfPinUsersSupported) return false
      if (numberOfRfidUsersSupported != other.numberOfRfidUsersSupported) return false
      if (numberOfWeekDaySchedulesSupportedPerUser != other.numberOfWeekDaySchedulesSupportedPerUser) return false
      if (numberOfYearDaySchedulesSupportedPerUser != other.numberOfYearDaySchedulesSupportedPerUser) return false
      if (numberOfHolidaySchedulesSupported != other.numberOfHolidaySchedulesSupported) return false
      if (maxPinCodeLength != other.maxPinCodeLength) return false
      if (minPinCodeLength != other.minPinCodeLength) return false
      if (maxRfidCodeLength != other.maxRfidCodeLength) return false
      if (minRfidCodeLength != other.minRfidCodeLength) return false
      if (credentialRulesSupport != other.credentialRulesSupport) return false
      if (numberOfCredentialsSupportedPerUser != other.numberOfCredentialsSupportedPerUser) return false
      if (language != other.language) return false
      if (ledSettings != other.ledSettings) return false
      if (autoRelockTime != other.autoRelockTime) return false
      if (soundVolume != other.soundVolume) return false
      if (operatingMode != other.operatingMode) return false
      if (supportedOperatingModes != other.supportedOperatingModes) return false
      if (defaultConfigurationRegister != other.defaultConfigurationRegister) return false
      if (enableLocalProgramming != other.enableLocalProgramming) return false
      if (enableOneTouchLocking != other.enableOneTouchLocking) return false
      if (enableInsideStatusLed != other.enableInsideStatusLed) return false
      if (enablePrivacyModeButton != other.enablePrivacyModeButton) return false
      if (localProgrammingFeatures != other.localProgrammingFeatures) return false
      if (wrongCodeEntryLimit != other.wrongCodeEntryLimit) return false
      if (userCodeTemporaryDisableTime != other.userCodeTemporaryDisableTime) return false
      if (sendPinOverTheAir != other.sendPinOverTheAir) return false
      if (requirePinforRemoteOperation != other.requirePinforRemoteOperation) return false
      if (expiringUserTimeout != other.expiringUserTimeout) return false
      // The single byte-array attributes compare by content with contentEquals on nullable arrays,
      // which also treats two nulls as equal.
      if (!aliroReaderVerificationKey.contentEquals(other.aliroReaderVerificationKey)) return false
      if (!aliroReaderGroupIdentifier.contentEquals(other.aliroReaderGroupIdentifier)) return false
      if (!aliroReaderGroupSubIdentifier.contentEquals(other.aliroReaderGroupSubIdentifier)) return false
      if (aliroExpeditedTransactionSupportedProtocolVersions != other.aliroExpeditedTransactionSupportedProtocolVersions) return false
      if (!aliroGroupResolvingKey.contentEquals(other.aliroGroupResolvingKey)) return false
      if (aliroSupportedBleUwbProtocolVersions != other.aliroSupportedBleUwbProtocolVersions) return false
      if (aliroBleAdvertisingVersion != other.aliroBleAdvertisingVersion) return false
      if (numberOfAliroCredentialIssuerKeysSupported != other.numberOfAliroCredentialIssuerKeysSupported) return false
      if (numberOfAliroEndpointKeysSupported != other.numberOfAliroEndpointKeysSupported) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      // Compares the rebuilt or supplied attribute lists in order, so two snapshots with the same
      // values but differently ordered lists are unequal.
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Uses contentHashCode for the four single byte arrays so it agrees with the contentEquals
    // checks in equals; all fifty values are folded through one list.
    override fun hashCode(): Int = listOf<Any?>(lockState, lockType, actuatorEnabled, doorState, doorOpenEvents, doorClosedEvents, openPeriod, numberOfTotalUsersSupported, numberOfPinUsersSupported, numberOfRfidUsersSupported, numberOfWeekDaySchedulesSupportedPerUser, numberOfYearDaySchedulesSupportedPerUser, numberOfHolidaySchedulesSupported, maxPinCodeLength, minPinCodeLength, maxRfidCodeLength, minRfidCodeLength, credentialRulesSupport, numberOfCredentialsSupportedPerUser, language, ledSettings, autoRelockTime, soundVolume, operatingMode, supportedOperatingModes, defaultConfigurationRegister, enableLocalProgramming, enableOneTouchLocking, enableInsideStatusLed, enablePrivacyModeButton, localProgrammingFeatures, wrongCodeEntryLimit, userCodeTemporaryDisableTime, sendPinOverTheAir, requirePinforRemoteOperation, expiringUserTimeout, aliroReaderVerificationKey.contentHashCode(), aliroReaderGroupIdentifier.contentHashCode(), aliroReaderGroupSubIdentifier.contentHashCode(), aliroExpeditedTransactionSupportedProtocolVersions, aliroGroupResolvingKey.contentHashCode(), aliroSupportedBleUwbProtocolVersions, aliroBleAdvertisingVersion, numberOfAliroCredentialIssuerKeysSupported, numberOfAliroEndpointKeysSupported, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // Prints with the prefix DoorLock( and every property; byte arrays appear through their
    // default toString, not their contents.
    override fun toString(): String =
      "DoorLock(lockState=$lockState, lockType=$lockType, actuatorEnabled=$actuatorEnabled, doorState=$doorState, doorOpenEvents=$doorOpenEvents, doorClosedEvents=$doorClosedEvents, openPeriod=$openPeriod, numberOfTotalUsersSupported=$numberOfTotalUsersSupported, numberOfPinUsersSupported=$numberOfPinUsersSupported, numberOfRfidUsersSupported=$numberOfRfidUsersSupported, numberOfWeekDaySchedulesSupportedPerUser=$numberOfWeekDaySchedulesSupportedPerUser, numberOfYearDaySchedulesSupportedPerUser=$numberOfYearDaySchedulesSupportedPerUser, numberOfHolidaySchedulesSupported=$numberOfHolidaySchedulesSupported, maxPinCodeLength=$maxPinCodeLength, minPinCodeLength=$minPinCodeLength, maxRfidCodeLength=$maxRfidCodeLength, minRfidCodeLength=$minRfidCodeLength, credentialRulesSupport=$credentialRulesSupport, numberOfCredentialsSupportedPerUser=$numberOfCredentialsSupportedPerUser, language=$language, ledSettings=$ledSettings, autoRelockTime=$autoRelockTime, soundVolume=$soundVolume, operatingMode=$operatingMode, supportedOperatingModes=$supportedOperatingModes, defaultConfigurationRegister=$defaultConfigurationRegister, enableLocalProgramming=$enableLocalProgramming, enableOneTouchLocking=$enableOneTouchLocking, enableInsideStatusLed=$enableInsideStatusLed, enablePrivacyModeButton=$enablePrivacyModeButton, localProgrammingFeatures=$localProgrammingFeatures, wrongCodeEntryLimit=$wrongCodeEntryLimit, userCodeTemporaryDisableTime=$userCodeTemporaryDisableTime, sendPinOverTheAir=$sendPinOverTheAir, requirePinforRemoteOperation=$requirePinforRemoteOperation, expiringUserTimeout=$expiringUserTimeout, aliroReaderVerificationKey=$aliroReaderVerificationKey, aliroReaderGroupIdentifier=$aliroReaderGroupIdentifier, aliroReaderGroupSubIdentifier=$aliroReaderGroupSubIdentifier, aliroExpeditedTransactionSupportedProtocolVersions=$aliroExpeditedTransactionSupportedProtocolVersions, aliroGroupResolvingKey=$aliroGroupResolvingKey, aliroSupportedBleUwbProtocolVersions=$aliroSupportedBleUwbProtocolVersions, aliroBleAdvertisingVersion=$aliroBleAdvertisingVersion, numberOfAliroCredentialIssuerKeysSupported=$numberOfAliroCredentialIssuerKeysSupported, numberOfAliroEndpointKeysSupported=$numberOfAliroEndpointKeysSupported, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Wraps a read snapshot and lets eighteen writable attributes be changed. Each override keeps a
   * backing field that starts null; the getter returns the backing value when set and falls back
   * to the snapshot otherwise. Setting a property to null therefore clears the override: the
   * getter shows the snapshot value again, and the adapter stops writing that tag.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * internal, so the companion adapter and other code in the module can see whether a value was
     * set, not only the merged value the getter returns.
     */
    internal var _doorOpenEvents: UInt? = null
    /**
     * Example: snapshot doorOpenEvents 5 and nothing set gives 5; setting 9 gives 9 and the
     * adapter writes tag 0x4 with 9; setting null again gives 5 and tag 0x4 is no longer written.
     */
    override var doorOpenEvents: UInt?
      get() = _doorOpenEvents ?: super.doorOpenEvents
      set(value) {
        // Stores only the override; the snapshot held by AttributesImpl never changes.
        _doorOpenEvents = value
      }

    /**
     * Same override pattern for tag 0x5; a null snapshot with no override reads as null.
     */
    internal var _doorClosedEvents: UInt? = null
    override var doorClosedEvents: UInt?
      get() = _doorClosedEvents ?: super.doorClosedEvents
      set(value) {
        _doorClosedEvents = value
      }

    /**
     * openPeriod is a UShort override written at tag 0x6 when set.
     */
    internal var _openPeriod: UShort? = null
    override var openPeriod: UShort?
      get() = _openPeriod ?: super.openPeriod
      set(value) {
        _openPeriod = value
      }

    /**
     * An empty string is a non-null override and is written; only null clears it.
     */
    internal var _language: String? = null
    override var language: String?
      get() = _language ?: super.language
      set(value) {
        _language = value
      }

    /**
     * ledSettings override, written as a UByte at tag 0x22.
     */
    internal var _ledSettings: UByte? = null
    override var ledSettings: UByte?
      get() = _ledSettings ?: super.ledSettings
      set(value) {
        _ledSettings = value
      }

    /**
     * autoRelockTime override, a UInt written at tag 0x23.
     */
    internal var _autoRelockTime: UInt? = null
    override var autoRelockTime: UInt?
      get() = _autoRelockTime ?: super.autoRelockTime
      set(value) {
        _autoRelockTime = value
      }

    /**
     * soundVolume override, a UByte written at tag 0x24.
     */
    internal var _soundVolume: UByte? = null
    override var soundVolume: UByte?
      get() = _soundVolume ?: super.soundVolume
      set(value) {
        _soundVolume = value
      }

    /**
     * An operatingMode override is written through OperatingModeEnum.adapter at tag 0x25, so
     * setting UnknownValue sends the sentinel's code, whatever the adapter does with it.
     */
    internal var _operatingMode: OperatingModeEnum? = null
    override var operatingMode: OperatingModeEnum?
      get() = _operatingMode ?: super.operatingMode
      set(value) {
        _operatingMode = value
      }

    /**
     * The four Boolean enable flags from 0x28 to 0x2b follow the same pattern; false is a real
     * override and is written, unlike null.
     */
    internal var _enableLocalProgramming: Boolean? = null
    override var enableLocalProgramming: Boolean?
      get() = _enableLocalProgramming ?: super.enableLocalProgramming
      set(value) {
        _enableLocalProgramming = value
      }

    internal var _enableOneTouchLocking: Boolean? = null
    override var enableOneTouchLocking: Boolean?
      get() = _enableOneTouchLocking ?: super.enableOneTouchLocking
      set(value) {
        _enableOneTouchLocking = value
      }

    internal var _enableInsideStatusLed: Boolean? = null
    override var enableInsideStatusLed: Boolean?
      get() = _enableInsideStatusLed ?: super.enableInsideStatusLed
      set(value) {
        _enableInsideStatusLed = value
      }

    internal var _enablePrivacyModeButton: Boolean? = null
    override var enablePrivacyModeButton: Boolean?
      get() = _enablePrivacyModeButton ?: super.enablePrivacyModeButton
      set(value) {
        _enablePrivacyModeButton = value
      }

    /**
     * A bitmap override is written through DlLocalProgrammingFeatures.adapter, so only its four
     * mapped bits reach the wire.
     */
    internal var _localProgrammingFeatures: DlLocalProgrammingFeatures? = null
    override var localProgrammingFeatures: DlLocalProgrammingFeatures?
      get() = _localProgrammingFeatures ?: super.localProgrammingFeatures
      set(value) {
        _localProgrammingFeatures = value
      }

    /**
     * wrongCodeEntryLimit override, a UByte written at tag 0x30.
     */
    internal var _wrongCodeEntryLimit: UByte? = null
    override var wrongCodeEntryLimit: UByte?
      get() = _wrongCodeEntryLimit ?: super.wrongCodeEntryLimit
      set(value) {
        _wrongCodeEntryLimit = value
      }

    /**
     * userCodeTemporaryDisableTime override, a UByte written at tag 0x31.
     */
    internal var _userCodeTemporaryDisableTime: UByte? = null
    override var userCodeTemporaryDisableTime: UByte?
      get() = _userCodeTemporaryDisableTime ?: super.userCodeTemporaryDisableTime
      set(value) {
        _userCodeTemporaryDisableTime = value
      }

    /**
     * sendPinOverTheAir override, written at tag 0x32.
     */
    internal var _sendPinOverTheAir: Boolean? = null
    override var sendPinOverTheAir: Boolean?
      get() = _sendPinOverTheAir ?: super.sendPinOverTheAir
      set(value) {
        _sendPinOverTheAir = value
      }

    /**
     * Keeps the same spelling as the interface property, requirePinforRemoteOperation, and is
     * written at tag 0x33.
     */
    internal var _requirePinforRemoteOperation: Boolean? = null
    override var requirePinforRemoteOperation: Boolean?
      get() = _requirePinforRemoteOperation ?: super.requirePinforRemoteOperation
      set(value) {
        _requirePinforRemoteOperation = value
      }

    /**
     * expiringUserTimeout override, the last writable attribute, written at tag 0x35.
     */
    internal var _expiringUserTimeout: UShort? = null
    override var expiringUserTimeout: UShort?
      get() = _expiringUserTimeout ?: super.expiringUserTimeout
      set(value) {
        _expiringUserTimeout = value
      }

    /**
     * Requires the other object to be a MutableAttributes as well, then compares effective values
     * through AttributesImpl.equals; whether a value came from an override or from the snapshot
     * makes no difference.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Reuses the parent hash, which reads the same getters as equals, so overrides change the
     * hash.
     */
    override fun hashCode(): Int = super.hashCode()

    /**
     * Nests the parent's DoorLock(...) text inside DoorLock.MutableAttributes(...).
     */
    override fun toString(): String = "DoorLock.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Builds a fresh wrapper around Attributes.Adapter.read, so all backing fields start null;
       * writing the result straight back emits only the wrapped cluster id and no attributes.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // No global or read-only attribute is written, and strictOperationValidation is never
        // consulted here; the tags go out in ascending order from 0x4 to 0x35.
        writer.wrapPayload(id)
        value._doorOpenEvents?.let { writer.uint.write(0x4u, it) }
        value._doorClosedEvents?.let { writer.uint.write(0x5u, it) }
        value._openPeriod?.let { writer.ushort.write(0x6u, it) }
        value._language?.let { writer.string.write(0x21u, it) }
        value._ledSettings?.let { writer.ubyte.write(0x22u, it) }
        value._autoRelockTime?.let { writer.uint.write(0x23u, it) }
        value._soundVolume?.let { writer.ubyte.write(0x24u, it) }
        // Each let runs only for a non-null backing field, so the snapshot values are never sent
        // from this method.
        value._operatingMode?.let { writer.enum(OperatingModeEnum.adapter).write(0x25u, it) }
        value._enableLocalProgramming?.let { writer.boolean.write(0x28u, it) }
        value._enableOneTouchLocking?.let { writer.boolean.write(0x29u, it) }
        value._enableInsideStatusLed?.let { writer.boolean.write(0x2au, it) }
        value._enablePrivacyModeButton?.let { writer.boolean.write(0x2bu, it) }
        value._localProgrammingFeatures?.let { writer.bitmap(DlLocalProgrammingFeatures.adapter).write(0x2cu, it) }
        value._wrongCodeEntryLimit?.let { writer.ubyte.write(0x30u, it) }
        value._userCodeTemporaryDisableTime?.let { writer.ubyte.write(0x31u, it) }
        value._sendPinOverTheAir?.let { writer.boolean.write(0x32u, it) }
        value._requirePinforRemoteOperation?.let { writer.boolean.write(0x33u, it) }
        value._expiringUserTimeout?.let { writer.ushort.write(0x35u, it) }
      }
    }
  }

  /**
   * Lock request, command 0x0 of the cluster, with no response class here; its only argument is an
   * optional PIN.
   */
  object LockDoorCommand {
    /**
     * Scoped under the cluster id, so the command number 0x0 is paired with 0x101 whenever the
     * payload is wrapped or unwrapped.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Names the optional pinCode as a plain ByteArray, while Request carries the same argument as
     * an OptionalValue.
     */
    interface OptionalArgs {
      var pinCode: ByteArray
    }

    /**
     * pinCode defaults to absent; OptionalValue keeps a PIN that was not sent apart from any byte
     * array, including an empty one.
     */
    class Request(
      val pinCode: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * isNullable is false: the PIN may be left out, but not sent as null.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        pinCode("pinCode", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Returns the OptionalValue wrapper itself, not its bytes, so generic callers receive an
       * absent wrapper rather than null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> pinCode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && pinCode == other.pinCode

      /**
       * Hash of a one-element list holding the wrapper, consistent with equals comparing that
       * wrapper.
       */
      override fun hashCode(): Int = listOf<Any?>(pinCode).hashCode()

      override fun toString(): String =
        "Request(pinCode=$pinCode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue under pinCode: the cast is unchecked for the
            // ByteArray type argument, and a missing key makes the cast to a non-null
            // OptionalValue throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.pinCode] as OptionalValue<ByteArray>)
          }

        /**
         * Unwraps requestId before reading; getOptional gives absent when tag 0x0 is missing.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            pinCode = clusterPayload.bytearray.getOptional(0x0u, "PinCode"),
          )
        }

        /**
         * Writes tag 0x0 only when the PIN is present, so an absent PIN leaves nothing inside the
         * id wrapper and decoding that payload gives back absent.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.pinCode.isPresent) writer.bytearray.write(0x0u, value.pinCode.getOrNull())
        }
      }
    }
  }

  /**
   * Same shape as LockDoorCommand but with command number 0x1; the two Request classes are
   * distinct types, so one cannot be passed where the other is expected.
   */
  object UnlockDoorCommand {
    /**
     * Command number 0x1, one above the lock command.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    interface OptionalArgs {
      var pinCode: ByteArray
    }

    /**
     * Absent by default, like the lock request; an empty ByteArray would be present and written.
     */
    class Request(
      val pinCode: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Tag 0x0 for the PIN, matching the lock request.
         */
        pinCode("pinCode", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> pinCode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && pinCode == other.pinCode

      override fun hashCode(): Int = listOf<Any?>(pinCode).hashCode()

      override fun toString(): String =
        "Request(pinCode=$pinCode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Requires an OptionalValue under pinCode, as in the lock request; a bare ByteArray in
            // the map fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.pinCode] as OptionalValue<ByteArray>)
          }

        /**
         * Unwraps this command's own id, 0x1, before reading the optional PIN.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            pinCode = clusterPayload.bytearray.getOptional(0x0u, "PinCode"),
          )
        }

        /**
         * The PIN tag is written only for a present value; getOrNull is called only after
         * isPresent has been checked.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.pinCode.isPresent) writer.bytearray.write(0x0u, value.pinCode.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x3; no command object in this file uses number 0x2.
   */
  object UnlockWithTimeoutCommand {
    /**
     * Command number 0x3 under the cluster id.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var pinCode: ByteArray
    }

    /**
     * timeout is required and written at tag 0x0, so pinCode moves to tag 0x1 here, not 0x0 as in
     * the lock and unlock requests.
     */
    class Request(
      val timeout: UShort = 0u,
      val pinCode: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * timeout is a UShort, so its range is 0 to 65535; the class applies no unit or bound of
         * its own.
         */
        timeout("timeout", 0x0u, "UShort", Type.UShort, false, false),
        pinCode("pinCode", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> timeout
          0x1u -> pinCode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && timeout == other.timeout && pinCode == other.pinCode

      override fun hashCode(): Int = listOf<Any?>(timeout, pinCode).hashCode()

      override fun toString(): String =
        "Request(timeout=$timeout, pinCode=$pinCode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both fields must be in the map: a missing timeout fails the UShort cast, and pinCode
            // must be an OptionalValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.timeout] as UShort, fields[CommandFields.pinCode] as OptionalValue<ByteArray>)
          }

        /**
         * timeout is read with get, the required form, and pinCode with getOptional, so only the
         * PIN may be missing.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            timeout = clusterPayload.ushort.get(0x0u, "Timeout"),
            pinCode = clusterPayload.bytearray.getOptional(0x1u, "PinCode"),
          )
        }

        /**
         * Writes timeout unconditionally, then the PIN only when present; a default Request sends
         * timeout 0 and no PIN.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.timeout)
          if (value.pinCode.isPresent) writer.bytearray.write(0x1u, value.pinCode.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0xb, with no response here; weekDayIndex and userIndex pick the slot, and the
   * remaining fields give the days and the start and end times.
   */
  object SetWeekDayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xbu)

    /**
     * All defaults are zero and an empty DaysMaskMap, so Request() names slot 0 for user 0 with no
     * days set and a 00:00 to 00:00 window. No range check is made: the hour and minute fields are
     * raw UByte values passed through unchanged.
     */
    class Request(
      val weekDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
      val daysMask: DaysMaskMap = DaysMaskMap(),
      val startHour: UByte = 0u,
      val startMinute: UByte = 0u,
      val endHour: UByte = 0u,
      val endMinute: UByte = 0u,
    ) : ClusterStruct {
      // daysMask is declared as Type.Bitmap with type name DaysMaskMap; the other six fields are
      // unsigned integers, all non-nullable.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        weekDayIndex("weekDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false),
        daysMask("daysMask", 0x2u, "DaysMaskMap", Type.Bitmap, false, false),
        startHour("startHour", 0x3u, "UByte", Type.UByte, false, false),
        startMinute("startMinute", 0x4u, "UByte", Type.UByte, false, false),
        endHour("endHour", 0x5u, "UByte", Type.UByte, false, false),
        endMinute("endMinute", 0x6u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> weekDayIndex
          0x1u -> userIndex
          0x2u -> daysMask
          0x3u -> startHour
          0x4u -> startMinute
          0x5u -> endHour
          0x6u -> endMinute
          else -> null
        }

      // Compares all seven fields; daysMask equality comes from DaysMaskMap being a data class.
      override fun equals(other: Any?): Boolean =
        other is Request && weekDayIndex == other.weekDayIndex && userIndex == other.userIndex && daysMask == other.daysMask && startHour == other.startHour && startMinute == other.startMinute && endHour == other.endHour && endMinute == other.endMinute

      override fun hashCode(): Int = listOf<Any?>(weekDayIndex, userIndex, daysMask, startHour, startMinute, endHour, endMinute).hashCode()

      override fun toString(): String =
        "Request(weekDayIndex=$weekDayIndex, userIndex=$userIndex, daysMask=$daysMask, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All seven values must be present in the map and of the exact types named, or a cast
            // throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.weekDayIndex] as UByte, fields[CommandFields.userIndex] as UShort, fields[CommandFields.daysMask] as DaysMaskMap, fields[CommandFields.startHour] as UByte, fields[CommandFields.startMinute] as UByte, fields[CommandFields.endHour] as UByte, fields[CommandFields.endMinute] as UByte)
          }

        /**
         * All seven fields are required and read by tag with get; daysMask goes through
         * DaysMaskMap.adapter, so unmapped bits are dropped.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            weekDayIndex = clusterPayload.ubyte.get(0x0u, "WeekDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
            daysMask = clusterPayload.bitmap(DaysMaskMap.adapter).get(0x2u, "DaysMask"),
            startHour = clusterPayload.ubyte.get(0x3u, "StartHour"),
            startMinute = clusterPayload.ubyte.get(0x4u, "StartMinute"),
            endHour = clusterPayload.ubyte.get(0x5u, "EndHour"),
            endMinute = clusterPayload.ubyte.get(0x6u, "EndMinute"),
          )
        }

        /**
         * Writes the fields in tag order 0x0 to 0x6, the mask through the same DaysMaskMap adapter
         * the read uses.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.weekDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
          writer.bitmap(DaysMaskMap.adapter).write(0x2u, value.daysMask)
          writer.ubyte.write(0x3u, value.startHour)
          writer.ubyte.write(0x4u, value.startMinute)
          writer.ubyte.write(0x5u, value.endHour)
          writer.ubyte.write(0x6u, value.endMinute)
        }
      }
    }
  }

  /**
   * Command 0xc in both directions: requestId and responseId carry the same number, and
   * Request.read unwraps with requestId while Response.read unwraps with responseId.
   */
  object GetWeekDayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xcu)
    /**
     * Same number as requestId; the Response adapter is what ties a payload to this id.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xcu)

    /**
     * Two required fields that pick the schedule slot; defaults select slot 0 of user 0.
     */
    class Request(
      val weekDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        weekDayIndex("weekDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> weekDayIndex
          0x1u -> userIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && weekDayIndex == other.weekDayIndex && userIndex == other.userIndex

      override fun hashCode(): Int = listOf<Any?>(weekDayIndex, userIndex).hashCode()

      override fun toString(): String =
        "Request(weekDayIndex=$weekDayIndex, userIndex=$userIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both indexes must be present in the map, or the cast to a non-null type throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.weekDayIndex] as UByte, fields[CommandFields.userIndex] as UShort)
          }

        /**
         * Reads both indexes with get after unwrapping the request id.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            weekDayIndex = clusterPayload.ubyte.get(0x0u, "WeekDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
          )
        }

        /**
         * Writes the two indexes inside the request wrapper, at tags 0x0 and 0x1.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.weekDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
        }
      }
    }

    /**
     * Echoes weekDayIndex and userIndex with a status; the schedule fields are nullable and
     * default to null, so a response can carry a status with no schedule.
     */
    class Response(
      val weekDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
      val status: DlStatus = DlStatus.Success,
      val daysMask: DaysMaskMap? = null,
      val startHour: UByte? = null,
      val startMinute: UByte? = null,
      val endHour: UByte? = null,
      val endMinute: UByte? = null,
    ) : ClusterStruct {
      /**
       * isNullable is true for tags 0x3 to 0x7 and false for the indexes and the status.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        weekDayIndex("weekDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false),
        status("status", 0x2u, "DlStatus", Type.Enum, false, false),
        daysMask("daysMask", 0x3u, "DaysMaskMap", Type.Bitmap, false, true),
        startHour("startHour", 0x4u, "UByte", Type.UByte, false, true),
        startMinute("startMinute", 0x5u, "UByte", Type.UByte, false, true),
        endHour("endHour", 0x6u, "UByte", Type.UByte, false, true),
        endMinute("endMinute", 0x7u, "UByte", Type.UByte, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> weekDayIndex
          0x1u -> userIndex
          0x2u -> status
          0x3u -> daysMask
          0x4u -> startHour
          0x5u -> startMinute
          0x6u -> endHour
          0x7u -> endMinute
          else -> null
        }

      /**
       * Compares all eight fields; null schedule fields compare equal to null.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && weekDayIndex == other.weekDayIndex && userIndex == other.userIndex && status == other.status && daysMask == other.daysMask && startHour == other.startHour && startMinute == other.startMinute && endHour == other.endHour && endMinute == other.endMinute

      override fun hashCode(): Int = listOf<Any?>(weekDayIndex, userIndex, status, daysMask, startHour, startMinute, endHour, endMinute).hashCode()

      override fun toString(): String =
        "Response(weekDayIndex=$weekDayIndex, userIndex=$userIndex, status=$status, daysMask=$daysMask, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Nullable fields are cast to nullable types, so a missing key becomes null instead of
            // throwing; the first three still must be present.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.weekDayIndex] as UByte, fields[CommandFields.userIndex] as UShort, fields[CommandFields.status] as DlStatus, fields[CommandFields.daysMask] as DaysMaskMap?, fields[CommandFields.startHour] as UByte?, fields[CommandFields.startMinute] as UByte?, fields[CommandFields.endHour] as UByte?, fields[CommandFields.endMinute] as UByte?)
          }

        /**
         * getNullable reads the schedule fields, which may hold null, while the indexes and status
         * use get.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            weekDayIndex = clusterPayload.ubyte.get(0x0u, "WeekDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
            status = clusterPayload.enum(DlStatus.adapter).get(0x2u, "Status"),
            daysMask = clusterPayload.bitmap(DaysMaskMap.adapter).getNullable(0x3u, "DaysMask"),
            startHour = clusterPayload.ubyte.getNullable(0x4u, "StartHour"),
            startMinute = clusterPayload.ubyte.getNullable(0x5u, "StartMinute"),
            endHour = clusterPayload.ubyte.getNullable(0x6u, "EndHour"),
            endMinute = clusterPayload.ubyte.getNullable(0x7u, "EndMinute"),
          )
        }

        /**
         * The schedule fields are passed to the writer even when null; what a null becomes on the
         * wire is left to the writer.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.weekDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
          writer.enum(DlStatus.adapter).write(0x2u, value.status)
          writer.bitmap(DaysMaskMap.adapter).write(0x3u, value.daysMask)
          writer.ubyte.write(0x4u, value.startHour)
          writer.ubyte.write(0x5u, value.startMinute)
          writer.ubyte.write(0x6u, value.endHour)
          writer.ubyte.write(0x7u, value.endMinute)
        }
      }
    }
  }

  /**
   * Command 0xd with the same two-field shape as GetWeekDayScheduleCommand.Request; the classes
   * are separate, so each reads and writes with its own id.
   */
  object ClearWeekDayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xdu)

    /**
     * Defaults select slot 0 of user 0, so Request() clears that slot.
     */
    class Request(
      val weekDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        weekDayIndex("weekDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> weekDayIndex
          0x1u -> userIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && weekDayIndex == other.weekDayIndex && userIndex == other.userIndex

      override fun hashCode(): Int = listOf<Any?>(weekDayIndex, userIndex).hashCode()

      override fun toString(): String =
        "Request(weekDayIndex=$weekDayIndex, userIndex=$userIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both indexes are required in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.weekDayIndex] as UByte, fields[CommandFields.userIndex] as UShort)
          }

        /**
         * Unwraps 0xd, then reads both indexes as required fields.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            weekDayIndex = clusterPayload.ubyte.get(0x0u, "WeekDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
          )
        }

        /**
         * Same two tags as the Get request, inside a different command id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.weekDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
        }
      }
    }
  }

  /**
   * Command 0xe; localStartTime and localEndTime are UInt values at tags 0x2 and 0x3, copied as
   * given with no check that the end follows the start.
   */
  object SetYearDayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xeu)

    /**
     * Four required fields; the defaults give slot 0 of user 0 with both times 0.
     */
    class Request(
      val yearDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
      val localStartTime: UInt = 0u,
      val localEndTime: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        yearDayIndex("yearDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false),
        /**
         * The times are typed UInt, so they range from 0 to 4294967295; the class attaches no
         * epoch or unit to them.
         */
        localStartTime("localStartTime", 0x2u, "UInt", Type.UInt, false, false),
        localEndTime("localEndTime", 0x3u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> yearDayIndex
          0x1u -> userIndex
          0x2u -> localStartTime
          0x3u -> localEndTime
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && yearDayIndex == other.yearDayIndex && userIndex == other.userIndex && localStartTime == other.localStartTime && localEndTime == other.localEndTime

      override fun hashCode(): Int = listOf<Any?>(yearDayIndex, userIndex, localStartTime, localEndTime).hashCode()

      override fun toString(): String =
        "Request(yearDayIndex=$yearDayIndex, userIndex=$userIndex, localStartTime=$localStartTime, localEndTime=$localEndTime)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All four fields are required in the map with exact types.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.yearDayIndex] as UByte, fields[CommandFields.userIndex] as UShort, fields[CommandFields.localStartTime] as UInt, fields[CommandFields.localEndTime] as UInt)
          }

        /**
         * Reads all four fields with get after unwrapping 0xe.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            yearDayIndex = clusterPayload.ubyte.get(0x0u, "YearDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
            localStartTime = clusterPayload.uint.get(0x2u, "LocalStartTime"),
            localEndTime = clusterPayload.uint.get(0x3u, "LocalEndTime"),
          )
        }

        /**
         * Writes index, user and both times in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.yearDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
          writer.uint.write(0x2u, value.localStartTime)
          writer.uint.write(0x3u, value.localEndTime)
        }
      }
    }
  }

  /**
   * Command 0xf in both directions, with the same pairing of Request and Response adapters as the
   * week-day getter.
   */
  object GetYearDayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xfu)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xfu)

    /**
     * Two required indexes naming the year-day slot to fetch.
     */
    class Request(
      val yearDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        yearDayIndex("yearDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> yearDayIndex
          0x1u -> userIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && yearDayIndex == other.yearDayIndex && userIndex == other.userIndex

      override fun hashCode(): Int = listOf<Any?>(yearDayIndex, userIndex).hashCode()

      override fun toString(): String =
        "Request(yearDayIndex=$yearDayIndex, userIndex=$userIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both indexes must be present in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.yearDayIndex] as UByte, fields[CommandFields.userIndex] as UShort)
          }

        /**
         * Unwraps the request id 0xf before reading.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            yearDayIndex = clusterPayload.ubyte.get(0x0u, "YearDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
          )
        }

        /**
         * Writes the two indexes inside the request wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.yearDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
        }
      }
    }

    /**
     * Echoes both indexes with a status; the two times are nullable, so a response may carry a
     * status with no times.
     */
    class Response(
      val yearDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
      val status: DlStatus = DlStatus.Success,
      val localStartTime: UInt? = null,
      val localEndTime: UInt? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        yearDayIndex("yearDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false),
        status("status", 0x2u, "DlStatus", Type.Enum, false, false),
        /**
         * The times sit at tags 0x3 and 0x4 here, one above their tags in
         * SetYearDayScheduleCommand.Request because status takes 0x2.
         */
        localStartTime("localStartTime", 0x3u, "UInt", Type.UInt, false, true),
        localEndTime("localEndTime", 0x4u, "UInt", Type.UInt, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> yearDayIndex
          0x1u -> userIndex
          0x2u -> status
          0x3u -> localStartTime
          0x4u -> localEndTime
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && yearDayIndex == other.yearDayIndex && userIndex == other.userIndex && status == other.status && localStartTime == other.localStartTime && localEndTime == other.localEndTime

      override fun hashCode(): Int = listOf<Any?>(yearDayIndex, userIndex, status, localStartTime, localEndTime).hashCode()

      override fun toString(): String =
        "Response(yearDayIndex=$yearDayIndex, userIndex=$userIndex, status=$status, localStartTime=$localStartTime, localEndTime=$localEndTime)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The two times are cast to nullable types; the indexes and status must be present.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.yearDayIndex] as UByte, fields[CommandFields.userIndex] as UShort, fields[CommandFields.status] as DlStatus, fields[CommandFields.localStartTime] as UInt?, fields[CommandFields.localEndTime] as UInt?)
          }

        /**
         * Unwraps responseId, then reads the times with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            yearDayIndex = clusterPayload.ubyte.get(0x0u, "YearDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
            status = clusterPayload.enum(DlStatus.adapter).get(0x2u, "Status"),
            localStartTime = clusterPayload.uint.getNullable(0x3u, "LocalStartTime"),
            localEndTime = clusterPayload.uint.getNullable(0x4u, "LocalEndTime"),
          )
        }

        /**
         * Passes possibly null times to the writer as they are.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.yearDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
          writer.enum(DlStatus.adapter).write(0x2u, value.status)
          writer.uint.write(0x3u, value.localStartTime)
          writer.uint.write(0x4u, value.localEndTime)
        }
      }
    }
  }

  /**
   * Command 0x10, with the same two-field request shape as the year-day getter.
   */
  object ClearYearDayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x10u)

    /**
     * Defaults name slot 0 of user 0.
     */
    class Request(
      val yearDayIndex: UByte = 0u,
      val userIndex: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        yearDayIndex("yearDayIndex", 0x0u, "UByte", Type.UByte, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> yearDayIndex
          0x1u -> userIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && yearDayIndex == other.yearDayIndex && userIndex == other.userIndex

      override fun hashCode(): Int = listOf<Any?>(yearDayIndex, userIndex).hashCode()

      override fun toString(): String =
        "Request(yearDayIndex=$yearDayIndex, userIndex=$userIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both indexes are required in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.yearDayIndex] as UByte, fields[CommandFields.userIndex] as UShort)
          }

        /**
         * Reads both indexes after unwrapping 0x10.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            yearDayIndex = clusterPayload.ubyte.get(0x0u, "YearDayIndex"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
          )
        }

        /**
         * Writes the two indexes inside the 0x10 wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.yearDayIndex)
          writer.ushort.write(0x1u, value.userIndex)
        }
      }
    }
  }

  /**
   * Command 0x11; a holiday slot has no user index, and carries a time span and the operating mode
   * that applies.
   */
  object SetHolidayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x11u)

    /**
     * Defaults give holiday slot 0, both times 0 and OperatingModeEnum.Normal.
     */
    class Request(
      val holidayIndex: UByte = 0u,
      val localStartTime: UInt = 0u,
      val localEndTime: UInt = 0u,
      val operatingMode: OperatingModeEnum = OperatingModeEnum.Normal,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        holidayIndex("holidayIndex", 0x0u, "UByte", Type.UByte, false, false),
        localStartTime("localStartTime", 0x1u, "UInt", Type.UInt, false, false),
        localEndTime("localEndTime", 0x2u, "UInt", Type.UInt, false, false),
        /**
         * The mode is an enum field at tag 0x3, encoded with OperatingModeEnum.adapter.
         */
        operatingMode("operatingMode", 0x3u, "OperatingModeEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> holidayIndex
          0x1u -> localStartTime
          0x2u -> localEndTime
          0x3u -> operatingMode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && holidayIndex == other.holidayIndex && localStartTime == other.localStartTime && localEndTime == other.localEndTime && operatingMode == other.operatingMode

      override fun hashCode(): Int = listOf<Any?>(holidayIndex, localStartTime, localEndTime, operatingMode).hashCode()

      override fun toString(): String =
        "Request(holidayIndex=$holidayIndex, localStartTime=$localStartTime, localEndTime=$localEndTime, operatingMode=$operatingMode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All four fields are required in the map, the mode cast to OperatingModeEnum.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.holidayIndex] as UByte, fields[CommandFields.localStartTime] as UInt, fields[CommandFields.localEndTime] as UInt, fields[CommandFields.operatingMode] as OperatingModeEnum)
          }

        /**
         * Reads all four fields with get after unwrapping 0x11.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            holidayIndex = clusterPayload.ubyte.get(0x0u, "HolidayIndex"),
            localStartTime = clusterPayload.uint.get(0x1u, "LocalStartTime"),
            localEndTime = clusterPayload.uint.get(0x2u, "LocalEndTime"),
            operatingMode = clusterPayload.enum(OperatingModeEnum.adapter).get(0x3u, "OperatingMode"),
          )
        }

        /**
         * Writes the fields in tag order, the mode through the same adapter the read uses.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.holidayIndex)
          writer.uint.write(0x1u, value.localStartTime)
          writer.uint.write(0x2u, value.localEndTime)
          writer.enum(OperatingModeEnum.adapter).write(0x3u, value.operatingMode)
        }
      }
    }
  }

  /**
   * Command 0x12 in both directions.
   */
  object GetHolidayScheduleCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x12u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x12u)

    /**
     * A single required index naming the holiday slot.
     */
    class Request(
      val holidayIndex: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        holidayIndex("holidayIndex", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> holidayIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && holidayIndex == other.holidayIndex

      override fun hashCode(): Int = listOf<Any?>(holidayIndex).hashCode()

      override fun toString(): String =
        "Request(holidayIndex=$holidayIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The index must be present in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.holidayIndex] as UByte)
          }

        /**
         * Unwraps 0x12 and reads the index.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            holidayIndex = clusterPayload.ubyte.get(0x0u, "HolidayIndex"),
          )
        }

        /**
         * Writes only tag 0x0 inside the request wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.holidayIndex)
        }
      }
    }

    /**
     * status sits at tag 0x1 here, because only one index precedes it; the times and the mode are
     * nullable, so a response may carry a status alone.
     */
    class Response(
      val holidayIndex: UByte = 0u,
      val status: DlStatus = DlStatus.Success,
      val localStartTime: UInt? = null,
      val localEndTime: UInt? = null,
      val operatingMode: OperatingModeEnum? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        holidayIndex("holidayIndex", 0x0u, "UByte", Type.UByte, false, false),
        status("status", 0x1u, "DlStatus", Type.Enum, false, false),
        localStartTime("localStartTime", 0x2u, "UInt", Type.UInt, false, true),
        localEndTime("localEndTime", 0x3u, "UInt", Type.UInt, false, true),
        /**
         * operatingMode is nullable in the response although the request requires it.
         */
        operatingMode("operatingMode", 0x4u, "OperatingModeEnum", Type.Enum, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> holidayIndex
          0x1u -> status
          0x2u -> localStartTime
          0x3u -> localEndTime
          0x4u -> operatingMode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && holidayIndex == other.holidayIndex && status == other.status && localStartTime == other.localStartTime && localEndTime == other.localEndTime && operatingMode == other.operatingMode

      override fun hashCode(): Int = listOf<Any?>(holidayIndex, status, localStartTime, localEndTime, operatingMode).hashCode()

      override fun toString(): String =
        "Response(holidayIndex=$holidayIndex, status=$status, localStartTime=$localStartTime, localEndTime=$localEndTime, operatingMode=$operatingMode)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The nullable fields are cast to nullable types; holidayIndex and status are
            // required.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.holidayIndex] as UByte, fields[CommandFields.status] as DlStatus, fields[CommandFields.localStartTime] as UInt?, fields[CommandFields.localEndTime] as UInt?, fields[CommandFields.operatingMode] as OperatingModeEnum?)
          }

        /**
         * Reads the index and status with get, the rest with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            holidayIndex = clusterPayload.ubyte.get(0x0u, "HolidayIndex"),
            status = clusterPayload.enum(DlStatus.adapter).get(0x1u, "Status"),
            localStartTime = clusterPayload.uint.getNullable(0x2u, "LocalStartTime"),
            localEndTime = clusterPayload.uint.getNullable(0x3u, "LocalEndTime"),
            operatingMode = clusterPayload.enum(OperatingModeEnum.adapter).getNullable(0x4u, "OperatingMode"),
          )
        }

        /**
         * Writes all five tags, passing nulls to the writer as they are.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.holidayIndex)
          writer.enum(DlStatus.adapter).write(0x1u, value.status)
          writer.uint.write(0x2u, value.localStartTime)
          writer.uint.write(0x3u, value.localEndTime)
          writer.enum(OperatingModeEnum.adapter).write(0x4u, value.operatingMode)
        }
      }
    }
  }

  /**
   * Command 0x1a, with no response class here.
   */
  object SetUserCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1au)

    /**
     * Only operationType and userIndex are required; the other five are nullable and default to
     * null. write hands all seven tags to the writer, nulls included, so Request() asks to add
     * user 0 with every optional field null.
     */
    class Request(
      val operationType: DataOperationTypeEnum = DataOperationTypeEnum.Add,
      val userIndex: UShort = 0u,
      val userName: String? = null,
      val userUniqueId: UInt? = null,
      val userStatus: UserStatusEnum? = null,
      val userType: UserTypeEnum? = null,
      val credentialRule: CredentialRuleEnum? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationType("operationType", 0x0u, "DataOperationTypeEnum", Type.Enum, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, false),
        /**
         * userName is a nullable String at tag 0x2; an empty string is a value distinct from null.
         */
        userName("userName", 0x2u, "String", Type.String, false, true),
        userUniqueId("userUniqueId", 0x3u, "UInt", Type.UInt, false, true),
        userStatus("userStatus", 0x4u, "UserStatusEnum", Type.Enum, false, true),
        userType("userType", 0x5u, "UserTypeEnum", Type.Enum, false, true),
        credentialRule("credentialRule", 0x6u, "CredentialRuleEnum", Type.Enum, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationType
          0x1u -> userIndex
          0x2u -> userName
          0x3u -> userUniqueId
          0x4u -> userStatus
          0x5u -> userType
          0x6u -> credentialRule
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && operationType == other.operationType && userIndex == other.userIndex && userName == other.userName && userUniqueId == other.userUniqueId && userStatus == other.userStatus && userType == other.userType && credentialRule == other.credentialRule

      override fun hashCode(): Int = listOf<Any?>(operationType, userIndex, userName, userUniqueId, userStatus, userType, credentialRule).hashCode()

      override fun toString(): String =
        "Request(operationType=$operationType, userIndex=$userIndex, userName=$userName, userUniqueId=$userUniqueId, userStatus=$userStatus, userType=$userType, credentialRule=$credentialRule)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Nullable fields cast to nullable types; only operationType and userIndex must be
            // present in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationType] as DataOperationTypeEnum, fields[CommandFields.userIndex] as UShort, fields[CommandFields.userName] as String?, fields[CommandFields.userUniqueId] as UInt?, fields[CommandFields.userStatus] as UserStatusEnum?, fields[CommandFields.userType] as UserTypeEnum?, fields[CommandFields.credentialRule] as CredentialRuleEnum?)
          }

        /**
         * Reads the two required fields with get and the rest with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            operationType = clusterPayload.enum(DataOperationTypeEnum.adapter).get(0x0u, "OperationType"),
            userIndex = clusterPayload.ushort.get(0x1u, "UserIndex"),
            userName = clusterPayload.string.getNullable(0x2u, "UserName"),
            userUniqueId = clusterPayload.uint.getNullable(0x3u, "UserUniqueId"),
            userStatus = clusterPayload.enum(UserStatusEnum.adapter).getNullable(0x4u, "UserStatus"),
            userType = clusterPayload.enum(UserTypeEnum.adapter).getNullable(0x5u, "UserType"),
            credentialRule = clusterPayload.enum(CredentialRuleEnum.adapter).getNullable(0x6u, "CredentialRule"),
          )
        }

        /**
         * Writes the seven tags in order; the three enum tags each use their own adapter.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(DataOperationTypeEnum.adapter).write(0x0u, value.operationType)
          writer.ushort.write(0x1u, value.userIndex)
          writer.string.write(0x2u, value.userName)
          writer.uint.write(0x3u, value.userUniqueId)
          writer.enum(UserStatusEnum.adapter).write(0x4u, value.userStatus)
          writer.enum(UserTypeEnum.adapter).write(0x5u, value.userType)
          writer.enum(CredentialRuleEnum.adapter).write(0x6u, value.credentialRule)
        }
      }
    }
  }

  /**
   * Request 0x1b and response 0x1c: unlike the schedule getters, the two directions use different
   * numbers.
   */
  object GetUserCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1bu)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1cu)

    /**
     * A single required index naming the user to fetch.
     */
    class Request(
      val userIndex: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        userIndex("userIndex", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> userIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && userIndex == other.userIndex

      override fun hashCode(): Int = listOf<Any?>(userIndex).hashCode()

      override fun toString(): String =
        "Request(userIndex=$userIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The index must be present in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.userIndex] as UShort)
          }

        /**
         * Unwraps 0x1b and reads the index at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            userIndex = clusterPayload.ushort.get(0x0u, "UserIndex"),
          )
        }

        /**
         * Writes the index inside the request wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.userIndex)
        }
      }
    }

    /**
     * Ten fields: userIndex is required, and the rest are nullable, including credentials, a
     * nullable list of CredentialStruct at tag 0x6, and nextUserIndex at 0x9.
     */
    class Response(
      val userIndex: UShort = 0u,
      val userName: String? = null,
      val userUniqueId: UInt? = null,
      val userStatus: UserStatusEnum? = null,
      val userType: UserTypeEnum? = null,
      val credentialRule: CredentialRuleEnum? = null,
      val credentials: List<CredentialStruct>? = null,
      val creatorFabricIndex: UByte? = null,
      val lastModifiedFabricIndex: UByte? = null,
      val nextUserIndex: UShort? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        userIndex("userIndex", 0x0u, "UShort", Type.UShort, false, false),
        userName("userName", 0x1u, "String", Type.String, false, true),
        userUniqueId("userUniqueId", 0x2u, "UInt", Type.UInt, false, true),
        userStatus("userStatus", 0x3u, "UserStatusEnum", Type.Enum, false, true),
        userType("userType", 0x4u, "UserTypeEnum", Type.Enum, false, true),
        credentialRule("credentialRule", 0x5u, "CredentialRuleEnum", Type.Enum, false, true),
        /**
         * The only field with isList true; isNullable true means the list as a whole may be null.
         */
        credentials("credentials", 0x6u, "CredentialStruct", Type.Struct, true, true),
        creatorFabricIndex("creatorFabricIndex", 0x7u, "UByte", Type.UByte, false, true),
        lastModifiedFabricIndex("lastModifiedFabricIndex", 0x8u, "UByte", Type.UByte, false, true),
        nextUserIndex("nextUserIndex", 0x9u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> userIndex
          0x1u -> userName
          0x2u -> userUniqueId
          0x3u -> userStatus
          0x4u -> userType
          0x5u -> credentialRule
          0x6u -> credentials
          0x7u -> creatorFabricIndex
          0x8u -> lastModifiedFabricIndex
          0x9u -> nextUserIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && userIndex == other.userIndex && userName == other.userName && userUniqueId == other.userUniqueId && userStatus == other.userStatus && userType == other.userType && credentialRule == other.credentialRule && credentials == other.credentials && creatorFabricIndex == other.creatorFabricIndex && lastModifiedFabricIndex == other.lastModifiedFabricIndex && nextUserIndex == other.nextUserIndex

      override fun hashCode(): Int = listOf<Any?>(userIndex, userName, userUniqueId, userStatus, userType, credentialRule, credentials, creatorFabricIndex, lastModifiedFabricIndex, nextUserIndex).hashCode()

      override fun toString(): String =
        "Response(userIndex=$userIndex, userName=$userName, userUniqueId=$userUniqueId, userStatus=$userStatus, userType=$userType, credentialRule=$credentialRule, credentials=$credentials, creatorFabricIndex=$creatorFabricIndex, lastModifiedFabricIndex=$lastModifiedFabricIndex, nextUserIndex=$nextUserIndex)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // credentials is cast to List<CredentialStruct>?, a cast unchecked on the element
            // type, so a wrongly typed list is caught only when an element is used.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.userIndex] as UShort, fields[CommandFields.userName] as String?, fields[CommandFields.userUniqueId] as UInt?, fields[CommandFields.userStatus] as UserStatusEnum?, fields[CommandFields.userType] as UserTypeEnum?, fields[CommandFields.credentialRule] as CredentialRuleEnum?, fields[CommandFields.credentials] as List<CredentialStruct>?, fields[CommandFields.creatorFabricIndex] as UByte?, fields[CommandFields.lastModifiedFabricIndex] as UByte?, fields[CommandFields.nextUserIndex] as UShort?)
          }

        /**
         * Unwraps responseId, 0x1c, not the request id.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // The tag map tells readPayload that tag 0x6 holds CredentialStruct values, and the
          // struct accessor below reads them at that same tag; the two numbers must stay equal.
          val clusterPayload = reader.readPayload(mapOf(0x6u to CredentialStruct.Adapter))
          return Response(
            userIndex = clusterPayload.ushort.get(0x0u, "UserIndex"),
            userName = clusterPayload.string.getNullable(0x1u, "UserName"),
            userUniqueId = clusterPayload.uint.getNullable(0x2u, "UserUniqueId"),
            userStatus = clusterPayload.enum(UserStatusEnum.adapter).getNullable(0x3u, "UserStatus"),
            userType = clusterPayload.enum(UserTypeEnum.adapter).getNullable(0x4u, "UserType"),
            credentialRule = clusterPayload.enum(CredentialRuleEnum.adapter).getNullable(0x5u, "CredentialRule"),
            credentials = clusterPayload.struct(CredentialStruct.Adapter) { CredentialStruct() }.getNullableList(0x6u, "Credentials"),
            creatorFabricIndex = clusterPayload.ubyte.getNullable(0x7u, "CreatorFabricIndex"),
            lastModifiedFabricIndex = clusterPayload.ubyte.getNullable(0x8u, "LastModifiedFabricIndex"),
            nextUserIndex = clusterPayload.ushort.getNullable(0x9u, "NextUserIndex"),
          )
        }

        /**
         * Writes all ten tags, the credential list through the CredentialStruct adapter with
         * writeList.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.userIndex)
          writer.string.write(0x1u, value.userName)
          writer.uint.write(0x2u, value.userUniqueId)
          writer.enum(UserStatusEnum.adapter).write(0x3u, value.userStatus)
          writer.enum(UserTypeEnum.adapter).write(0x4u, value.userType)
          writer.enum(CredentialRuleEnum.adapter).write(0x5u, value.credentialRule)
          // CredentialStruct.Adapter adds no wrapper of its own, so each element is written as a
          // bare two-field structure.
          writer.struct(CredentialStruct.Adapter).writeList(0x6u, value.credentials)
          writer.ubyte.write(0x7u, value.creatorFabricIndex)
          writer.ubyte.write(0x8u, value.lastModifiedFabricIndex)
          writer.ushort.write(0x9u, value.nextUserIndex)
        }
      }
    }
  }

  /**
   * Request 0x22 and response 0x23.
   */
  object SetCredentialCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x22u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x23u)

    /**
     * credential defaults to CredentialStruct(), a ProgrammingPin at index 0, and credentialData
     * to an empty byte array; the user fields are nullable.
     */
    class Request(
      val operationType: DataOperationTypeEnum = DataOperationTypeEnum.Add,
      val credential: CredentialStruct = CredentialStruct(),
      val credentialData: ByteArray = ByteArray(0),
      val userIndex: UShort? = null,
      val userStatus: UserStatusEnum? = null,
      val userType: UserTypeEnum? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationType("operationType", 0x0u, "DataOperationTypeEnum", Type.Enum, false, false),
        /**
         * The credential is a nested struct at tag 0x1, typed Type.Struct and non-nullable.
         */
        credential("credential", 0x1u, "CredentialStruct", Type.Struct, false, false),
        credentialData("credentialData", 0x2u, "ByteArray", Type.ByteArray, false, false),
        userIndex("userIndex", 0x3u, "UShort", Type.UShort, false, true),
        userStatus("userStatus", 0x4u, "UserStatusEnum", Type.Enum, false, true),
        userType("userType", 0x5u, "UserTypeEnum", Type.Enum, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationType
          0x1u -> credential
          0x2u -> credentialData
          0x3u -> userIndex
          0x4u -> userStatus
          0x5u -> userType
          else -> null
        }

      // credentialData compares by content with contentEquals, so two requests with equal bytes in
      // different arrays are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && operationType == other.operationType && credential == other.credential && credentialData.contentEquals(other.credentialData) && userIndex == other.userIndex && userStatus == other.userStatus && userType == other.userType

      // contentHashCode for credentialData keeps the hash in agreement with the content comparison
      // in equals.
      override fun hashCode(): Int = listOf<Any?>(operationType, credential, credentialData.contentHashCode(), userIndex, userStatus, userType).hashCode()

      // credentialData appears through the array's default toString, so the bytes themselves are
      // not printed.
      override fun toString(): String =
        "Request(operationType=$operationType, credential=$credential, credentialData=$credentialData, userIndex=$userIndex, userStatus=$userStatus, userType=$userType)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The first three fields must be in the map, credentialData as a ByteArray; the user
            // fields may be missing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationType] as DataOperationTypeEnum, fields[CommandFields.credential] as CredentialStruct, fields[CommandFields.credentialData] as ByteArray, fields[CommandFields.userIndex] as UShort?, fields[CommandFields.userStatus] as UserStatusEnum?, fields[CommandFields.userType] as UserTypeEnum?)
          }

        /**
         * Unwraps the request id and reads the nested credential at tag 0x1.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // The tag map marks 0x1 as a CredentialStruct so the accessor below can read it; the
          // number matches the credential tag.
          val clusterPayload = reader.readPayload(mapOf(0x1u to CredentialStruct.Adapter))
          return Request(
            operationType = clusterPayload.enum(DataOperationTypeEnum.adapter).get(0x0u, "OperationType"),
            credential = clusterPayload.struct(CredentialStruct.Adapter) { CredentialStruct() }.get(0x1u, "Credential"),
            credentialData = clusterPayload.bytearray.get(0x2u, "CredentialData"),
            userIndex = clusterPayload.ushort.getNullable(0x3u, "UserIndex"),
            userStatus = clusterPayload.enum(UserStatusEnum.adapter).getNullable(0x4u, "UserStatus"),
            userType = clusterPayload.enum(UserTypeEnum.adapter).getNullable(0x5u, "UserType"),
          )
        }

        /**
         * Writes the credential through CredentialStruct.Adapter inside this command's wrapper,
         * then the data and the three nullable user fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(DataOperationTypeEnum.adapter).write(0x0u, value.operationType)
          writer.struct(CredentialStruct.Adapter).write(0x1u, value.credential)
          writer.bytearray.write(0x2u, value.credentialData)
          writer.ushort.write(0x3u, value.userIndex)
          writer.enum(UserStatusEnum.adapter).write(0x4u, value.userStatus)
          writer.enum(UserTypeEnum.adapter).write(0x5u, value.userType)
        }
      }
    }

    /**
     * status is required; userIndex and nextCredentialIndex are nullable and default to null.
     */
    class Response(
      val status: DlStatus = DlStatus.Success,
      val userIndex: UShort? = null,
      val nextCredentialIndex: UShort? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "DlStatus", Type.Enum, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, true),
        nextCredentialIndex("nextCredentialIndex", 0x2u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> userIndex
          0x2u -> nextCredentialIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && userIndex == other.userIndex && nextCredentialIndex == other.nextCredentialIndex

      override fun hashCode(): Int = listOf<Any?>(status, userIndex, nextCredentialIndex).hashCode()

      override fun toString(): String =
        "Response(status=$status, userIndex=$userIndex, nextCredentialIndex=$nextCredentialIndex)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // status must be present in the map; the two indexes may be missing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as DlStatus, fields[CommandFields.userIndex] as UShort?, fields[CommandFields.nextCredentialIndex] as UShort?)
          }

        /**
         * Unwraps responseId, 0x23, then reads status with get and the indexes with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(DlStatus.adapter).get(0x0u, "Status"),
            userIndex = clusterPayload.ushort.getNullable(0x1u, "UserIndex"),
            nextCredentialIndex = clusterPayload.ushort.getNullable(0x2u, "NextCredentialIndex"),
          )
        }

        /**
         * Passes the nullable indexes to the writer as they are.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(DlStatus.adapter).write(0x0u, value.status)
          writer.ushort.write(0x1u, value.userIndex)
          writer.ushort.write(0x2u, value.nextCredentialIndex)
        }
      }
    }
  }

  /**
   * Request 0x24 and response 0x25.
   */
  object GetCredentialStatusCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x24u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x25u)

    /**
     * The single field is a required CredentialStruct, by default ProgrammingPin at index 0.
     */
    class Request(
      val credential: CredentialStruct = CredentialStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        credential("credential", 0x0u, "CredentialStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> credential
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && credential == other.credential

      override fun hashCode(): Int = listOf<Any?>(credential).hashCode()

      override fun toString(): String =
        "Request(credential=$credential)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The credential must be present in the map as a CredentialStruct.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.credential] as CredentialStruct)
          }

        /**
         * Unwraps 0x24, then reads the nested credential.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Here the credential is at tag 0x0, so the tag map names 0x0, not 0x1 as in
          // SetCredentialCommand.Request.
          val clusterPayload = reader.readPayload(mapOf(0x0u to CredentialStruct.Adapter))
          return Request(
            credential = clusterPayload.struct(CredentialStruct.Adapter) { CredentialStruct() }.get(0x0u, "Credential"),
          )
        }

        /**
         * Writes the credential at tag 0x0 inside the request wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(CredentialStruct.Adapter).write(0x0u, value.credential)
        }
      }
    }

    /**
     * credentialExists is a required Boolean defaulting to false; the rest are nullable,
     * credentialData included.
     */
    class Response(
      val credentialExists: Boolean = false,
      val userIndex: UShort? = null,
      val creatorFabricIndex: UByte? = null,
      val lastModifiedFabricIndex: UByte? = null,
      val nextCredentialIndex: UShort? = null,
      val credentialData: ByteArray? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        credentialExists("credentialExists", 0x0u, "Boolean", Type.Boolean, false, false),
        userIndex("userIndex", 0x1u, "UShort", Type.UShort, false, true),
        creatorFabricIndex("creatorFabricIndex", 0x2u, "UByte", Type.UByte, false, true),
        lastModifiedFabricIndex("lastModifiedFabricIndex", 0x3u, "UByte", Type.UByte, false, true),
        nextCredentialIndex("nextCredentialIndex", 0x4u, "UShort", Type.UShort, false, true),
        /**
         * credentialData is a nullable ByteArray at tag 0x5.
         */
        credentialData("credentialData", 0x5u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> credentialExists
          0x1u -> userIndex
          0x2u -> creatorFabricIndex
          0x3u -> lastModifiedFabricIndex
          0x4u -> nextCredentialIndex
          0x5u -> credentialData
          else -> null
        }

      /**
       * credentialData compares by content; contentEquals on nullable arrays treats two nulls as
       * equal and null against an array as unequal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && credentialExists == other.credentialExists && userIndex == other.userIndex && creatorFabricIndex == other.creatorFabricIndex && lastModifiedFabricIndex == other.lastModifiedFabricIndex && nextCredentialIndex == other.nextCredentialIndex && credentialData.contentEquals(other.credentialData)

      /**
       * contentHashCode for the nullable array keeps the hash in agreement with equals.
       */
      override fun hashCode(): Int = listOf<Any?>(credentialExists, userIndex, creatorFabricIndex, lastModifiedFabricIndex, nextCredentialIndex, credentialData.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(credentialExists=$credentialExists, userIndex=$userIndex, creatorFabricIndex=$creatorFabricIndex, lastModifiedFabricIndex=$lastModifiedFabricIndex, nextCredentialIndex=$nextCredentialIndex, credentialData=$credentialData)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // credentialExists must be in the map as a Boolean; the other five may be missing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.credentialExists] as Boolean, fields[CommandFields.userIndex] as UShort?, fields[CommandFields.creatorFabricIndex] as UByte?, fields[CommandFields.lastModifiedFabricIndex] as UByte?, fields[CommandFields.nextCredentialIndex] as UShort?, fields[CommandFields.credentialData] as ByteArray?)
          }

        /**
         * Unwraps 0x25 and reads credentialExists with get, the rest with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            credentialExists = clusterPayload.boolean.get(0x0u, "CredentialExists"),
            userIndex = clusterPayload.ushort.getNullable(0x1u, "UserIndex"),
            creatorFabricIndex = clusterPayload.ubyte.getNullable(0x2u, "CreatorFabricIndex"),
            lastModifiedFabricIndex = clusterPayload.ubyte.getNullable(0x3u, "LastModifiedFabricIndex"),
            nextCredentialIndex = clusterPayload.ushort.getNullable(0x4u, "NextCredentialIndex"),
            credentialData = clusterPayload.bytearray.getNullable(0x5u, "CredentialData"),
          )
        }

        /**
         * Writes all six tags, passing nulls to the writer as they are.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.boolean.write(0x0u, value.credentialExists)
          writer.ushort.write(0x1u, value.userIndex)
          writer.ubyte.write(0x2u, value.creatorFabricIndex)
          writer.ubyte.write(0x3u, value.lastModifiedFabricIndex)
          writer.ushort.write(0x4u, value.nextCredentialIndex)
          writer.bytearray.write(0x5u, value.credentialData)
        }
      }
    }
  }

  /**
   * Command 0x27, with the same optional-PIN shape as the lock and unlock commands.
   */
  object UnboltDoorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x27u)

    interface OptionalArgs {
      var pinCode: ByteArray
    }

    /**
     * Absent PIN by default.
     */
    class Request(
      val pinCode: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        pinCode("pinCode", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> pinCode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && pinCode == other.pinCode

      override fun hashCode(): Int = listOf<Any?>(pinCode).hashCode()

      override fun toString(): String =
        "Request(pinCode=$pinCode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Requires an OptionalValue under pinCode.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.pinCode] as OptionalValue<ByteArray>)
          }

        /**
         * Unwraps 0x27 and reads the optional PIN at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            pinCode = clusterPayload.bytearray.getOptional(0x0u, "PinCode"),
          )
        }

        /**
         * Writes the PIN only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.pinCode.isPresent) writer.bytearray.write(0x0u, value.pinCode.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x28, with no response class here.
   */
  object SetAliroReaderConfigCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x28u)

    interface OptionalArgs {
      var groupResolvingKey: ByteArray
    }

    /**
     * Three required byte arrays that default to empty arrays, and an optional groupResolvingKey
     * that defaults to absent.
     */
    class Request(
      val signingKey: ByteArray = ByteArray(0),
      val verificationKey: ByteArray = ByteArray(0),
      val groupIdentifier: ByteArray = ByteArray(0),
      val groupResolvingKey: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        signingKey("signingKey", 0x0u, "ByteArray", Type.ByteArray, false, false),
        verificationKey("verificationKey", 0x1u, "ByteArray", Type.ByteArray, false, false),
        groupIdentifier("groupIdentifier", 0x2u, "ByteArray", Type.ByteArray, false, false),
        /**
         * isNullable is false for the optional key too: it may be left out but not sent as null.
         */
        groupResolvingKey("groupResolvingKey", 0x3u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> signingKey
          0x1u -> verificationKey
          0x2u -> groupIdentifier
          0x3u -> groupResolvingKey
          else -> null
        }

      /**
       * The three required arrays compare by content; the optional key is compared as an
       * OptionalValue with ==.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && signingKey.contentEquals(other.signingKey) && verificationKey.contentEquals(other.verificationKey) && groupIdentifier.contentEquals(other.groupIdentifier) && groupResolvingKey == other.groupResolvingKey

      /**
       * contentHashCode for the three arrays matches the content comparison in equals.
       */
      override fun hashCode(): Int = listOf<Any?>(signingKey.contentHashCode(), verificationKey.contentHashCode(), groupIdentifier.contentHashCode(), groupResolvingKey).hashCode()

      /**
       * The arrays appear through their default toString, so no key bytes are printed.
       */
      override fun toString(): String =
        "Request(signingKey=$signingKey, verificationKey=$verificationKey, groupIdentifier=$groupIdentifier, groupResolvingKey=$groupResolvingKey)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The three arrays must be in the map, and the fourth entry must be an OptionalValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.signingKey] as ByteArray, fields[CommandFields.verificationKey] as ByteArray, fields[CommandFields.groupIdentifier] as ByteArray, fields[CommandFields.groupResolvingKey] as OptionalValue<ByteArray>)
          }

        /**
         * Reads the three arrays with get and the key with getOptional after unwrapping 0x28.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            signingKey = clusterPayload.bytearray.get(0x0u, "SigningKey"),
            verificationKey = clusterPayload.bytearray.get(0x1u, "VerificationKey"),
            groupIdentifier = clusterPayload.bytearray.get(0x2u, "GroupIdentifier"),
            groupResolvingKey = clusterPayload.bytearray.getOptional(0x3u, "GroupResolvingKey"),
          )
        }

        /**
         * The three required arrays are written even when empty; the fourth tag only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.signingKey)
          writer.bytearray.write(0x1u, value.verificationKey)
          writer.bytearray.write(0x2u, value.groupIdentifier)
          if (value.groupResolvingKey.isPresent) writer.bytearray.write(0x3u, value.groupResolvingKey.getOrNull())
        }
      }
    }
  }

  /**
   * Payload of event 0x0; the interface supplies generic access, with its descriptor taken from
   * DoorLock.DoorLockAlarmEvent.EventFields.
   */
  interface DoorLockAlarm : ClusterStruct {
    /**
     * Nullable, so an event read without a value, or with null, yields null here.
     */
    val alarmCode: AlarmCodeEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DoorLock.DoorLockAlarmEvent.EventFields.structDescriptor

    /**
     * Only tag 0x0 maps to a field; every other tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> alarmCode
        else -> null
      }
  }

  /**
   * Default alarmCode is null.
   */
  class DoorLockAlarmImpl(
    override val alarmCode: AlarmCodeEnum? = null,
  ) : DoorLockAlarm {
    /**
     * Accepts any DoorLockAlarm, so it compares equal to other implementations with the same code.
     */
    override fun equals(other: Any?): Boolean =
      other is DoorLockAlarm && alarmCode == other.alarmCode

    /**
     * Hash of a one-element list, consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(alarmCode).hashCode()

    override fun toString(): String = "DoorLockAlarm(alarmCode=$alarmCode)"

    /**
     * Reads and writes the interface type, so any DoorLockAlarm can be written, while read always
     * returns a DoorLockAlarmImpl.
     */
    companion object Adapter : StructAdapter<DoorLockAlarm> {
      /**
       * Qualified as DoorLockTrait.id because this companion declares its own id, which an
       * unqualified id would resolve to.
       */
      val id: ScopedEventId = ScopedEventId(DoorLockTrait.id, 0x0u)

      /**
       * Unwraps the event id 0x0 and reads the code with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): DoorLockAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DoorLockAlarmImpl(
          alarmCode = clusterPayload.enum(AlarmCodeEnum.adapter).getNullable(0x0u, "AlarmCode"),
        )
      }

      /**
       * Passes the possibly null code to the writer inside the event wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: DoorLockAlarm) {
        writer.wrapPayload(id)
        writer.enum(AlarmCodeEnum.adapter).write(0x0u, value.alarmCode)
      }
    }
  }

  /**
   * Payload of event 0x1; its descriptor comes from DoorLock.DoorStateChangeEvent.EventFields.
   */
  interface DoorStateChange : ClusterStruct {
    /**
     * Nullable door state read from tag 0x0.
     */
    val doorState: DoorStateEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DoorLock.DoorStateChangeEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 maps to doorState and all other tags to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> doorState
        else -> null
      }
  }

  /**
   * Default doorState is null.
   */
  class DoorStateChangeImpl(
    override val doorState: DoorStateEnum? = null,
  ) : DoorStateChange {
    /**
     * Equal to any DoorStateChange with the same state.
     */
    override fun equals(other: Any?): Boolean =
      other is DoorStateChange && doorState == other.doorState

    override fun hashCode(): Int = listOf<Any?>(doorState).hashCode()

    override fun toString(): String = "DoorStateChange(doorState=$doorState)"

    /**
     * Reads return DoorStateChangeImpl; writes accept any DoorStateChange.
     */
    companion object Adapter : StructAdapter<DoorStateChange> {
      /**
       * Event number 0x1, qualified with DoorLockTrait.id for the same reason as in the alarm
       * adapter.
       */
      val id: ScopedEventId = ScopedEventId(DoorLockTrait.id, 0x1u)

      /**
       * Unwraps 0x1 and reads the state through DoorStateEnum.adapter.
       */
      override fun read(reader: ClusterPayloadReader): DoorStateChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DoorStateChangeImpl(
          doorState = clusterPayload.enum(DoorStateEnum.adapter).getNullable(0x0u, "DoorState"),
        )
      }

      /**
       * Writes the possibly null state at tag 0x0.
       */
      override fun write(writer: ClusterPayloadWriter, value: DoorStateChange) {
        writer.wrapPayload(id)
        writer.enum(DoorStateEnum.adapter).write(0x0u, value.doorState)
      }
    }
  }

  /**
   * Payload of event 0x3; its seven fields are all nullable, and credentials sits at tag 0x6, one
   * above its tag in LockOperation because operationError takes 0x2.
   */
  interface LockOperationError : ClusterStruct {
    val lockOperationType: LockOperationTypeEnum?
    val operationSource: OperationSourceEnum?
    val operationError: OperationErrorEnum?
    val userIndex: UShort?
    val fabricIndex: UByte?
    val sourceNode: ULong?
    val credentials: List<CredentialStruct>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DoorLock.LockOperationErrorEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x6 each map to a field; getFieldValueById returns null for anything else.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> lockOperationType
        0x1u -> operationSource
        0x2u -> operationError
        0x3u -> userIndex
        0x4u -> fabricIndex
        0x5u -> sourceNode
        0x6u -> credentials
        else -> null
      }
  }

  /**
   * Every field defaults to null, so LockOperationErrorImpl() describes an event with no values.
   */
  class LockOperationErrorImpl(
    override val lockOperationType: LockOperationTypeEnum? = null,
    override val operationSource: OperationSourceEnum? = null,
    override val operationError: OperationErrorEnum? = null,
    override val userIndex: UShort? = null,
    override val fabricIndex: UByte? = null,
    override val sourceNode: ULong? = null,
    override val credentials: List<CredentialStruct>? = null,
  ) : LockOperationError {
    /**
     * Accepts any LockOperationError; credentials compare as lists of CredentialStruct, whose
     * equality is by value.
     */
    override fun equals(other: Any?): Boolean =
      other is LockOperationError && lockOperationType == other.lockOperationType && operationSource == other.operationSource && operationError == other.operationError && userIndex == other.userIndex && fabricIndex == other.fabricIndex && sourceNode == other.sourceNode && credentials == other.credentials

    /**
     * Seven fields folded into one hash in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(lockOperationType, operationSource, operationError, userIndex, fabricIndex, sourceNode, credentials).hashCode()

    override fun toString(): String = "LockOperationError(lockOperationType=$lockOperationType, operationSource=$operationSource, operationError=$operationError, userIndex=$userIndex, fabricIndex=$fabricIndex, sourceNode=$sourceNode, credentials=$credentials)"

    /**
     * Event number 0x3, while LockOperation, declared after this class, is 0x2; the order in this
     * file does not follow the numbers.
     */
    companion object Adapter : StructAdapter<LockOperationError> {
      val id: ScopedEventId = ScopedEventId(DoorLockTrait.id, 0x3u)

      /**
       * Unwraps the event id, then reads every field with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): LockOperationError {
        reader.unwrapPayload(id)
        // The tag map names 0x6 for the nested credentials, matching the getNullableList tag
        // below.
        val clusterPayload = reader.readPayload(mapOf(0x6u to CredentialStruct.Adapter))
        return LockOperationErrorImpl(
          lockOperationType = clusterPayload.enum(LockOperationTypeEnum.adapter).getNullable(0x0u, "LockOperationType"),
          operationSource = clusterPayload.enum(OperationSourceEnum.adapter).getNullable(0x1u, "OperationSource"),
          operationError = clusterPayload.enum(OperationErrorEnum.adapter).getNullable(0x2u, "OperationError"),
          userIndex = clusterPayload.ushort.getNullable(0x3u, "UserIndex"),
          fabricIndex = clusterPayload.ubyte.getNullable(0x4u, "FabricIndex"),
          sourceNode = clusterPayload.ulong.getNullable(0x5u, "SourceNode"),
          credentials = clusterPayload.struct(CredentialStruct.Adapter) { CredentialStruct() }.getNullableList(0x6u, "Credentials"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LockOperationError) {
        writer.wrapPayload(id)
        writer.enum(LockOperationTypeEnum.adapter).write(0x0u, value.lockOperationType)
        writer.enum(OperationSourceEnum.adapter).write(0x1u, value.operationSource)
        writer.enum(OperationErrorEnum.adapter).write(0x2u, value.operationError)
        writer.ushort.write(0x3u, value.userIndex)
        writer.ubyte.write(0x4u, value.fabricIndex)
        // sourceNode is a ULong, written and read through the ulong accessor.
        writer.ulong.write(0x5u, value.sourceNode)
        // The credential list is written with writeList through CredentialStruct.Adapter, which
        // adds no wrapper of its own.
        writer.struct(CredentialStruct.Adapter).writeList(0x6u, value.credentials)
      }
    }
  }

  /**
   * Payload of event 0x2; from userIndex onward its tags are one lower than in LockOperationError,
   * with userIndex at 0x2 and credentials at 0x5.
   */
  interface LockOperation : ClusterStruct {
    val lockOperationType: LockOperationTypeEnum?
    val operationSource: OperationSourceEnum?
    val userIndex: UShort?
    val fabricIndex: UByte?
    val sourceNode: ULong?
    val credentials: List<CredentialStruct>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DoorLock.LockOperationEvent.EventFields.structDescriptor

    /**
     * Six tags, 0x0 to 0x5, each map to a field.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> lockOperationType
        0x1u -> operationSource
        0x2u -> userIndex
        0x3u -> fabricIndex
        0x4u -> sourceNode
        0x5u -> credentials
        else -> null
      }
  }

  /**
   * Every field defaults to null.
   */
  class LockOperationImpl(
    override val lockOperationType: LockOperationTypeEnum? = null,
    override val operationSource: OperationSourceEnum? = null,
    override val userIndex: UShort? = null,
    override val fabricIndex: UByte? = null,
    override val sourceNode: ULong? = null,
    override val credentials: List<CredentialStruct>? = null,
  ) : LockOperation {
    /**
     * Accepts any LockOperation with equal fields.
     */
    override fun equals(other: Any?): Boolean =
      other is LockOperation && lockOperationType == other.lockOperationType && operationSource == other.operationSource && userIndex == other.userIndex && fabricIndex == other.fabricIndex && sourceNode == other.sourceNode && credentials == other.credentials

    override fun hashCode(): Int = listOf<Any?>(lockOperationType, operationSource, userIndex, fabricIndex, sourceNode, credentials).hashCode()

    override fun toString(): String = "LockOperation(lockOperationType=$lockOperationType, operationSource=$operationSource, userIndex=$userIndex, fabricIndex=$fabricIndex, sourceNode=$sourceNode, credentials=$credentials)"

    /**
     * Returns LockOperationImpl on read and writes any LockOperation.
     */
    companion object Adapter : StructAdapter<LockOperation> {
      /**
       * Event number 0x2 under the cluster id.
       */
      val id: ScopedEventId = ScopedEventId(DoorLockTrait.id, 0x2u)

      /**
       * Unwraps 0x2 and reads all six fields with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): LockOperation {
        reader.unwrapPayload(id)
        // The tag map names 0x5, because credentials sits at 0x5 in this event.
        val clusterPayload = reader.readPayload(mapOf(0x5u to CredentialStruct.Adapter))
        return LockOperationImpl(
          lockOperationType = clusterPayload.enum(LockOperationTypeEnum.adapter).getNullable(0x0u, "LockOperationType"),
          operationSource = clusterPayload.enum(OperationSourceEnum.adapter).getNullable(0x1u, "OperationSource"),
          userIndex = clusterPayload.ushort.getNullable(0x2u, "UserIndex"),
          fabricIndex = clusterPayload.ubyte.getNullable(0x3u, "FabricIndex"),
          sourceNode = clusterPayload.ulong.getNullable(0x4u, "SourceNode"),
          credentials = clusterPayload.struct(CredentialStruct.Adapter) { CredentialStruct() }.getNullableList(0x5u, "Credentials"),
        )
      }

      /**
       * Writes the six tags in order, nulls passed to the writer as they are.
       */
      override fun write(writer: ClusterPayloadWriter, value: LockOperation) {
        writer.wrapPayload(id)
        writer.enum(LockOperationTypeEnum.adapter).write(0x0u, value.lockOperationType)
        writer.enum(OperationSourceEnum.adapter).write(0x1u, value.operationSource)
        writer.ushort.write(0x2u, value.userIndex)
        writer.ubyte.write(0x3u, value.fabricIndex)
        writer.ulong.write(0x4u, value.sourceNode)
        writer.struct(CredentialStruct.Adapter).writeList(0x5u, value.credentials)
      }
    }
  }

  /**
   * Payload of event 0x4; it carries the data kind, the operation and the source, with dataIndex
   * at tag 0x6.
   */
  interface LockUserChange : ClusterStruct {
    val lockDataType: LockDataTypeEnum?
    val dataOperationType: DataOperationTypeEnum?
    val operationSource: OperationSourceEnum?
    val userIndex: UShort?
    val fabricIndex: UByte?
    val sourceNode: ULong?
    val dataIndex: UShort?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DoorLock.LockUserChangeEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x6 each map to a field.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> lockDataType
        0x1u -> dataOperationType
        0x2u -> operationSource
        0x3u -> userIndex
        0x4u -> fabricIndex
        0x5u -> sourceNode
        0x6u -> dataIndex
        else -> null
      }
  }

  /**
   * Every field defaults to null.
   */
  class LockUserChangeImpl(
    override val lockDataType: LockDataTypeEnum? = null,
    override val dataOperationType: DataOperationTypeEnum? = null,
    override val operationSource: OperationSourceEnum? = null,
    override val userIndex: UShort? = null,
    override val fabricIndex: UByte? = null,
    override val sourceNode: ULong? = null,
    override val dataIndex: UShort? = null,
  ) : LockUserChange {
    /**
     * Accepts any LockUserChange with equal fields.
     */
    override fun equals(other: Any?): Boolean =
      other is LockUserChange && lockDataType == other.lockDataType && dataOperationType == other.dataOperationType && operationSource == other.operationSource && userIndex == other.userIndex && fabricIndex == other.fabricIndex && sourceNode == other.sourceNode && dataIndex == other.dataIndex

    override fun hashCode(): Int = listOf<Any?>(lockDataType, dataOperationType, operationSource, userIndex, fabricIndex, sourceNode, dataIndex).hashCode()

    override fun toString(): String = "LockUserChange(lockDataType=$lockDataType, dataOperationType=$dataOperationType, operationSource=$operationSource, userIndex=$userIndex, fabricIndex=$fabricIndex, sourceNode=$sourceNode, dataIndex=$dataIndex)"

    /**
     * Returns LockUserChangeImpl on read and writes any LockUserChange.
     */
    companion object Adapter : StructAdapter<LockUserChange> {
      /**
       * Event number 0x4, qualified with DoorLockTrait.id like the other event adapters.
       */
      val id: ScopedEventId = ScopedEventId(DoorLockTrait.id, 0x4u)

      /**
       * Unwraps 0x4 and reads all seven fields with getNullable; no tag map is needed because this
       * event has no nested structs.
       */
      override fun read(reader: ClusterPayloadReader): LockUserChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LockUserChangeImpl(
          lockDataType = clusterPayload.enum(LockDataTypeEnum.adapter).getNullable(0x0u, "LockDataType"),
          dataOperationType = clusterPayload.enum(DataOperationTypeEnum.adapter).getNullable(0x1u, "DataOperationType"),
          operationSource = clusterPayload.enum(OperationSourceEnum.adapter).getNullable(0x2u, "OperationSource"),
          userIndex = clusterPayload.ushort.getNullable(0x3u, "UserIndex"),
          fabricIndex = clusterPayload.ubyte.getNullable(0x4u, "FabricIndex"),
          sourceNode = clusterPayload.ulong.getNullable(0x5u, "SourceNode"),
          dataIndex = clusterPayload.ushort.getNullable(0x6u, "DataIndex"),
        )
      }

      /**
       * Writes the seven tags in order, operationSource at 0x2 here rather than 0x1 as in the
       * operation events.
       */
      override fun write(writer: ClusterPayloadWriter, value: LockUserChange) {
        writer.wrapPayload(id)
        writer.enum(LockDataTypeEnum.adapter).write(0x0u, value.lockDataType)
        writer.enum(DataOperationTypeEnum.adapter).write(0x1u, value.dataOperationType)
        writer.enum(OperationSourceEnum.adapter).write(0x2u, value.operationSource)
        writer.ushort.write(0x3u, value.userIndex)
        writer.ubyte.write(0x4u, value.fabricIndex)
        writer.ulong.write(0x5u, value.sourceNode)
        writer.ushort.write(0x6u, value.dataIndex)
      }
    }
  }
}
