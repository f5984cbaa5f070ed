package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.databinding.ItemPaymentMethodBinding

import timber.log.Timber

class CardListAdapter(
    private var dataSet: List<PaymentMethod>,
    val clickListener: CardListener
) :
    ListAdapter<PaymentMethod, CardListAdapter.ViewHolder>(CreditCardDiffCallback()) {

    // need to cache the item that was selected (if any), so I can display it again once
    // the user scrolls the RecyclerView and those items required to be rendered again (since they
    // were out of the visible screen)
    private var cachedSelected: PaymentMethod? = null
    /**
     * The one row showing the check. Clicking another row hides this row's check first.
     */
    private var previouslySelected: ViewHolder? = null

    /**
     * Does not notify the adapter. It only changes the list that clicks index into, so it must
     * stay in the same order as the list submitted to ListAdapter.
     */
    fun updateDataSet(newDataSet: List<PaymentMethod>) {
        dataSet = newDataSet
    }

    /**
     * Applied only when rows are next attached. Rows already on screen keep their check state.
     */
    fun setCachedSelected(selected: PaymentMethod) {
        cachedSelected = selected
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val returnValue = ViewHolder.from(parent)
        // Hidden until `onViewAttachedToWindow` decides from `cachedSelected`.
        returnValue.binding.checkIcon.setVisibility(View.INVISIBLE)

        returnValue.binding.itemContainer.setOnClickListener { view ->
            val position = returnValue.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            Timber.d("clicked on item %d", position)
            // unselect previous item
            if (previouslySelected != null) {
                previouslySelected!!.binding.checkIcon.setVisibility(View.INVISIBLE)
            }
            // get item data
            val card = dataSet[position]
            // select new element
            returnValue.binding.checkIcon.setVisibility(View.VISIBLE)
            // update variables
            previouslySelected = returnValue
            cachedSelected = card
            // take action
            clickListener.onClick(card, view)
        }
        return returnValue
    }

    /**
     * Selection is matched by the bound name text, not by identity, so two methods with the same
     * name both show the check.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (cachedSelected != null) {
            val cardName = holder.binding.paymentMethodName.text.toString()
            if (cardName == cachedSelected?.name) {
                holder.binding.checkIcon.setVisibility(View.VISIBLE)
                // keep track of the currently selected view holder, so that selecting
                // another item unselects this one
                previouslySelected = holder
            } else {
                holder.binding.checkIcon.setVisibility(View.INVISIBLE)
            }
        } else {
            holder.binding.checkIcon.setVisibility(View.INVISIBLE)
        }
    }

    class ViewHolder private constructor(val binding: ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentMethod) {
            binding.paymentMethodName.text = item.name
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPaymentMethodBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
