/*
 * A one-argument callback used after the interstitial step. On false it sends
 * ResourceEvent.Navigate to the view model of the fragment it reaches through its ItemClickLambda
 * owner, and on true it does nothing.
 */
package app.ui.fragment;

import app.viewmodel.resources.ResourceEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function1 {
    public final ItemClickLambda owner;

    public DismissCallback(ItemClickLambda itemClickLambda) {
        super(1);
        this.owner = itemClickLambda;
    }

    @Override
    public Object invoke(Object dismissed) {
        // No ad is being shown, so move on right away
        if (!(Boolean) dismissed) {
            BaseFragment baseFragment = this.owner.owner.fragment;
            baseFragment.getViewModel().onEvent(ResourceEvent.Navigate.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
