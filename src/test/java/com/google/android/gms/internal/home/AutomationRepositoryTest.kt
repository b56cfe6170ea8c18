/*
 * Tests AutomationRepository and the automation side of Home (validation, candidates, suggestions,
 * feedback and stored automations) against the platform started from the sample home model. Most
 * tests use signedInSampleHome. The @After stops the platform and clears the signed-in account so
 * no test inherits it, and each test ends by calling shutdownAsJob on its Home. Repositories are
 * built from (home.homeManager as zzabl).zzp() with structure-1. Tests that decode traits or
 * device types give HomeConfig a FactoryRegistry naming the ones they use.
 */
package com.google.android.gms.internal.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.FactoryRegistry
import com.google.home.HasId
import com.google.home.Home
import com.google.home.HomeConfig
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.automation.CommandCandidate
import com.google.home.automation.FeedbackType
import com.google.home.automation.InvalidEntity
import com.google.home.automation.SuggestionType
import com.google.home.automation.TraitAttributesCandidate
import com.google.home.automation.UnknownDeviceType
import com.google.home.automation.UnsupportedEntityCommand
import com.google.home.automation.Condition
import com.google.home.automation.Constant
import com.google.home.automation.FieldSelect
import com.google.home.automation.GreaterThan
import com.google.home.automation.Reference
import com.google.home.automation.SequentialFlow
import com.google.home.automation.automation
import com.google.home.automation.starter
import com.google.home.google.AssistantFulfillment
import com.google.home.google.AssistantFulfillmentTrait
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class AutomationRepositoryTest {
  @After fun stop() {
    PlatformServices.stop()
    GoogleSignIn.setSignedInAccount(null)
  }

  /** The sample home's platform up, the user signed in, and a Home over it with [config]. */
  private fun signedInSampleHome(config: HomeConfig = HomeConfig()): Home {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load(File("stubs/platform/sample-home.json")))
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    return Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), config,
      GoogleApiAvailabilityLight.getInstance())
  }

  @Test
  fun aDraftWithNoStarterIsRefusedBeforeItIsSent() {
    // Unlike the other repository tests, no account is signed in here and the Home is built
    // directly.
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load(File("stubs/platform/sample-home.json")))
    val home = Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), HomeConfig(),
      GoogleApiAvailabilityLight.getInstance())
    val repository = AutomationRepository((home.homeManager as zzabl).zzp(), Id("structure-1"))
    val speaker = object : HasId { override val id = Id("device-5") }
    // The draft has a name and one action but no starter node, which the refusal below names as
    // MissingStarterNode.
    val draft = automation {
      name = "Ponte · ciao"
      sequential {
        action(speaker, UnknownDeviceType.UnknownDeviceTypeFactory("SpeakerDevice")) {
          command(AssistantFulfillment.okGoogle("ciao"))
        }
      }
    }

    val refused = assertThrows(HomeException::class.java) { runBlocking { repository.createAutomation(draft) } }
    // Both code 3 and the full message are pinned, including the automation's name inside the
    // message.
    assertEquals(3, refused.error.code)
    assertEquals("Automation Ponte · ciao is not valid: MissingStarterNode", refused.message)
    home.shutdownAsJob()
  }

  @Test
  fun validationReportsThePlatformsIssuesByKind() {
    val home = signedInSampleHome()
    // Waits up to 8 seconds for the flow from zzf() to emit a non-null value before the repository
    // is used.
    runBlocking { withTimeout(8_000) { (home.homeManager as zzabl).zzf().filterNotNull().first() } }
    val repository = AutomationRepository((home.homeManager as zzabl).zzp(), Id("structure-1"))
    val speaker = UnknownDeviceType.UnknownDeviceTypeFactory("SpeakerDevice")
    val draft = automation {
      sequential {
        manualStarter()
        action(object : HasId { override val id = Id("device-5") }, speaker) { command(AssistantFulfillment.playAudiobook()) }
        action(object : HasId { override val id = Id("device-99") }, speaker) { command(AssistantFulfillment.okGoogle("ciao")) }
      }
    }

    // The issues are expected in action order, one for each action, with the manual starter
    // raising none: device-5's command comes back unsupported with FEATURE_NOT_AVAILABLE, and
    // device-99 comes back as an entity that does not exist.
    val issues = runBlocking { repository.validateNodes(draft.automationGraph!!.nodes, false) }
    val command = issues[0] as UnsupportedEntityCommand
    assertEquals(listOf("device-5", "FEATURE_NOT_AVAILABLE"), listOf(command.entityId, command.unsupportedReasons.single().reason))
    assertEquals(InvalidEntity.InvalidEntityReason.INVALID_ENTITY_REASON_DOES_NOT_EXIST, (issues[1] as InvalidEntity).invalidEntityReason)
    assertEquals(2, issues.size)
    home.shutdownAsJob()
  }

  @Test
  fun aDevicesCandidatesAndTheStructuresSuggestionsComeFromTheHome() {
    val home = signedInSampleHome(HomeConfig(factoryRegistry = FactoryRegistry(listOf(OnOff, LevelControl), listOf(DimmableLightDevice))))
    val candidates = runBlocking {
      withTimeout(8_000) {
        // Both flows are awaited until they emit a non-empty list, under one 8-second timeout;
        // device-1 must appear exactly once.
        val device = home.homeManager.devices().first { it.isNotEmpty() }.single { it.id == Id("device-1") }
        device.candidates().first { it.isNotEmpty() }
      }
    }
    val onOff = candidates.single { it.trait == OnOff } as TraitAttributesCandidate
    // Filtering down to the onOff key only checks that it is present, without pinning the map's
    // other keys.
    assertEquals(listOf(OnOff.Attribute.onOff), onOff.fieldDetailsMap.keys.filter { it == OnOff.Attribute.onOff })
    // The candidate traits must be exactly OnOff and LevelControl, the two traits given to the
    // registry.
    assertEquals(setOf(OnOff, LevelControl), candidates.map { it.trait }.toSet())
    assertEquals(listOf(DimmableLightDevice), onOff.types)
    val suggestions = runBlocking { home.homeManager.structures().first { it.isNotEmpty() }.single().suggestions() }
    assertEquals(setOf("Spegni Lampada", "Spegni Altoparlante"), suggestions.map { it.suggestionMetadata.name }.toSet())
    assertEquals(listOf(SuggestionType.EFFICIENCY), suggestions.first().suggestionMetadata.type)
    assertEquals("Spegni Lampada", suggestions.single { it.id == Id("suggestion-device-1") }.suggestionInstance.name)
    home.shutdownAsJob()
  }

  @Test
  fun feedbackOnASuggestionIsKeptByTheStructure() {
    val home = signedInSampleHome()
    val structure = runBlocking { withTimeout(8_000) { home.homeManager.structures().first { it.isNotEmpty() }.single() } }
    // Written as a lambda so each check re-reads the suggestions from the structure after the
    // feedback calls.
    val feedback = { runBlocking { structure.suggestions().associate { it.id.id to it.suggestionMetadata.feedbackType } } }

    assertEquals(true, runBlocking { structure.dislikeSuggestion("suggestion-device-1") })
    // Only the disliked suggestion changes; suggestion-device-5 stays UNSPECIFIED.
    assertEquals(mapOf("suggestion-device-1" to FeedbackType.DISLIKE, "suggestion-device-5" to FeedbackType.UNSPECIFIED), feedback())
    runBlocking { structure.clearSuggestionFeedback("suggestion-device-1") }
    // Clearing the feedback returns the suggestion to UNSPECIFIED, the same state as one never
    // rated.
    assertEquals(FeedbackType.UNSPECIFIED, feedback()["suggestion-device-1"])
    home.shutdownAsJob()
  }

  @Test
  fun aStoredConditionSelectsItsStartersFieldAndTypesItsConstant() {
    val home = signedInSampleHome(HomeConfig(factoryRegistry = FactoryRegistry(listOf(OnOff, LevelControl), listOf(DimmableLightDevice))))
    val repository = AutomationRepository((home.homeManager as zzabl).zzp(), Id("structure-1"))
    // The starter reads LevelControl on device-1 as a DimmableLightDevice, and the condition
    // compares its currentLevel with 100 as a UByte.
    val level = starter(object : HasId { override val id = Id("device-1") }, DimmableLightDevice, LevelControl)
    val above = GreaterThan(FieldSelect(Reference(level), listOf(LevelControl.Attribute.currentLevel)), Constant(100.toUByte()))
    // The record holds structure-1 and the flow encoded by zzmy.zzB; its bytes from zzac() are
    // what automationFromData reads back.
    val record = AutomationRecordProto.zzs().zzb("structure-1").zze(zzmy.zzB(SequentialFlow(listOf(level, Condition(above))))).zzJ()

    val read = runBlocking { withTimeout(8_000) { repository.automationFromData(record.zzac(), false) } }
    // Node 0 is the starter, so the condition is node 1.
    val condition = (read.automationGraph!!.nodes[1] as Condition).expression as GreaterThan
    assertEquals(listOf(LevelControl.Attribute.currentLevel), (condition.operand1 as FieldSelect).selected)
    // The constant must come back as the same UByte, not as a wider number type.
    assertEquals(100.toUByte(), (condition.operand2 as Constant).constant)
    home.shutdownAsJob()
  }

  @Test
  fun aSolarTimeOfANewerTypeIsUnrecognized() {
    // Field 1, the type, is 7: a number this client doesn't know.
    val solarTime = zzbrq.zzaD(SolarTimeProto.zzdi(), byteArrayOf(8, 7)) as SolarTimeProto
    // An unknown enum number decodes to UNRECOGNIZED rather than failing the parse.
    assertEquals(SolarTimeTypeProto.UNRECOGNIZED, solarTime.zza())
  }

  @Test
  fun aSelectionOfASelectionKeepsAllItsFields() {
    val home = signedInSampleHome(HomeConfig(factoryRegistry = FactoryRegistry(listOf(OnOff, LevelControl), listOf(DimmableLightDevice))))
    val repository = AutomationRepository((home.homeManager as zzabl).zzp(), Id("structure-1"))
    val level = starter(object : HasId { override val id = Id("device-1") }, DimmableLightDevice, LevelControl)
    // An outer selection of onLevel is placed over an inner selection of currentLevel.
    val selected = FieldSelect(FieldSelect(Reference(level), listOf(LevelControl.Attribute.currentLevel)), listOf(LevelControl.Attribute.onLevel))
    val record = AutomationRecordProto.zzs().zzb("structure-1").zze(zzmy.zzB(SequentialFlow(listOf(level, Condition(GreaterThan(selected, Constant(100.toUByte()))))))).zzJ()

    val read = runBlocking { withTimeout(8_000) { repository.automationFromData(record.zzac(), false) } }
    val condition = (read.automationGraph!!.nodes[1] as Condition).expression as GreaterThan
    // Tags are compared in order: the inner selection's field first, then the outer one's, both
    // kept on a single FieldSelect.
    assertEquals(listOf(LevelControl.Attribute.currentLevel.tag, LevelControl.Attribute.onLevel.tag), (condition.operand1 as FieldSelect).selected.map { it.tag })
    home.shutdownAsJob()
  }

  @Test
  fun aCommandCandidateFindsItsCommandInTheCandidatesTrait() {
    val home = signedInSampleHome(HomeConfig(factoryRegistry = FactoryRegistry(listOf(AssistantFulfillment), emptyList())))
    val okGoogle = AssistantFulfillmentTrait.OkGoogleCommand.commandId
    // The candidate as discovery sends it: its kind and trait, and the command id (field 5).
    val commandId = ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).run { writeString(5, okGoogle); flush() } }
    // Appending the encoded field to the builder's bytes works because a protobuf parser reads
    // concatenated encodings as one merged message.
    val request = ClientRequest.parseFrom(
      ClientRequest.newBuilder().setKind(ClientRequest.KindCase.COMMAND).setTraitId(AssistantFulfillment.factory.traitId).zzJ()
        .toByteArray() + commandId.toByteArray())

    // The device only needs an id; the home manager is cast to HomeManagerImpl for toCandidate.
    val candidate = CandidateResolver.toCandidate(object : HasId { override val id = Id("device-5") }, request, home.homeManager as HomeManagerImpl)
    // The command id must be read from field 5, and the candidate's trait must be
    // AssistantFulfillment, the only trait registered.
    assertEquals(okGoogle, (candidate as CommandCandidate).commandId)
    assertEquals(AssistantFulfillment, candidate.trait)
    home.shutdownAsJob()
  }
}
