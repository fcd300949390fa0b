/*
 * Moves the one required AnswerStatusModel argument of the answer-status dialog between a
 * navigation Bundle and typed access. fromBundle is the reading side: it insists that the
 * "answerStatus" key exists and holds a non-null value, and otherwise throws
 * IllegalArgumentException. toBundle reverses this, using Parcelable when the model class
 * implements it and Serializable otherwise. The Builder creates instances in code with the same
 * "answerStatus" key that ActionQuizFragmentToAnswerStatusDialog in QuizFragmentDirections writes.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meltemex.gnc2.model.bicevap.AnswerStatusModel;

import java.io.Serializable;
import java.util.HashMap;

public class AnswerStatusDialogFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values; after fromBundle or a Builder constructor it holds exactly one
   * entry, "answerStatus".
   */
  private final HashMap arguments = new HashMap();

  private AnswerStatusDialogFragmentArgs() {
  }

  private AnswerStatusDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the Builder's map, so the built instance does not
    // change when the Builder is reused.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AnswerStatusDialogFragmentArgs fromBundle(Bundle bundle) {
    AnswerStatusDialogFragmentArgs __result = new AnswerStatusDialogFragmentArgs();
    // Must come before bundle.get so that a parcelled AnswerStatusModel is unmarshalled with the
    // app's class loader rather than one that cannot see the class.
    bundle.setClassLoader(AnswerStatusDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("answerStatus")) {
      // Class-level check: its result depends only on how AnswerStatusModel is declared, so the
      // else branch either runs on every call or never runs.
      if (Parcelable.class.isAssignableFrom(AnswerStatusModel.class) || Serializable.class.isAssignableFrom(AnswerStatusModel.class)) {
        AnswerStatusModel answerStatus = (AnswerStatusModel) bundle.get("answerStatus");
        // A key that is present but holds null is rejected just like a missing key, though with a
        // different message.
        if (answerStatus == null) {
          throw new IllegalArgumentException("Argument \"answerStatus\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("answerStatus", answerStatus);
      } else {
        throw new UnsupportedOperationException(AnswerStatusModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"answerStatus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AnswerStatusModel getAnswerStatus() {
    // Returns null only if the map lacks the key, which fromBundle and the Builder constructors do
    // not allow.
    return (AnswerStatusModel) arguments.get("answerStatus");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("answerStatus")) {
      AnswerStatusModel answerStatus = (AnswerStatusModel) arguments.get("answerStatus");
      // Null values are written with putParcelable because the cast cannot fail on null; a
      // non-null value takes the Parcelable form when the class implements both interfaces.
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
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AnswerStatusDialogFragmentArgs that = (AnswerStatusDialogFragmentArgs) object;
    // Comparing key presence first keeps a missing entry distinct from one mapped to null.
    if (arguments.containsKey("answerStatus") != that.arguments.containsKey("answerStatus")) {
      return false;
    }
    if (getAnswerStatus() != null ? !getAnswerStatus().equals(that.getAnswerStatus()) : that.getAnswerStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With answerStatus hashing to 10 the result is 31 + 10 = 41; equal instances hash equally
    // because both use only this value.
    result = 31 * result + (getAnswerStatus() != null ? getAnswerStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AnswerStatusDialogFragmentArgs{"
        + "answerStatus=" + getAnswerStatus()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AnswerStatusDialogFragmentArgs original) {
      // Shallow copy: the same AnswerStatusModel object is shared with the original instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(AnswerStatusModel answerStatus) {
      if (answerStatus == null) {
        throw new IllegalArgumentException("Argument \"answerStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answerStatus", answerStatus);
    }

    @NonNull
    public AnswerStatusDialogFragmentArgs build() {
      AnswerStatusDialogFragmentArgs result = new AnswerStatusDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAnswerStatus(@NonNull AnswerStatusModel answerStatus) {
      if (answerStatus == null) {
        throw new IllegalArgumentException("Argument \"answerStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answerStatus", answerStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnswerStatusModel getAnswerStatus() {
      return (AnswerStatusModel) arguments.get("answerStatus");
    }
  }
}
