/*
 * Converts between the raw feature bitmap and zzagd, carrying only the TagList bit. toRuntime
 * ignores every other raw bit, and toRaw sets no other bit.
 */
package com.google.android.gms.internal.home

import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.MutableBitmap

/** FeatureMap bitmap adapter */
internal class FeatureMapBitmapAdapter : BitmapAdapter<zzagd> {
  override fun toRaw(value: zzagd): Bitmap {
    return MutableBitmap().apply {
      set(zzagc.TagList.value, value.zza())
    }
  }
  override fun toRuntime(value: Bitmap): zzagd {
    return zzagd(value.get(zzagc.TagList.value))
  }
}
