package app.highlight

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.brabetra.gmh.R

/** Marks the matches of a search query in list labels with the app's primary colour. */
class TextHighlighter(context: Context) {
    private val color = ContextCompat.getColor(context, R.color.gmh_primary)

    /**
     * [text] with every case-insensitive occurrence of [query] coloured; the text as is when
     * either is null or empty.
     */
    fun highlight(text: String?, query: String?): CharSequence? {
        if (text.isNullOrEmpty() || query.isNullOrEmpty()) return text
        val spannable = SpannableString(text)
        var start = text.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(query, start + query.length, ignoreCase = true)
        }
        return spannable
    }

    /** The name the doze white-list rows use for [highlight]. */
    fun load(text: String?, query: String?): CharSequence? = highlight(text, query)
}
