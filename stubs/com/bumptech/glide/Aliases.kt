// Glide (served) under made-up names: b_2 is Glide itself.
package com.bumptech.glide

typealias b_2 = Glide
