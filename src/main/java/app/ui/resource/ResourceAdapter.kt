/*
 * Maps a list of ResourceState to RecyclerView rows, adding one ad row when the list starts with a
 * resource. item() shifts adapter positions past that ad row, and the view type picks a resource,
 * ad or idle holder. A tap first counts a click in AdManager's preferences and then calls onClick.
 * Binding the final position calls onLastBound, which the tab lists use to load the next page.
 */
package app.ui.resource

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.data.BaseUrlWrapper
import app.ui.binding.AdSmallBinding
import app.ui.binding.DualFrameBinding
import app.ui.binding.LinearRootBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.ResourceItemBindingImpl
import com.bumptech.glide.Glide
import com.dordato.kawaiicraft.addonsmcpe.R
import com.dordato.kawaiicraft.modelstand.RawResourceDto

/**
 * The resource list of the tabs and of search: a row per resource, a native ad slot after the first one, or the Idle
 * row. Each row tap counts one click for the ad interval before [onClick] runs; binding the last row calls [onLastBound].
 */
class ResourceAdapter @JvmOverloads constructor(
    private val context: Context,
    private val adManager: AdManager,
    private val baseUrlWrapper: BaseUrlWrapper,
    private val onClick: (RawResourceDto) -> Unit,
    private val onLastBound: () -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The adapter's own copy of the list, replaced whole by submitList.
    private val items = mutableListOf<ResourceState>()
    private val inflater = LayoutInflater.from(context)

    fun submitList(list: List<ResourceState>) {
        items.clear()
        items.addAll(list)
        // Rebinds every row with no diffing; the ad row shifts every position after it.
        notifyDataSetChanged()
    }

    // 1 when the first state is a resource, else -1, meaning no ad row; an empty list gives -1.
    private val adPosition get() = if (items.firstOrNull() is ResourceState.ResourceModel) 1 else -1

    // Positions at or after the ad row shift back by one. With three resources, position 0 is item
    // 0, position 1 is the ad, position 2 is item 1 and position 3 is item 2.
    private fun item(position: Int) = items[if (adPosition in 1..position) position - 1 else position]

    // Three resources give four rows, and a list that does not start with a resource gets no extra
    // row.
    override fun getItemCount() = items.size + if (adPosition > 0) 1 else 0

    override fun getItemViewType(position: Int) = when {
        // The ad check comes first, so item() is never asked about the ad position.
        position == adPosition -> ListItem.Ad
        item(position) is ResourceState.ResourceModel -> ListItem.Item
        else -> IDLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ListItem.Item -> BaseUrlViewHolder(ResourceItemBindingImpl(null, inflater.inflate(R.layout.item_resource, parent, false)), baseUrlWrapper)
        ListItem.Ad -> {
            val frame = inflater.inflate(R.layout.item_ad, parent, false) as FrameLayout
            AdsViewHolder(adManager, context, DualFrameBinding(frame, frame.findViewById(R.id.ad_container)))
        }
        else -> ContextViewHolder(context, LinearRootBinding(inflater.inflate(R.layout.item_idle, parent, false) as LinearLayout))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseUrlViewHolder -> {
                val dto = (item(position) as ResourceState.ResourceModel).dto
                holder.binding.setResource(dto)
                holder.binding.categoryChip.text = dto.category
                // The dto is handed to ResourceClickListener, which passes it back to this lambda.
                holder.binding.root.setOnClickListener(ResourceClickListener({ it: RawResourceDto ->
                    adManager.appPreference.addClick()
                    onClick(it)
                }, dto))
                // Only the first image is loaded, as a full URL, and Glide is not called when
                // there are no images.
                dto.images.firstOrNull()?.let {
                    Glide.with(context).load(holder.baseUrlWrapper.url(it)).centerInside().into(holder.binding.image)
                }
            }
            is AdsViewHolder -> holder.adManager.loadGoogleNativeAd(holder.binding.secondaryFrame,
                NativeAdBinding.bind(inflater.inflate(R.layout.ad_unified, null, false)), AdSmallBinding.inflate(inflater))
        }
        // Fires for whatever row sits last, including the ad or idle row, and again each time that
        // row is rebound.
        if (position == itemCount - 1) onLastBound()
    }

    private companion object {
        const val IDLE = 0
    }
}
