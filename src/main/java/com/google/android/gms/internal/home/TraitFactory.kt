package com.google.android.gms.internal.home

/** Reads one internal trait, named [traitName], from its Base64-encoded message. */
interface TraitFactory {
  val traitName: String

  fun parse(proto: String): TraitAttributes
}
