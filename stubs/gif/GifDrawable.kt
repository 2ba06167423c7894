// Stand-in (made-up name): Glide's animated GIF drawable.
package gif

import android.graphics.drawable.ColorDrawable

class GifDrawable : ColorDrawable()
