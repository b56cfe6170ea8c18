package com.google.android.gms.internal.home

/** A read-only view of a collection: every read goes to the delegate, nothing can change it. */
open class ReadOnlyCollection<E>(delegate: Collection<E>) : Collection<E> by delegate
