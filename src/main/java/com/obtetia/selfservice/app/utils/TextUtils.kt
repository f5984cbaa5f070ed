package com.obtetia.selfservice.app.utils

// Function to append spaces to the end of a String?
fun appendSpace(str: String?): String {
    return if (str != null && str.isNotEmpty()) {
        "$str "
    } else {
        ""
    }
}
