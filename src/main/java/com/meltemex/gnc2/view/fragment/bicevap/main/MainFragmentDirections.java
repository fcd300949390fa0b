/*
 * Builds navigation actions from the main screen to the leaderboard, quiz and profile
 * destinations. Each static factory creates an action object holding a required Game. The
 * navigation system uses getActionId to choose the destination and getArguments to get the Bundle
 * it passes along. The quiz action can also carry two optional quiz start states, added by chained
 * setters before the action is used. Each action keeps its values in its own HashMap keyed by
 * argument name, and the receiver must read the same names, as LeaderBoardFragmentArgs.fromBundle
 * reads "game".
 */
package com.meltemex.gnc2.view.fragment.bicevap.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.fragment.bicevap.QuizStartState;
import com.sysabex.gaming.library.api.model.ws.response.Game;

import java.io.Serializable;
import java.util.HashMap;

public class MainFragmentDirections {
  /**
   * Not instantiable; this class only groups the static factories and action types.
   */
  private MainFragmentDirections() {
  }

  /**
   * A null game makes the action's constructor throw IllegalArgumentException, so every returned
   * action holds a game.
   */
  @NonNull
  public static ActionMainFragmentToLeaderBoardsFragment actionMainFragmentToLeaderBoardsFragment(
      @NonNull Game game) {
    return new ActionMainFragmentToLeaderBoardsFragment(game);
  }

  @NonNull
  public static ActionMainFragmentToQuizFragment actionMainFragmentToQuizFragment(
      @NonNull Game game) {
    return new ActionMainFragmentToQuizFragment(game);
  }

  @NonNull
  public static ActionMainFragmentToProfileFragment actionMainFragmentToProfileFragment(
      @NonNull Game game) {
    return new ActionMainFragmentToProfileFragment(game);
  }

