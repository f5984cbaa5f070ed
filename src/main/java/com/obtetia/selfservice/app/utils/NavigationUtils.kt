package com.obtetia.selfservice.app.utils

import androidx.annotation.IdRes
import androidx.navigation.NavController

// Whether the destination is somewhere in the back stack (getBackStackEntry throws when it is not).
fun isFragmentFoundFromBackStack(navController: NavController, @IdRes destinationId: Int): Boolean =
    try {
        navController.getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

@JvmName("isFragmentFoundFromBackStackOf")
fun NavController.isFragmentFoundFromBackStack(@IdRes destinationId: Int): Boolean =
    isFragmentFoundFromBackStack(this, destinationId)
