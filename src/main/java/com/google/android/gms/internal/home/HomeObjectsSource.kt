package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow

/** A source of the home's components. */
internal interface HomeObjectsSource {
  fun getObjects(): HomeObjectsFlow<ComponentImpl>
}
