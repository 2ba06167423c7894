// Stand-in: the layout spec a layout node keeps in MixedHandler's layout kind (kind 0).
package layoutspec

open class LayoutSpec
