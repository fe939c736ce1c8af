/*
 * Each instance creates its three executors once and returns the same ones on every call. Tasks
 * sent to diskIO therefore run one at a time in order, while networkIO runs up to three at once.
 */
package bap.com.learningenglish

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Executors shared by the repositories: one disk thread, three network threads and the main
 * thread.
 */
@Singleton
class AppExecutors @Inject constructor() {

    private val diskIO = Executors.newSingleThreadExecutor()

    private val networkIO = Executors.newFixedThreadPool(3)

    private val mainThread = object : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post queues the command even when the caller is already on the main thread, so it
            // runs after the current message, not inline.
            mainThreadHandler.post(command)
        }
    }

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread
}
