package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for an app. No
 * binding adapter here is an instance method, so it has no members.
 */
public interface DataBindingComponent {
}
