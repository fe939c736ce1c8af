package bap.com.learningenglish.utils.binding

import android.databinding.BindingAdapter
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import bap.com.learningenglish.module.GlideApp

/**
 * Loads the image at url into imageView through the app's Glide API.
 */
@BindingAdapter("imageUrl")
fun setImage(imageView: ImageView, url: String?) {
    GlideApp.with(imageView.context).load(url).into(imageView)
}

/**
 * Shows text as HTML. A null text shows as empty.
 */
@Suppress("DEPRECATION")
@BindingAdapter("htmlText")
fun setHtmlText(textView: TextView, text: String?) {
    textView.text = Html.fromHtml(text ?: "")
}
