package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Field
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

/** What is needed to build an automation node on [entity] with [trait]. */
public interface NodeCandidate {
  public val entity: HasId
  public val types: List<DeviceTypeFactory<out DeviceType>>
  public val trait: TraitFactory<out Trait>
  /** Details of the fields, by name. */
  public val fields: Map<String, FieldDetails>
  public val fieldDetailsMap: Map<Field, FieldDetails>
  /** Empty when the candidate can be used. */
  public val unsupportedReasons: List<UnsupportedCandidateReason>
}

/** A candidate for a [Starter]. */
public interface StarterCandidate : NodeCandidate {
  public fun createStarter(params: List<Expression>): Starter
}

/** A candidate for a [StateReader]. */
public interface StateReaderCandidate : NodeCandidate {
  public fun createStateReader(): StateReader
}

/** A candidate for an [Action]. */
public interface ActionCandidate : NodeCandidate
