/*
 * Shows a list of Zodiac items as rows, each with a name, a sign icon picked from the item key,
 * and a background that marks selected items. Tapping a row passes its item to onItemClicked. The
 * adapter never notifies itself of changes, so after the caller changes an item's selected flag it
 * must call a notify method for that row to redraw.
 */
package app.valvovan.android.ui.logic.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemBothZodiacBinding
import app.valvovan.android.network.models.Zodiac

class ZodiacBothAdapter (
    val list: List<Zodiac>,
    val onItemClicked: (item: Zodiac) -> Unit
): RecyclerView.Adapter<ZodiacBothAdapter.ViewHolder>(){

    class ViewHolder(val binding: ListItemBothZodiacBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ListItemBothZodiacBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.binding.root.context
        holder.binding.run {
            nameTv.text = item.str
            zodiacIv.setImageDrawable(getImage(context,item.key))
            // Both branches set the background because holders are reused. Setting it only for
            // selected items would leave a recycled row still showing the selected background.
            if (item.selected)
                zodiacIv.background = ContextCompat.getDrawable(context,R.drawable.bg_zodiac_selected)
            else zodiacIv.background = ContextCompat.getDrawable(context,R.drawable.bg_zodiac)
            // The listener captures the item bound here, so a tap reports the item this row held
            // at its last bind.
            mainCl.setOnClickListener { onItemClicked.invoke(item) }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Maps a lowercase sign key to its icon by exact, case-sensitive match. A null or unknown key,
     * for example "Leo", falls back to the aries icon.
     */
    private fun getImage(context: Context,key: String?):Drawable?{
        return when(key){
            "aries" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_aries)
            "taurus" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_taurus)
            "gemini" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_gemini)
            "cancer" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_cancer)
            "leo" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_leo)
            "virgo" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_virgo)
            "libra" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_libra)
            "scorpio" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_scorpio)
            "sagittarius" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_sagittarius)
            "capricorn" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_capricorn)
            "aquarius" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_aquarius)
            "pisces" -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_pisces)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_zodiac_aries)
        }
    }
}
