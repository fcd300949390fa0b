package androidx.databinding;

/**
 * The app's data-binding component: data binding generates it for each app, and this app's layouts use no
 * binding adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
