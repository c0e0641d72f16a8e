// Stand-in for the wheel-picker library sh.tyy.wheelpicker (not served by any registry): only the members the app calls.
package sh.tyy.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import sh.tyy.wheelpicker.core.BaseWheelPickerView
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

/** Year, month and day wheels (month = Calendar.MONTH, 0-based); the date is kept within minDate..maxDate. */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), BaseWheelPickerView.WheelPickerViewListener {

    enum class Mode { YEAR_MONTH_DAY, ONLY_MONTH }

    interface Listener {
        fun didSelectData(year: Int, month: Int, day: Int)
    }

    private class TextHolder(view: View) : BaseWheelPickerView.ViewHolder<String>(view) {
        override fun onBindData(data: String) {
            (itemView as TextView).text = data
        }
    }

    private class TextAdapter : BaseWheelPickerView.Adapter<String, TextHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TextHolder(LayoutInflater.from(parent.context).inflate(R.layout.wheel_picker_item, parent, false))
    }

    var minDate: Date? = null
        set(value) {
            field = value
            setDate(year, month, day)
        }
    var maxDate: Date? = null
        set(value) {
            field = value
            setDate(year, month, day)
        }
    private val calendar = Calendar.getInstance()
    private val year get() = calendar.get(Calendar.YEAR)
    private val month get() = calendar.get(Calendar.MONTH)
    private val day get() = calendar.get(Calendar.DAY_OF_MONTH)
    private var firstYear = 0
    private var listener: Listener? = null
    private var updating = false
    private val itemHeight = resources.getDimensionPixelSize(R.dimen.text_wheel_picker_item_height)
    private val columns = LayoutInflater.from(context).inflate(R.layout.triple_picker_view, this, false)
    private val adapters = List(3) { TextAdapter() }
    private val wheels = listOf(R.id.left_picker, R.id.mid_picker, R.id.right_picker).mapIndexed { i, id ->
        BaseWheelPickerView(context).also {
            it.setAdapter(adapters[i])
            it.setWheelListener(this)
            columns.findViewById<ViewGroup>(id).addView(it, LayoutParams.MATCH_PARENT, 5 * itemHeight)
        }
    }

    init {
        addView(columns, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        addView(View(context).apply { background = ContextCompat.getDrawable(context, R.drawable.text_wheel_highlight_bg) },
            LayoutParams(LayoutParams.MATCH_PARENT, itemHeight, Gravity.CENTER_VERTICAL))
        adapters[1].values = DateFormatSymbols.getInstance().months.take(12)
        setDate(year, month, day)
    }

    fun setWheelListener(listener: Listener) {
        this.listener = listener
    }

    fun setMode(mode: Mode) {
        for (id in listOf(R.id.left_picker, R.id.right_picker)) columns.findViewById<View>(id).visibility = if (mode == Mode.ONLY_MONTH) GONE else VISIBLE
    }

    fun setMonth(month: Int) {
        if (month in 0..11) setDate(year, month, day)
    }

    fun setDate(year: Int, month: Int, day: Int) {
        calendar.clear()
        calendar.set(year, month, 1)
        calendar.set(Calendar.DAY_OF_MONTH, day.coerceIn(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        minDate?.let { if (calendar.time < it) calendar.time = it }
        maxDate?.let { if (calendar.time > it) calendar.time = it }
        firstYear = minDate?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) } ?: 1900
        val lastYear = maxDate?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) } ?: 2100
        val years = (firstYear..lastYear).map { "$it" }
        val days = (1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).map { context.getString(R.string.day_time_picker_format_day, it) }
        updating = true
        if (adapters[0].values != years) adapters[0].values = years
        if (adapters[2].values != days) adapters[2].values = days
        wheels[0].setSelectedIndex(this.year - firstYear)
        wheels[1].setSelectedIndex(this.month)
        wheels[2].setSelectedIndex(this.day - 1)
        updating = false
        listener?.didSelectData(this.year, this.month, this.day)
    }

    override fun didSelectItem(picker: BaseWheelPickerView, index: Int) {
        if (!updating) setDate(firstYear + wheels[0].selectedIndex, wheels[1].selectedIndex, wheels[2].selectedIndex + 1)
    }
}
