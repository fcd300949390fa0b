/*
 * Carries the one required argument, "game", for the leaderboard screen, converting between a
 * Bundle and a typed object. fromBundle reads and checks the Bundle entry, and toBundle writes it
 * back as Parcelable or Serializable, depending on which interface Game implements. Builder lets
 * callers start from a Game or from existing args, change the game and build a new instance. The
 * untyped HashMap is keyed by the argument name, so the "game" key must match in every reader and
 * writer here.
 */
package com.meltemex.gnc2.view.fragment.bicevap.leaderboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.sysabex.gaming.library.api.model.ws.response.Game;

import java.io.Serializable;
import java.util.HashMap;

public class LeaderBoardFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; only "game" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private LeaderBoardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LeaderBoardFragmentArgs(HashMap argumentsMap) {
    // putAll copies the map's entries but not the Game object, so a built instance shares its Game
    // with the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeaderBoardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeaderBoardFragmentArgs __result = new LeaderBoardFragmentArgs();
    // Points the Bundle at this app's class loader so that unparcelling a Game from this app's
    // classes can find its class.
    bundle.setClassLoader(LeaderBoardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("game")) {
      // The test depends only on the Game class, so it gives the same answer on every call and
      // fails before any value is read.
      if (!Parcelable.class.isAssignableFrom(Game.class) && !Serializable.class.isAssignableFrom(Game.class)) {
        throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      @SuppressWarnings("unchecked")
      Game game = (Game) bundle.get("game");
      // A key that is present but holds null is rejected separately from a missing key, so callers
      // get a distinct message for each case.
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("game", game);
    } else {
      throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Game getGame() {
    return (Game) arguments.get("game");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("game")) {
      Game game = (Game) arguments.get("game");
      // Parcelable is tried before Serializable; a null reference can be cast to either type, so
      // it takes the first branch.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LeaderBoardFragmentArgs that = (LeaderBoardFragmentArgs) object;
    // Key presence is compared before values, so an instance without "game" differs from one
    // holding it even if the values match.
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
    // With a game whose hashCode is 5, the result is 31 * 1 + 5 = 36; with no game it is 31.
    result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeaderBoardFragmentArgs{"
        + "game=" + getGame()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries so the builder can change the game without touching the
     * original instance.
     */
    public Builder(LeaderBoardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @NonNull
    public LeaderBoardFragmentArgs build() {
      // The private constructor copies this map, so a later setGame on the builder does not change
      // instances already built.
      LeaderBoardFragmentArgs result = new LeaderBoardFragmentArgs(arguments);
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
