package com.obtetia.selfservice.app.ui.loggedin.common

import androidx.recyclerview.widget.DiffUtil
import com.obtetia.selfservice.app.data.model.local.MobilityAid

/**
 * Aids are the same item when their codes match; the grid shows only the label.
 */
class MobAidDiffCallback : DiffUtil.ItemCallback<MobilityAid>() {
    override fun areItemsTheSame(oldItem: MobilityAid, newItem: MobilityAid): Boolean = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: MobilityAid, newItem: MobilityAid): Boolean = oldItem == newItem
}
