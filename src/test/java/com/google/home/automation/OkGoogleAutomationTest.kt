package com.google.home.automation

import com.google.home.HasId
import com.google.home.Id
import com.google.home.google.AssistantFulfillment
import com.google.home.google.AssistantFulfillmentTrait.OkGoogleCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OkGoogleAutomationTest {
  private val speaker = object : HasId {
    override val id = Id("speaker-1")
  }

  // SpeakerDevice (matter.standard, issue 6) is not in the build yet; a device type that is stands
  // in for it.
  private val speakerDevice = UnknownDeviceType.UnknownDeviceTypeFactory("SpeakerDevice")

  /** The block of GoogleHomeBridge.sendAssistantPhrase. */
  private fun okGoogleDraft(safe: String) = automation {
    this.name = "Ponte · " + safe.take(40)
    description = "Creata da Ponte Casa: dice all'Assistente Google \"$safe\""
    isActive = true
    sequential {
      manualStarter()
      action(speaker, speakerDevice) {
        command(AssistantFulfillment.okGoogle(safe))
      }
    }
  }

  @Test
  fun okGoogleDraftStartsByHandAndSendsThePhraseToTheSpeaker() {
    val draft = okGoogleDraft("che tempo fa domani")
    assertEquals("Ponte · che tempo fa domani", draft.name)
    val nodes = draft.automationGraph!!.nodes
    assertTrue(nodes[0] is ManualStarter)
    val action = nodes[1] as Action
    assertEquals(deviceEntity(speaker, speakerDevice).getExpression(), action.entityExpression)
    val command = action.behavior as Command
    assertEquals(AssistantFulfillment, command.trait)
    assertEquals("home.platform.traits.AssistantFulfillmentTrait.OkGoogleCommand", command.command)
    val query = OkGoogleCommand.OkGoogleCommandRequest.CommandFields.query
    assertEquals(mapOf(query to "che tempo fa domani"), command.params)
    assertEquals(emptyList<ValidationIssue>(), GraphValidator.validate(draft.automationGraph!!))

    // The request the command stands for carries the phrase and reads back the same.
    val payload = OkGoogleCommand.RequestPayload("che tempo fa domani")
    assertEquals(mapOf(query to "che tempo fa domani"), payload.payloadParser.parseFrom(payload.encode()))
  }

  @Test
  fun validationFlagsADraftWithNoStarterAndAStarterAfterAnAction() {
    val noStarter = automation {
      sequential { action(speaker, speakerDevice) { command(AssistantFulfillment.okGoogle("ciao")) } }
    }
    val issues = GraphValidator.validate(noStarter.automationGraph!!)
    assertEquals(listOf(ValidationIssueType.MissingStarterNode), issues.map { it.issueType })
    assertEquals(ValidationIssueSeverity.ERROR, issues.single().severity)

    val lateStarter = automation {
      sequential {
        action(speaker, speakerDevice) { command(AssistantFulfillment.okGoogle("ciao")) }
        manualStarter()
      }
    }
    assertEquals(
      listOf(ValidationIssueType.MissingStarterNode, ValidationIssueType.MisplacedStarterNode),
      GraphValidator.validate(lateStarter.automationGraph!!).map { it.issueType },
    )
  }
}
