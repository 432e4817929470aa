package app.ui.resource;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public SpacingItemDecoration(int spacing) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            // Start from zero so no offset from an earlier call carries over.
            outRect.set(0, 0, 0, 0);
            // A view with no holder gives -1, so it never counts as the first item.
            RecyclerView.ViewHolder current = parent.getChildViewHolder(view);
            // Only the first item gets a top margin
            boolean isFirst = (current != null ? current.getAbsoluteAdapterPosition() : -1) == 0;
            if (isFirst) {
                outRect.top = 24;
            }
            // Every item gets 24 on left, right and bottom, and only position 0 adds a top, so
            // rows are 24 apart, not 48.
            outRect.right = 24;
            outRect.left = 24;
            outRect.bottom = 24;
        }
    }
