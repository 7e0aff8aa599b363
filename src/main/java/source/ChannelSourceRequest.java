package source;

import com.brinotra.tvonline.model.ChannelLink;

/**
 * Request parameters for a channel's link.
 */
public class ChannelSourceRequest extends SourceRequest {
    public final ChannelLink link;

    public ChannelSourceRequest(ChannelLink link) {
        this.link = link;
    }
}
