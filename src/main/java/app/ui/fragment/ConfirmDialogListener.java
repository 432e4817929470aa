/*
 * Handles a dialog's button click by showing a rewarded ad through the fragment's AdManager,
 * passing the fragment's activity and child fragment manager. showRewardedAd receives a
 * two-argument callback. It treats the first Boolean as whether the reward was earned and the
 * second as whether showing failed. An earned reward goes to BaseFragment.onRewardEarned, a
 * failure without a reward shows the something_happened toast, and neither flag set does nothing.
 */
package app.ui.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.util.ResourceUtilsKt;

import com.dordato.kawaiicraft.addonsmcpe.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final BaseFragment fragment;

    public ConfirmDialogListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AdManager adManager = BaseFragment.getAdManager(this.fragment);
        FragmentActivity requireActivity = this.fragment.requireActivity();
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();

        final class ResultCallback extends Lambda implements Function2 {
            public ResultCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object rewardedArg, Object failedArg) {
                boolean rewarded = ((Boolean) rewardedArg).booleanValue();
                boolean isFailed = ((Boolean) failedArg).booleanValue();
                // The reward check comes first, so when both flags are true the reward still
                // counts and no toast is shown.
                if (rewarded) {
                    BaseFragment.onRewardEarned(ConfirmDialogListener.this.fragment);
                } else if (isFailed) {
                    Fragment fragment = ConfirmDialogListener.this.fragment;
                    String message = fragment.getString(R.string.something_happened);
                    ResourceUtilsKt.showToast(fragment, message);
                }
                return Unit.INSTANCE;
            }
        }

        adManager.showRewardedAd(requireActivity, fragmentManager, new ResultCallback());
    }
}
