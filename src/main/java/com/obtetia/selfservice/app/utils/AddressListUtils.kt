package com.obtetia.selfservice.app.utils

import com.obtetia.selfservice.app.data.model.local.Address

// A copy of the list whose addresses are copies too, so filling in one list's full addresses
// leaves the other's as they were.
fun List<Address>.copyOf(): List<Address> = map { it.copy() }
