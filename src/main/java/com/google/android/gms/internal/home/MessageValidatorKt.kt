/*
 * Checks that the serialized bytes of an AutomationGraphProto contain only the field tags a fixed
 * schema expects, walking the bytes by hand instead of building objects. Each validator reads tags
 * from one shared CodedInputStream until its current limit ends. It skips fields whose contents
 * are not checked and enters nested messages through readLengthDelimited, which narrows the limit
 * to that field. The numbered wrappers at the end send each nesting position to one of a few
 * shared validators. Nested validators can call back into checkTagsSwitchLarge, so call depth
 * grows with the input's nesting.
 */
package com.google.android.gms.internal.home

import com.google.home.matter.serialization.codec.proto.CodedInputStream

/**
 * Only field 1 as length-delimited (tag 10) is allowed at top level, any number of times; empty
 * bytes give true because the loop never runs.
 */
internal fun isValidAutomationGraph(automationGraph: AutomationGraphProto): Boolean {
  val codedInputStream = CodedInputStream.newInstance(automationGraph.zzac())
  for (tag in codedInputStream.generateTagSequence()) {
    val isValid = when (tag) {
      // checkTagsSwitchLarge can reach itself again through checkTagsMixed or checkTags10And18, so
      // deeply nested input can overflow the stack; that error becomes false, while any other
      // throwable from the stream reaches the caller.
      10 -> try {
        codedInputStream.readLengthDelimited { checkTagsSwitchLargeFirst(codedInputStream) }
      } catch (e: StackOverflowError) {
        false
      }
      else -> return false
    }
    if (!isValid) return false
  }
  return true
}

/**
 * The sequence is lazy, so the next tag is read only after the caller's branch has handled the
 * current one. Every branch must therefore skip or read its field first, or the next readTag would
 * start inside that field's payload.
 */
private fun CodedInputStream.generateTagSequence(): Sequence<Int> {
  // Tags are read until the end of the current limit, where readTag() yields 0
  return generateSequence { readTag().takeIf { it != 0 } }
}

/**
 * The varint gives the field's byte length, and the pushed limit makes the nested tag loop end at
 * the field boundary; with a length of 5, readTag yields 0 after five bytes.
 */
private fun CodedInputStream.readLengthDelimited(action: () -> Boolean): Boolean {
  val limit = pushLimit(readRawVarint32())
  // If action returns false early, the unread rest of the field is not skipped; this holds up only
  // because every caller stops on false.
  val result = action()
  popLimit(limit) // Restore the limit after processing
  return result
}

// Every validator below returns false on the first tag it does not expect or on an invalid nested message.
private fun checkTagsSwitchLarge(stream: CodedInputStream): Boolean {
  // Accepts fields 1 to 15, each only as length-delimited (tag = field shl 3 or 2, so 74 is field
  // 9). Fields 1, 7, 8 and 10 are skipped unchecked, and the rest are checked as nested messages.
  for (tag in stream.generateTagSequence()) {
    val isValid = when (tag) {
      10 -> { stream.skipField(tag); true }
      18 -> stream.readLengthDelimited { checkTags10To58First(stream) }
      // The children of checkTagsMixed lead back into this validator, forming the recursion that
      // the top-level StackOverflowError catch guards.
      26 -> stream.readLengthDelimited { checkTagsMixed(stream) }
      34 -> stream.readLengthDelimited { checkTags10To50(stream) }
      42 -> stream.readLengthDelimited { checkTags10To50Mixed(stream) }
      50 -> stream.readLengthDelimited { checkTags10And18Nested(stream) }
      58 -> { stream.skipField(tag); true }
      66 -> { stream.skipField(tag); true }
      74 -> stream.readLengthDelimited { checkTags10And26Nested(stream) }
      82 -> { stream.skipField(tag); true }
      90 -> stream.readLengthDelimited { checkTags10To26First(stream) }
      98 -> stream.readLengthDelimited { checkTags8_18_26(stream) }
      106 -> stream.readLengthDelimited { checkTags10And18(stream) }
      114 -> stream.readLengthDelimited { checkTags10To42(stream) }
      122 -> stream.readLengthDelimited { checkTags10And16Nested(stream) }
      else -> false
    }
    if (!isValid) return false
  }
  return true
}

