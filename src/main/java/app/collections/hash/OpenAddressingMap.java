/*
 * Maps int keys to int values in an open-addressing table. One control byte per slot, read eight
 * at a time as a long, guides probing, while parallel keys and values arrays hold the entries.
 * insert splits a hash into a probe start and a 7-bit tag, looks for a byte equal to the tag whose
 * key matches, and otherwise claims the first empty or deleted slot that findIndex reports. When
 * growthLeft is spent, insert either rebuilds the control bytes in place or moves everything into
 * a larger table through allocate. clear resets the control bytes and keeps the capacity.
 */
package app.collections.hash;

import com.sysazo.components.map3.render.manager.roadsidetree.MultiplyExchangeJsonAdapter;

import kotlin.collections.ArraysKt;

public final class OpenAddressingMap extends FeatureCourseRouteSearchMapper {
   /**
    * The number of slots insert may still claim before it must rehash or grow, computed as
    * capacityToMaxLoad(mask) minus size. It drops only when an insert takes a slot whose control
    * byte is 128.
    */
   public int growthLeft;

   public OpenAddressingMap() {
      this.control = HashTables.EMPTY_GROUPS;
      this.keys = this.values = CacheMode.EMPTY_INTS;
      // growCapacity(6) is 6, which allocate rounds to a mask of 7: a two-word control array,
      // seven key and value slots, and growthLeft 6.
      this.allocate(HashTables.growCapacity(6));
   }

   public final void clear() {
      this.size = 0;
      long[] control = this.control;
      // The shared EMPTY_GROUPS array is left untouched here. Only a table's own control array has
      // its bytes reset and 255 rewritten at byte index mask.
      if (control != HashTables.EMPTY_GROUPS) {
         ArraysKt.x(control, -9187201950435737472L);
         // Write the sentinel byte after the last slot.
         long[] groups = this.control;
         int mask = this.mask;
         int groupIndex = mask >> 3;
         long word = groups[groupIndex];
         long sentinel = 255L << ((mask & 7) << 3);
         groups[groupIndex] = word & ~sentinel | sentinel;
      }

      // With size now 0, this is the full max load, such as 14 for mask 15.
      this.growthLeft = HashTables.capacityToMaxLoad(this.mask) - this.size;
   }

   /**
    * Walks the probe sequence from hash & mask and returns the first slot the available test
    * flags. Callers pass h1, the mixed hash shifted right by 7. The loop runs until some group
    * holds such a byte.
    */
   public final int findIndex(int hash) {
      int mask = this.mask;
      int index = hash & mask;
      int step = 0;

      while (true) {
         long[] control = this.control;
         int groupIndex = index >> 3;
         int shift = (index & 7) << 3;
         long low = control[groupIndex] >>> shift;
         // The group is the eight bytes starting at index, joined from two words. -(long) shift >>
         // 63 is zero when shift is 0, because a Java shift by 64 moves nothing and the whole next
         // word would otherwise be ORed in. For index 5, word 0 supplies bytes 5 to 7 and the next
         // word supplies bytes 8 to 12.
         long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
         // Slots that are empty or deleted.
         long available = group & ~group << 7 & 0x8080808080808080L;
         if (available != 0L) {
            // The lowest flagged byte gives the offset inside the group, so index 5 with the third
            // byte flagged gives slot 7.
            return index + (Long.numberOfTrailingZeros(available) >> 3) & mask;
         }
         step += 8;
         // step grows by 8 on each round, so group starts move by 8, then 16, then 24, always
         // wrapped by mask.
         index = index + step & mask;
      }
   }

   /**
    * mask receives the capacity itself. A positive request is rounded up to 2^k - 1 and at least
    * 7, so 10 becomes 15; zero or less gives 0 and the shared empty groups. The control array
    * holds capacity + 1 bytes rounded up to whole words, plus one more word, so a group read
    * starting at index mask still has a following word; for 15 that is three longs. keys and
    * values are replaced by new arrays, so callers copy entries themselves, as the grow path in
    * insert does.
    */
   public final void allocate(int requested) {
      int capacity = requested > 0 ? Math.max(7, HashTables.bitMaskForCapacity(requested)) : 0;
      this.mask = capacity;
      long[] groups;
      if (capacity == 0) {
         groups = HashTables.EMPTY_GROUPS;
      } else {
         groups = new long[(capacity + 15 & ~7) >> 3];
         ArraysKt.x(groups, -9187201950435737472L);
      }

      this.control = groups;
      // Byte index capacity, just past the last slot, gets 255; for capacity 7 that is the top
      // byte of word 0.
      int groupIndex = capacity >> 3;
      long word = groups[groupIndex];
      long sentinel = 255L << ((capacity & 7) << 3);
      groups[groupIndex] = word & ~sentinel | sentinel;
      // The current size is used, so after a grow the entries that will be moved over already
      // count against the new max load.
      this.growthLeft = HashTables.capacityToMaxLoad(this.mask) - this.size;
      this.keys = new int[capacity];
      this.values = new int[capacity];
   }

