/*
 * A RecyclerView holder whose item view is the primary frame of a DualFrameBinding, and which
 * keeps the AdManager, the context and the whole binding in public fields.
 */
package app.ui.resource;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.binding.DualFrameBinding;

public final class AdsViewHolder extends RecyclerView.ViewHolder {
    public final AdManager adManager;
    public final Context context;
    public final DualFrameBinding binding;

    public AdsViewHolder(AdManager adManager, Context context, DualFrameBinding dualFrameBinding) {
        super(dualFrameBinding.primaryFrame);

        this.adManager = adManager;
        this.context = context;
        this.binding = dualFrameBinding;

    }
}
