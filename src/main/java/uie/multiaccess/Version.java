/*
 * Holds the library version string and its numeric major, minor and build parts.
 */
package uie.multiaccess;

public class Version {
    public static final String VERSION = "adk_a-2.1.65.88";
    public static final int VERSION_MAJOR = 2;
    public static final int VERSION_MINOR = 1;
    public static final int VERSION_BUILD = 0;
}
