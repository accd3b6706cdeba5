package ui.profile.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.thanos.ptewk.R

class BatchProgressAdapter(@JvmField val compactMode: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    interface Callback {
        fun onBatchClicked(batchId: Int, label: String, status: Int, batchName: String)
        fun onStatusChanged(isActive: Boolean, batchName: String)
    }

    @JvmField
    var callback: Callback? = null

    @JvmField
    var items = ArrayList<BatchProgressModel>(0)

    override fun getItemCount(): Int = items.size

    /**
     * newItems must be a different list from items, because clear runs first and would empty it
     * before the copy.
     */
    fun setItems(newItems: ArrayList<BatchProgressModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val model = items[position]
        // The callback is read at bind time, so setting it later only reaches rows bound
        // afterwards.
        holder.bind(model, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, compactMode)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
