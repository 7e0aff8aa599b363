package source;

import com.brinotra.tvonline.model.NameValue;

import java.util.List;

/**
 * A host's header config: the headers sent with its pages and with its streams.
 */
public class ChannelExtras {
    public String host;
    public List<NameValue> headers;
    public List<NameValue> streamHeaders;
}
