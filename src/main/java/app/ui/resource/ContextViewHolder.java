/*
 * A RecyclerView holder rooted at a LinearRootBinding's root view, which keeps only the Context
 * and not the binding itself.
 */
package app.ui.resource;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearRootBinding;

public final class ContextViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public ContextViewHolder(Context context, LinearRootBinding binding) {

        super(binding.root);
        this.context = context;
    }
}
