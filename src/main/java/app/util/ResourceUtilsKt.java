/*
 * Static helpers shared by the UI: short top-aligned toasts for activities and fragments,
 * Boolean-to-visibility mapping, and file-extension lookup. It also converts a RawResourceDto to a
 * Resource and a Resource to ResourceProperties, and exposes two extension arrays as constants.
 */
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

    public static final String[] ADDON_EXTENSIONS = {"mcpack", "modpkg", "mcaddon", "mcworld"};

    public static final String[] ARCHIVE_EXTENSIONS = {"zip", "rar"};


    public static final void showToast(Activity activity, String text) {
        // The toast is pinned to the top edge with no offset.
        Toast toast = Toast.makeText(/* context = */ activity, /* text = */ text, /* duration = */ Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final void showToast(Fragment fragment, String text) {
        // requireContext throws if the fragment is not attached, so this overload only works for
        // attached fragments.
        Toast toast = Toast.makeText(/* context = */ fragment.requireContext(), /* text = */ text, /* duration = */ Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }


    public static final int toVisibility(Boolean value) {
        // Only TRUE gives View.VISIBLE. False and null both give View.GONE.
        return Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
    }

    public static final String getClassTag(Object obj) {
        // Uses the simple name only, without the package, so two classes that share a simple name
        // share a tag.
        return obj.getClass().getSimpleName();
    }

    public static final String getFileExtension(Resource resource) {
        // Uses only the first file: it splits the name on every dot and takes the last piece, so
        // "pack.v2.mcaddon" gives "mcaddon". A name with no dot comes back whole, and an empty
        // files list throws.
        List<String> extensions = StringsKt.split(resource.getFiles().get(0),
                new String[]{"."}, false, 0);
        return CollectionsKt.last(extensions);
    }

    public static final void setVisibilityThen(View view, boolean loading, Function0<Unit> after) {
        // A null view is skipped, but the callback still runs whenever loading is true.
        if (view != null) {
            view.setVisibility(ResourceUtilsKt.toVisibility(loading));
        }
        if (loading) {
            after.invoke();
        }
    }

    public static final Resource toResource(RawResourceDto dto) {
        return new Resource(dto.getImages(),
                dto.getUpdatedAt(),
                dto.getUserId(),
                dto.getRewarded(),
                dto.getName(),
                dto.getFiles(),
                dto.getCreatedAt(),
                dto.getId(),
                dto.getCategory(),
                dto.getVersion(),
                dto.getDesc());
    }

    public static final ResourceProperties toResourceProperty(Resource resource) {
        // The two trailing false values are fixed here rather than copied from the resource.
        return new ResourceProperties(resource.getId(),
                resource.getCategory(),
                resource.getRewarded(),
                false,
                false);
    }

}
