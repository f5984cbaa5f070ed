/*
 * Lists the registration fields and mobility aid devices that a response marks as required.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredRegistrationFields(
    val fields: List<RegistrationField>,
    val devices: List<MobilityAid>,
)
