/*
 * Dexter callback for the storage permission request. When permission is granted, it shows an
 * interstitial through the activity's AdManager, and the lambda dispatches the Download navigation
 * when passed false. When permission is denied, it shows a toast asking for storage permission.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import app.ads.AdManager;
import app.util.ResourceUtilsKt;
import app.viewmodel.DownloadViewModel;
import kotlin.Unit;

public final class StoragePermissionListener implements PermissionListener {

    public final DetailActivityStand activity;

    public StoragePermissionListener(DetailActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {

        AdManager manager = activity.getAdManager();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

        manager.showInterstitial(
                /* host = */ activity,
                /* manager = */ supportFragmentManager,
                /* listener = */ activity.adDisplayListener,
                true,
                display -> {
                    // Same rule as SearchCallback: false triggers the download, while true does
                    // nothing further here.
                    if (!(Boolean) display) {
                        activity.getViewModel().dispatch(DownloadViewModel.DetailNavigation.Download.INSTANCE);
                    }
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // The text comes from the need_storage_permission string and appears as a short toast
        // pinned to the top of the screen.
        String needStoragePermission = activity.getString(R.string.need_storage_permission);
        ResourceUtilsKt.showToast(activity, needStoragePermission);
    }

    /**
     * The body is empty: this listener shows no rationale and neither continues nor cancels the
     * token.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
    }

}
