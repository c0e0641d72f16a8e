/*
 * Binds one DataPicker entry to a wheel row by showing its str.
 */
package app.valvovan.android.ui.logic.custom

import android.view.View
import android.widget.TextView
import app.valvovan.android.R
import app.valvovan.android.network.models.DataPicker
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelViewHolder(itemView: View) : BaseWheelPickerView.ViewHolder<DataPicker>(itemView) {
    /**
     * The row layout must contain a view with id languageTv, or construction fails on the non-null
     * assignment.
     */
    private val textView: TextView = itemView.findViewById(R.id.languageTv)

    override fun onBindData(data: DataPicker) {
        textView.text = data.str
    }
}
