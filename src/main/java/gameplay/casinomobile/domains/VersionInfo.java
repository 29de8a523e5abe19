package gameplay.casinomobile.domains;

/** The newest version the version service offers, read from its VERSION setting. */
public class VersionInfo {
    public int version;
    public String versionName;
}
