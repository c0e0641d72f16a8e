// Stand-in for the wheel-picker library sh.tyy.wheelpicker (not served by any registry): only the members the app calls.
package sh.tyy.wheelpicker.core

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A vertical list whose centred row is the selection; it reports a row set by code or by a scroll that settles. */
open class BaseWheelPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface WheelPickerViewListener {
        fun didSelectItem(picker: BaseWheelPickerView, index: Int)
    }

    abstract class ViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindData(data: T)
    }

    abstract class Adapter<T : Any, VH : ViewHolder<T>> : RecyclerView.Adapter<VH>() {
        var values: List<T> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = values.size
        override fun onBindViewHolder(holder: VH, position: Int) = holder.onBindData(values[position])
    }

    var selectedIndex = RecyclerView.NO_POSITION
        private set
    private var listener: WheelPickerViewListener? = null
    private val wheelLayout = LinearLayoutManager(context)
    private val snapHelper = LinearSnapHelper()
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = wheelLayout
        overScrollMode = OVER_SCROLL_NEVER
        // The first and last rows get room to reach the centre.
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position != 0 && position != state.itemCount - 1) return
                view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, view.layoutParams.height))
                val offset = ((parent.height - view.measuredHeight) / 2).coerceAtLeast(0)
                if (position == 0) outRect.top = offset
                if (position == state.itemCount - 1) outRect.bottom = offset
            }
        })
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) snapHelper.findSnapView(wheelLayout)?.let { select(wheelLayout.getPosition(it), false) }
            }
        })
        snapHelper.attachToRecyclerView(this)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun <T : Any, VH : ViewHolder<T>> setAdapter(adapter: Adapter<T, VH>) {
        recyclerView.adapter = adapter
    }

    fun setWheelListener(listener: WheelPickerViewListener) {
        this.listener = listener
    }

    fun setSelectedIndex(index: Int) = select(index, true)

    private fun select(index: Int, scroll: Boolean) {
        if (index !in 0 until (recyclerView.adapter?.itemCount ?: 0)) return
        selectedIndex = index
        if (scroll) {
            recyclerView.stopScroll()
            recyclerView.scrollToPosition(index)
        }
        listener?.didSelectItem(this, index)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        wheelLayout.findViewByPosition(selectedIndex)?.let { recyclerView.scrollBy(0, (it.top + it.bottom - recyclerView.height) / 2) }
    }
}
