package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * A mobility aid (device) by its server code and display label.
 */
@Entity
@JsonClass(generateAdapter = true)
data class MobilityAid(
    @Id var id: Long = 0,
    val code: String? = null,
    val label: String? = null,
) : Serializable
