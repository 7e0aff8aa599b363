package model;

/**
 * One pool link: the channel name ("Kenh") and its decrypted url.
 */
public class LinkEntry {
    public String name;
    public String url;
}
