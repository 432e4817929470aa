/*
 * Opens DetailActivityStand for resources from page 1 of the add-ons list, then drives downloads
 * through the shadowed DownloadManager and completion broadcasts. download() grants storage
 * permission, clicks, waits for the started toast and returns the id from the view model's event.
 * complete() sends the system completion broadcast for an id. Each test then checks views, started
 * intents or repository flags.
 */
package com.dordato.kawaiicraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.ResourceType;
import com.dordato.kawaiicraft.view.DetailActivityStand;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.data.ApiClient;
import app.data.ResourceRepository;
import app.util.ResourceUtilsKt;
import app.viewmodel.DownloadViewModel;

/** The detail screen: what it shows, the download, opening or installing the file, sharing. */
public class DetailTest extends ServerTest {

    DetailActivityStand open(int index) {
        // The row comes straight from ApiClient and is converted to a Resource, the Serializable
        // type that the intent carries.
        Intent intent = DetailActivityStand.Companion.newIntent(app, ResourceUtilsKt.toResource(
                KoinJavaComponent.<ApiClient>get(ApiClient.class).resources(ResourceType.AddOns, 1).get(index)));
        DetailActivityStand detail = Robolectric.buildActivity(DetailActivityStand.class, intent).setup().get();
        await(() -> true);
        return detail;
    }

    long download(DetailActivityStand detail) {
        // The grant must come before the click; without it the screen only shows the permission
        // toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.binding.downloadButton.performClick();
        await(() -> "Download started".equals(ShadowToast.getTextOfLatestToast()));
        // The latest download event must be Started at this point; any other type would make the
        // cast throw.
        return ((DownloadViewModel.DownloadEvent.Started) detail.getViewModel().getDownloadEvent().getValue().content).getDownloadId();
    }

    void complete(long id) {
        // The broadcast carries the id, and the screen reacts only when it matches its own
        // download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> true);
    }

    @Test
    public void downloadTheAddOnThenInstallIt() {
        DetailActivityStand detail = open(0);
        assertEquals("Castle Guards", detail.binding.toolbar.getTitle());
        assertEquals(2, detail.binding.pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.binding.downloadButton.getVisibility());
        assertEquals(View.GONE, detail.binding.openButton.getVisibility());
        long id = download(detail);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        // The request URL ends in the resource's file name, and the destination is the external
        // cache dir with that same name.
        assertTrue(shadowOf(request).getUri().toString().endsWith("/files/a1.mcaddon"));
        assertEquals(app.getExternalCacheDir() + "/a1.mcaddon", shadowOf(request).getDestination().getPath());
        complete(id);
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.binding.openButton.getVisibility());
        // After the add-on's download completes, the open button reads "Install".
        assertEquals("Install", detail.binding.openButton.getText().toString());
        detail.binding.openButton.performClick();
        await(() -> true);
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A content URI: the provider authority, a "root" segment, then the file's absolute path.
        assertEquals("content://com.dordato.kawaiicraft.addonsmcpe.provider/root" + app.getExternalCacheDir() + "/a1.mcaddon",
                install.getData().toString());
        // The read grant lets the receiving app open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The repository keeps the downloaded flag for this id after the install.
        assertTrue(KoinJavaComponent.<ResourceRepository>get(ResourceRepository.class).isDownloaded("a1"));
    }

    @Test
    public void deniedPermissionOnlyTellsWhy() {
        DetailActivityStand detail = open(0);
        // No native ad was queued in this test, so the banner frame has no child.
        assertEquals(0, detail.binding.bannerFrame.getChildCount());
        detail.binding.downloadButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.need_storage_permission), ShadowToast.getTextOfLatestToast());
        // A request count of zero confirms that no download was queued after the refusal.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void backIsRefusedWhileDownloadingAndOtherDownloadsAreIgnored() {
        DetailActivityStand detail = open(0);
        long id = download(detail);
        // An id that is not this screen's download leaves it downloading, so back is refused with
        // the leave toast and the open button stays hidden.
        complete(id + 1);
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        assertEquals(app.getString(R.string.leave), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.binding.openButton.getVisibility());
        // The matching id ends the download, after which back finishes the screen.
        complete(id);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void downloadedArchiveOpensTheDownloadFolder() {
        // a3 is marked before the screen opens, so it starts in the downloaded state, showing only
        // the open button.
        KoinJavaComponent.<ResourceRepository>get(ResourceRepository.class).markDownloaded("a3");
        DetailActivityStand detail = open(2);
        assertEquals(View.GONE, detail.binding.downloadButton.getVisibility());
        assertEquals(app.getString(R.string.open_download_dir), detail.binding.openButton.getText().toString());
        detail.binding.openButton.performClick();
        await(() -> true);
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void descriptionFollowsTheViewModelAndShareSendsTheResource() {
        // Queued before opening, so the ad load on the detail screen gets this ad.
        AdLoader.nextAd = new NativeAd("Headline", "Body", "Install", "Advertiser");
        DetailActivityStand detail = open(0);
        assertEquals("Headline", ((NativeAdView) detail.binding.bannerFrame.getChildAt(0)).getNativeAd().getHeadline());
        assertEquals("Adds friendly guards that patrol your castle walls.", detail.binding.progressText.getText().toString());
        // Setting the resource LiveData directly updates the description and title, which shows
        // that those views observe it.
        detail.getViewModel().resource.setValue(ResourceUtilsKt.toResource(
                KoinJavaComponent.<ApiClient>get(ApiClient.class).resources(ResourceType.AddOns, 1).get(1)));
        assertEquals("Craft a carpet that carries you across the sky.", detail.binding.progressText.getText().toString());
        assertEquals("Flying Carpets", detail.binding.toolbar.getTitle());
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        // Share goes through a chooser, and the chooser intent holds the send intent in
        // EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Flying Carpets"));
    }
}
