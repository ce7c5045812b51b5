/*
 * Callable that passes an AdLoadState's config settings and context to xr1.r and wraps the result
 * in a new uu1.
 */
package ads.loader;

import java.util.concurrent.Callable;

import v4.uu1;
import v4.xr1;

public final class AdResponseCallable
  implements Callable<uu1> {
  public final AdLoadState request;
  
  public AdResponseCallable(AdLoadState state) {
    request = state;
  }
  
  @Override
  public final uu1 call() {
    AdLoadState state = request;
    return new uu1(xr1.r(state.config.settings, state.context, false, 1));
  }
}
