package com.obtetia.selfservice.app

import androidx.work.impl.WorkManagerImpl
import com.obtetia.selfservice.app.data.database.ObjectBox

/**
 * ObtetiaApplication as every Robolectric test starts it (robolectric.properties). All tests run in
 * one process, so what the test before left there is dropped first: WorkManager (which
 * ObtetiaApplication initializes, and which may be initialized only once) and the ObjectBox store.
 */
class TestObtetiaApplication : ObtetiaApplication() {

    override fun onCreate() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        runCatching { ObjectBox.getBoxStore() }.getOrNull()?.let { store ->
            store.close()
            store.deleteAllFiles()
        }
        super.onCreate()
    }
}
