package nativead;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.tvonline.tv247.R;

/**
 * A native ad row of the football list (layout f_native_ad_unit).
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdLayout adLayout;
    public final ViewGroup adChoicesContainer;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView socialContextView;
    public final TextView sponsoredLabel;
    public final Button callToActionButton;
    public final MediaView iconView;
    public final MediaView mediaView;

    public AdViewHolder(NativeAdLayout adLayout) {
        super(adLayout);
        this.adLayout = adLayout;
        adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        titleView = adLayout.findViewById(R.id.native_ad_title);
        bodyView = adLayout.findViewById(R.id.native_ad_body);
        socialContextView = adLayout.findViewById(R.id.native_ad_social_context);
        sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        callToActionButton = adLayout.findViewById(R.id.native_ad_call_to_action);
        iconView = adLayout.findViewById(R.id.native_ad_icon);
        mediaView = adLayout.findViewById(R.id.native_ad_media);
    }
}
