package com.google.home

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Configures a [HomeClient]: the context its flows run in, the factories it builds objects with
 * and internal options.
 */
public class HomeConfig(
  public val coroutineContext: CoroutineContext? = null,
  public val factoryRegistry: FactoryRegistry = FactoryRegistry(emptyList(), emptyList()),
  public val strictOperationValidation: Boolean = false,
  public val internalConfig: InternalConfig = InternalConfig(),
) {
  /** Scope of the client's shared flows; cancelled with the client. */
  public val scope: CoroutineScope =
    CoroutineScope(SupervisorJob() + (coroutineContext ?: EmptyCoroutineContext))

  public fun factoryRegistryProvider(): FactoryRegistry = factoryRegistry

  /** A scope of the home platform that access can be asked for; the tree names none. */
  public enum class HomePlatformScope
}
