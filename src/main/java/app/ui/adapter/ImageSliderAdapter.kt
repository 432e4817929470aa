/*
 * Feeds a pager one fragment per path in images. Each path is turned into a full URL through
 * BaseUrlWrapper only when its page is created.
 */
package app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.data.BaseUrlWrapper
import app.ui.ImageItemFragment
import org.koin.core.context.GlobalContext

/** The detail screen's image pages: one ImageItemFragment per image, given the image's full URL. */
class ImageSliderAdapter(@JvmField val images: MutableList<String>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Taken from Koin's global context when the adapter is built, so Koin must be started by then.
     */
    private val baseUrl = GlobalContext.get().get<BaseUrlWrapper>()

    /**
     * The size is read on every call, so the page count follows changes to the list once the pager
     * is notified.
     */
    override fun getCount() = images.size

    override fun getItem(position: Int): Fragment = ImageItemFragment().apply {
        arguments = Bundle().apply { putString("ARG_IMAGE", baseUrl.url(images[position])) }
    }
}
