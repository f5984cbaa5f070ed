/*
 * Shows agencies as text rows with a check icon and passes each tapped agency and its row view to
 * the callback given at construction. updateAgencies replaces the list through a diff. A click
 * hides the icon in the last checked holder before showing its own, and binding marks any row
 * whose label matches the cached selection.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import timber.log.Timber

class AgencyAdapter(
    private val clickListener: (RemoteAgency, View) -> Unit
) : RecyclerView.Adapter<AgencyAdapter.AgencyViewHolder>() {

    private var agencyList: List<RemoteAgency> = emptyList()
    private var previouslySelected: AgencyViewHolder? = null
    private var cachedSelection: RemoteAgency? = null

    /**
     * Each position is its own view type, so a holder is reused only for a row at that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewItem = layoutInflater.inflate(R.layout.item_text_view_with_check, parent, false) as ViewGroup
        val holder = AgencyViewHolder(viewItem)
        viewItem.findViewById<LinearLayout>(R.id.itemContainer).setOnClickListener { eachView ->
            val position: Int = holder.adapterPosition
            Timber.d("clicked on item %d", position)
            if (previouslySelected != null) previouslySelected!!.checkIcon.visibility = View.INVISIBLE

            val selected: RemoteAgency = agencyList[position]
            holder.checkIcon.visibility = View.VISIBLE
            previouslySelected = holder
            clickListener.invoke(selected, eachView)
        }
        return holder
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        val agency: RemoteAgency = agencyList[position]
        holder.text.text = agency.label
        holder.checkIcon.visibility = View.INVISIBLE
        // The icon is reset above and set here because holders are reused; e.g. with
        // cachedSelection labelled X, only rows labelled X show the icon, and the last one bound
        // becomes previouslySelected.
        if (cachedSelection != null && cachedSelection!!.label == agency.label) {
            holder.checkIcon.visibility = View.VISIBLE
            previouslySelected = holder
        }
    }

    override fun getItemCount(): Int {
        return agencyList.size
    }

    fun updateAgencies(agencyList: List<RemoteAgency>) {
        // The diff is taken against the old list before it is replaced, and dispatched afterwards
        // so the notified positions match the new list.
        val diffResult = DiffUtil.calculateDiff(AgencyDiffCallback(this.agencyList, agencyList))
        this.agencyList = agencyList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * No change is dispatched, so the check appears only when rows are next bound.
     */
    fun setCachedSelection(selected: RemoteAgency) {
        this.cachedSelection = selected
    }

    class AgencyViewHolder(itemViewGroup: ViewGroup) : RecyclerView.ViewHolder(itemViewGroup) {
        val text: TextView = itemViewGroup.findViewById(R.id.name)
        val checkIcon: ImageView = itemViewGroup.findViewById(R.id.checkIcon)
    }
}
