/*
 * Sorts files so the most recently modified comes first, by swapping the arguments.
 */
package it.gemini.ponte

import java.io.File

/** Più recenti prima. */
class NewestFirstComparator : Comparator<File> {
    private val timeOf = File::lastModified
    override fun compare(a: File, b: File): Int = compareValues(timeOf(b), timeOf(a))
}
