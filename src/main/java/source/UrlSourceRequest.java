package source;

/**
 * Request parameters for a plain address.
 */
public class UrlSourceRequest extends SourceRequest {
    private final String source;

    public UrlSourceRequest(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
