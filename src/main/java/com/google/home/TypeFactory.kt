package com.google.home

/** Generic class for homeObjectType factory. */
@JvmSuppressWildcards
open class TypeFactory<T : HomeObjectType>(open val factory: InternalTypeFactory<*>)
