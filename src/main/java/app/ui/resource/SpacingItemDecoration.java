package app.ui.resource;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Start from zero so no offset from an earlier call carries over.
            outRect.set(0, 0, 0, 0);
            // A view with no holder gives -1, so it never counts as the first item.
            RecyclerView.ViewHolder current = parent.getChildViewHolder(view);
            // Only the first item gets a top margin
            boolean isFirst = (current != null ? current.getAbsoluteAdapterPosition() : -1) == 0;
            if (isFirst) {
                outRect.top = spacing;
            }
            // Every item gets the spacing on left, right and bottom, and only position 0 adds a top,
            // so rows are one spacing apart, not two.
            outRect.right = spacing;
            outRect.left = spacing;
            outRect.bottom = spacing;
        }
    }
