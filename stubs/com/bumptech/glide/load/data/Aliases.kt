// Glide's data fetcher under a made-up name (names.md R1).
package com.bumptech.glide.load.data

typealias d_2 = DataFetcher<Any>
