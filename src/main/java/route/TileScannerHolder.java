/*
 * Mutable box for a route tile scanner, so its owner can destroy the scanner and null the
 * reference.
 */
package route;

import com.sysazo.components.map3.render.ndk.tile.NTNvRouteTileScanner;

public final class TileScannerHolder {
    public NTNvRouteTileScanner scanner;
}
