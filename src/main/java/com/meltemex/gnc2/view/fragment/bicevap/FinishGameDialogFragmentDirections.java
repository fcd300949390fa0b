/*
 * Describes the navigation action from the finish-game dialog to the leaderboards screen, carrying
 * one required Game argument. The static factory creates the action, and setGame can replace the
 * game before navigating. Through the NavDirections interface, navigation reads getActionId and
 * getArguments to perform the move. getArguments packs the game into a fresh Bundle on each call.
 */
package com.meltemex.gnc2.view.fragment.bicevap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meltemex.gnc2.R;
import com.sysabex.gaming.library.api.model.ws.response.Game;

import java.io.Serializable;
import java.util.HashMap;

public class FinishGameDialogFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only entry point.
   */
  private FinishGameDialogFragmentDirections() {
  }

  @NonNull
  public static ActionFinishGameFragmentToLeaderBoardsFragment actionFinishGameFragmentToLeaderBoardsFragment(
      @NonNull Game game) {
    return new ActionFinishGameFragmentToLeaderBoardsFragment(game);
  }

  public static class ActionFinishGameFragmentToLeaderBoardsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null is rejected here and in setGame, so the map always holds a non-null game.
     */
    private ActionFinishGameFragmentToLeaderBoardsFragment(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @NonNull
    public ActionFinishGameFragmentToLeaderBoardsFragment setGame(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        // Game's class decides the storage form. The null branch is never taken, because both the
        // constructor and setGame refuse null.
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
    @NonNull
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFinishGameFragmentToLeaderBoardsFragment that = (ActionFinishGameFragmentToLeaderBoardsFragment) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      // Two actions are equal only when both the game and the action id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      // For a game hash h and action id a, the result is 31 * (31 + h) + a, which is 961 + 31h +
      // a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFinishGameFragmentToLeaderBoardsFragment(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of this action in the navigation graph, the same for every instance.
      return R.id.action_finishGameFragment_to_leaderBoardsFragment;
    }
  }
}
