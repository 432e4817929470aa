package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.DualImageBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ImageItemFragment extends Fragment {

    /**
     * Set in L and read in b0, so b0 relies on L having run first.
     */
    public DualImageBinding binding;

    public ImageItemFragment() {
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        DualImageBinding binding =
                DualImageBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ResourceImageItemBinding.inflate(inflater)");
        this.binding = binding;
        // Returns leftImage. rightImage is filled later in b0.
        return binding.leftImage;

    }

    @Override
    public void N() {
        C = true;
    }

    @Override
    public void b0(View view, Bundle savedInstanceState) {


        Intrinsics.checkParameterIsNotNull(view, "view");

        String url;

        Bundle arguments = this.f_3;

        // A missing argument bundle and a missing ARG_IMAGE key both fall back to an empty url.
        if (arguments == null || (url = arguments.getString("ARG_IMAGE")) == null) {
            url = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(url, "arguments?.getString(ARG_IMAGE) ?: \"\"");


        DualImageBinding binding = this.binding;

        g.c.a.i_2 requestManager = g.c.a.b.c(i()).g(this);
        Objects.requireNonNull(requestManager);
        // The url is loaded into rightImage.
        g.c.a.q.a request = new g.c.a.h_2(requestManager.a_4, requestManager, Drawable.class, requestManager.b)
                .C(url);
        Objects.requireNonNull(request);
        ((g.c.a.h_2) request.s(g.c.a.m.w.c.l_2.c, new g.c.a.m.w.c.i_2()))
                .B(binding.rightImage);


    }

}