   /**
    * Stores value under key and overwrites the value if the key is already present.
    * Integer.hashCode(key) is the key itself. After the multiply and the xor with its own shift by
    * 16, bits 7 and up give the probe start h1 and the low 7 bits give the tag h2, so a stored tag
    * is always below 128.
    */
   public final void insert(int key, int value) {
      int hash = Integer.hashCode(key) * -862048943;
      hash ^= hash << 16;
      int h1 = hash >>> 7;
      int h2 = hash & 0x7f;
      int mask = this.mask;
      int index = h1 & mask;
      int step = 0;

      while (true) {
         long[] control = this.control;
         int groupIndex = index >> 3;
         int shift = (index & 7) << 3;
         long low = control[groupIndex] >>> shift;
         long group = -(long) shift >> 63 & control[groupIndex + 1] << 64 - shift | low;
         long tag = h2;
         long matching = group ^ tag * 72340172838076673L;
         // matches has a high bit in each byte that may equal the tag. These bytes are only
         // candidates, and each one is confirmed by comparing keys.
         long matches = matching - 72340172838076673L & ~matching & 0x8080808080808080L;

         while (true) {
            int slot;
            if (matches != 0L) {
               slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
               if (this.keys[slot] != key) {
                  // The key differs, so the lowest candidate bit is cleared and the next candidate
                  // is tested.
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               // No empty slot in this group: probe the next one.
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  step += 8;
                  index = index + step & mask;
                  break;
               }

               // A group with an empty byte means the key is absent, so the new entry goes to the
               // first empty or deleted slot from the probe start.
               int target = findIndex(h1);
               // Room is needed only when growthLeft is 0 and the chosen byte is not 254; a slot
               // holding 254 can be reused without growing.
               if (this.growthLeft == 0 && (this.control[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
                  // When mask is above 8 and size * 32 is at most mask * 25, compared unsigned,
                  // the table is rebuilt in place. For mask 15 this holds up to size 11, and a
                  // mask of 7 always grows.
                  if (this.mask > 8 && Long.compareUnsigned(MultiplyExchangeJsonAdapter.multiplyULong(this.size, 32L), MultiplyExchangeJsonAdapter.multiplyULong(this.mask, 25L)) <= 0) {
                     // Many deleted slots: rehash in place without growing.
                     long[] groups = this.control;
                     int capacity = this.mask;
                     int[] keys = this.keys;
                     int[] values = this.values;
                     int groupCount = capacity + 7 >> 3;

                     for (int i = 0; i < groupCount; i++) {
                        long full = groups[i] & 0x8080808080808080L;
                        // Each byte with its high bit set (128, 254 or the sentinel 255) becomes
                        // 128, and each tag byte becomes 254. This marks every live entry as still
                        // to be placed.
                        groups[i] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                     }

                     int lastIndex = ArraysKt.getLastIndex(groups);
                     int beforeLast = lastIndex - 1;
                     // Puts 255 back at byte index mask, the top byte of the word before last, and
                     // copies word 0 into the last word so that group reads which wrap see the
                     // first slots.
                     groups[beforeLast] = groups[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                     groups[lastIndex] = groups[0];
                     int j = 0;

                     while (j != capacity) {
                        int slotGroup = j >> 3;
                        long slotWord = groups[slotGroup];
                        int slotShift = (j & 7) << 3;
                        long slotByte = slotWord >> slotShift & 0xffL;
                        // Only bytes that are still 254 hold entries waiting to be placed; all
                        // others are skipped.
                        if (slotByte == 128L || slotByte != 254L) {
                           j++;
                           continue;
                        }

                        int movedHash = Integer.hashCode(keys[j]) * -862048943;
                        int mixed = movedHash ^ movedHash << 16;
                        int movedH1 = mixed >>> 7;
                        int newIndex = findIndex(movedH1);
                        int probeStart = movedH1 & capacity;
                        // If the new slot and j fall in the same probe group counted from
                        // probeStart, the entry stays where it is and only its tag is written
                        // back.
                        if ((newIndex - probeStart & capacity) / 8 == (j - probeStart & capacity) / 8) {
                           groups[slotGroup] = ~(255L << slotShift) & groups[slotGroup] | (long) (mixed & 0x7f) << slotShift;
                           groups[ArraysKt.getLastIndex(groups)] = groups[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        } else {
                           int newGroup = newIndex >> 3;
                           long newWord = groups[newGroup];
                           int newShift = (newIndex & 7) << 3;
                           // The target is empty, so the entry moves there and j becomes 128, with
                           // its old key and value zeroed.
                           if ((newWord >> newShift & 0xffL) == 128L) {
                              groups[newGroup] = ~(255L << newShift) & newWord | (long) (mixed & 0x7f) << newShift;
                              groups[slotGroup] = groups[slotGroup] & ~(255L << slotShift) | 128L << slotShift;
                              keys[newIndex] = keys[j];
                              keys[j] = 0;
                              values[newIndex] = values[j];
                              values[j] = 0;
                           } else {
                              // The target held another entry still marked 254. The two entries
                              // swap, and j-- together with the j++ below makes the loop examine
                              // slot j again for the entry that now sits there.
                              groups[newGroup] = ~(255L << newShift) & newWord | (long) (mixed & 0x7f) << newShift;
                              int swappedKey = keys[newIndex];
                              keys[newIndex] = keys[j];
                              keys[j] = swappedKey;
                              int swappedValue = values[newIndex];
                              values[newIndex] = values[j];
                              values[j] = swappedValue;
                              j--;
                           }
                           groups[ArraysKt.getLastIndex(groups)] = groups[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        }
                        j++;
                     }

                     // Recomputed from size, so the freed 254 slots count as room again.
                     this.growthLeft = HashTables.capacityToMaxLoad(this.mask) - this.size;
                  } else {
                     // Grow the table and move every full slot over.
                     int newCapacity = HashTables.nextCapacity(this.mask);
                     long[] oldControl = this.control;
                     int[] oldKeys = this.keys;
                     int[] oldValues = this.values;
                     int oldCapacity = this.mask;
                     // allocate must run before the loop because findIndex reads this.control and
                     // this.mask, which now describe the new table.
                     this.allocate(newCapacity);
                     long[] newControl = this.control;
                     int[] newKeys = this.keys;
                     int[] newValues = this.values;
                     int capacity = this.mask;

                     for (int i = 0; i < oldCapacity; i++) {
                        // A byte below 128 is a tag, so only live entries move. Their keys are
                        // already distinct, so no key comparison is needed.
                        if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                           int oldKey = oldKeys[i];
                           int movedHash = Integer.hashCode(oldKey) * -862048943;
                           int mixed = movedHash ^ movedHash << 16;
                           int newIndex = findIndex(mixed >>> 7);
                           int newGroup = newIndex >> 3;
                           int newShift = (newIndex & 7) << 3;
                           // Writes the tag and copies the word to its mirror index, in the same
                           // way as the final write in insert.
                           newControl[(newIndex - 7 & capacity) + (capacity & 7) >> 3] = newControl[newGroup] = newControl[newGroup] & ~(255L << newShift) | (long) (mixed & 0x7f) << newShift;
                           newKeys[newIndex] = oldKey;
                           newValues[newIndex] = oldValues[i];
                        }
                     }
                  }

                  // The table has changed, so the insert position is searched again.
                  target = findIndex(h1);
               }

               this.size++;
               int growthLeft = this.growthLeft;
               long[] groups = this.control;
               int targetGroup = target >> 3;
               long word = groups[targetGroup];
               int targetShift = (target & 7) << 3;
               // Only a byte of 128 consumes growth; reusing a 254 slot leaves growthLeft
               // unchanged.
               this.growthLeft = growthLeft - ((word >> targetShift & 0xffL) == 128L ? 1 : 0);
               int capacity = this.mask;
               // The left index is the target's own word unless target is below 7. In that case it
               // is the word after the sentinel, which is kept equal to word 0 so a group read
               // near the end sees the first slots. For mask 15 and target 2 it is word 2; for
               // target 10 it is word 1, the target's own word.
               groups[(target - 7 & capacity) + (capacity & 7) >> 3] = groups[targetGroup] = word & ~(255L << targetShift) | tag << targetShift;
               // The complement marks a newly claimed slot, and the check below turns it back into
               // the index. A found key arrives with its index unchanged.
               slot = ~target;
            }

            if (slot < 0) {
               slot = ~slot;
            }

            this.keys[slot] = key;
            this.values[slot] = value;
            return;
         }
      }
   }
}
