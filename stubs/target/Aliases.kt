// target: Coil's view target under the name MultiTypeHolder's request service uses (made-up package).
package target

typealias ViewTarget = coil.target.ViewTarget<*>