  public static class ActionMainFragmentToLeaderBoardsFragment implements NavDirections {
    /**
     * Maps argument name to value; this action only ever stores "game".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainFragmentToLeaderBoardsFragment(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainFragmentToLeaderBoardsFragment setGame(@NonNull Game game) {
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
        // Parcelable is preferred over Serializable; the Bundle key "game" is the name the
        // destination reads.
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
    @IdRes
    public int getActionId() {
      // The action's destination is fixed by this resource id, and equals and hashCode include it,
      // so two actions of this class with equal games compare equal.
      return R.id.action_mainFragment_to_leaderBoardsFragment;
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
      ActionMainFragmentToLeaderBoardsFragment that = (ActionMainFragmentToLeaderBoardsFragment) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      // Null-safe comparison: equal when both games are null, or when the first game's equals
      // accepts the second.
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a game hash of 5 and an action id of A, the result is (31 + 5) * 31 + A = 1116 + A.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToLeaderBoardsFragment(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + "}";
    }
  }

  /**
   * Unlike the other two actions, this one carries two optional start states besides the required
   * game. Each start state is absent until its setter is called.
   */
  public static class ActionMainFragmentToQuizFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainFragmentToQuizFragment(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainFragmentToQuizFragment setGame(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
      return this;
    }

    /**
     * Accepts null and stores it, so the key then counts as present even though the value is null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainFragmentToQuizFragment setFreshStartState(
        @Nullable QuizStartState.FreshStart freshStartState) {
      this.arguments.put("freshStartState", freshStartState);
      return this;
    }

    /**
     * Like setFreshStartState, a null argument is stored, which marks the key as present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainFragmentToQuizFragment setStartedBeforeState(
        @Nullable QuizStartState.StartedBefore startedBeforeState) {
      this.arguments.put("startedBeforeState", startedBeforeState);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
          __result.putParcelable("game", Parcelable.class.cast(game));
        } else if (Serializable.class.isAssignableFrom(Game.class)) {
          __result.putSerializable("game", Serializable.class.cast(game));
        } else {
          throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A state that was set, even to null, goes through the type branches. An unset state becomes
      // an explicit null entry, so the Bundle always holds both state keys.
      if (arguments.containsKey("freshStartState")) {
        QuizStartState.FreshStart freshStartState = (QuizStartState.FreshStart) arguments.get("freshStartState");
        // A stored null takes the Parcelable branch, because null can be cast to any type and the
        // type test is skipped.
        if (Parcelable.class.isAssignableFrom(QuizStartState.FreshStart.class) || freshStartState == null) {
          __result.putParcelable("freshStartState", Parcelable.class.cast(freshStartState));
        } else if (Serializable.class.isAssignableFrom(QuizStartState.FreshStart.class)) {
          __result.putSerializable("freshStartState", Serializable.class.cast(freshStartState));
        } else {
          throw new UnsupportedOperationException(QuizStartState.FreshStart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Writes a null entry rather than leaving the key out, so a reader that asks for this key
        // finds it present with a null value.
        __result.putSerializable("freshStartState", null);
      }
      if (arguments.containsKey("startedBeforeState")) {
        QuizStartState.StartedBefore startedBeforeState = (QuizStartState.StartedBefore) arguments.get("startedBeforeState");
        if (Parcelable.class.isAssignableFrom(QuizStartState.StartedBefore.class) || startedBeforeState == null) {
          __result.putParcelable("startedBeforeState", Parcelable.class.cast(startedBeforeState));
        } else if (Serializable.class.isAssignableFrom(QuizStartState.StartedBefore.class)) {
          __result.putSerializable("startedBeforeState", Serializable.class.cast(startedBeforeState));
        } else {
          throw new UnsupportedOperationException(QuizStartState.StartedBefore.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("startedBeforeState", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mainFragment_to_quizFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    /**
     * Returns null both when the state was never set and when it was set to null; only equals
     * tells these two cases apart.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public QuizStartState.FreshStart getFreshStartState() {
      return (QuizStartState.FreshStart) arguments.get("freshStartState");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public QuizStartState.StartedBefore getStartedBeforeState() {
      return (QuizStartState.StartedBefore) arguments.get("startedBeforeState");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToQuizFragment that = (ActionMainFragmentToQuizFragment) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      // An action on which setFreshStartState(null) was called is unequal to one where it was
      // never called, even though both getters return null.
      if (arguments.containsKey("freshStartState") != that.arguments.containsKey("freshStartState")) {
        return false;
      }
      if (getFreshStartState() != null ? !getFreshStartState().equals(that.getFreshStartState()) : that.getFreshStartState() != null) {
        return false;
      }
      if (arguments.containsKey("startedBeforeState") != that.arguments.containsKey("startedBeforeState")) {
        return false;
      }
      if (getStartedBeforeState() != null ? !getStartedBeforeState().equals(that.getStartedBeforeState()) : that.getStartedBeforeState() != null) {
        return false;
      }
      // Compared last, after all arguments. For two actions of this class it is the same id, so
      // this check never decides the result between them.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      // A null state adds 0, so actions that differ only in whether a state was unset or set to
      // null hash alike, which equals allows.
      result = 31 * result + (getFreshStartState() != null ? getFreshStartState().hashCode() : 0);
      result = 31 * result + (getStartedBeforeState() != null ? getStartedBeforeState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and all three values; an unset state and a state set to null both
      // show as "null".
      return "ActionMainFragmentToQuizFragment(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + ", freshStartState=" + getFreshStartState()
          + ", startedBeforeState=" + getStartedBeforeState()
          + "}";
    }
  }

  /**
   * Same shape as the leaderboard action, with a single required game. It differs only in the
   * resource id that picks its destination.
   */
  public static class ActionMainFragmentToProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainFragmentToProfileFragment(@NonNull Game game) {
      // The runtime check guards against null callers that ignore the @NonNull annotation.
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainFragmentToProfileFragment setGame(@NonNull Game game) {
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
        // Chooses Parcelable over Serializable exactly as the other actions do, and throws if Game
        // implements neither interface.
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
    @IdRes
    public int getActionId() {
      // Resource id for the profile destination; it is part of equals and hashCode.
      return R.id.action_mainFragment_to_profileFragment;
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
      ActionMainFragmentToProfileFragment that = (ActionMainFragmentToProfileFragment) object;
      // The constructor always stores "game", so two instances built through the factory both pass
      // this presence check.
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a game hash of 5 and this action's id A, the result is 1116 + A. The id term keeps it
      // apart from the leaderboard action, which holds the same game but has a different id.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + "}";
    }
  }
}
