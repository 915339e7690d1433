package app.drawable2;

import com.sysazo.local.bike.R;

/** Resource identifiers for dimensions, beside DrawableRes and StringRes. */
public final class DimenRes {
  /** Offset of the scroll cursor's distance text from the cursor point (RouteCursorLayer). */
  public static final int map_scroll_cursor_offset_x = R.dimen.map_scroll_cursor_offset_x;
  public static final int map_scroll_cursor_offset_y = R.dimen.map_scroll_cursor_offset_y;
  /** Text size of the scroll cursor's distance text. */
  public static final int map_scroll_cursor_font_size = R.dimen.map_scroll_cursor_font_size;
  /** Spacing of the pass icons along the swept path (GarageLayer). */
  public static final int map_swept_pass_display_interval = R.dimen.map_swept_pass_display_interval;

  private DimenRes() {
  }
}
