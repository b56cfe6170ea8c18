package it.gemini.ponte.host

import android.app.Activity
import android.app.Service
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.system.exitProcess

/**
 * The start command's host (README "Start"). Robolectric stands in for the phone: it creates the
 * Application named in the manifest, starts the app's service and main screen, and passes each line
 * of standard input (one JSON request, as a watch sends it) to the service's request entry point,
 * printing the reply. It ends on end of input. What is not in the build yet is named, not started.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("host: application ${app.javaClass.name}")
        val service = start("it.gemini.ponte.PonteService") { cls ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(cls as Class<Service>).create().startCommand(0, 1).get()
        }
        start("it.gemini.ponte.MainActivity") { cls ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(cls as Class<Activity>).setup().get()
        }
        val reader = System.`in`.bufferedReader()
        while (true) {
            ShadowLooper.idleMainLooper()
            val line = reader.readLine() ?: break
            if (line.isBlank()) continue
            println(if (service == null) "{\"ok\":false,\"errore\":\"PonteService is not in the build\"}" else handle(service, line))
        }
    }

    private fun start(name: String, how: (Class<*>) -> Any): Any? {
        val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
            println("host: $name is not in the build, not started"); return null
        }
        return how(cls).also { println("host: started $name") }
    }

    /** PonteService.handleRequest is a suspend function: called through its JVM form with a blocking continuation. */
    private fun handle(service: Any, line: String): String {
        val m = service.javaClass.methods.first { it.name == "handleRequest" }
        return kotlinx.coroutines.runBlocking {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> m.invoke(service, line, c) }
        }.toString()
    }
}
