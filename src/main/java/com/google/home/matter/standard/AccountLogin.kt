/*
 * Exposes the AccountLogin cluster to callers as a trait interface: two commands in suspending and
 * batchable forms, support checks, field enums that map names to wire tags, one event type, and
 * the factory that builds instances. The companion hands MatterTraitFactory the attribute adapter,
 * the attribute entries, the Feature bitmap adapter, the AccountLoginImpl constructor and the
 * LoggedOut event factory, and the factory property returns that companion. Attribute and event
 * field descriptors point back into AccountLoginTrait, so tags here must stay equal to the tags
 * its adapters read and write.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster AccountLogin as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface AccountLogin : MatterTrait, AccountLoginTrait.Attributes {
  /**
   * Sends Login right away; the optionalArgs block may assign node, and with the default empty
   * block node is left out of the request.
   */
  suspend fun login(tempAccountIdentifier: String, setupPin: String, optionalArgs: AccountLoginTrait.LoginCommand.OptionalArgs.() -> Unit = {}): Unit

  /**
   * Builds the same Login request as login but returns it in a BatchableCommand instead of sending
   * it here.
   */
  fun loginBatchable(tempAccountIdentifier: String, setupPin: String, optionalArgs: AccountLoginTrait.LoginCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  suspend fun logout(optionalArgs: AccountLoginTrait.LogoutCommand.OptionalArgs.() -> Unit = {}): Unit

  fun logoutBatchable(optionalArgs: AccountLoginTrait.LogoutCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  override val factory: TraitFactory<AccountLogin>
    get() = Companion

  /**
   * True when this attribute's tag is in the device's attributeList; for example, clusterRevision
   * checks for 0xfffd.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * True when the command's tag is in acceptedCommandList: login checks for 0x2 and logout for
   * 0x3.
   */
  fun supports(command: Command): Boolean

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
     * Tags skip 0xfffa; none of these five is nullable, and only the three list attributes have
     * isList set to true.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = AccountLoginAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    /**
     * These tags equal the command ids in LoginCommand.requestId and LogoutCommand.requestId.
     */
    login("Login", 0x2u),
    logout("Logout", 0x3u);
  }

  /**
   * Wraps a LoggedOut payload with event metadata; the LoggedOut fields are delegated to data,
   * which is also returned as payload.
   */
  class LoggedOutEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: AccountLoginTrait.LoggedOut,
  ) : Event, AccountLoginTrait.LoggedOut by data {
    override val eventId: String = AccountLoginTrait.LoggedOutImpl.id.toString()

    /**
     * The raw timestamp is read as epoch milliseconds, so 1500 becomes one and a half seconds past
     * the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LoggedOutEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Both fields are nullable: node at tag 0x0 and fabricIndex at 0xfe, the same tags that
       * LoggedOutImpl's adapter uses.
       */
      node("node", 0x0u, "ULong", Type.ULong, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key gives null through the nullable casts, so a partial map builds a
            // LoggedOutImpl with null fields instead of throwing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              AccountLoginTrait.LoggedOutImpl(fields[node] as ULong?, fields[fabricIndex] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<LoggedOutEvent>(
        MatterEventFactory(AccountLoginTrait.LoggedOutImpl.id, "LoggedOut", AccountLoginTrait.LoggedOutImpl.Adapter, ::LoggedOutEvent)
      )
  }

  companion object :
    TraitFactory<AccountLogin>(
      MatterTraitFactory(
        AccountLoginTrait.id,
        AccountLoginTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to AccountLoginTrait.Feature.adapter),
        ::AccountLoginImpl,
        mapOf("LoggedOut" to LoggedOutEvent),
        emptyMap(),
      )
    ) {
    /**
     * Does a linear search over the five entries; an unknown tag such as 0xfffa returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "AccountLogin"
  }
}
