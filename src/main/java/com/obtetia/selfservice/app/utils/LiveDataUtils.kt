package com.obtetia.selfservice.app.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Emits block(this, other) whenever either source emits; a source not yet set gives null. */
fun <T, K, R> LiveData<T>.combineWith(other: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = block(it, other.value) }
    result.addSource(other) { result.value = block(this.value, it) }
    return result
}
