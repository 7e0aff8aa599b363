package model;

/**
 * The first entry of the token list: two tokens, the key of the pool links and the three pool
 * list addresses. fromCache marks a token read back from channelPref.
 */
public class TokenInfo {
    public String token;
    public String token2;
    public String key;
    public String primaryUrl;
    public String secondaryUrl;
    public String tertiaryUrl;
    public boolean fromCache = false;
}
