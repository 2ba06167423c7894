// Made-up name of the item type ui.animation.SelectorFunction kind 7 casts its argument to; nothing
// else in the tree names it: a marker type.
package app.model

interface ItemModel
