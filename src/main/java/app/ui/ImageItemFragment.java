package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.DualImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ImageItemFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated, which relies on onCreateView having run first.
     */
    public DualImageBinding binding;

    public ImageItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        DualImageBinding binding =
                DualImageBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ResourceImageItemBinding.inflate(inflater)");
        this.binding = binding;
        // Returns leftImage. rightImage is filled later in onViewCreated.
        return binding.leftImage;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        Intrinsics.checkParameterIsNotNull(view, "view");

        String url;

        Bundle arguments = getArguments();

        // A missing argument bundle and a missing ARG_IMAGE key both fall back to an empty url.
        if (arguments == null || (url = arguments.getString("ARG_IMAGE")) == null) {
            url = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(url, "arguments?.getString(ARG_IMAGE) ?: \"\"");


        DualImageBinding binding = this.binding;

        RequestManager requestManager = Glide.with(this);
        Objects.requireNonNull(requestManager);
        // The url is loaded into rightImage.
        RequestBuilder<Drawable> request = requestManager.load(url);
        Objects.requireNonNull(request);
        request.centerInside()
                .into(binding.rightImage);


    }

}
