/*
 * Carries the single required Game argument for the profile screen between a navigation Bundle and
 * typed Java access. fromBundle reads and checks the "game" entry into the private map, getGame
 * reads it back, and toBundle writes it out again under the same key. equals, hashCode and
 * toString all work from that same map. The nested Builder assembles an instance in code, either
 * from a Game or by copying another instance, and build hands over a copy of its map.
 */
package com.meltemex.gnc2.view.fragment.bicevap.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.sysabex.gaming.library.api.model.ws.response.Game;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; it holds at most the "game" entry, which fromBundle and the Builder
   * setters only fill with a non-null Game.
   */
  private final HashMap arguments = new HashMap();

  private ProfileFragmentArgs() {
  }

  private ProfileFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so later setGame calls on the same Builder do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // Set before any read so the Bundle can unmarshal app classes such as Game with this class's
    // loader; without it, reading a parcelled value can fail to find the class.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("game")) {
      // The check is on the class, not the value, so it gives the same answer on every call and
      // decides whether a Bundle could hold a Game at all.
      if (Parcelable.class.isAssignableFrom(Game.class) || Serializable.class.isAssignableFrom(Game.class)) {
        // A value stored under "game" that is not a Game throws ClassCastException here.
        Game game = (Game) bundle.get("game");
        if (game == null) {
          throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("game", game);
      } else {
        throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Game getGame() {
    return (Game) arguments.get("game");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("game")) {
      Game game = (Game) arguments.get("game");
      // A null value takes the Parcelable branch because casting null always succeeds; otherwise
      // Parcelable is preferred over Serializable when Game implements both.
      if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
        __result.putParcelable("game", Parcelable.class.cast(game));
      } else if (Serializable.class.isAssignableFrom(Game.class)) {
        __result.putSerializable("game", Serializable.class.cast(game));
      } else {
        throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileFragmentArgs that = (ProfileFragmentArgs) object;
    // Key presence is compared before the value, so an instance lacking "game" and one mapping it
    // to null are unequal, even though getGame returns null for both.
    if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
      return false;
    }
    if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a Game whose hashCode is 5 gives 31 * 1 + 5 = 36, and a missing game gives 31.
    result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileFragmentArgs{"
        + "game=" + getGame()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so a changed copy can be built without altering
     * the original.
     */
    public Builder(ProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @NonNull
    public ProfileFragmentArgs build() {
      ProfileFragmentArgs result = new ProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGame(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Game getGame() {
      return (Game) arguments.get("game");
    }
  }
}
