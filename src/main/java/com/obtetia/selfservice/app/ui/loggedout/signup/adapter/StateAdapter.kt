/*
 * Binds a list of StateOfUS entries to rows of text with a check icon. Entries with null
 * abbreviations act as letter headers: they are drawn bold and ignore clicks. Every other entry
 * counts as a state and is drawn in normal weight. Clicking a state shows its check icon and
 * passes the entry and the clicked view to the listener.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.loggedout.signup.StateOfUS
import timber.log.Timber

private typealias ClickListener = (StateOfUS, View) -> Unit

class StateAdapter(private val dataSet: List<StateOfUS>, private val clickListener: ClickListener) :
    RecyclerView.Adapter<StateAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.name)
        val checkIcon: ImageView = v.findViewById(R.id.checkIcon)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_text_view_with_check, viewGroup, false)
        val vhData = ViewHolder(v)
        v.setOnClickListener {
            // The position is read when the click happens rather than captured at creation,
            // because recycled holders show different entries over time.
            val clickPos = vhData.adapterPosition

            Timber.d("clicked on item %d", clickPos)
            val clickedState = dataSet[clickPos]
            // letter headers are not selectable
            if (isState(clickedState)) {
                // The icon is made visible before the listener runs, so it is already shown when
                // the caller announces the choice and navigates away.
                vhData.checkIcon.visibility = View.VISIBLE
                clickListener(clickedState, it)
            }
        }
        return vhData
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        Timber.d("Element $position set.")
        val usState = dataSet[position]
        viewHolder.textView.text = usState.name
        // Both branches set the typeface, because a recycled holder keeps the typeface of whatever
        // entry it last showed.
        if (isLetter(usState)) {
            viewHolder.textView.setTypeface(null, Typeface.BOLD)
        } else {
            viewHolder.textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun getItemCount() = dataSet.size

    /**
     * isState and isLetter are exact opposites, so every entry is either a selectable state or a
     * header.
     */
    private fun isState(state: StateOfUS) = state.abbreviations != null

    private fun isLetter(state: StateOfUS) = state.abbreviations == null
}
