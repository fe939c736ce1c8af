/*
 * Gives RecyclerView adapters a data-binding base: subclasses supply the item, its layout and a
 * callback for each position, and the base inflates and binds them. The layout resource id doubles
 * as the view type, so getItemViewType passes it to onCreateViewHolder, which inflates that layout
 * directly.
 */
package bap.com.learningenglish.utils.baseadapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseAdapter : RecyclerView.Adapter<MyViewHolder>() {

    /**
     * Get item of list
     */
    protected abstract fun getObjForPosition(position: Int): Any

    /**
     * Get Layout for item's position
     */
    protected abstract fun getLayoutIdForPosition(position: Int): Int

    /**
     * Create Call back
     */
    abstract fun getCallBack(): EventAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself and rejects
        // holders whose views are already attached.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getObjForPosition(position), getCallBack())
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }
}
