/*
 * Holds the possible results of loading agencies, required registration fields and SSO
 * configuration, each as a success or an error wrapped in Event.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.utils.Event

/**
 * Every field is nullable, so one instance can carry any mix of these outcomes, with null for each
 * outcome it does not report.
 */
data class UiModel(
    val errorGetAgencies: Event<String>?,

    val errorGetRegFields: Event<String>?,

    val getAgenciesSuccess: Event<List<RemoteAgency>>?,

    val getRegistrationFieldsSuccess: Event<RequiredRegistrationFields>?,

    val SSOConfigError: Event<String>?,

    val SSOConfigSuccess: Event<SSOResponse>?

)
