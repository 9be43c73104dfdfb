/*
 * Walks the elements of a trie of 32-slot arrays in both directions. path holds the chain of nodes
 * from the root at level 0 down to the leaf at level height - 1 that holds index. next() and
 * previous() move index by one, then use resetPath() and fillPath() to refill only the levels
 * whose segment wrapped. Reaching size sets reachedEnd and leaves the path on the last leaf.
 */
package app.collections

import java.util.NoSuchElementException

class TrieIterator(root: Array<Any?>, index: Int, size: Int, var height: Int) : TrieBaseIterator(index, size) {
   var path = arrayOfNulls<Any>(this.height)
   var reachedEnd: Boolean = false

   init {
      val nodes = this.path
      reachedEnd = index == size
      nodes[0] = root
      // At the end, the path is built for index - 1, so a following previous() finds the last leaf
      // already in place.
      fillPath(index - (if (reachedEnd) 1 else 0), 1)
   }

   override fun next(): Any? {
      if (!this.hasNext()) {
         throw NoSuchElementException()
      } else {
         val value = this.currentValue()
         ++this.index
         if (this.index == this.size) {
            reachedEnd = true
         } else {
            resetPath(0)
         }
         return value
      }
   }

   override fun previous(): Any? {
      if (!this.hasPrevious()) {
         throw NoSuchElementException()
      } else {
         --this.index
         if (reachedEnd) {
            reachedEnd = false
            return this.currentValue()
         } else {
            resetPath(31)
            return this.currentValue()
         }
      }
   }

   fun currentValue(): Any? {
      val leafIndex = this.index and 31
      val leaf = this.path[height - 1]
      return (leaf as Array<Any?>)[leafIndex]
   }

   fun fillPath(position: Int, startLevel: Int) {
      // With height 3 and startLevel 1, level 1 uses shift 10 and level 2 uses shift 5; the leaf's
      // own slot comes from index and 31 in currentValue().
      var shift = (this.height - startLevel) * 5

      for (level in startLevel until this.height) {
         val nodes = this.path
         val parent = nodes[level - 1]
         nodes[level] = (parent as Array<Any?>)[MimeTypes.indexAt(position, shift)]
         shift -= 5
      }
   }

   // Refills the lower part of the path whose index segments wrapped around to the given value.
   fun resetPath(segment: Int) {
      var shift = 0

      while(MimeTypes.indexAt(this.index, shift) == segment) {
         shift += 5
      }

      if (shift > 0) {
         val level = this.height - 1 - shift / 5
         fillPath(this.index, level + 1)
      }
   }

}
