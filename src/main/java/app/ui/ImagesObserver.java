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

    public ImagesObserver(DetailActivityStand it) {
        this.activity = it;
    }

    /**
     * Each emission retitles the toolbar with the resource name and replaces the slider's whole
     * image list.
     */
    @Override
    public void onChanged(Object resource) {
        Resource resource1 = (Resource) resource;
        Toolbar toolbar = this.activity.binding.toolbar;
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.tb");
        toolbar.setTitle(resource1.getName());
        ImageSliderAdapter it = this.activity.getPagerAdapter();
        List _images = resource1.getImages();

        // A null image list throws here, before the old images are cleared.
        Intrinsics.checkParameterIsNotNull(_images, "_images");
        Intrinsics.checkParameterIsNotNull(_images, "newData");
        it.images.clear();
        it.images.addAll(_images);
        it.notifyDataSetChanged();

    }
}
