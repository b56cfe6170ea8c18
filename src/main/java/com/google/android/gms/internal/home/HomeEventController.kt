package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.ComponentEvent
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.MeshEvent
import com.google.nest.platform.mesh.interaction.NodeTypeFilter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/** Class to provide event observers for components. */
internal class HomeEventController(
  val homeManager: HomeManagerImpl,
  ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController) {

  /** Target selecting all internal component nodes. */
  val componentTarget =
    DeviceTarget(filters = listOf(NodeTypeFilter("home.internal.types.Component")))

  /**
   * Shared flow of component events.
   *
   * This event flow follows the metadata flow and subscribes to the events of the internal
   * components only.
   */
  private val sharedEvents: SharedFlow<ComponentEvent> =
    ghpCoreMetadataController.metadataFlow()
      .transformLatest<CoreMetadata?, ComponentEvent> {
        // Transform current emission from the metadata flow into a component events flow
        MetadataEventsTransform(this@HomeEventController).transform(this, it)
      }
      .shareIn(homeManager.zzg().scope, SharingStarted.WhileSubscribed(2000, 0), 0)

  /**
   * Returns a filtered flow of events for the component from the shared flow.
   *
   * Such filter helps to propagate a single stream of events to each subscriber in the SDK. The
   * shared flow is collected only while it has at least one active subscriber.
   */
  fun <T : Event> subscribeEvent(componentId: String, eventFactory: EventFactory<T>): Flow<T> {
    // Filtering and mapping run per subscriber on the single shared upstream. That upstream starts
    // with the first subscriber, replays nothing, and stops 2 s after the last one leaves.
    // distinctUntilChanged suppresses consecutive equal events. flowOn moves this upstream work to
    // the configured context; EmptyCoroutineContext keeps the collector's own.
    return (EventIdFilterFlow(sharedEvents, componentId, eventFactory)
      .let { flow -> EventFactoryFlow(flow, eventFactory) } as Flow<T>)
      .distinctUntilChanged()
      // Override expected coroutine context
      .flowOn(
        homeManager.zzg().coroutineContext ?: EmptyCoroutineContext,
      )
  }

  /**
   * Streams every event of one trait on this component, mapped to SDK events, with consecutive
   * duplicates suppressed.
   */
  fun subscribeTrait(componentId: String, traitFactory: TraitFactory<out Trait>): Flow<Event> {
    return (TraitEventFlow(sharedEvents, componentId, this, traitFactory) as Flow<Event>)
      .distinctUntilChanged()
      .flowOn(
        homeManager.zzg().coroutineContext ?: EmptyCoroutineContext,
      )
  }

  /**
   * Streams events of any registered trait that hasTrait accepts. Unlike the other two
   * subscriptions, repeated equal events are not suppressed.
   */
  fun subscribeTraitPredicate(
    componentId: String,
    hasTrait: (traitFactory: TraitFactory<*>) -> Boolean,
  ): Flow<Event> {
    return (TraitPredicateFlow(sharedEvents, componentId, this, hasTrait) as Flow<Event>)
      .flowOn(
        homeManager.zzg().coroutineContext ?: EmptyCoroutineContext,
      )
  }

  /** Creates an SDK [Event] using [TraitFactory]. */
  fun createEvent(
    factory: TraitFactory<*>,
    event: MeshEvent
  ): Event? {
    // The lookup uses the full event id among the trait's declared events; an undeclared event
    // gives null rather than an exception.
    val eventFactory = factory.factory.supportedEvents[event.descriptor().id()]?.factory
    if (eventFactory == null) {
      HomeLogger.getLogger().warning().log("Could not find an event factory for: %s", event.descriptor().id())
      return null
    }
    return eventFactory.toEvent(event)
  }
}
