/*
 * A BaseFragment subclass that reports ResourceType.Maps as its resource type and adds no view
 * cache or teardown of its own.
 */
package app.ui.fragment;

import com.dordato.kawaiicraft.modelstand.ResourceType;

public final class MapsFragment extends BaseFragment {
    public MapsFragment() {
    }

    @Override
    public ResourceType getResourceType() {
        return ResourceType.Maps;
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
