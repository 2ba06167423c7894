// dd: Glide's executors under made-up names (names.md R1): d_2 = GlideExecutor.
package dd

typealias d_2 = com.bumptech.glide.load.engine.executor.GlideExecutor
