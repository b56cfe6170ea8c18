package com.google.android.gms.internal.home

/** How a trait's source is reached, by the number its message carries (LocalityType's order). */
enum class LocalityProto(val number: Int) {
  UNSPECIFIED(0),
  DIRECT(1),
  PEER(2),
  REMOTE(3),
}
