// Stands in for Fetch2's Fetch (com.tonyodev.fetch2, tonyofrancis/Fetch), which is not served here:
// a download queue that fetches each Request's url over HTTP (OkHttp) into its file, runs as many
// downloads at once as the configuration allows (higher priority first), and reports each step to
// the registered FetchListeners and the enqueue callbacks on the main thread. Instances are shared
// per FetchConfiguration. Only the members the app calls are kept.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.Func
import okhttp3.Call
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

interface Fetch {

    /** Queues the request; func gets it once queued, func2 gets the reason if it is refused. */
    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch

    /** Drops every download this instance holds, stopping running ones (files already done stay). */
    fun removeAll(): Fetch

    fun addListener(listener: FetchListener): Fetch

    fun removeListener(listener: FetchListener): Fetch

    companion object Impl {
        private val instances = HashMap<FetchConfiguration, Fetch>()

        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = synchronized(instances) {
            instances.getOrPut(fetchConfiguration) { OkHttpFetch(fetchConfiguration) }
        }
    }
}

private class OkHttpFetch(configuration: FetchConfiguration) : Fetch {

    private class Held(val download: Download, val request: Request) {
        @Volatile var call: Call? = null
        @Volatile var finished = false
        @Volatile var removed = false
    }

    private inner class Job(val held: Held, val order: Long) : Runnable, Comparable<Job> {
        override fun compareTo(other: Job): Int {
            val byPriority = other.held.request.priority.value - held.request.priority.value
            return if (byPriority != 0) byPriority else order.compareTo(other.order)
        }

        override fun run() = download(held)
    }

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    /**
     * Downloads are held only in this map, so none outlives the instance or the process, unlike
     * Fetch2, which keeps its downloads in a database.
     */
    private val downloads = ConcurrentHashMap<Int, Held>()
    private val order = AtomicLong()
    private val threads = maxOf(1, configuration.concurrentLimit)
    private val executor = ThreadPoolExecutor(
        threads, threads, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>()
    ) { runnable -> Thread(runnable, "fetch-download").apply { isDaemon = true } }

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch {
        val existing = downloads[request.id]
        if (existing != null && !existing.finished) {
            onMain { func2?.call(Error.REQUEST_ALREADY_EXIST) }
            return this
        }
        val held = Held(Download(request.id, request.url, request.file), request)
        downloads[request.id] = held
        onMain {
            func?.call(request)
            listeners.forEach { it.onAdded(held.download) }
            listeners.forEach { it.onQueued(held.download, false) }
        }
        executor.execute(Job(held, order.getAndIncrement()))
        return this
    }

    override fun removeAll(): Fetch {
        val removed = downloads.values.toList()
        downloads.clear()
        removed.forEach { held ->
            held.removed = true
            held.call?.cancel()
            onMain { listeners.forEach { it.onRemoved(held.download) } }
        }
        return this
    }

    override fun addListener(listener: FetchListener): Fetch {
        listeners.add(listener)
        return this
    }

    override fun removeListener(listener: FetchListener): Fetch {
        listeners.remove(listener)
        return this
    }

    private fun download(held: Held) {
        if (held.removed) return
        val download = held.download
        // Each download starts here without the request's networkType ever being read, so
        // onWaitingNetwork is never called, unlike Fetch2, which holds a download until a network
        // it allows is available.
        onMain { listeners.forEach { it.onStarted(download, emptyList(), 1) } }
        val target = File(download.file)
        try {
            val call = client.newCall(okhttp3.Request.Builder().url(download.url).get().build())
            held.call = call
            if (held.removed) call.cancel()
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    fail(held, Error.REQUEST_NOT_SUCCESSFUL, IOException("HTTP ${response.code}"))
                    return
                }
                val body = response.body ?: throw IOException("Empty response body")
                download.total = body.contentLength()
                target.parentFile?.mkdirs()
                val out = try {
                    target.outputStream()
                } catch (e: IOException) {
                    fail(held, Error.FILE_NOT_CREATED, e)
                    return
                }
                val started = System.currentTimeMillis()
                var lastReport = 0L
                out.use { sink ->
                    body.byteStream().use { source ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (true) {
                            val read = source.read(buffer)
                            if (read < 0) break
                            sink.write(buffer, 0, read)
                            download.downloaded += read
                            val now = System.currentTimeMillis()
                            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                lastReport = now
                                reportProgress(download, now - started)
                            }
                        }
                    }
                }
            }
            // A download removed by removeAll loses its file here, even after the copy has
            // finished, and fail deletes it likewise. Fetch2's removeAll leaves the files of
            // removed downloads on disk, and only its deleteAll deletes them.
            if (held.removed) {
                target.delete()
                return
            }
            held.finished = true
            onMain { listeners.forEach { it.onCompleted(download) } }
        } catch (e: UnknownHostException) {
            fail(held, Error.UNKNOWN_HOST, e)
        } catch (e: SocketTimeoutException) {
            fail(held, Error.CONNECTION_TIMED_OUT, e)
        } catch (e: Exception) {
            fail(held, Error.UNKNOWN, e)
        }
    }

    private fun reportProgress(download: Download, elapsedMs: Long) {
        val bytesPerSecond = if (elapsedMs > 0) download.downloaded * 1000 / elapsedMs else 0L
        val remaining = download.total - download.downloaded
        val eta = if (download.total > 0 && bytesPerSecond > 0) remaining * 1000 / bytesPerSecond else -1L
        onMain { listeners.forEach { it.onProgress(download, eta, bytesPerSecond) } }
    }

    private fun fail(held: Held, error: Error, throwable: Throwable?) {
        held.finished = true
        // A download stopped by removeAll is not a failure: its partial file is dropped quietly.
        if (held.removed) {
            File(held.download.file).delete()
            return
        }
        onMain { listeners.forEach { it.onError(held.download, error, throwable) } }
    }

    private fun onMain(action: () -> Unit) {
        mainHandler.post(action)
    }

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
