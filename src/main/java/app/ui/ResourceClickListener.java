package app.ui;

import android.view.View;

import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import app.viewmodel.DownloadJob;
import app.viewmodel.DownloadViewModel;

import java.util.Objects;

public final class ResourceClickListener implements View.OnClickListener {

    public final DetailActivityStand.ResourceObserver owner;

    /**
     * The resource argument is not kept. The click reads the resource from the owner at click time
     * instead.
     */
    public ResourceClickListener(DetailActivityStand.ResourceObserver owner, Resource resource) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DownloadViewModel viewModel = owner.this$0.getViewModel();
        DetailActivityStand context = owner.this$0;
        Resource resource = owner.val$b;
        Objects.requireNonNull(viewModel);
        // Starts a DownloadJob for this view model, resource and activity.
        g.d.b.c.a.K0(e.k.b.e_2.C(viewModel), null, null,
                new DownloadJob(viewModel, resource, context, null), 3, null);
    }
}
