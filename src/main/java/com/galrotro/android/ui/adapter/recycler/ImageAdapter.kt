/*
 * Recycler adapter that shows each Uri item in a full-size, center-cropped ImageView and delegates
 * the actual loading to the injected ImageLoader. Holders are built in code without a layout. The
 * two-argument onBindViewHolder receives the item itself and asks the holder to load the image and
 * attach or clear its click handler.
 */
package com.galrotro.android.ui.adapter.recycler

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.setDebounceOnClickListener

class ImageAdapter(
    private val imageLoader: ImageLoader,
) : BaseRecyclerAdapter<Uri, ImageAdapter.ImageViewViewHolder>() {

    interface ImageLoader {
        fun load(into: ImageView, uri: Uri)
    }

    fun interface ImageClickListener {
        operator fun invoke(v: View, uri: Uri)
    }

    /**
     * Read at bind time, so a change affects only holders bound after it.
     */
    var onImageClickListener: ImageClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewViewHolder {
        return ImageViewViewHolder(
            imageLoader = imageLoader,
            imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }

    class ImageViewViewHolder(
        private val imageLoader: ImageLoader,
        val imageView: ImageView,
    ) : RecyclerView.ViewHolder(imageView) {
        fun update(uri: Uri, onImageClickListener: ImageClickListener?) {
            imageLoader.load(imageView, uri)

            // Holders are reused across items, so a null listener must clear the handler.
            // Otherwise a click could still report the Uri of a previous binding.
            if (onImageClickListener == null) {
                imageView.setOnClickListener(null)
            } else {
                imageView.setDebounceOnClickListener { view ->
                    onImageClickListener.invoke(view, uri)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ImageViewViewHolder, item: Uri) {
        // Wraps the listener held at this moment in a forwarding ImageClickListener. A later
        // change to onImageClickListener therefore leaves this holder's handler unchanged until it
        // is bound again.
        viewHolder.update(
            uri = item,
            onImageClickListener = onImageClickListener?.let { listener ->
                ImageClickListener { view, uri ->
                    listener.invoke(view, uri)
                }
            },
        )
    }
}
