package com.welrevel.mutevideo.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Coroutines {
    /**
     * Runs work on the IO dispatcher, then callback with its result on the main thread.
     */
    fun <T> ioThenMain(work: suspend () -> T, callback: (T) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch {
            // A new scope on each call, tied to no screen's lifecycle.
            callback(withContext(Dispatchers.IO) { work() })
        }
}
