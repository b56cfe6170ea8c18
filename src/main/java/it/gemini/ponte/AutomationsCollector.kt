/*
 * Suspends until the structure's automations flow emits, returning that value untyped.
 */
package it.gemini.ponte

import com.google.home.Structure
import kotlinx.coroutines.flow.first

suspend fun automationsCollector(structure: Structure): Any = structure.automations().first()
