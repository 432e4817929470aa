package app.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dordato.kawaiicraft.modelstand.RawResourceDto;
import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.modelstand.ResourceProperties;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ResourceUtilsKt {

    /**
     * Extensions are listed without the leading dot.
     */
    public static final String[] ADDON_EXTENSIONS = {"mcpack", "modpkg", "mcaddon", "mcworld"};

    public static final String[] ARCHIVE_EXTENSIONS = {"zip", "rar"};


    public static final void showToast(Activity $this$showToast, String text) {
        // Duration 0 is Toast.LENGTH_SHORT. The toast is pinned to the top edge with no offset.
        Toast toast = Toast.makeText(/* context = */ $this$showToast, /* text = */ text, /* duration = */ 0);
        int xOffset = 0;
        toast.setGravity(Gravity.TOP, xOffset, 0);
        toast.show();
    }

    public static final void showToast(Fragment $this$showToast, String text) {
        Toast toast = Toast.makeText(/* context = */ $this$showToast.requireContext(), /* text = */ text, /* duration = */ 0);
        int xOffset = 0;
        toast.setGravity(Gravity.TOP, xOffset, 0);
        toast.show();
    }


    public static final int toVisibility(Boolean $this$asInt) {
        // Only TRUE gives 0 (View.VISIBLE). False and null both give 8 (View.GONE).
        return $this$asInt != null && Boolean.valueOf($this$asInt).equals(Boolean.TRUE) ? 0 : 8;
    }

    public static final String getClassTag(Object $this$classTag) {
        return $this$classTag.getClass().getSimpleName();
    }

    /**
     * Only the first entry of getFiles() is used, so an empty file list throws.
     */
    public static final String getFileExtension(Resource $this$fileExtension) {
        List extensions = StringsKt.split((CharSequence) $this$fileExtension.getFiles().get(0),
                new String[]{"."}, false, 0);
        return (String) CollectionsKt.last(extensions);
    }

    public static final void setVisibilityThen(View $this$setVisibilityThen, boolean loading, Function0<Unit> after) {
        // A null view is skipped, but after still runs when loading is true.
        if ($this$setVisibilityThen != null) {
            $this$setVisibilityThen.setVisibility(ResourceUtilsKt.toVisibility(loading));
        }
        if (loading) {
            after.invoke();
        }
    }

    /**
     * Arguments follow the Resource constructor order. Swapping two getters of the same type would
     * still compile and silently mix up the fields.
     */
    public static final Resource toResource(RawResourceDto $this$toResource) {
        return new Resource($this$toResource.getImages(),
                $this$toResource.getUpdatedAt(),
                $this$toResource.getUserId(),
                $this$toResource.getRewarded(),
                $this$toResource.getName(),
                $this$toResource.getFiles(),
                $this$toResource.getCreatedAt(),
                $this$toResource.getId(),
                $this$toResource.getCategory(),
                $this$toResource.getVersion(),
                $this$toResource.getDesc());
    }

    public static final ResourceProperties toResourceProperty(Resource $this$resourceProperty) {
        return new ResourceProperties($this$resourceProperty.getId(),
                $this$resourceProperty.getCategory(),
                $this$resourceProperty.getRewarded(),
                false,
                false);
    }

}
