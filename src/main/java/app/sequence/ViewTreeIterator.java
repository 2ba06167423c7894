/*
 * Iterator with two modes set by the constructor: one applies a MappingSequence's mapper to each
 * item of its source, the other walks a view hierarchy depth-first from a ChildrenIterator. In
 * tree mode, next leaves current on an iterator with items left unless the whole walk is done, so
 * hasNext only needs to ask current.
 */
package app.sequence;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import collections.ListOps;
import collections.ListUtils;
import iterators.ChildrenIterator;
import markers.MappedMarker;

public final class ViewTreeIterator implements Iterator, MappedMarker {
  // 0: maps the items of a MappingSequence, otherwise walks a view tree depth-first
  public final int kind;
  // the MappingSequence for kind 0, else the stack of parent iterators
  public final Object state;
  public Iterator current;

  public ViewTreeIterator(ChildrenIterator root) {
    this.kind = 1;
    this.state = new ArrayList();
    this.current = root;
  }

  @Override
  public boolean hasNext() {
    return this.current.hasNext();
  }

  @Override
  public Object next() {
    switch(this.kind) {
      case 0:
        return ((MappingSequence)this.state).mapper.invoke(this.current.next());
      default: {
        Object item = this.current.next();
        ArrayList stack = (ArrayList)this.state;
        Iterator childContext;
        if(item instanceof ViewGroup) {
          ChildrenIterator childrenIterator = new ChildrenIterator(7,
                  (ViewGroup)item);
          childContext = (Iterator)childrenIterator;
        } else {
          childContext = null;
        }

        // A ViewGroup with at least one child pushes the current iterator and descends, so its
        // children come right after it. For a root holding A and B, where A holds X: next yields A
        // and descends, yields X and pops back to the root iterator, then yields B.
        if(childContext != null && childContext.hasNext()) {
          stack.add(this.current);
          this.current = childContext;
        } else {
          // A leaf or empty group climbs back up, popping every exhausted parent; a parent pushed
          // while already exhausted is skipped here as well.
          while(!this.current.hasNext() && !stack.isEmpty()) {
            this.current = (Iterator)ListUtils.last(stack);
            ListOps.removeLast(stack);
          }
        }
        return item;
      }
    }
  }

  @Override
  public void remove() {
    // Both modes are read-only, so remove always throws.
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public ViewTreeIterator(MappingSequence sequence) {
    this.kind = 0;
    this.state = sequence;
    this.current = sequence.source.iterator();
  }
}
