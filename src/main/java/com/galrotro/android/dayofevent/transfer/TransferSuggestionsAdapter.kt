/*
 * Feeds user suggestions to an AdapterView such as an autocomplete field through the Filterable
 * contract. The Filter runs userAutocomplete's lookup on the filtering worker thread and blocks
 * until the first emission. publishResults then swaps the list on the UI thread and notifies
 * observers. Each row view reuses a TransferSuggestionViewHolder kept in its tag, and clicks go
 * straight to the supplied delegate.
 */
package com.galrotro.android.dayofevent.transfer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.transfer.UserViewModel

class TransferSuggestionsAdapter(
    private val userClickDelegate: TransferSuggestionViewHolder.UserClickDelegate,
    private val userAutocomplete: UserAutocomplete
) : BaseAdapter(), Filterable {

    /**
     * Starts empty, so getCount is 0 until the first published result.
     */
    private var data: List<UserViewModel> = mutableListOf()

    override fun getCount(): Int {
        return this.data.size
    }

    override fun getItem(position: Int): UserViewModel {
        return this.data[position]
    }

    /**
     * Positions double as ids, so an id can point to a different user after each replacement of
     * the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, parent)
    }

    /**
     * Autofill gets no options from this adapter.
     */
    override fun getAutofillOptions(): Array<CharSequence> {
        return arrayOf()
    }

    private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {

        val viewHolder: TransferSuggestionViewHolder
        val view: View

        // A fresh view gets a new holder stored in its tag; a recycled convertView must come from
        // this method for the cast below to succeed.
        if (convertView == null) {
            viewHolder = TransferSuggestionViewHolder(parent, this.userClickDelegate)
            view = viewHolder.itemView
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as TransferSuggestionViewHolder
        }

        viewHolder.bindData(this.data[position])

        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through Kotlin's toString, and first()
                // waits for the lookup's first emitted list.
                val data = this@TransferSuggestionsAdapter.userAutocomplete.lookup(constraint.toString())
                    .toBlocking()
                    .first()

                return FilterResults()
                    .also {
                        it.values = data
                        it.count = data.size
                    }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results, or results without values, keep the current list unchanged.
                if (results?.values == null) return

                this@TransferSuggestionsAdapter.data = results.values as List<UserViewModel>
                this@TransferSuggestionsAdapter.notifyDataSetChanged()
            }
        }
    }
}
