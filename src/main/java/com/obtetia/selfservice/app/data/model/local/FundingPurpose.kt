package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * This class is used for saving and retrieving info about the funding purpose
 * ObjectBox database will generate according variation of this class
 */
@Entity
data class FundingPurpose(
    /**
     * ObjectBox database ID
     */
    @Id
    var mainId: Long = 0,
    /**
     * Server ID
     */
    var id: Int,
    val fundingSourceName: String?,
    val timFundingSource18: String?,
    val validFrom: String?,
    val validUntil: String?,
    /**
     * If this value is set, trip booking can not be done for the date which is
     * sooner than this value
     */
    var minimumAdvanceBookingMinutes: Int? = null,
)
