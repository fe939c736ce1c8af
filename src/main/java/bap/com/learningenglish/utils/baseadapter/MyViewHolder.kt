/*
 * Holds one item's data binding and fills its data and callback variables each time the adapter
 * binds a position.
 */
package bap.com.learningenglish.utils.baseadapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

import bap.com.learningenglish.BR

class MyViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(obj: Any, callBack: EventAdapter) {
        binding.setVariable(BR.data, obj)
        binding.setVariable(BR.callback, callBack)
        // Applies the bindings now rather than on the next frame, so a recycled view does not
        // briefly show its previous item.
        binding.executePendingBindings()
    }
}
