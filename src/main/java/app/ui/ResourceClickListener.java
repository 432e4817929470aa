/*
 * Click listener that starts a download. On each tap it takes the view model and activity from the
 * owning ResourceObserver and launches a DownloadJob coroutine for the owner's observed resource.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import app.viewmodel.DownloadJob;
import app.viewmodel.DownloadViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResourceClickListener implements View.OnClickListener {

    public final DetailActivityStand.ResourceObserver owner;

    public ResourceClickListener(DetailActivityStand.ResourceObserver owner, Resource resource) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DownloadViewModel viewModel = owner.getActivity().getViewModel();
        DetailActivityStand context = owner.getActivity();
        Resource resource = owner.getObserved();
        // Because the job runs in the view model's scope, it is tied to the view model's lifetime
        // rather than the activity's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DownloadJob(viewModel, resource, context, null));
    }
}
