/*
 * Supplies the edge-dependent positions, margins and direction tests used while a side sheet is
 * dragged and settled. Every method branches on edge: 0 uses left-edge arithmetic and any other
 * value right-edge arithmetic, built from the behavior's fields A, B, C, D and z.
 * calculateSlideOffset maps a position onto the span from getHiddenOffset to getSettledOffset,
 * giving 0 at hidden and 1 at settled. shouldHide compares the view against the midpoint of that
 * same span.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SheetEdgeDelegate {
   // 0 anchors the sheet to the left edge, any other value to the right edge.
   public final int edge;
   public final SideSheetBehavior sheetBehavior;

   public SideSheetDragCallback(SideSheetBehavior behavior, int edgeType) {
      super();
      this.edge = edgeType;
      this.sheetBehavior = behavior;
   }

   @Override
   public final int getChildStartMargin(ViewGroup.MarginLayoutParams params) {
      switch (this.edge) {
         case 0:
            return params.leftMargin;
         default:
            return params.rightMargin;
      }
   }

   @Override
   public final float calculateSlideOffset(int position) {
      switch (this.edge) {
         case 0:
            float hidden = (float)this.getHiddenOffset();
            // Example for the left edge with A 300, C 0 and D 20: hidden is -320 and settled is
            // 20, so position -150 gives 170 / 340 = 0.5. If settled equals hidden, the float
            // division yields infinity or NaN instead of throwing.
            return (position - hidden) / ((float)this.getSettledOffset() - hidden);
         default:
            float base = (float)this.sheetBehavior.B;
            // Example for the right edge with B 1080, A 300 and D 20: settled is 760, so position
            // 920 gives 160 / 320 = 0.5.
            return (base - position) / (base - (float)this.getSettledOffset());
      }
   }

   @Override
   public final int getChildEndMargin(ViewGroup.MarginLayoutParams params) {
      switch (this.edge) {
         case 0:
            return params.leftMargin;
         default:
            return params.rightMargin;
      }
   }

   @Override
   public final int getSettledOffset() {
      SideSheetBehavior behavior = this.sheetBehavior;
      switch (this.edge) {
         case 0:
            // Clamped at 0, so the settled offset is never negative.
            return Math.max(0, behavior.C + behavior.D);
         default:
            // Example: B 1080, A 300 and D 20 give 760. If A + D exceeds B, the clamp gives 0.
            return Math.max(0, behavior.B - behavior.A - behavior.D);
      }
   }

   @Override
   public final int getHiddenOffset() {
      SideSheetBehavior behavior = this.sheetBehavior;
      switch (this.edge) {
         case 0:
            // Example: A 300 and D 20 put the hidden offset at -320, fully left of the parent.
            return -behavior.A - behavior.D;
         default:
            return behavior.B;
      }
   }

   @Override
   public final int getMaxOffset() {
      SideSheetBehavior behavior = this.sheetBehavior;
      switch (this.edge) {
         case 0:
            // On the left edge the range runs from -A at minimum up to D.
            return behavior.D;
         default:
            return behavior.B;
      }
   }

   @Override
   public final int getMinOffset() {
      switch (this.edge) {
         case 0:
            return -this.sheetBehavior.A;
         default:
            // On the right edge the range runs from the settled offset up to B.
            return this.getSettledOffset();
      }
   }

   @Override
   public final int getOuterEdge(View view) {
      SideSheetBehavior behavior = this.sheetBehavior;
      switch (this.edge) {
         case 0:
            // Extends the view's inner side by D: right + D for the left edge, left - D for the
            // right edge.
            return view.getRight() + behavior.D;
         default:
            return view.getLeft() - behavior.D;
      }
   }

   @Override
   public final int getParentEdge(CoordinatorLayout layout) {
      switch (this.edge) {
         case 0:
            return layout.getLeft();
         default:
            return layout.getRight();
      }
   }

   @Override
   public final int getDragDirection() {
      switch (this.edge) {
         case 0:
            return 1;
         default:
            return 0;
      }
   }

   @Override
   public final boolean isForwardSwipe(float velocity) {
      switch (this.edge) {
         case 0:
            // Positive x velocity counts on the left edge and negative x velocity on the right
            // edge.
            return velocity > 0.0F;
         default:
            return velocity < 0.0F;
      }
   }

   @Override
   public final boolean shouldHide(View view) {
      boolean result = false;
      switch (this.edge) {
         case 0:
            // result is always false, so each branch reduces to its comparison. The midpoint uses
            // integer division. Example: settled 20 and hidden -320 give 170, so a view whose
            // right is below 170 hides.
            return view.getRight() < (this.getSettledOffset() - this.getHiddenOffset()) / 2 ? true : result;
         default:
            int left = view.getLeft();
            int hiddenOffset = this.sheetBehavior.B;
            // Example: settled 760 and B 1080 give a midpoint of 920, so a view whose left is past
            // 920 hides.
            return left > (this.getSettledOffset() + hiddenOffset) / 2 ? true : result;
      }
   }

   @Override
   public final boolean isSwipeFling(float xVelocity, float yVelocity) {
      switch (this.edge) {
         case 0:
            // Both edges apply the same test: horizontal speed must exceed vertical speed and be
            // over 500 in magnitude.
            return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0F;
         default:
            return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0F;
      }
   }

   @Override
   public final boolean shouldSettle(View view, float velocity) {
      boolean result = false;
      SideSheetBehavior behavior = this.sheetBehavior;
      switch (this.edge) {
         case 0: {
            float edgeValue = (float)view.getLeft();
            // Projects the view's left by velocity scaled by z. Example: left 0, z 0.1 and
            // velocity 10 give 1, which is over 0.5, so the result is true.
            return Math.abs(velocity * behavior.z + edgeValue) > 0.5F ? true : result;
         }
         default: {
            float edgeValue = (float)view.getRight();
            return Math.abs(velocity * behavior.z + edgeValue) > 0.5F ? true : result;
         }
      }
   }

   @Override
   public final void setChildStartMargin(ViewGroup.MarginLayoutParams params, int margin) {
      switch (this.edge) {
         case 0:
            params.leftMargin = margin;
            return;
         default:
            params.rightMargin = margin;
            return;
      }
   }

   @Override
   public final void updateChildMargin(ViewGroup.MarginLayoutParams params, int position, int margin) {
      SideSheetBehavior behavior = this.sheetBehavior;
      switch (this.edge) {
         case 0:
            // Margins change only while position is at most B. A larger position leaves params
            // untouched.
            if (position <= behavior.B) {
               params.leftMargin = margin;
            }

            return;
         default:
            int hiddenOffset = behavior.B;
            if (position <= hiddenOffset) {
               // The right margin comes from B - position, and the margin argument is not used.
               // Example: B 1080 and position 900 give 180.
               params.rightMargin = hiddenOffset - position;
            }

            return;
      }
   }
}
