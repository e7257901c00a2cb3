/*
 * Bidirectional read-only cursor over an ImmutableList. It snapshots the size at construction and
 * reads elements through get(), keeping index between 0 and that size.
 */
package fusedlocation;

import app.ui.common2.ComposeUtils;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr implements ListIterator, Iterator {
   public final int size;
   public int index;
   public final ImmutableList list;

   public ListItr(ImmutableList list, int start) {
      int size = list.size();
      if (start >= 0 && start <= size) {
         this.size = size;
         this.index = start;
         this.list = list;
      } else {
         throw new IndexOutOfBoundsException(ComposeUtils.outOfBoundsMessage("index", start, size));
      }
   }

   public final Object getElement(int i) {
      return this.list.get(i);
   }

   @Override
   public final void add(Object object) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   /**
    * Returns the element at index and then advances, while previous() first steps back and then
    * reads. With size 3 and start 2, next() returns element 2 and leaves index 3, and a following
    * previous() returns element 2 again.
    */
   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         return this.getElement(this.index++);
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         return this.getElement(--this.index);
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   /**
    * Every mutating operation throws, as the list underneath cannot change.
    */
   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object object) {
      throw new UnsupportedOperationException();
   }
}
