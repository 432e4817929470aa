package app.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import app.ui.adapter.ImageSliderAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImagesObserver<T> implements Observer {

    public final DetailActivityStand activity;

    public ImagesObserver(DetailActivityStand activity) {
        this.activity = activity;
    }

    /**
     * Each emission retitles the toolbar with the resource name and replaces the slider's whole
     * image list.
     */
    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        Toolbar toolbar = this.activity.binding.toolbar;
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.tb");
        toolbar.setTitle(resource.getName());
        ImageSliderAdapter adapter = this.activity.getPagerAdapter();
        List images = resource.getImages();

        // A null image list throws here, before the old images are cleared.
        Intrinsics.checkParameterIsNotNull(images, "images");
        Intrinsics.checkParameterIsNotNull(images, "newData");
        adapter.images.clear();
        adapter.images.addAll(images);
        adapter.notifyDataSetChanged();

    }
}
