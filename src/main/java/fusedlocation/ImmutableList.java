/*
 * Read-only random-access list base. Subclasses supply size() and get(); search, equality,
 * hashing, copying, sublists and iteration are built on those two calls, and every mutator throws
 * UnsupportedOperationException. subList returns this list, the shared empty list or a SubList
 * view, and listIterator returns ListItr cursors that read through get().
 */
package fusedlocation;

import app.ui.common2.ComposeUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AvailabilityDaoImpl implements List, RandomAccess {
   /**
    * Shared cursor returned by listIterator when isEmpty() is true; with size 0 its index stays at
    * 0, so one instance serves every caller.
    */
   public static final ListItr emptyIterator = new ListItr(RegularImmutableList.EMPTY, 0);

   @Override
   public final void add(int i, Object object) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int i, Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean contains(Object object) {
      boolean found;
      // Null is never contained, since indexOf returns -1 for null.
      if (this.indexOf(object) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Any List with the same elements in the same order is equal, whatever its class. Random-access
    * lists are compared by index; others are walked with two iterators in step, and the lists are
    * equal only when both run out together.
    */
   @Override
   public final boolean equals(Object object) {
      boolean b = true;
      if (object != this) {
         notEqual: {
            if (object instanceof List) {
               List other = (List)object;
               int size = this.size();
               if (size == other.size()) {
                  if (other instanceof RandomAccess) {
                     for (int i = 0; i < size; ++i) {
                        Object mine = this.get(i);
                        Object theirs = other.get(i);
                        // Elements match when they are the same reference or equal by equals().
                        if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                           break notEqual;
                        }
                     }

                     return b;
                  }

                  ListItr ownIterator = this.listIterator(0);
                  Iterator otherIterator = other.iterator();
                  Object mine;
                  Object theirs;

                  do {
                     if (!ownIterator.hasNext()) {
                        if (!otherIterator.hasNext()) {
                           return b;
                        }

                        break;
                     }

                     if (!otherIterator.hasNext()) {
                        break;
                     }

                     mine = ownIterator.next();
                     theirs = otherIterator.next();
                  } while (mine == theirs || mine != null && mine.equals(theirs));
               }
            }
         }

         b = false;
      }

      return b;
   }

   /**
    * Writes the elements into dst from index 0 and returns the count; dst needs at least size()
    * slots or an ArrayIndexOutOfBoundsException is thrown.
    */
   @Override
   public int copyIntoArray(Object[] dst) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         dst[i] = this.get(i);
      }

      return size;
   }

   /**
    * Uses the List hash formula starting at 1, so equal lists hash alike whatever their class:
    * elements with hashes 2 and 3 give (31 + 2) * 31 + 3 = 1026.
    */
   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         hash = (hash * 31 + this.get(i).hashCode());
      }

      return hash;
   }

   /**
    * For size 5, subList(1, 3) gives a SubList with offset 1 and length 2, subList(0, 5) returns
    * this list and subList(2, 2) returns the shared EMPTY list.
    */
   @Override
   public ImmutableList subList(int from, int to) {
      ComposeUtils.checkFromToIndex(from, to, this.size());
      int length = to - from;
      if (length == this.size()) {
         return this;
      } else {
         return length == 0 ? RegularImmutableList.EMPTY : new SubList(this, from, length);
      }
   }

   /**
    * Returns the first index whose element equals the argument, or -1; null always gives -1.
    */
   @Override
   public final int indexOf(Object object) {
      int index = -1;
      if (object == null) {
         return -1;
      }
      int size = this.size();
      for(int i = 0; i < size; ++i) {
         if (object.equals(this.get(i))) {
            index = i;
            break;
         }
      }
      return index;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   /**
    * Accepts start positions 0 through size inclusive; a start equal to size gives a cursor past
    * the last element.
    */
   @Override
   public final ListItr listIterator(int i) {
      int size = size();
      if (i >= 0 && i <= size) {
         if (isEmpty()) {
            return emptyIterator;
         } else {

            return new ListItr(this, i);
         }
      } else {
         throw new IndexOutOfBoundsException(ComposeUtils.outOfBoundsMessage("index", i, size));
      }
   }

   /**
    * Scans from the end so the last match wins; null gives -1.
    */
   @Override
   public final int lastIndexOf(Object object) {
      int index = -1;
      if (object == null) {
         return -1;
      } else {
         for(int i = this.size() - 1; i >= 0; i--) {
            if (object.equals(this.get(i))) {
               index = i;
               break;
            }
         }
      }

      return index;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final Object remove(int i) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int i, Object object) {
      throw new UnsupportedOperationException();
   }
}
