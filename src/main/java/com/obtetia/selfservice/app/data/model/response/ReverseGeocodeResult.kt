package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

/**
 * 逆ジオコーディング結果の単一エントリ（formatted_address と address_components を保持）
 */
@JsonClass(generateAdapter = true)
data class ReverseGeocodeResult(
    val address_components: List<AddressComponent>,
    val formatted_address: String?
)
