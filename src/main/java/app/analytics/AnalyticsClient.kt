/*
 * Collects analytics events in an in-memory queue and passes them to an uploader, wrapped with
 * device and session details. track turns an event into a JSON payload on the caller's thread. On
 * the IO scope it then appends the payload under the mutex and calls flush. flush takes up to 200
 * queued payloads, wraps them in one batch body and hands it to the uploader's writeBatch,
 * repeating while events remain. Both deviceInfo and uploader must be set before anything leaves
 * the queue; until then flush returns at once and events just accumulate.
 */
package app.analytics

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Public singleton for tracking analytics events.
 */
object AnalyticsClient {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later track and flush
     * calls still run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private val queue = ArrayList<JSONObject>()
    /**
     * Read only by track; setEnabled also persists the choice.
     */
    @Volatile @set:JvmName("assignEnabled") var enabled: Boolean = true
    @Volatile var sessionId: String = UUID.randomUUID().toString()
    @Volatile var deviceInfo: DeviceInfo? = null
    @Volatile var uploader: EventUploader? = null
    @Volatile var appContext: Context? = null
    @Volatile var userId: String? = null
    @Volatile var serverName: String? = null
    val started = AtomicBoolean(false)
    val flushing = AtomicBoolean(false)
    
    /**
     * Enable or disable analytics collection.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        try {
            // Saved only when appContext is set, and a failed write is ignored, so the in-memory
            // flag changes either way.
            appContext?.getSharedPreferences("ducktv_analytics", Context.MODE_PRIVATE)
                ?.edit()
                ?.putBoolean("analytics_enabled", enabled)
                ?.apply()
        } catch (_: Throwable) {}
        if (!enabled) {
            // Turning collection off still sends what was already queued, while track stops adding
            // from here on.
            scope.launch { flush() }
        }
    }
    
    /**
     * Track an analytics event.
     * 
     * @param event The event to track
     */
    fun track(event: AnalyticsEvent) {
        if (!enabled) return
        
        val payload = try {
            // Building the payload here rather than in the coroutine means ts is the moment track
            // was called. An event whose payload throws is dropped without touching the queue.
            buildPayload(event)
        } catch (_: Throwable) {
            return
        }
        
        scope.launch {
            mutex.withLock {
                queue.add(payload)
                // The size is checked after the add, so the queue settles at 199 entries: adding
                // the 200th removes the oldest.
                if (queue.size >= 200) {
                    // Drop oldest when queue is full
                    queue.removeAt(0)
                }
            }
            // Each tracked event is sent on: flush writes what is queued as a batch and uploads it.
            flush()
        }
    }
    
    /**
     * Client-wide server and user go into meta first, and event.meta entries with the same key
     * replace them. Null values are skipped, so they never erase those entries. Example:
     * serverName "eu" with event meta {server: null} keeps server "eu".
     */
    fun buildPayload(event: AnalyticsEvent): JSONObject {
        val meta = JSONObject()
        serverName?.let { meta.put("server", it) }
        userId?.let { meta.put("user", it) }
        
        for ((key, value) in event.meta) {
            if (value != null) {
                meta.put(key, value)
            }
        }
        
        return JSONObject().apply {
            put("event", event.name)
            put("value", event.value)
            put("ts", System.currentTimeMillis())
            put("sessionId", sessionId)
            if (meta.length() > 0) {
                put("meta", meta)
            }
        }
    }
    
    suspend fun flush() {
        // Without device info or an uploader, events stay queued for a later flush.
        val info = deviceInfo ?: return
        val up = uploader ?: return
        
        val batch = mutex.withLock {
            if (queue.isEmpty()) return
            val max = min(queue.size, 200)
            // A copy is needed because subList is a view over the list that is shrunk on the next
            // line.
            val take = ArrayList(queue.subList(0, max))
            repeat(max) { queue.removeAt(0) }
            take
        }
        
        val events = JSONArray().apply {
            for (evt in batch) put(evt)
        }
        
        val body = JSONObject().apply {
            put("app", "ducktv-android")
            put("platform", "Android")
            put("schemaVersion", 1)
            put("installId", info.installId)
            put("sessionId", sessionId)
            put("device", info.device)
            put("model", info.model)
            put("manufacturer", info.manufacturer)
            put("appVersion", "DuckTV 1.0.40")
            put("region", info.region)
            // Added only when userId is non-null and not blank; a null userId makes the comparison
            // yield null, not false.
            if (userId?.isBlank() == false) {
                put("user", userId)
            }
            put("events", events)
        }
        
        up.writeBatch(body.toString())
        
        val remaining = mutex.withLock { queue.size }
        // Each pass drains at most 200 events, so the recursion goes on until the queue is empty,
        // including events added during the upload.
        if (remaining > 0) {
            // Continue flushing if more events
            flush()
        }
    }
}
