package com.google.nest.platform.mesh.interaction

/** An event of an object as the platform reports it: its entry, named by the event id its payload carries. */
public class MeshEvent(public val entry: zzj) {
  public fun descriptor(): Descriptor = Descriptor(entry.payload.zza())

  /** What names the event: its id, e.g. home.matter.0000.events.0101.0002. */
  public class Descriptor(private val id: String) {
    public fun id(): String = id
  }

  override fun equals(other: Any?): Boolean =
    other is MeshEvent && entry.sequence == other.entry.sequence && entry.payload == other.entry.payload

  override fun hashCode(): Int = entry.sequence.hashCode() * 31 + entry.payload.hashCode()
}

/** An event of one component (object) of the home. */
public class InteractionEvent(private val componentId: String, public val payload: MeshEvent) {
  public fun componentId(): String = componentId

  public fun event(): MeshEvent = payload

  override fun equals(other: Any?): Boolean =
    other is InteractionEvent && componentId == other.componentId && payload == other.payload

  override fun hashCode(): Int = componentId.hashCode() * 31 + payload.hashCode()
}

public typealias ComponentEvent = InteractionEvent
