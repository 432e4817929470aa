/*
 * A coroutine body that opens a downloaded resource. If the resource's file extension is in
 * ADDON_EXTENSIONS, it sends a VIEW intent for the file that downloadedFile names, shared as a
 * FileProvider content URI. Otherwise it opens the system's downloads list. It returns Unit
 * without suspending.
 */
package app.viewmodel;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.dordato.kawaiicraft.modelstand.Resource;

import app.util.ProviderInfo;
import app.util.ResourceUtilsKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The open button's work: an add-on file goes to the app that installs it, through this app's FileProvider; any other
 * file (an archive) opens the download folder.
 */
public final class DownloadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final DownloadViewModel viewModel;
    public final Resource resource;
    public final Context context;

    public DownloadJob(DownloadViewModel viewModel, Resource resource, Context context, Continuation<? super DownloadJob> continuation) {
        this.viewModel = viewModel;
        this.resource = resource;
        this.context = context;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Intent intent;
        // Only the resource's file extension decides which branch runs.
        if (ArraysKt.contains(ResourceUtilsKt.ADDON_EXTENSIONS, ResourceUtilsKt.getFileExtension(resource))) {
            intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, new ProviderInfo(context).authority,
                            viewModel.downloadedFile(resource)), "application/octet-stream")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // No file is passed here; the user finds it in the downloads list.
            intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        }
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
