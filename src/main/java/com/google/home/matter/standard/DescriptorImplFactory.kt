package com.google.home.matter.standard

/** Constructor reference that creates [DescriptorImpl] instances. */
internal object DescriptorImplFactory {
  /**
   * Constructor reference, not an instance; each invocation builds a new DescriptorImpl.
   */
  val instance = ::DescriptorImpl
}