/**
 * Accepts mixed wire types: 8 is field 1 as varint, 25 is field 3 as fixed64, 109 is field 13 as
 * fixed32 and 34 is field 4 as length-delimited. Because the tag fixes the wire type, field 1 sent
 * as length-delimited (tag 10) is rejected, and field 6 has no case at all.
 */
private fun checkTagsSwitchSmall(stream: CodedInputStream): Boolean {
  for (tag in stream.generateTagSequence()) {
    val isValid = when (tag) {
      8 -> {
        stream.skipField(tag)
        true
      }
      16 -> {
        stream.skipField(tag)
        true
      }
      25 -> {
        stream.skipField(tag)
        true
      }
      34 -> {
        stream.skipField(tag)
        true
      }
      40 -> {
        stream.skipField(tag)
        true
      }
      58 -> {
        stream.skipField(tag)
        true
      }
      64 -> {
        stream.skipField(tag)
        true
      }
      74 -> {
        stream.readLengthDelimited { checkTags26To58First(stream) }
      }
      82 -> {
        stream.skipField(tag)
        true
      }
      88 -> {
        stream.skipField(tag)
        true
      }
      96 -> {
        stream.skipField(tag)
        true
      }
      109 -> {
        stream.skipField(tag)
        true
      }
      114 -> {
        stream.readLengthDelimited { checkTags26To58Second(stream) }
      }
      122 -> {
        // Tags from 130 (field 16) up take two varint bytes on the wire, but readTag returns the
        // decoded number, so they match like the smaller ones.
        stream.readLengthDelimited { checkTags10And16(stream) }
      }
      130 -> {
        stream.readLengthDelimited { checkTags8_18Only(stream) }
      }
      138 -> {
        stream.readLengthDelimited { checkTags10_18_24(stream) }
      }
      146 -> {
        stream.skipField(tag)
        true
      }
      152 -> {
        stream.skipField(tag)
        true
      }
      // Fields 20 and 21 pass only as empty messages: any tag inside them fails.
      162 -> {
        stream.readLengthDelimited { isEmptyMessage(stream) }
      }
      170 -> {
        stream.readLengthDelimited { hasNoFields(stream) }
      }
      178 -> {
        stream.skipField(tag)
        true
      }
      186 -> {
        stream.skipField(tag)
        true
      }
      192 -> {
        stream.skipField(tag)
        true
      }
      else -> false
    }
    if (!isValid) return false
  }
  return true
}

/**
 * Accepts only field 1 as length-delimited, repeated any number of times, with each element
 * checked by the switch-large rules. all stops at the first false, just like the explicit loops,
 * and an empty message counts as valid.
 */
private fun checkTag10Nested(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTagsSwitchLargeSecond(stream) }
      else -> false
    }
  }
}

internal fun checkTag10NestedValue(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTagsSwitchSmallFifth(stream) }
      else -> false
    }
  }
}

internal fun checkTag10NestedExpression(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTagsSwitchLargeFourth(stream) }
      else -> false
    }
  }
}

/**
 * Adds one more nesting level: each field-1 element must pass checkTag10NestedValue, so valid
 * content is a message inside a message around switch-small contents.
 */
internal fun checkTag10NestedEntry(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTag10NestedValue(stream) }
      else -> false
    }
  }
}

internal fun checkTags10And16(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> {
        stream.skipField(tag)
        true
      }
      // Passing the literal 16 is the same as passing tag, since this branch runs only when tag is
      // 16.
      16 -> stream.skipField(16).run { true }
      else -> false
    }
  }
}

internal fun checkTags10And16Nested(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTags8To26Fifth(stream) }
      16 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

