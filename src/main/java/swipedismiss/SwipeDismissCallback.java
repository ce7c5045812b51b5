/*
 * When behavior.B(view) holds, offsets the view by its width through n_2.r, zeroes its alpha,
 * hands it to the behavior's b listener if set, and returns true; else returns false.
 */
package swipedismiss;

import android.view.View;

import b6.l_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import g0.n_2;

import h0.d_2;

public class SwipeDismissCallback
  implements d_2
{
  public final SwipeDismissBehavior behavior;

  public SwipeDismissCallback(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public boolean a(View view, d_2.a arguments)
  {
    int dismissToStart;
    if (this.behavior.B(view)) {
      int isRtl;
      if (n_2.k(view) == 1)
        isRtl = 1;
      else
        isRtl = 0;
      int i = this.behavior.d;
      // Sign rule: negative when d is 0 and n_2.k(view) is 1, or d is 1 and it isn't; width 300
      // then gives -300, otherwise 300.
      if (((i != 0) || (isRtl == 0)) && ((i != 1) || (isRtl != 0)))
        dismissToStart = 0;
      else
        dismissToStart = 1;
      int j = view.getWidth();
      int k = j;
      if (dismissToStart != 0)
        k = -j;
      n_2.r(view, k);
      view.setAlpha(0.0F);
      SwipeDismissBehavior.b_2 listener = this.behavior.b;
      if (listener != null)
        ((l_2)listener).a(view);
      return true;
    }
    return false;
  }
}
