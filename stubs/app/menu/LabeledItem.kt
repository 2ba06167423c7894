// Stand-in (made-up name): an item with a text label (LambdaDispatcher2 kind 15 reads it).
package app.menu

interface LabeledItem {
    val label: String
}
