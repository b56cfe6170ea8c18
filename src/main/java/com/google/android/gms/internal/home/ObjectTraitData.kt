package com.google.android.gms.internal.home

typealias ObjectTraitData = zzaes
