package it.gemini.ponte

import java.io.File

/** primi gli APK base, poi gli split in ordine stabile */
class BaseFirstComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int =
        compareValues(if (a.name.contains("base", true)) 0 else 1,
            if (b.name.contains("base", true)) 0 else 1)
}
