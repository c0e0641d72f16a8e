/*
 * Wheel-picker adapter for DataPicker items: each row is a CustomWheelViewHolder around a view
 * inflated from list_item_language_picker against the parent but not attached, so the picker adds
 * it itself.
 */
package app.valvovan.android.ui.logic.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import app.valvovan.android.R
import app.valvovan.android.network.models.DataPicker
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelAdapter : BaseWheelPickerView.Adapter<DataPicker, CustomWheelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomWheelViewHolder =
        CustomWheelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_language_picker, parent, false))
}
