// Stand-in for Glide (not served by any registry here): entry point handing out request managers.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;

public class Glide {
    public static RequestManager with(Context context) { return new RequestManager(); }
    /**
     * Not tied to the fragment's lifecycle here, unlike Glide.
     */
    public static RequestManager with(Fragment fragment) { return with(fragment.requireContext()); }
    public static RequestManager with(View view) { return with(view.getContext()); }
}