internal fun checkTags10And18(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.skipField(tag).run { true }
      // Field 2 re-enters checkTagsSwitchLarge, another route by which that validator can recurse.
      18 -> stream.readLengthDelimited { checkTagsSwitchLargeThird(stream) }
      else -> false
    }
  }
}

internal fun checkTags10And18Nested(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTags8To26Third(stream) }
      18 -> stream.readLengthDelimited { checkTags8To26Fourth(stream) }
      else -> false
    }
  }
}

internal fun checkTags10_18_24(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.skipField(tag).run { true }
      18 -> stream.skipField(tag).run { true }
      24 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

private fun checkTags10To26(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTags8To26First(stream) }
      18 -> stream.skipField(tag).run { true }
      26 -> stream.readLengthDelimited { checkTags8To26Second(stream) }
      else -> false
    }
  }
}

internal fun checkTags10And26Nested(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTags8To26Sixth(stream) }
      18 -> stream.skipField(tag).run { true }
      26 -> stream.readLengthDelimited { checkTags10To58Third(stream) }
      else -> false
    }
  }
}

/**
 * none() reads at most one tag: zero-length content gives true, and any field at all gives false
 * without being skipped.
 */
internal fun isEmptyMessage(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().none()
}

/**
 * Accepts fields 3, 5, 6 and 7, all length-delimited; field 4 (tag 34) and any tag below 26 are
 * rejected.
 */
private fun checkTags26To58(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      26 -> stream.skipField(tag).run { true }
      42 -> stream.skipField(tag).run { true }
      50 -> stream.skipField(tag).run { true }
      58 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

/**
 * 32 is field 4 as varint, while 26 and 42 are length-delimited; only field 2 is checked further.
 */
internal fun checkTags10To42(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.skipField(tag).run { true }
      18 -> stream.readLengthDelimited { checkTagsSwitchSmallSeventh(stream) }
      26 -> stream.skipField(tag).run { true }
      32 -> stream.skipField(tag).run { true }
      42 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

private fun checkTags10To58(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTagsSwitchSmallFirst(stream) }
      18 -> stream.skipField(tag).run { true }
      26 -> stream.skipField(tag).run { true }
      34 -> stream.skipField(tag).run { true }
      42 -> stream.readLengthDelimited { checkTagsSwitchSmallSecond(stream) }
      50 -> stream.skipField(tag).run { true }
      58 -> stream.readLengthDelimited { checkTagsSwitchSmallThird(stream) }
      else -> false
    }
  }
}

internal fun checkTags10To50(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.skipField(tag).run { true }
      26 -> stream.readLengthDelimited { checkTags10To26Second(stream) }
      32 -> stream.skipField(tag).run { true }
      42 -> {
        stream.skipField(tag)
        true
      }
      50 -> stream.readLengthDelimited { checkTags10To58Second(stream) }
      else -> false
    }
  }
}

/**
 * Same check as isEmptyMessage; checkTagsSwitchSmall uses this one for field 21 and isEmptyMessage
 * for field 20.
 */
internal fun hasNoFields(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().none()
}

internal fun checkTagsMixed(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTag10NestedFirst(stream) }
      18 -> stream.readLengthDelimited { checkTag10NestedSecond(stream) }
      26 -> stream.readLengthDelimited { checkTagsSwitchLargeFifth(stream) }
      else -> false
    }
  }
}

internal fun checkTags8_18Only(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      8 -> stream.skipField(tag).run { true }
      18 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

internal fun checkTags8_18_26(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      8 -> stream.skipField(tag).run { true }
      18 -> stream.skipField(tag).run { true }
      26 -> stream.readLengthDelimited { checkTagsSwitchSmallSixth(stream) }
      else -> false
    }
  }
}

/**
 * Field 1 as varint (8) and field 3 as length-delimited (26) are skipped; only field 2 is checked
 * further, as a switch-small message.
 */
