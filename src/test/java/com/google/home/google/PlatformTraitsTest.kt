/*
 * Checks the platform-trait path, where PlatformTraitFactory builds traits from raw attribute
 * bytes and the traits talk to a PlatformTraitClient. The Platform stub records each command id
 * with its encoded request. It answers every sendCommand by parsing the fixed response bytes it
 * was built with, so a test picks the reply by encoding it first. Other tests encode attributes,
 * build a trait from them and read fields back, or convert value types to proto bytes and back
 * through zzbrq.zzaD and toObject.
 */
package com.google.home.google

import com.google.android.gms.internal.home.TraitSubscriberNotificationProto
import com.google.android.gms.internal.home.VendorInfoProto
import com.google.android.gms.internal.home.zzbrq
import com.google.home.FactoryConstants
import com.google.home.Id
import com.google.home.Trait
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PlatformTraitsTest {
  /** A platform object that answers every command with the bytes it is given. */
  private class Platform(val response: ByteArray) : PlatformTraitClient {
    /**
     * Filled in call order; tests read it with single(), so exactly one command must have been
     * sent.
     */
    val sent = mutableListOf<Pair<String, ByteArray>>()

    override suspend fun <T : Any> write(parser: Parser<T>, attributes: T, useTimedInteraction: Boolean) {}

    override fun <REQUEST : Any> createObjectCommand(commandId: String, requestPayload: PlatformTraitPayload<REQUEST>) =
      ObjectCommand("camera-1", requestPayload.encode(), false)

    override suspend fun <REQUEST : Any, RESPONSE : Any> sendCommand(
      commandId: String,
      requestPayload: PlatformTraitPayload<REQUEST>,
      responseParser: Parser<RESPONSE>,
    ): RESPONSE {
      sent += commandId to requestPayload.encode()
      // The same bytes answer every command, whatever response parser is passed.
      return responseParser.parseFrom(response)
    }
  }

  @Test
  fun everyPlatformTraitIsBuiltByItsFactoryUnderItsId() {
    val registry = FactoryConstants.factoryRegistryAllTraitsAllTypes
    // Only companions whose factory is a PlatformTraitFactory count, and the test expects 27 of
    // them in allTraits.
    val platformTraits = FactoryConstants.allTraits.filter { it.factory is PlatformTraitFactory<*> }
    assertEquals(27, platformTraits.size)
    for (companion in platformTraits) {
      val factory = companion.factory as PlatformTraitFactory<*>
      // assertSame requires the registry to return the very companion object for the factory's
      // traitId, not an equal copy.
      assertSame(companion, registry.getTraitOrNull(factory.traitId))
      // Built from empty attribute bytes; only the instance's simple class name is used. For a
      // simple name N the traitId must end in ".NTrait", and the traitId doubles as the failure
      // message.
      val name = factory.create(Trait.TraitMetadata(), Platform(byteArrayOf()), byteArrayOf()).javaClass.simpleName
      assertTrue(factory.traitId, factory.traitId.endsWith(".${name}Trait"))
    }
  }

  @Test
  fun faceLibraryGetFacesSendsItsFiltersAndReadsTheFaces() = runBlocking {
    val faces = listOf(FaceLibraryTrait.Face("f1", "Ann", FaceLibraryTrait.FaceCategory.Familiar), FaceLibraryTrait.Face("f2"))
    // The reply is encoded by a FieldsParser over just the faces field and handed to Platform, so
    // getFaces parses it as its response.
    val response = FieldsParser(listOf(FaceLibraryTrait.Fields.faces)).encode(mapOf(FaceLibraryTrait.Fields.faces to faces))
    val platform = Platform(response)
    val library = FaceLibrary.factory.let { it as PlatformTraitFactory<FaceLibrary> }.create(Trait.TraitMetadata(), platform, byteArrayOf())

    val read = library.getFaces(faceCategories = FaceLibraryTrait.FaceCategories(listOf(FaceLibraryTrait.FaceCategory.Unfamiliar)))

    // Faces are compared as id, name and category triples rather than as whole objects. The second
    // face sets only its id, so its other two fields compare as the constructor's defaults.
    assertEquals(faces.map { Triple(it.id, it.name, it.category) }, read.map { Triple(it.id, it.name, it.category) })
    val (commandId, request) = platform.sent.single()
    assertEquals("home.platform.traits.camera.FaceLibraryTrait.GetFaces", commandId)
    val fields = FaceLibraryTrait.GetFaces.GetFacesRequest.CommandFields.entries
    // The recorded request is decoded with a FieldsParser over the request's CommandFields
    // entries. The faceCategories value is then picked out and must hold just Unfamiliar.
    val sent = FieldsParser(fields).parseFrom(request)[FaceLibraryTrait.GetFaces.GetFacesRequest.CommandFields.faceCategories]
    assertEquals(listOf(FaceLibraryTrait.FaceCategory.Unfamiliar), (sent as FaceLibraryTrait.FaceCategories).faceCategoriesList)
  }

  @Test
  fun automationExecutionKeepsItsExecutionCountThroughItsBytes() {
    val bytes = AutomationExecutionTrait.Attributes.encode(AutomationExecutionTrait.AttributesImpl(running = true, executionCount = 3))
    // The trait is built from the encoded attribute bytes, so executionCount read from it must
    // equal the 3 that was encoded.
    val execution = (AutomationExecution.factory as PlatformTraitFactory<AutomationExecution>).create(Trait.TraitMetadata(), Platform(byteArrayOf()), bytes)

    assertEquals(3, execution.executionCount)
  }

  @Test
  fun matterMappingWithoutAFabricIdReadsItBackAsNull() {
    // fabricId is encoded as null and must come back as null rather than a default, while nodeId
    // 17 is read unchanged.
    val bytes = MatterMappingTrait.Attributes.encode(MatterMappingTrait.AttributesImpl(nodeId = 17UL, fabricId = null))
    val mapping = (MatterMapping.factory as PlatformTraitFactory<MatterMapping>).create(Trait.TraitMetadata(), Platform(byteArrayOf()), bytes)

    assertEquals(17UL, mapping.nodeId)
    assertEquals(null, mapping.fabricId)
  }

  @Test
  fun decommissionEligibilityKeepsTheBridgedAndAffectedDeviceIds() = runBlocking {
    val response =
      DeviceDecommissionTrait.CheckDecommissionEligibilityCommand.CheckDecommissionEligibilityCommandResponse(
        DeviceDecommissionTrait.DecommissionEligibility.EligibleWithBridgeSideEffects,
        listOf("bridge-1"),
        listOf("light-2", "light-3"),
        null,
      )
    // The response is encoded with the command's own ResponseParser, so
    // checkDecommissionEligibility decodes exactly these values.
    val platform = Platform(DeviceDecommissionTrait.CheckDecommissionEligibilityCommand.ResponseParser.encode(response))
    val decommission = (DeviceDecommission.factory as PlatformTraitFactory<DeviceDecommission>).create(Trait.TraitMetadata(), platform, byteArrayOf())

    // The id argument is sent but not checked; only the two id lists of the response are.
    val read = decommission.checkDecommissionEligibility(Id("light-1"))

    assertEquals(listOf("bridge-1"), read.bridgedDeviceIdsList)
    assertEquals(listOf("light-2", "light-3"), read.multipleAffectedDeviceIdsList)
  }

  @Test
  fun vendorInfoCrossesItsBytesUnchanged() {
    val info = VendorInfo(4937, "Acme", "Acme S.p.A.", "Acme", "https://acme.example", 2)

    // VendorInfo goes through toProto bytes, zzbrq.zzaD with VendorInfoProto.zzi(), and toObject
    // in the companion's scope, rather than an encode/parseFrom pair.
    val read = with(VendorInfo) { (zzbrq.zzaD(VendorInfoProto.zzi(), info.toProto().toByteArray()) as VendorInfoProto).toObject() }

    assertEquals(info, read)
  }

  @Test
  fun traitSubscriberNotificationCrossesItsBytesUnchanged() {
    // A nested TraitCleanupNotification sits beside a null field, so equality after the round trip
    // checks that both the nested object and the null survive.
    val notification = TraitSubscriberNotification(
      TraitSubscriberNotification.TraitNotificationType.TRAITS_CLEANUP, "handle-1", null, listOf("trait-1"), listOf("object-2"), true,
      TraitSubscriberNotification.SubscriptionStateChangeType.CHANGE_TYPE_UNAUTHENTICATED, "path",
      traitCleanup = TraitCleanupNotification("object-1", listOf("trait-2")),
    )

    val bytes = notification.toProto().toByteArray()
    val read = with(TraitSubscriberNotification) { (zzbrq.zzaD(TraitSubscriberNotificationProto.zzA(), bytes) as TraitSubscriberNotificationProto).toObject() }

    assertEquals(notification, read)
  }

  @Test
  fun deviceRelationshipKeepsItsTypeAndParentThroughItsBytes() {
    val bytes = DeviceRelationshipTrait.Attributes.encode(
      DeviceRelationshipTrait.AttributesImpl(DeviceRelationshipTrait.RelationshipType.BridgedDevice, "bridge-1"),
    )
    // The two fields read back are compared as one pair, so a failure shows both.
    val read = DeviceRelationshipTrait.Attributes.parseFrom(bytes)

    assertEquals(DeviceRelationshipTrait.RelationshipType.BridgedDevice to "bridge-1", read.relationshipType to read.parentObjectId)
  }

  @Test
  fun threadNetworkSettingsKeepsItsAccessOptionAndNetworkIdThroughItsBytes() {
    val bytes = ThreadNetworkSettingsTrait.Attributes.encode(
      ThreadNetworkSettingsTrait.AttributesImpl(ThreadNetworkSettingsTrait.InternetAccessOption.InternetAccessOptionAll, "thread-1"),
    )
    val read = ThreadNetworkSettingsTrait.Attributes.parseFrom(bytes)

    assertEquals(ThreadNetworkSettingsTrait.InternetAccessOption.InternetAccessOptionAll to "thread-1", read.internetAccessOption to read.defaultThreadNetworkId)
  }

  @Test
  fun smartHomeDeviceKeepsItsAgentIdThroughItsBytes() {
    val bytes = SmartHomeDeviceTrait.Attributes.encode(SmartHomeDeviceTrait.AttributesImpl("agent-1"))

    assertEquals("agent-1", SmartHomeDeviceTrait.Attributes.parseFrom(bytes).agentId)
  }
}
