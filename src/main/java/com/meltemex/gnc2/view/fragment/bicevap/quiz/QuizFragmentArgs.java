/*
 * Holds the quiz screen's arguments: a required Game plus two optional start states, a
 * QuizStartState.FreshStart and a QuizStartState.StartedBefore, either of which may be null.
 * fromBundle reads all three keys, throws when "game" is missing or null, and stores null for
 * either start state whose key is absent, so an instance read from a Bundle always has all three
 * keys. toBundle writes the three keys back out, and equals, hashCode and toString compare or
 * print the same three values. The Builder starts from a Game or from a copy of another instance;
 * its Game constructor adds only the "game" key, leaving the start-state keys absent until their
 * setters run.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.meltemex.gnc2.view.fragment.bicevap.QuizStartState;
import com.sysabex.gaming.library.api.model.ws.response.Game;

import java.io.Serializable;
import java.util.HashMap;

public class QuizFragmentArgs implements NavArgs {
    /**
     * Keys are "game", "freshStartState" and "startedBeforeState"; only "game" is guaranteed to
     * map to a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private QuizFragmentArgs() {
    }

    private QuizFragmentArgs(HashMap argumentsMap) {
        // Entries are copied, so the built instance and its Builder do not share a map afterwards.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static QuizFragmentArgs fromBundle(Bundle bundle) {
        QuizFragmentArgs __result = new QuizFragmentArgs();
        // Set before the first get so that Game and the start-state classes can be unmarshalled
        // with the app's class loader.
        bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
        // "game" is checked first; if it fails, the start states are never read and no instance is
        // returned.
        if (bundle.containsKey("game")) {
            if (Parcelable.class.isAssignableFrom(Game.class) || Serializable.class.isAssignableFrom(Game.class)) {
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
        // Unlike "game", a present "freshStartState" may hold null and is stored as it is.
        if (bundle.containsKey("freshStartState")) {
            if (Parcelable.class.isAssignableFrom(QuizStartState.FreshStart.class) || Serializable.class.isAssignableFrom(QuizStartState.FreshStart.class)) {
                QuizStartState.FreshStart freshStartState = (QuizStartState.FreshStart) bundle.get("freshStartState");
                __result.arguments.put("freshStartState", freshStartState);
            } else {
                throw new UnsupportedOperationException(QuizStartState.FreshStart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Stores an explicit null so the key is present; because equals compares key presence,
            // this decides the outcome against an instance built by Builder(Game), which has no
            // such key.
            __result.arguments.put("freshStartState", null);
        }
        if (bundle.containsKey("startedBeforeState")) {
            if (Parcelable.class.isAssignableFrom(QuizStartState.StartedBefore.class) || Serializable.class.isAssignableFrom(QuizStartState.StartedBefore.class)) {
                // Same handling as freshStartState: a present key holding null is accepted, and a
                // value of another type throws ClassCastException on the cast.
                QuizStartState.StartedBefore startedBeforeState = (QuizStartState.StartedBefore) bundle.get("startedBeforeState");
                __result.arguments.put("startedBeforeState", startedBeforeState);
            } else {
                throw new UnsupportedOperationException(QuizStartState.StartedBefore.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key again becomes an explicit null entry.
            __result.arguments.put("startedBeforeState", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Game getGame() {
        return (Game) arguments.get("game");
    }

    @SuppressWarnings("unchecked")
    public QuizStartState.FreshStart getFreshStartState() {
        // Returns null both when the Bundle carried no such state and when it carried the key with
        // null; this getter cannot tell those cases apart.
        return (QuizStartState.FreshStart) arguments.get("freshStartState");
    }

    @SuppressWarnings("unchecked")
    public QuizStartState.StartedBefore getStartedBeforeState() {
        return (QuizStartState.StartedBefore) arguments.get("startedBeforeState");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("game")) {
            Game game = (Game) arguments.get("game");
            // A null Game cannot come from fromBundle or the Builder, but the null test would
            // still route it to putParcelable, where casting null succeeds.
            if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
                __result.putParcelable("game", Parcelable.class.cast(game));
            } else if (Serializable.class.isAssignableFrom(Game.class)) {
                __result.putSerializable("game", Serializable.class.cast(game));
            } else {
                throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Both start-state keys always end up in the Bundle: the present-key branch writes the
        // value, null included, through putParcelable or putSerializable, and the absent-key
        // branch writes an explicit null.
        if (arguments.containsKey("freshStartState")) {
            QuizStartState.FreshStart freshStartState = (QuizStartState.FreshStart) arguments.get("freshStartState");
            if (Parcelable.class.isAssignableFrom(QuizStartState.FreshStart.class) || freshStartState == null) {
                __result.putParcelable("freshStartState", Parcelable.class.cast(freshStartState));
            } else if (Serializable.class.isAssignableFrom(QuizStartState.FreshStart.class)) {
                __result.putSerializable("freshStartState", Serializable.class.cast(freshStartState));
            } else {
                throw new UnsupportedOperationException(QuizStartState.FreshStart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An instance from Builder(Game) without setFreshStartState lands here, so the
            // resulting Bundle still has the key, and fromBundle on that Bundle stores null just
            // as for an absent key.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        QuizFragmentArgs that = (QuizFragmentArgs) object;
        // Each argument is compared in two steps, key presence then value, so an instance from
        // Builder(Game) and one from fromBundle with the same Game are unequal: only the second
        // has the two start-state keys.
        if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
            return false;
        }
        if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
            return false;
        }
        if (arguments.containsKey("freshStartState") != that.arguments.containsKey("freshStartState")) {
            return false;
        }
        // Values are compared with the start state's own equals; a null on only one side makes the
        // instances unequal.
        if (getFreshStartState() != null ? !getFreshStartState().equals(that.getFreshStartState()) : that.getFreshStartState() != null) {
            return false;
        }
        if (arguments.containsKey("startedBeforeState") != that.arguments.containsKey("startedBeforeState")) {
            return false;
        }
        if (getStartedBeforeState() != null ? !getStartedBeforeState().equals(that.getStartedBeforeState()) : that.getStartedBeforeState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Three values are folded in order and key presence is ignored. With all values null the
        // result is 31 * 31 * 31 = 29791. With a game hashing to 2 and both states null, it goes
        // 33, then 1023, then 31713. Large hash codes wrap around on int overflow.
        result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
        result = 31 * result + (getFreshStartState() != null ? getFreshStartState().hashCode() : 0);
        result = 31 * result + (getStartedBeforeState() != null ? getStartedBeforeState().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuizFragmentArgs{"
                + "game=" + getGame()
                + ", freshStartState=" + getFreshStartState()
                + ", startedBeforeState=" + getStartedBeforeState()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(QuizFragmentArgs original) {
            // Copies every key the original holds, so a Builder made from a fromBundle instance
            // carries all three keys even when both start states are null.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Adds only "game"; the start-state setters must be called to add their keys.
         */
        public Builder(Game game) {
            if (game == null) {
                throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("game", game);
        }

        @NonNull
        public QuizFragmentArgs build() {
            QuizFragmentArgs result = new QuizFragmentArgs(arguments);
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

        @NonNull
        public Builder setFreshStartState(@Nullable QuizStartState.FreshStart freshStartState) {
            this.arguments.put("freshStartState", freshStartState);
            return this;
        }

        @NonNull
        public Builder setStartedBeforeState(@Nullable QuizStartState.StartedBefore startedBeforeState) {
            this.arguments.put("startedBeforeState", startedBeforeState);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Game getGame() {
            return (Game) arguments.get("game");
        }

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
    }
}
