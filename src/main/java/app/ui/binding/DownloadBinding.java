/*
 * Concrete binding for the item detail layout. It maps 18 view slots, observes the view model's
 * resource LiveData in local slot 0, and writes the resource description into the progress text.
 * Three paths share dirtyFlags, which is guarded by synchronized(this): the constructor sets bit
 * 4, setViewModel sets bit 2, and a LiveData change sets bit 1 through onFieldChange. Each path
 * then leads to executeBindings. That method takes and clears the flags, re-targets the observer
 * if the LiveData differs, and sets the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.mopub.mobileads.MoPubView;
import com.rd.PageIndicatorView;
import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.Resource;

import app.viewmodel.DownloadViewModel;

/**
 * Dirty bits: 1 means the resource LiveData changed, 2 means the view model was replaced, and 4
 * means the initial full bind. executeBindings() acts when any bit in mask 7 is set.
 */
public class DownloadBinding extends DetailBinding {
    /**
     * Maps view ids to their index in the bindings array built by mapBindings. Slots 0 to 3 have
     * no entry here, yet the constructor reads them from the same array.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public final ConstraintLayout root;

    /**
     * Bitmask described in the class comment. Every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {

        VIEW_INDEXES.put(R.id.tb, 4);
        VIEW_INDEXES.put(R.id.tv_download_progress_in_size, 5);
        VIEW_INDEXES.put(R.id.pb_download, 6);
        VIEW_INDEXES.put(R.id.btn_cancel_download, 7);
        VIEW_INDEXES.put(R.id.download_line, 8);
        VIEW_INDEXES.put(R.id.group_download_progress, 9);
        VIEW_INDEXES.put(R.id.item_image, 10);
        VIEW_INDEXES.put(R.id.pageIndicatorView, 11);
        VIEW_INDEXES.put(R.id.sv_content, 12);
        VIEW_INDEXES.put(R.id.btn_download, 13);
        VIEW_INDEXES.put(R.id.btn_open, 14);
        VIEW_INDEXES.put(R.id.item_card, 15);
        VIEW_INDEXES.put(R.id.banner_mopub, 16);
        VIEW_INDEXES.put(R.id.btn_barrier, 17);
    }

    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the length of the bindings array, which covers indexes 0 through 17, the highest
        // slot mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, VIEW_INDEXES));
    }

    private DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the resource LiveData. Key slots
        // are 1 for the banner frame, 2 for the progress text, 13 and 14 for the download and open
        // buttons, 10 for the pager and 4 for the toolbar.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[1],
                (MoPubView) bindings[16],
                (Barrier) bindings[17],
                (ImageView) bindings[7],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[14],
                (View) bindings[8],
                (Group) bindings[9],
                (CardView) bindings[15],
                (TextView) bindings[2],
                (ViewPager) bindings[10],
                (PageIndicatorView) bindings[11],
                (ProgressBar) bindings[6],
                (ScrollView) bindings[12],
                (Toolbar) bindings[4],
                (TextView) bindings[5]);
        // All bits are set only for the length of the constructor. They are replaced by 4, the
        // initial-bind bit, before the first rebind is requested.
        this.dirtyFlags = -1L;
        this.bannerFrame.setTag(null);
        this.progressText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The ad sub-layout in slot 3 is optional. When present, NativeAdBinding.bind requires all
        // nine of its ad views and throws if any is missing.
        if (bindings[3] != null) {
            NativeAdBinding.bind((View) bindings[3]);
        }
        // Tags the root with this binding so the binding can be retrieved later from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsBefore;
        synchronized (this) {
            // The snapshot and reset happen together under the lock. Any change that arrives while
            // binding runs sets new bits for the next pass instead of being lost.
            dirtyFlagsBefore = dirtyFlags;
            dirtyFlags = 0L;
        }

        DownloadViewModel viewModel = this.viewModel;
        // Any of the three bits triggers work. For example, a fresh binding given a model has
        // 4|2=6, and 6&7 is nonzero.
        long dirty = dirtyFlagsBefore & 7L;
        String desc = null;
        if (dirty != 0L) {
            LiveData<Resource> mutableLiveData;
            // With no view model, the LiveData is null, so the slot-0 observer is unregistered and
            // the text below is set to null.
            if (viewModel != null) {
                mutableLiveData = viewModel.resource;
            } else {
                mutableLiveData = null;
            }

            // Observe the view model's resource, replacing a listener bound to another LiveData
            mInLiveDataRegisterObserver = true;
            try {
                ViewDataBinding.CreateWeakListener listenerCreator = ViewDataBinding.CREATE_LIVE_DATA_LISTENER;
                if (mutableLiveData == null) {
                    ViewDataBinding.WeakListener listener = this.mLocalFieldObservers[0];
                    if (listener != null) {
                        listener.unregister();
                    }
                } else {
                    ViewDataBinding.WeakListener[] listeners = this.mLocalFieldObservers;
                    ViewDataBinding.WeakListener listener = listeners[0];
                    // Three cases are handled. With no observer yet, one is registered. If the
                    // observer follows another LiveData, it is unregistered and replaced. If it
                    // already follows this same object, it is left alone so no duplicate observer
                    // is added.
                    if (listener == null) {
                        updateRegistration(0, mutableLiveData, listenerCreator);
                    } else if (listener.getTarget() != mutableLiveData) {
                        ViewDataBinding.WeakListener current = listeners[0];
                        if (current != null) {
                            current.unregister();
                        }
                        updateRegistration(0, mutableLiveData, listenerCreator);
                    }
                }
            } finally {
                // Reset in finally so the flag cannot stay true if registration throws.
                mInLiveDataRegisterObserver = false;
            }

            // getValue is null until the LiveData holds a value, and in that case the progress
            // text is cleared.
            Resource res = mutableLiveData != null ? mutableLiveData.getValue() : null;
            if (res != null) {
                desc = res.getDesc();
            }
        }


        if (dirty != 0L) {
            // Written on every dirty pass, including the initial one, so the text always reflects
            // the latest snapshot.
            TextViewBindingAdapter.setText(this.progressText, desc);
        }

    }

    @Override
    public void setViewModel(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings() pass re-check which LiveData slot 0 follows.
            this.dirtyFlags |= 2L;
        }

        // Reports property id 2 to registered property-change callbacks.
        notifyPropertyChanged(2);

        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the LiveData registered in executeBindings(), is observed; any other id reports
        // false.
        switch (localFieldId) {
            case 0:
                // Only local field 0, the resource LiveData, is registered, so only that id is
                // routed to a handler.
                return this.onChangeViewModelResource((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelResource(LiveData<Resource> viewModelResource, int fieldId) {
        // A fieldId of 0 sets bit 1 and returns true, which makes ViewDataBinding schedule a
        // rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or LiveData change.
            return this.dirtyFlags != 0L;
        }
    }
}
