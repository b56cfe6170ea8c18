/*
 * Checks MatterEventFactory for the BooleanState StateChange event. A payload written by the
 * event's Adapter must yield a StateChangeEvent carrying the given timestamp, number and value. A
 * payload wrapped for a different event id must be rejected with IllegalArgumentException. The
 * payload helper runs the given writes and wraps the writer's text in a zzbpm under a fixed event
 * name.
 */
package com.google.home.matter

import com.google.android.gms.internal.home.zzbpm
import com.google.home.EventImportance
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.standard.BooleanState
import com.google.home.matter.standard.BooleanStateStateChangeEventFactory
import com.google.home.matter.standard.BooleanStateTrait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MatterEventFactoryTest {
  private val factory =
    MatterEventFactory(
      BooleanStateTrait.StateChangeImpl.id,
      "StateChange",
      BooleanStateTrait.StateChangeImpl.Adapter,
      BooleanStateStateChangeEventFactory::invoke,
    )

  private fun payload(write: (ClusterPayloadWriter) -> Unit): zzbpm {
    val writer = SerializationCodecFactory.createWriter()
    write(writer)
    val name = "home.matter.0000.events.0045.0000"
    return zzbpm(name, "type.googleapis.com/$name", writer.toString(), null, null)
  }

  @Test
  fun stateChangeEventReadFromPayload() {
    val data = payload { BooleanStateTrait.StateChangeImpl.Adapter.write(it, BooleanStateTrait.StateChangeImpl(true)) }

    // The timestamp in epoch milliseconds and event number 7 must pass through to the event
    // unchanged, alongside the decoded state value.
    val event = factory.createEvent(1_700_000_000_000L, EventImportance.INFO, 7uL, data) as BooleanState.StateChangeEvent

    assertEquals("StateChange", event.eventName)
    assertEquals(1_700_000_000_000L, event.timestamp.toEpochMilli())
    assertEquals(7uL, event.eventNumber)
    assertEquals(true, event.stateValue)
    assertEquals(factory.eventId, event.eventId)
  }

  @Test
  fun payloadOfAnotherEventBuildsNoEvent() {
    // The payload is wrapped for ScopedEventId 1 under BooleanStateTrait.id and carries a boolean
    // field, so the factory must refuse it.
    val data = payload { it.wrapPayload(ScopedEventId(BooleanStateTrait.id, 1u)); it.boolean.write(0u, true) }

    assertThrows(IllegalArgumentException::class.java) { factory.createEvent(0L, EventImportance.INFO, 1uL, data) }
  }
}
