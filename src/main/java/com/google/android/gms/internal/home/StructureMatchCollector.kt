/*
 * For each list emitted upstream, forwards the first entry whose related structure's object id
 * equals structureObjectId, or null if none does. Exactly one value goes downstream per list, so
 * an empty list yields null.
 */
package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits the first ObjectData whose related structure matches
 * [structureObjectId], or `null` if none matches.
 */
internal class StructureMatchCollector(
    private val collector: FlowCollector<StructureId?>,
    private val settingsSource: HomeStructureTraits,
    private val structureObjectId: String,
) : FlowCollector<List<StructureId>> {
    override suspend fun emit(objectList: List<StructureId>) {
        var match: StructureId? = null
        for (obj in objectList) {
            val relatedStructureId =
                try {
                    // A lookup that throws counts as no match, so one bad entry does not abort the
                    // scan.
                    HomeStructureTraits.getRelatedStructure(settingsSource, obj)?.structureObjectId
                } catch (e: Exception) {
                    null
                }
            if (relatedStructureId == structureObjectId) {
                match = obj
                break
            }
        }
        collector.emit(match)
    }
}
