/*
 * Shows a list of batch models in a RecyclerView, each row with a batch name and a status switch.
 * The adapter owns the model list and a nullable callback, and each bind passes both to the view
 * holder, which wires row clicks and switch toggles to that callback. In compact mode each holder
 * hides its switch once, when it is created.
 */
package ui.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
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
     * newItems may be items itself: then nothing is copied, since clear would
     * empty it first.
     */
    fun setItems(newItems: ArrayList<BatchProgressModel>) {
        if (newItems !== items) {
            items.clear()
            items.addAll(newItems)
        }
        // The whole list is refreshed on every call, even when the same list is passed in.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val model = items[position]
        // The callback is read at bind time, so setCallback notifies a change to have the shown
        // rows bound again with it.
        holder.bind(model, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, compactMode)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
        notifyDataSetChanged()
    }
}

class BatchProgressViewHolder(view: View, compactMode: Boolean) : RecyclerView.ViewHolder(view) {
    private val nameView: TextView = view.requireViewById(R.id.tv_batch_name)
    private val statusSwitch: Switch = view.requireViewById(R.id.sw_status)

    /**
     * Visibility is set only here and never in bind, so a holder keeps its adapter's mode for its
     * whole life.
     */
    init { if (compactMode) statusSwitch.visibility = View.GONE }

    fun bind(model: BatchProgressModel, callback: BatchProgressAdapter.Callback?) = with(model) {
        nameView.text = batchName
        // Removing the old listener first keeps a recycled row's previous listener from reporting
        // this programmatic isChecked change as a user toggle.
        statusSwitch.setOnCheckedChangeListener(null)
        // Only status 1 turns the switch on, so 0, 2 or any other value leaves it off.
        statusSwitch.isChecked = status == 1
        // The listener keeps this bind's callback and batchName, so a toggle reports the model
        // shown when the row was last bound.
        statusSwitch.setOnCheckedChangeListener { _, isChecked -> callback?.onStatusChanged(isChecked, batchName) }
        itemView.setOnClickListener { callback?.onBatchClicked(batchId, label, status, batchName) }
    }
}
