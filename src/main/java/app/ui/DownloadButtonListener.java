/*
 * Handles a tap on the download button. It asks Dexter for the write-external-storage permission,
 * lets StoragePermissionListener handle the answer, and then hides the button.
 */
package app.ui;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.dordato.kawaiicraft.view.DetailActivityStand;

public final class DownloadButtonListener implements View.OnClickListener {

    public final DetailActivityStand activity;

    public DownloadButtonListener(DetailActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Dexter.withContext(activity)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new StoragePermissionListener(activity))
                .check();

        // The button is hidden on every tap, whatever the permission answer turns out to be, and
        // nothing in this listener shows it again.
        activity.binding.downloadButton.setVisibility(View.INVISIBLE);
    }
}
