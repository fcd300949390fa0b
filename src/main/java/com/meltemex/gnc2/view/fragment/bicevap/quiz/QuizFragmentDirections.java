/*
 * Builds the two navigation actions that leave the quiz screen: one named for the finish-game
 * dialog, carrying a BicevapGameModel, and one named for the answer-status dialog, carrying an
 * AnswerStatusModel. Both constructors are private, so the static factory methods are the way to
 * create each action. Each action keeps its argument in a private map, turns it into a fresh
 * Bundle on every getArguments call, and reports its destination through getActionId. equals and
 * hashCode combine the argument with the action id.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.bicevap.AnswerStatusModel;
import com.meltemex.gnc2.model.bicevap.BicevapGameModel;

import java.io.Serializable;
import java.util.HashMap;

public class QuizFragmentDirections {
  /**
   * Private so the class serves only as a holder of the static factory methods.
   */
  private QuizFragmentDirections() {
  }

  @NonNull
  public static ActionQuizFragmentToFinishGameDialogFragment actionQuizFragmentToFinishGameDialogFragment(
      @NonNull BicevapGameModel gameScores) {
    // Null is rejected inside the action's constructor, so this throws IllegalArgumentException
    // before returning anything.
    return new ActionQuizFragmentToFinishGameDialogFragment(gameScores);
  }

  @NonNull
  public static ActionQuizFragmentToAnswerStatusDialog actionQuizFragmentToAnswerStatusDialog(
      @NonNull AnswerStatusModel answerStatus) {
    return new ActionQuizFragmentToAnswerStatusDialog(answerStatus);
  }

  public static class ActionQuizFragmentToFinishGameDialogFragment implements NavDirections {
    /**
     * Holds the single "gameScores" entry; the same key is what getArguments writes into the
     * Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionQuizFragmentToFinishGameDialogFragment(@NonNull BicevapGameModel gameScores) {
      if (gameScores == null) {
        throw new IllegalArgumentException("Argument \"gameScores\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameScores", gameScores);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionQuizFragmentToFinishGameDialogFragment setGameScores(
        @NonNull BicevapGameModel gameScores) {
      if (gameScores == null) {
        throw new IllegalArgumentException("Argument \"gameScores\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns this same action, so calls can be chained.
      this.arguments.put("gameScores", gameScores);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on each call, so changes to a returned Bundle do not reach this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("gameScores")) {
        BicevapGameModel gameScores = (BicevapGameModel) arguments.get("gameScores");
        // The branch depends on how BicevapGameModel is declared: Parcelable wins when it is
        // implemented, Serializable is the fallback, and a type implementing neither makes every
        // call throw.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public BicevapGameModel getGameScores() {
      return (BicevapGameModel) arguments.get("gameScores");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuizFragmentToFinishGameDialogFragment that = (ActionQuizFragmentToFinishGameDialogFragment) object;
      if (arguments.containsKey("gameScores") != that.arguments.containsKey("gameScores")) {
        return false;
      }
      if (getGameScores() != null ? !getGameScores().equals(that.getGameScores()) : that.getGameScores() != null) {
        return false;
      }
      // Both instances are of this class here, so their ids are equal and the result rests on
      // gameScores alone.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGameScores() != null ? getGameScores().hashCode() : 0);
      // Example: scores hashing to 7 give 31 * (31 + 7) + id = 1178 + id, with the id term added
      // last.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the stored scores through their own toString.
      return "ActionQuizFragmentToFinishGameDialogFragment(actionId=" + getActionId() + "){"
          + "gameScores=" + getGameScores()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed identifier for this action; equals, hashCode and toString all include it.
      return R.id.action_quizFragment_to_finishGameDialogFragment;
    }
  }

  public static class ActionQuizFragmentToAnswerStatusDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionQuizFragmentToAnswerStatusDialog(@NonNull AnswerStatusModel answerStatus) {
      if (answerStatus == null) {
        throw new IllegalArgumentException("Argument \"answerStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answerStatus", answerStatus);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionQuizFragmentToAnswerStatusDialog setAnswerStatus(
        @NonNull AnswerStatusModel answerStatus) {
      if (answerStatus == null) {
        throw new IllegalArgumentException("Argument \"answerStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answerStatus", answerStatus);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("answerStatus")) {
        AnswerStatusModel answerStatus = (AnswerStatusModel) arguments.get("answerStatus");
        // Same selection as for gameScores: Parcelable when AnswerStatusModel implements it or the
        // value is null, otherwise Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(AnswerStatusModel.class) || answerStatus == null) {
          __result.putParcelable("answerStatus", Parcelable.class.cast(answerStatus));
        } else if (Serializable.class.isAssignableFrom(AnswerStatusModel.class)) {
          __result.putSerializable("answerStatus", Serializable.class.cast(answerStatus));
        } else {
          throw new UnsupportedOperationException(AnswerStatusModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnswerStatusModel getAnswerStatus() {
      return (AnswerStatusModel) arguments.get("answerStatus");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuizFragmentToAnswerStatusDialog that = (ActionQuizFragmentToAnswerStatusDialog) object;
      if (arguments.containsKey("answerStatus") != that.arguments.containsKey("answerStatus")) {
        return false;
      }
      if (getAnswerStatus() != null ? !getAnswerStatus().equals(that.getAnswerStatus()) : that.getAnswerStatus() != null) {
        return false;
      }
      // As in the other action, the id is the same for every instance of this class, so equality
      // depends only on answerStatus.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: an answerStatus hashing to 3 gives 31 * (31 + 3) + id = 1054 + id.
      result = 31 * result + (getAnswerStatus() != null ? getAnswerStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuizFragmentToAnswerStatusDialog(actionId=" + getActionId() + "){"
          + "answerStatus=" + getAnswerStatus()
          + "}";
    }

    @Override
    public int getActionId() {
      // Returned on every call and used by equals, hashCode and toString.
      return R.id.action_quizFragment_to_answerStatusDialog;
    }
  }
}
