/*
 * Inflates the small native-ad layout and keeps its root NativeAdView along with five child views.
 * The views are looked up in a fixed order: advertiser, app icon, body, call to action, then
 * headline. The first one not found stops the process, and an exception naming that view's
 * resource is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dordato.kawaiicraft.addonsmcpe.R;

public final class AdSmallBinding {
    public final NativeAdView adView;
    public final TextView advertiser;
    public final ImageView appIcon;
    public final TextView body;
    public final Button callToAction;
    public final TextView headline;

    public AdSmallBinding(NativeAdView rootView,
                          TextView adAdvertiser,
                          ImageView adAppIcon,
                          TextView adBody,
                          Button adCallToAction,
                          TextView adHeadline) {
        this.adView = rootView;
        this.advertiser = adAdvertiser;
        this.appIcon = adAppIcon;
        this.body = adBody;
        this.callToAction = adCallToAction;
        this.headline = adHeadline;
    }

    /**
     * The layout is inflated with no parent, so the caller must add the returned root to a
     * container. The root must be a NativeAdView, or the cast in the constructor call throws.
     */
    public static AdSmallBinding inflate(LayoutInflater inflater) {
        // A false value with a null parent means the view is created detached and its layout
        // params are not taken from any parent.
        boolean attachToParent = false;
        View root = inflater.inflate(R.layout.ad_unified_small, null, attachToParent);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.ad_advertiser;
        TextView adAdvertiser = (TextView) root.findViewById(R.id.ad_advertiser);
        if (adAdvertiser != null) {
            // missingId is moved forward before each lookup, so on failure it names the exact view
            // that returned null. For example, if the body is absent, the loop stops with
            // missingId equal to R.id.ad_body.
            missingId = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) root.findViewById(R.id.ad_app_icon);
            if (adAppIcon != null) {
                missingId = R.id.ad_body;
                TextView adBody = (TextView) root.findViewById(R.id.ad_body);
                if (adBody != null) {
                    missingId = R.id.ad_call_to_action;
                    Button adCallToAction = (Button) root.findViewById(R.id.ad_call_to_action);
                    if (adCallToAction != null) {
                        missingId = R.id.ad_headline;
                        TextView adHeadline = (TextView) root.findViewById(R.id.ad_headline);
                        if (adHeadline != null) {
                            return new AdSmallBinding((NativeAdView) root, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. getResourceName turns the
        // numeric id into a full name of the form package:id/entry.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
