/*
 * Stand-in for the ButterKnife runtime (com.jakewharton:butterknife), written for this project: the older
 * version of the app calls the 7.x API (bind/unbind, $$ViewBinder), the oldest the 6.x API (inject/reset,
 * $$ViewInjector); both share this package, so one small runtime serves both. It binds through the generated
 * binder classes that stand in the tree.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Looks a view up in the binding source (an activity, a view or a dialog). */
    public enum Finder {
        VIEW {
            @Override protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        },
        DIALOG {
            @Override protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }
        };

        protected abstract View findView(Object source, int id);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T findOptionalView(Object source, int id, String who) {
            return (T) findView(source, id);
        }

        public <T> T findOptionalView(Object source, int id) {
            return findOptionalView(source, id, null);
        }

        /** The caller's assignment casts the view to the field's type. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** The 7.x generated binder ({@code Target$$ViewBinder}). */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    private static final Map<Class<?>, Object> BINDERS = new LinkedHashMap<>();
    private static final Object NONE = new Object();

    // ---------------------------------------------------------------- 7.x: bind / unbind
    public static void bind(Activity target) {
        bind(target, target, Finder.ACTIVITY);
    }

    public static void bind(View target) {
        bind(target, target, Finder.VIEW);
    }

    public static void bind(Dialog target) {
        bind(target, target, Finder.DIALOG);
    }

    public static void bind(Object target, Activity source) {
        bind(target, source, Finder.ACTIVITY);
    }

    public static void bind(Object target, View source) {
        bind(target, source, Finder.VIEW);
    }

    public static void bind(Object target, Dialog source) {
        bind(target, source, Finder.DIALOG);
    }

    @SuppressWarnings("unchecked")
    private static void bind(Object target, Object source, Finder finder) {
        Object binder = binderFor(target.getClass());
        if (binder instanceof ViewBinder) {
            ((ViewBinder<Object>) binder).bind(finder, target, source);
        } else if (binder instanceof Method) {
            invoke((Method) binder, finder, target, source);
        }
    }

    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        Object binder = binderFor(target.getClass());
        if (binder instanceof ViewBinder) {
            ((ViewBinder<Object>) binder).unbind(target);
        } else if (binder instanceof Method) {
            // A class with only a 6.x $$ViewInjector is cleared here through that injector's
            // generated reset method, whereas ButterKnife 7's unbind looks only for $$ViewBinder
            // classes.
            reset(target);
        }
    }

    // ---------------------------------------------------------------- 6.x: inject / reset
    public static void inject(Activity target) {
        // The 6.x entry points share the 7.x lookup, so a class with a $$ViewBinder is bound here
        // as well, unlike ButterKnife 6, which looks only for $$ViewInjector classes.
        bind(target, target, Finder.ACTIVITY);
    }

    public static void inject(View target) {
        bind(target, target, Finder.VIEW);
    }

    public static void inject(Dialog target) {
        bind(target, target, Finder.DIALOG);
    }

    public static void inject(Object target, Activity source) {
        bind(target, source, Finder.ACTIVITY);
    }

    public static void inject(Object target, View source) {
        bind(target, source, Finder.VIEW);
    }

    public static void inject(Object target, Dialog source) {
        bind(target, source, Finder.DIALOG);
    }

    public static void reset(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> injector = Class.forName(c.getName() + "$$ViewInjector", true, c.getClassLoader());
                for (Method m : injector.getMethods()) {
                    if (m.getName().equals("reset") && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0].isInstance(target)) {
                        m.invoke(null, target);
                        return;
                    }
                }
            } catch (ClassNotFoundException e) {
                // no injector for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to reset views for " + target, e);
            }
        }
    }

    /** Finds the generated class of the nearest class in the hierarchy: a ViewBinder instance or a static inject method. */
    private static synchronized Object binderFor(Class<?> cls) {
        Object known = BINDERS.get(cls);
        if (known != null) {
            return known == NONE ? null : known;
        }
        Object found = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.")) {
            try {
                Class<?> binder = Class.forName(name + "$$ViewBinder", true, cls.getClassLoader());
                found = binder.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // When no $$ViewBinder exists, this stub falls back to a 6.x $$ViewInjector and
                // its static inject method; ButterKnife 7 itself looks only for $$ViewBinder, and
                // ButterKnife 6 only for $$ViewInjector.
                try {
                    Class<?> injector = Class.forName(name + "$$ViewInjector", true, cls.getClassLoader());
                    for (Method m : injector.getMethods()) {
                        if (m.getName().equals("inject") && m.getParameterTypes().length == 3
                                && m.getParameterTypes()[1].isAssignableFrom(cls)) {
                            found = m;
                        }
                    }
                } catch (ClassNotFoundException ignored) {
                    found = cls.getSuperclass() == null ? null : binderFor(cls.getSuperclass());
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create view binder for " + name, e);
            }
        }
        BINDERS.put(cls, found == null ? NONE : found);
        return found;
    }

    private static void invoke(Method inject, Finder finder, Object target, Object source) {
        try {
            inject.invoke(null, finder, target, source);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Unable to inject views for " + target, cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to inject views for " + target, e);
        }
    }
}
