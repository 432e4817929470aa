/*
 * A RecyclerView holder rooted at a ResourceItemBinding's root view, which keeps that binding and
 * a BaseUrlWrapper in public fields.
 */
package app.ui.resource;

import androidx.recyclerview.widget.RecyclerView;

import app.data.BaseUrlWrapper;
import app.ui.binding.ResourceItemBinding;

public final class BaseUrlViewHolder extends RecyclerView.ViewHolder {
    public final ResourceItemBinding binding;

    public final BaseUrlWrapper baseUrlWrapper;

    public BaseUrlViewHolder(ResourceItemBinding binding, BaseUrlWrapper baseUrlWrapper) {
        super(binding.getRoot());

        this.binding = binding;
        this.baseUrlWrapper = baseUrlWrapper;
    }
}
