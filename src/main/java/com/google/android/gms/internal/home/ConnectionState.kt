package com.google.android.gms.internal.home

/** How a trait's source is connected, by the code its message carries (ConnectivityState's order). */
enum class ConnectionState(val code: Int) {
  UNKNOWN(0),
  ONLINE(1),
  OFFLINE(2),
  PARTIALLY_ONLINE(3);

  companion object {
    fun byCode(): Map<Int, ConnectionState> = entries.associateBy { it.code }
  }
}
