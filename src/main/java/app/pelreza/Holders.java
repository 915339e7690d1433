/*
 * Holds one shared HighwayNaviParams instance, created when the class loads.
 */
package app.pelreza;

public abstract class Holders {
    public static final HighwayNaviParams defaults = new HighwayNaviParams();
}
