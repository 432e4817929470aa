/*
 * LiveData observer for the detail screen. Each emitted Resource sets the toolbar title to its
 * name and replaces the slider adapter's image list with the resource's images, then redraws the
 * adapter.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import app.ui.adapter.ImageSliderAdapter;

import java.util.List;

public final class ImagesObserver implements Observer {

    public final DetailActivityStand activity;

    public ImagesObserver(DetailActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        this.activity.binding.toolbar.setTitle(resource.getName());
        ImageSliderAdapter adapter = this.activity.getPagerAdapter();
        List images = resource.getImages();
        // Clearing before adding leaves the adapter holding only the new images, rather than
        // appending them to the previous ones.
        adapter.images.clear();
        adapter.images.addAll(images);
        adapter.notifyDataSetChanged();

    }
}
