/*
 * Exposes a DragEventDispatcher's rootNode through getRoot and accepts a DragNode in bindNode.
 */
package app.ui.drag;

import app.glue.Offset;
import compose4.Node;

public final class IdentityNode extends Offset {
   public final DragEventDispatcher dispatcher;

   public IdentityNode(DragEventDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other == this) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final Node getRoot() {
      return this.dispatcher.rootNode;
   }

   // The node is only type-checked; there is nothing to update.
   @Override
   public final void bindNode(Node node) {
      DragNode dragNode = (DragNode)node;
   }

   @Override
   public final int hashCode() {
      return this.dispatcher.rootNode.hashCode();
   }
}
