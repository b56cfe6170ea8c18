/*
 * Keeps a constructor reference to OnOffImpl for creating trait instances.
 */
package com.google.home.matter.standard

private val OnOffImplFactory = ::OnOffImpl
