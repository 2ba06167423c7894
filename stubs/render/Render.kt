// Stand-ins (made-up names): a scope that hands its target to a suspended block.
package render

interface RenderTarget

interface RenderScope {
    val target: RenderTarget
}
