package com.google.android.gms.internal.home

import kotlinx.coroutines.sync.Mutex

/** A sequencer: the blocks run under it ([SequencedBlock]) run one at a time, in the order they start. */
internal class Sequencer {
  val mutex = Mutex()
}
