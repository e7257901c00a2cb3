/*
 * Read-only window of length elements into a parent list, starting at offset. Element reads and
 * internal array bounds are shifted by offset into the parent.
 */
package fusedlocation;

import app.ui.common2.ComposeUtils;

public final class SubList extends ImmutableList {
   public final ImmutableList parentList;
   public final transient int offset;
   public final transient int length;

   public SubList(ImmutableList parent, int offset, int length) {
      this.parentList = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.parentList.internalArray();
   }

   @Override
   public final int internalArrayStart() {
      return this.parentList.internalArrayStart() + this.offset;
   }

   @Override
   public final int internalArrayEnd() {
      return this.parentList.internalArrayStart() + this.offset + this.length;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final Object get(int i) {
      // The index is checked against length, then offset is added: with offset 2, get(0) reads
      // parent element 2.
      ComposeUtils.checkIndex(i, this.length);
      ImmutableList list = this.parentList;
      int offset = this.offset;
      i = i + offset;
      Object object = list.get(i);
      return object;
   }

   /**
    * Nested sublists are re-expressed against the parent, so views never stack: with offset 2 and
    * length 4, subList(1, 3) becomes parentList.subList(3, 5).
    */
   @Override
   public final ImmutableList subList(int i, int i1) {
      ComposeUtils.checkFromToIndex(i, i1, this.length);
      return this.parentList.subList(i + this.offset, i1 + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
