/*
 * Immutable list backed by an array whose first length slots hold the elements; the array may be
 * longer than length. EMPTY wraps a zero-length array and is the shared empty result of subList.
 */
package fusedlocation;

import app.ui.common2.ComposeUtils;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
   public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
   public final transient Object[] array;
   public final transient int length;

   public RegularImmutableList(int length, Object[] array) {
      this.array = array;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.array;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final int internalArrayEnd() {
      return this.length;
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   /**
    * Copies only the first length slots into dst, starting at index 0.
    */
   @Override
   public final int copyIntoArray(Object[] dst) {
      Object[] array = this.array;
      int length = this.length;
      System.arraycopy(array, 0, dst, 0, length);
      return length;
   }

   @Override
   public final Object get(int i) {
      // Bounds are checked against length, not the array size, and a null slot raises
      // NullPointerException instead of being returned.
      ComposeUtils.checkIndex(i, this.length);
      Object obj = this.array[i];
      Objects.requireNonNull(obj);
      return obj;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
