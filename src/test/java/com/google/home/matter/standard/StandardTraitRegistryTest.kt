/*
 * Checks that StandardTraitRegistry lists each trait id once and holds only MatterTraitFactory
 * factories. It also checks that the registry covers every standard-package trait named by a
 * device type in StandardDeviceTypeRegistry.
 */
package com.google.home.matter.standard

import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.MatterTraitFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandardTraitRegistryTest {
  @Test
  fun listsEveryStandardTraitFactoryOnce() {
    val ids = StandardTraitRegistry.traits.map { it.factory.traitId }
    assertEquals(ids.size, ids.toSet().size)
    assertTrue(StandardTraitRegistry.traits.all { it.factory is MatterTraitFactory<*> })
    val named = StandardDeviceTypeRegistry.types
      .flatMap { (it.factory as MatterDeviceTypeFactory).traits }
      .filter { it.javaClass.name.startsWith("com.google.home.matter.standard.") }
    // Compared by toString, so the names of any unlisted traits appear in the failure message.
    assertEquals(emptySet<String>(), named.map { it.toString() }.toSet() - StandardTraitRegistry.traits.map { it.toString() }.toSet())
  }
}
