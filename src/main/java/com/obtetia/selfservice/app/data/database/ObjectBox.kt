/*
 * Holds one BoxStore for the whole process, built on first use and rebuilt whenever it is closed.
 */
package com.obtetia.selfservice.app.data.database

import android.content.Context
import com.obtetia.selfservice.app.data.model.local.MyObjectBox
import io.objectbox.BoxStore

//Singleton class
object ObjectBox {
    private lateinit var boxStore: BoxStore

    /**
     * Throws if called before the store has been initialized, because boxStore is lateinit.
     */
    fun getBoxStore() = boxStore

    fun getBoxStore(context: Context): BoxStore {
        return if (!::boxStore.isInitialized || getBoxStore().isClosed)
            init(context)
        else
            getBoxStore()
    }

    private fun init(context: Context): BoxStore {
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        return getBoxStore()
    }

    /**
     * The store must be closed before deleteAllFiles. It is then reopened empty.
     */
    fun deleteDatabase(context: Context) {
        if (getBoxStore().isClosed.not()) {
            getBoxStore().close()
        }
        getBoxStore().deleteAllFiles()
        init(context)
    }
}
