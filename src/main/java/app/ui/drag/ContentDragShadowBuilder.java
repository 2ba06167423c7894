/*
 * Supplies the system drag shadow for content drawn by a function. onProvideShadowMetrics turns
 * the stored size into whole pixels for the shadow and places the touch point at its centre.
 * onDrawShadow runs the content function on a fresh draw scope whose context temporarily uses this
 * density, left-to-right layout, the stored size and a wrapper around the shadow's Canvas.
 */
package app.ui.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import app.dispatch.CanvasHolder;
import app.dispatch.CanvasWrapper;
import app.dispatch.EmptyCanvas;
import app.draw.Canvas2;
import app.draw.DrawContext;
import kotlin.jvm.functions.Function1;
import metrics.Density;
import metrics.DensityBase;
import metrics.LayoutDirection;

public final class ContentDragShadowBuilder extends View.DragShadowBuilder {
   public final Function1 content;
   public final Density density;
   public final long packedSize;

   public ContentDragShadowBuilder(Density density, long packedSize, Function1 content) {
      this.density = density;
      this.packedSize = packedSize;
      this.content = content;
   }

   @Override
   public final void onDrawShadow(Canvas canvas) {
      Canvas2 drawScope = new Canvas2();
      LayoutDirection layoutDirection = LayoutDirection.Ltr;
      Canvas emptyCanvas = EmptyCanvas.INSTANCE;
      CanvasWrapper canvasWrapper = new CanvasWrapper();
      canvasWrapper.internalCanvas = canvas;
      DrawContext drawContext = drawScope.drawContext;
      // Save the draw context, draw with the shadow's settings, then restore it.
      DensityBase previousDensity = drawContext.density;
      LayoutDirection previousLayoutDirection = drawContext.layoutDirection;
      CanvasHolder previousCanvas = drawContext.canvas;
      long previousSize = drawContext.size;
      drawContext.density = this.density;
      drawContext.layoutDirection = layoutDirection;
      drawContext.canvas = canvasWrapper;
      drawContext.size = this.packedSize;
      // Content is invoked only between begin and end on the wrapper that holds the shadow's
      // Canvas, so everything it draws goes through that wrapper.
      canvasWrapper.begin();
      this.content.invoke(drawScope);
      canvasWrapper.end();
      drawContext.density = previousDensity;
      drawContext.layoutDirection = previousLayoutDirection;
      drawContext.canvas = previousCanvas;
      drawContext.size = previousSize;
   }

   @Override
   public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
      // The size packs the width's float bits in the high word and the height's in the low word.
      int widthBits = (int)(this.packedSize >> 32);
      long packedSize = this.packedSize;
      // Example: a packed value of 0x4348000042C80000 gives width bits 0x43480000, which is
      // 200.0f, and height bits 0x42C80000, which is 100.0f. Each float is divided by the density
      // before roundToPx.
      int heightBits = (int)(packedSize & 4294967295L);
      Density density = this.density;
      outShadowSize.set(density.roundToPx(Float.intBitsToFloat(widthBits) / density.getDensity()), density.roundToPx(Float.intBitsToFloat(heightBits) / density.getDensity()));
      // Integer division rounds the centre down; for example, a 201 by 101 shadow gets the touch
      // point (100, 50).
      outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
   }
}
