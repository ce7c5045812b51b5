/*
 * Saved view state that carries, besides the parent state, a map from string keys to Bundles so
 * separate parts can each store their state under their own key. writeToParcel writes the super
 * state, the entry count, the keys and the Bundles in that order. The parcel constructor reads
 * them back in the same order and pairs keys[i] with bundles[i].
 */
package ui.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Base class for saved states that can be extended to store other Android class's saved state.
 */
public class ExtendableSavedState extends AbsSavedState {
  /**
   * The overload without a loader passes null through to the same constructor.
   */
  public static final Creator<ExtendableSavedState> CREATOR =
      new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  /**
   * The reference is final but the map stays mutable, so callers add their Bundles before the
   * state is written.
   */
  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new SimpleArrayMap<>();
  }

  ExtendableSavedState(Parcel in, ClassLoader loader) {
    // The parent reads its super state first, matching writeParcelable being the first write in
    // writeToParcel.
    super(in, loader);
    final int size = in.readInt();
    final String[] keys = new String[size];
    in.readStringArray(keys);
    final Bundle[] bundles = new Bundle[size];
    in.readTypedArray(bundles, Bundle.CREATOR);
    // Presized to the entry count; with size 0 both arrays are empty and the map stays empty.
    states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      states.put(keys[i], bundles[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(getSuperState(), flags);
    final int size = states.size();
    out.writeInt(size);
    final String[] keys = new String[size];
    final Bundle[] bundles = new Bundle[size];
    // For example, {"a"->b1, "b"->b2} writes 2, then ["a","b"], then [b1,b2], keeping the pairs
    // aligned by index.
    for (int i = 0; i < size; i++) {
      keys[i] = states.keyAt(i);
      bundles[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(bundles, 0);
  }

  @Override
  public String toString() {
    // The identity hash in hex tells instances apart in logs.
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }
}
