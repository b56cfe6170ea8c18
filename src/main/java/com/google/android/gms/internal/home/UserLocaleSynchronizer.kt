/*
 * Keeps a locale string in localeState and moves it between that state and the user application
 * settings of the user's structures. setLocale changes localeState at once, then writes the new
 * value to the first structure's settings in a background job, restoring the previous value if the
 * job fails. syncLocale waits for initialization, then for every non-null interaction client reads
 * each structure's settings and copies any reported language into localeState. updateLocaleSuspend
 * writes a locale to one structure chosen by id and leaves localeState alone.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.Structure
import com.google.home.google.UserApplicationSettings
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class UserLocaleSynchronizer(
    val homeManager: HomeManager,
    private val initializationJob: Deferred<*>,
    val instanceTag: String,
    private val isShutdown: () -> Boolean,
    private val interactionClientProvider: StateFlow<MeshInteractionClient?>,
    private val coroutineScope: CoroutineScope,
    private val structureLocaleSource: ConsentRepository?,
) {
    /**
     * Null until setLocale or syncLocale stores a value; setLocale writes here before the remote
     * update has finished.
     */
    val localeState = MutableStateFlow<String?>(null)
    /**
     * The setLocale write still running, if any; each call cancels it and stores its own job here.
     */
    private var localeJob: Job? = null

    /**
     * Returns a structure-scoped [UserApplicationSettings] flow carrying locale information.
     *
     * If no source is available, a flow emitting a single `null` is returned.
     */
    fun getStructureLocaleFlow(structure: Structure): Flow<UserApplicationSettings?> {
        // With no ConsentRepository, callers get a single null and skip the structure.
        return structureLocaleSource?.observeUserApplicationSettings(structure) ?: flowOf(null)
    }

    val locale: String?
        /**
         * Returns the current user locale or `null` if no locale has been set.
         */
        get() = localeState.value

    fun setLocale(locale: String?) {
        // Null or empty input is ignored entirely and leaves localeState unchanged.
        if (locale.isNullOrEmpty()) {
            HomeSdkLogging.getLogger().info().log(
                "[%s] Received null or empty locale; skipping UserApplicationSettingsTrait update",
                instanceTag
            )
            return
        }
        if (this.isShutdown()) {
            HomeSdkLogging.getLogger().error().log("[%s] Can not update UserApplicationSettings: HomeManager is shutdown", instanceTag)
            return
        }

        // Kept so a failed job can restore it; e.g. setting "fr" over "en" reverts to "en" if the
        // update throws.
        val oldLocale = localeState.value
        localeState.value = locale

        // The cancelled job goes to its CancellationException branch, which restores its old value
        // only while localeJob still points at that job.
        localeJob?.cancel()
        localeJob = coroutineScope.launch {
            try {
                initializationJob.await()

                // Without an interaction client no write happens, yet localeState keeps the new
                // locale.
                if (interactionClientProvider.value == null) {
                    return@launch
                }

                // Only the first structure of the first emitted structure list is updated.
                val structures = homeManager.structures().firstOrNull()
                val firstStructure = structures?.firstOrNull()

                if (firstStructure == null) {
                    HomeSdkLogging.getLogger().info().log(
                        "[%s] No structure context available to update locale",
                        instanceTag
                    )
                    return@launch
                }

                val userApplicationSettings =
                    getStructureLocaleFlow(firstStructure).firstOrNull() ?: return@launch
                // Compares just the language of the stored locale; when it already equals the
                // requested string, no write is made.
                if (userApplicationSettings.locale?.language == locale) {
                    return@launch
                }

                userApplicationSettings.update(
                    update = LocaleAttributesUpdate(locale)
                )
                HomeSdkLogging.getLogger().info().log(
                    "[%s] Updated UserApplicationSettingsTrait for structure %s with locale: %s",
                    instanceTag,
                    firstStructure.id,
                    locale
                )
            } catch (e: CancellationException) {
                HomeSdkLogging.getLogger().info().log(
                    "[%s] Updating UserApplicationSettingsTrait on setLocale was cancelled",
                    instanceTag
                )
                // Roll back to the locale held before this update, unless a newer setLocale call
                // has replaced this job
                if (localeJob === coroutineContext[Job]) {
                    localeState.value = oldLocale
                }
                throw e
            } catch (e: Exception) {
                HomeSdkLogging.getLogger().error().log(
                    "[%s] Failed to update UserApplicationSettingsTrait on setLocale: %s",
                    instanceTag,
                    e
                )
                // Any other failure restores the value held before this call.
                localeState.value = oldLocale
            }
        }
    }

    /**
     * Collecting a StateFlow never completes on its own, so this returns only after the shutdown
     * check, an error or cancellation.
     */
    suspend fun syncLocale() {
        try {
            initializationJob.await()

            if (this.isShutdown()) {
                return
            }

            // transformLatest cancels the reads made for an older client once a newer non-null
            // client arrives.
            interactionClientProvider
                .filterNotNull()
                .transformLatest { meshClient ->
                    val userStructures = homeManager.structures().firstOrNull()
                    userStructures?.let { structures ->
                        structures.forEach { structure ->
                            emitAll(getStructureLocaleFlow(structure))
                        }
                    }
                }
                .collect { userApplicationSettings ->
                    userApplicationSettings?.let { traitState ->
                        val currentLocale = traitState.locale?.language
                        // A null language is skipped so a structure without a locale does not
                        // clear the stored one.
                        if (currentLocale != null) {
                            localeState.value = currentLocale
                        }
                    }
                }
        } catch (e: CancellationException) {
            HomeSdkLogging.getLogger().info().log(
                "[%s] UserApplicationSettings locale sync was cancelled",
                instanceTag
            )
            // Rethrown so cancellation reaches the caller, while other exceptions are only logged
            // and end the sync.
            throw e
        } catch (e: Exception) {
            HomeSdkLogging.getLogger().error().log(
                "[%s] Error in UserApplicationSettings locale sync: %s",
                instanceTag,
                e
            )
        }
    }

    /** Writes [locale] to the user's application settings in the structure [structureId]. */
    suspend fun updateLocaleSuspend(structureId: String, locale: String) {
        // Returns without writing when no structure has the given id or no settings are emitted.
        val structure = homeManager.structures().firstOrNull()?.firstOrNull { it.id.id == structureId } ?: return
        getStructureLocaleFlow(structure).firstOrNull()?.update(LocaleAttributesUpdate(locale))
    }
}
