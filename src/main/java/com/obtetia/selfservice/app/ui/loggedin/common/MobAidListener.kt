package com.obtetia.selfservice.app.ui.loggedin.common

import android.view.View
import com.obtetia.selfservice.app.data.model.local.MobilityAid

/**
 * Receives the mobility aid tapped in the grid, with the tapped view.
 */
class MobAidListener(val clickListener: (aid: MobilityAid, view: View) -> Unit) {
    fun onClick(aid: MobilityAid, view: View) = clickListener(aid, view)
}
