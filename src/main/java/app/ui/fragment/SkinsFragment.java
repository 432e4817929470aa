/*
 * A BaseFragment subclass that reports ResourceType.Skins as its resource type and adds no view
 * cache or teardown of its own.
 */
package app.ui.fragment;

import com.dordato.kawaiicraft.modelstand.ResourceType;

public final class SkinsFragment extends BaseFragment {
    public SkinsFragment() {
    }

    @Override
    public ResourceType getResourceType() {
        return ResourceType.Skins;
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
