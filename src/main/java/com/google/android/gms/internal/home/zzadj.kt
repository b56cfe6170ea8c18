package com.google.android.gms.internal.home

import com.google.home.HomeDevice

/** The home's devices, as a component walk looks them up. */
class zzadj(val devices: Collection<HomeDevice>)
