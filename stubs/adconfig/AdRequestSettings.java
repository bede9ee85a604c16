// Stand-in for the ads SDK (not rebuilt here): the request configuration. -1 means a tag is unset.
package adconfig;

public final class AdRequestSettings {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
