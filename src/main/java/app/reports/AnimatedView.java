/*
 * Drives a linear float animation from 0 to 1 for a custom View and passes its start, per-frame
 * updates and repeats to abstract hooks that subclasses implement. startAnimation first stops any
 * current animator, then startAnimator builds a new one using the subclass's getRepeatCount and
 * getRepeatMode and starts it. stopAnimation cancels and ends that same animator. The one
 * valueAnimator field is shared by start, stop and the public accessors. setup runs inside the
 * three-argument constructor, so it runs before any subclass constructor body or field
 * initializer.
 */
package app.reports;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatedView extends View {
   /**
    * Current animator: null until the first start, replaced on each startAnimator call, and
    * settable from outside through setValueAnimator.
    */
   private ValueAnimator valueAnimator;

   /**
    * Passes mask 4 to the defaults constructor: (4 & 2) is 0, so attrs is kept, and (4 & 4) is
    * non-zero, so defStyleAttr becomes 0.
    */
   public AnimatedView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public AnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Called during construction, so a subclass's setup must not depend on its own fields being
      // initialised yet.
      this.setup();
   }

   // Default-arguments constructor: bits set in mask select the default value of the matching argument.
   public AnimatedView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Stores the new animator in the field before configuring it, so every later step and the
    * return value read the field rather than the local.
    */
   private final ValueAnimator startAnimator(float pos, float toPos, long duration) {
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{pos, toPos});
      this.valueAnimator = animator;
      if (animator != null) {
         animator.setDuration(duration);
      }

      animator = this.valueAnimator;
      if (animator != null) {
         animator.setInterpolator(new LinearInterpolator());
      }

      animator = this.valueAnimator;
      if (animator != null) {
         animator.setRepeatCount(this.getRepeatCount());
      }

      // Values 1 and 2 match ValueAnimator.RESTART and ValueAnimator.REVERSE; any other value
      // leaves the animator's default repeat mode.
      if (1 == this.getRepeatMode()) {
         animator = this.valueAnimator;
         if (animator != null) {
            animator.setRepeatMode(1);
         }
      } else if (2 == this.getRepeatMode()) {
         animator = this.valueAnimator;
         if (animator != null) {
            animator.setRepeatMode(2);
         }
      }

      animator = this.valueAnimator;
      if (animator != null) {
         // Each frame goes through notifyUpdate to the subclass's onAnimationUpdate, where the
         // current 0-to-1 fraction can be read.
         animator.addUpdateListener(updated -> notifyUpdate(this, updated));
      }

      animator = this.valueAnimator;
      if (animator != null) {
         animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, "animation");
               super.onAnimationRepeat(animation);
               AnimatedView.this.onAnimationRepeat(animation);
            }
         });
      }

      animator = this.valueAnimator;
      // onAnimatorStart runs before start(), and only when the animator is not already running.
      if (animator != null && !animator.isRunning()) {
         this.onAnimatorStart();
         animator = this.valueAnimator;
         if (animator != null) {
            animator.start();
         }
      }

      return this.valueAnimator;
   }

   private static final void notifyUpdate(AnimatedView view, ValueAnimator valueAnimator) {
      Intrinsics.checkNotNullParameter(view, "this$0");
      Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
      view.onAnimationUpdate(valueAnimator);
   }

   protected abstract void onAnimationRepeat(Animator animation);

   protected abstract void onAnimatorStart();

   protected abstract void onAnimationUpdate(ValueAnimator animator);

   protected abstract void setup();

   public final ValueAnimator getValueAnimator() {
      return this.valueAnimator;
   }

   /**
    * Adds 0.5 before truncating so that positive results round to nearest, e.g. 10 dp at density
    * 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
    */
   public final int dpToPx(float dip) {
      return (int)(dip * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
   }

   protected abstract int getRepeatCount();

   protected abstract int getRepeatLimit();

   protected abstract int getRepeatMode();

   /**
    * The int duration widens to long milliseconds, and every run animates from 0 to 1.
    */
   public final void startAnimation(int duration) {
      this.stopAnimation();
      this.startAnimator(0.0F, 1.0F, duration);
   }

   public final void stopAnimation() {
      // Does nothing if no animator has been created yet.
      if (this.valueAnimator != null) {
         this.clearAnimation();
         ValueAnimator animator = this.valueAnimator;
         if (animator != null) {
            // Repeat count is zeroed before cancel and end so that no further cycle is scheduled.
            animator.setRepeatCount(0);
         }

         animator = this.valueAnimator;
         if (animator != null) {
            animator.cancel();
         }

         animator = this.valueAnimator;
         if (animator != null) {
            animator.end();
         }

         if (this.getRepeatLimit() == 0) {
            animator = this.valueAnimator;
            if (animator != null) {
               animator.setRepeatCount(0);
            }

            animator = this.valueAnimator;
            if (animator != null) {
               animator.cancel();
            }

            animator = this.valueAnimator;
            if (animator != null) {
               animator.end();
            }
         }
      }

   }

   /**
    * Replaces the field without stopping the animator it held before.
    */
   public final void setValueAnimator(ValueAnimator animator) {
      this.valueAnimator = animator;
   }
}