private fun checkTags8To26(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      8 -> stream.skipField(tag).run { true }
      18 -> stream.readLengthDelimited { checkTagsSwitchSmallFourth(stream) }
      26 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

internal fun checkTags10To50Mixed(stream: CodedInputStream): Boolean {
  return stream.generateTagSequence().all { tag ->
    when (tag) {
      10 -> stream.readLengthDelimited { checkTag10NestedExpression(stream) }
      18 -> stream.skipField(tag).run { true }
      26 -> stream.readLengthDelimited { checkTag10NestedEntry(stream) }
      32 -> stream.skipField(tag).run { true }
      42 -> stream.skipField(tag).run { true }
      50 -> stream.skipField(tag).run { true }
      else -> false
    }
  }
}

/**
 * The wrappers below add no checks and each forwards to one shared validator, so editing a shared
 * validator changes every position routed through its wrappers, such as all five SwitchLarge ones.
 */
internal fun checkTag10NestedFirst(stream: CodedInputStream): Boolean = checkTag10Nested(stream)

internal fun checkTag10NestedSecond(stream: CodedInputStream): Boolean = checkTag10Nested(stream)

internal fun checkTags26To58First(stream: CodedInputStream): Boolean = checkTags26To58(stream)

internal fun checkTags26To58Second(stream: CodedInputStream): Boolean = checkTags26To58(stream)

internal fun checkTags10To26First(stream: CodedInputStream): Boolean = checkTags10To26(stream)

internal fun checkTags10To26Second(stream: CodedInputStream): Boolean = checkTags10To26(stream)

internal fun checkTags10To58First(stream: CodedInputStream): Boolean = checkTags10To58(stream)

internal fun checkTags10To58Second(stream: CodedInputStream): Boolean = checkTags10To58(stream)

internal fun checkTags10To58Third(stream: CodedInputStream): Boolean = checkTags10To58(stream)

/**
 * First is used at top level, Second from checkTag10Nested, Third from checkTags10And18, Fourth
 * from checkTag10NestedExpression and Fifth from checkTagsMixed.
 */
internal fun checkTagsSwitchLargeFirst(stream: CodedInputStream): Boolean = checkTagsSwitchLarge(stream)

internal fun checkTagsSwitchLargeSecond(stream: CodedInputStream): Boolean = checkTagsSwitchLarge(stream)

internal fun checkTagsSwitchLargeThird(stream: CodedInputStream): Boolean = checkTagsSwitchLarge(stream)

internal fun checkTagsSwitchLargeFourth(stream: CodedInputStream): Boolean = checkTagsSwitchLarge(stream)

internal fun checkTagsSwitchLargeFifth(stream: CodedInputStream): Boolean = checkTagsSwitchLarge(stream)

/**
 * First to Third come from checkTags10To58, Fourth from checkTags8To26, Fifth from
 * checkTag10NestedValue, Sixth from checkTags8_18_26 and Seventh from checkTags10To42.
 */
internal fun checkTagsSwitchSmallFirst(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

internal fun checkTagsSwitchSmallSecond(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

internal fun checkTagsSwitchSmallThird(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

internal fun checkTagsSwitchSmallFourth(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

internal fun checkTagsSwitchSmallFifth(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

internal fun checkTagsSwitchSmallSixth(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

internal fun checkTagsSwitchSmallSeventh(stream: CodedInputStream): Boolean = checkTagsSwitchSmall(stream)

/**
 * First and Second serve fields 1 and 3 of checkTags10To26; Third and Fourth serve fields 1 and 2
 * of checkTags10And18Nested.
 */
internal fun checkTags8To26First(stream: CodedInputStream): Boolean = checkTags8To26(stream)

internal fun checkTags8To26Second(stream: CodedInputStream): Boolean = checkTags8To26(stream)

internal fun checkTags8To26Third(stream: CodedInputStream): Boolean = checkTags8To26(stream)

internal fun checkTags8To26Fourth(stream: CodedInputStream): Boolean = checkTags8To26(stream)

internal fun checkTags8To26Fifth(stream: CodedInputStream): Boolean = checkTags8To26(stream)

internal fun checkTags8To26Sixth(stream: CodedInputStream): Boolean = checkTags8To26(stream)
