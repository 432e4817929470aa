/*
 * A BaseFragment subclass that reports ResourceType.Textures as its resource type and adds no view
 * cache or teardown of its own.
 */
package app.ui.fragment;

import com.dordato.kawaiicraft.modelstand.ResourceType;

public final class TexturesFragment extends BaseFragment {
    public TexturesFragment() {
    }

    @Override
    public ResourceType getResourceType() {
        return ResourceType.Textures;
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
