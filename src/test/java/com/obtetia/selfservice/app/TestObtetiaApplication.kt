package com.obtetia.selfservice.app

import androidx.work.impl.WorkManagerImpl
import com.obtetia.selfservice.app.data.database.ObjectBox

/**
 * ObtetiaApplication as every Robolectric test starts it (robolectric.properties). All tests run in
 * one process, so what the test before left there is dropped first: WorkManager (which
 * ObtetiaApplication initializes, and which may be initialized only once) and the ObjectBox store's objects.
 */
class TestObtetiaApplication : ObtetiaApplication() {

    override fun onCreate() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // emptied, not closed: work of the test before may still run on other threads, and a
        // closed store aborts the process when they touch it
        runCatching { ObjectBox.getBoxStore() }.getOrNull()?.takeUnless { it.isClosed }?.removeAllObjects()
        super.onCreate()
    }
}
