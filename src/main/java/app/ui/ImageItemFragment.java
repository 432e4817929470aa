/*
 * Fragment that shows one image whose URL comes from the "ARG_IMAGE" argument. onCreateView
 * inflates a DualImageBinding and returns its leftImage view, then onViewCreated has Glide load
 * the URL, centered inside, into rightImage.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.DualImageBinding;
import com.bumptech.glide.Glide;

public final class ImageItemFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated, which relies on onCreateView having run first.
     */
    public DualImageBinding binding;

    /**
     * Empty public constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public ImageItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DualImageBinding.inflate(inflater);
        // Returns leftImage. rightImage is filled later in onViewCreated.
        return binding.leftImage;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String url;

        Bundle arguments = getArguments();

        // A missing arguments bundle and a missing key both fall back to an empty URL, so Glide is
        // still called and never gets null.
        if (arguments == null || (url = arguments.getString("ARG_IMAGE")) == null) {
            url = "";
        }
        Glide.with(this).load(url).centerInside()
                .into(binding.rightImage);


    }

}
