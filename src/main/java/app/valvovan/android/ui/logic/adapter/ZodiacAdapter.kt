/*
 * Renders Zodiac items as cards showing the name, a bundled sign icon picked from the item's key,
 * and an icon background marking the selected entry. Binding reads each item's selected flag, and
 * a tap on the card passes that item to onItemClicked. The adapter never changes selection, so the
 * caller updates the flags and notifies the adapter for the highlight to move.
 */
package app.valvovan.android.ui.logic.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.valvovan.android.R
import app.valvovan.android.databinding.ListItemZodiacBinding
import app.valvovan.android.network.models.Zodiac

/**
 * list is read by position on each bind and by getItemCount, so it must not change size without a
 * matching notify call.
 */
class ZodiacAdapter(val list: List<Zodiac>, val onItemClicked: (Zodiac) -> Unit) :
        RecyclerView.Adapter<ZodiacAdapter.ViewHolder>() {


    class ViewHolder(val binding: ListItemZodiacBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
                ListItemZodiacBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.binding.root.context
        holder.binding.apply {
            nameTv.text = item.str
            // The icon is resolved from the key on every bind rather than cached, so a recycled
            // holder always gets the current item's sign.
            zodiacIv.setImageDrawable(getImage(context, item.key))
            // Only the image view's background changes with selection; both branches assign it so
            // recycled holders don't keep a stale highlight.
            when (item.selected) {
                true -> {
                    zodiacIv.background =
                            ContextCompat.getDrawable(context, R.drawable.bg_zodiac_selected)
                }
                else -> {
                    zodiacIv.background =
                            ContextCompat.getDrawable(context, R.drawable.bg_zodiac)
                }
            }
            mainCl.setOnClickListener {
                onItemClicked(item)
            }

        }
    }

    override fun getItemCount(): Int = list.size


    // Unknown keys fall back to the aries icon
    private fun getImage(context: Context, key: String): Drawable? {
        // Matching is exact and case-sensitive, so "leo" gets ic_zodiac_leo while "Leo" or
        // "ophiuchus" reaches the else branch; the result is nullable because
        // ContextCompat.getDrawable may return null.
        return when (key) {
            "aquarius" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_aquarius)
            }
            "capricorn" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_capricorn)
            }
            "cancer" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_cancer)
            }
            "gemini" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_gemini)
            }
            "pisces" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_pisces)
            }
            "taurus" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_taurus)
            }
            "leo" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_leo)
            }
            "aries" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_aries)
            }
            "libra" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_libra)
            }
            "virgo" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_virgo)
            }
            "scorpio" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_scorpio)
            }
            "sagittarius" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_sagittarius)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_zodiac_aries)
            }
        }
    }
}
