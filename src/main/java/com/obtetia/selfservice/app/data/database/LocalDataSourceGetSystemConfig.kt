/*
 * Reads the stored SystemConfig, returning null when none is stored or the query fails.
 */
package com.obtetia.selfservice.app.data.database

import com.obtetia.selfservice.app.data.model.local.SystemConfig
import timber.log.Timber

fun LocalDataSource.syncGetSystemConfig(): SystemConfig? {
    return try {
        systemConfigBox.query().build().findFirst()
    } catch (e: Exception) {
        Timber.d("Getting systemConfig Exception from DataSource")
        null
    }
}
