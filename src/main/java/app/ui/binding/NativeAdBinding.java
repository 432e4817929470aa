/*
 * Binds an already inflated native-ad view. bind looks up nine child views in a fixed order and
 * returns a binding holding them with the root NativeAdView. The first view not found stops the
 * search, and an exception naming its resource is thrown. DownloadBinding calls bind on its
 * optional ad sub-layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dordato.kawaiicraft.addonsmcpe.R;

public final class NativeAdBinding {

	public final NativeAdView rootView;
	public final TextView advertiser;
	public final ImageView appIcon;
	public final TextView body;
	public final Button callToAction;
	public final TextView headline;
	public final MediaView media;
	public final TextView price;
	public final RatingBar stars;
	public final TextView store;

	/**
	 * bind passes the same root NativeAdView as both rootView and adView.
	 */
	public NativeAdBinding(NativeAdView rootView, TextView advertiser, ImageView appIcon,
				TextView body, Button callToAction, NativeAdView adView, TextView headline,
				MediaView media, TextView price, RatingBar stars, TextView store) {
		this.rootView = rootView;
		this.advertiser = advertiser;
		this.appIcon = appIcon;
		this.body = body;
		this.callToAction = callToAction;
		this.headline = headline;
		this.media = media;
		this.price = price;
		this.stars = stars;
		this.store = store;
	}

	/**
	 * The root must be a NativeAdView. Its cast happens only after the first four lookups succeed,
	 * so a root of another type throws a ClassCastException at that point, not up front.
	 */
	public static NativeAdBinding bind(View root) {
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.ad_advertiser;
		TextView adAdvertiser = (TextView) root.findViewById(R.id.ad_advertiser);
		if (adAdvertiser != null) {
			missingId = R.id.ad_app_icon;
			ImageView adAppIcon = (ImageView) root.findViewById(R.id.ad_app_icon);
			if (adAppIcon != null) {
				missingId = R.id.ad_body;
				TextView adBody = (TextView) root.findViewById(R.id.ad_body);
				if (adBody != null) {
					missingId = R.id.ad_call_to_action;
					Button adCallToAction = (Button) root.findViewById(R.id.ad_call_to_action);
					if (adCallToAction != null) {
						// Cast here, not at entry, so missing advertiser, icon, body or
						// call-to-action views are reported by name before the root's type is
						// checked.
						NativeAdView adView = (NativeAdView) root;
						missingId = R.id.ad_headline;
						TextView adHeadline = (TextView) root.findViewById(R.id.ad_headline);
						if (adHeadline != null) {
							// Each successful lookup moves missingId to the next id. If ad_media
							// is absent, for example, the failure message names ad_media.
							missingId = R.id.ad_media;
							MediaView adMedia = (MediaView) root.findViewById(R.id.ad_media);
							if (adMedia != null) {
								missingId = R.id.ad_price;
								TextView adPrice = (TextView) root.findViewById(R.id.ad_price);
								if (adPrice != null) {
									missingId = R.id.ad_stars;
									RatingBar adStars = (RatingBar) root.findViewById(R.id.ad_stars);
									if (adStars != null) {
										missingId = R.id.ad_store;
										TextView adStore = (TextView) root.findViewById(R.id.ad_store);
										if (adStore != null) {
											return new NativeAdBinding(adView, adAdvertiser, adAppIcon, adBody, adCallToAction, adView, adHeadline, adMedia, adPrice, adStars, adStore);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the nine lookups returned null. getResourceName gives the full
		// package:id/entry name for the message.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
