package com.bririro.app.ui.screens.sports

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where viewModelScope works), its clock going 100 ms a step, until [done] holds, or fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** A collaborator the tested path never reaches: any call fails the test. */
inline fun <reified T> untouched(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.name == "toString") T::class.java.simpleName else error("${T::class.java.simpleName}.${method.name} is not on this path")
} as T

/** A repository of an app with no provider set up: every lookup answers nothing (null). */
inline fun <reified T> empty(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.name == "toString") T::class.java.simpleName else null
} as T

/** Collects [flow] on the main thread as a screen does (a WhileSubscribed state updates only while collected). */
fun observe(flow: Flow<*>): Job = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }

/** The view models a test opens; close() clears them as leaving the screen does, so their loops stop before the stand-ins do. */
class OpenScreens {
    private val store = ViewModelStore()

    fun <T : ViewModel> open(viewModel: T): T = viewModel.also { store.put(it.toString(), it) }

    fun close() = store.clear()
}
