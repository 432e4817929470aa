package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.karumi.dexter.Dexter;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadButtonListener implements View.OnClickListener {

    public final DetailActivityStand activity;

    public DownloadButtonListener(DetailActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Dexter.withContext((Context) activity)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new StoragePermissionListener(activity))
                .check();

        // The permission check answers asynchronously, so the button is hidden at once whatever
        // the outcome. This listener never shows it again.
        Button downloadButton = activity.binding.downloadButton;
        Intrinsics.checkExpressionValueIsNotNull(downloadButton, "binding.btnDownload");
        downloadButton.setVisibility(View.INVISIBLE);
    }
}
