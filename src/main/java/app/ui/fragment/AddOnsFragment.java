/*
 * A BaseFragment subclass that reports ResourceType.AddOns as its resource type and adds no view
 * cache or teardown of its own.
 */
package app.ui.fragment;

import com.dordato.kawaiicraft.modelstand.ResourceType;

public final class AddOnsFragment extends BaseFragment {
    public AddOnsFragment()
    {
    }
    @Override
    public ResourceType getResourceType() {
        return ResourceType.AddOns;
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
