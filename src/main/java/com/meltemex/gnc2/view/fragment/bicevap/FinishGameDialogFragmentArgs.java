/*
 * Holds the finish-game dialog's one required navigation argument, gameScores (a
 * BicevapGameModel), and converts it to and from a Bundle. fromBundle reads and validates an
 * incoming Bundle, and toBundle writes the value back under the same key. The nested Builder
 * creates or edits the argument before build copies its map into a new instance. Instances are
 * only created through fromBundle or Builder.build, so every instance holds a non-null gameScores.
 */
package com.meltemex.gnc2.view.fragment.bicevap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meltemex.gnc2.model.bicevap.BicevapGameModel;

import java.io.Serializable;
import java.util.HashMap;

public class FinishGameDialogFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The raw HashMap stores values untyped, and each read casts back to
   * BicevapGameModel.
   */
  private final HashMap arguments = new HashMap();

  private FinishGameDialogFragmentArgs() {
  }

  private FinishGameDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FinishGameDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FinishGameDialogFragmentArgs __result = new FinishGameDialogFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal the app's BicevapGameModel class when the
    // value is read.
    bundle.setClassLoader(FinishGameDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gameScores")) {
      // This check depends only on the declared class, so it either always passes or always
      // throws, whatever the Bundle holds.
      if (!Parcelable.class.isAssignableFrom(BicevapGameModel.class) && !Serializable.class.isAssignableFrom(BicevapGameModel.class)) {
        throw new UnsupportedOperationException(BicevapGameModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BicevapGameModel gameScores;
      // A present key with a null value is rejected just as a missing key is, but with a different
      // message.
      gameScores = (BicevapGameModel) bundle.get("gameScores");
      if (gameScores == null) {
        throw new IllegalArgumentException("Argument \"gameScores\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gameScores", gameScores);
    } else {
      throw new IllegalArgumentException("Required argument \"gameScores\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BicevapGameModel getGameScores() {
    return (BicevapGameModel) arguments.get("gameScores");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gameScores")) {
      BicevapGameModel gameScores = (BicevapGameModel) arguments.get("gameScores");
      // The class test picks the storage form: Parcelable first, then Serializable. gameScores is
      // never null here for instances made through fromBundle or Builder.
      if (Parcelable.class.isAssignableFrom(BicevapGameModel.class) || gameScores == null) {
        __result.putParcelable("gameScores", Parcelable.class.cast(gameScores));
      } else if (Serializable.class.isAssignableFrom(BicevapGameModel.class)) {
        __result.putSerializable("gameScores", Serializable.class.cast(gameScores));
      } else {
        throw new UnsupportedOperationException(BicevapGameModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares exact classes, so a subclass instance never equals this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FinishGameDialogFragmentArgs that = (FinishGameDialogFragmentArgs) object;
    if (arguments.containsKey("gameScores") != that.arguments.containsKey("gameScores")) {
      return false;
    }
    if (getGameScores() != null ? !getGameScores().equals(that.getGameScores()) : that.getGameScores() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a model whose hashCode is 7, the result is 31 * 1 + 7 = 38. Equal instances hash alike
    // because both equals and hashCode defer to the model.
    result = 31 * result + (getGameScores() != null ? getGameScores().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FinishGameDialogFragmentArgs{"
        + "gameScores=" + getGameScores()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map, so changes made through this builder leave original unchanged. The model
     * object itself is shared, not copied.
     */
    public Builder(FinishGameDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull BicevapGameModel gameScores) {
      if (gameScores == null) {
        throw new IllegalArgumentException("Argument \"gameScores\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameScores", gameScores);
    }

    @NonNull
    public FinishGameDialogFragmentArgs build() {
      // The constructor copies the map again, so the built args are unaffected by later
      // setGameScores calls on this builder.
      FinishGameDialogFragmentArgs result = new FinishGameDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGameScores(@NonNull BicevapGameModel gameScores) {
      if (gameScores == null) {
        throw new IllegalArgumentException("Argument \"gameScores\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameScores", gameScores);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BicevapGameModel getGameScores() {
      return (BicevapGameModel) arguments.get("gameScores");
    }
  }
}
