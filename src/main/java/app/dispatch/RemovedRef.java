/*
 * Wraps a SegmentNode as a marker value whose toString prints the node inside Removed[...].
 */
package app.dispatch;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedRef {
   @JvmField
   @NotNull
   public final SegmentNode node;

   public RemovedRef(@NotNull SegmentNode node) {
      this.node = node;
   }

   @Override
   @NotNull
   public final String toString() {
      return "Removed[" + this.node + "]";
   }
}
