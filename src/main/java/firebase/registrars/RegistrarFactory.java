/*
 * Component factory whose construction-time kind picks which registrar builder runs when the
 * container asks for an instance.
 */
package firebase.registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 selects AbtRegistrar.a; every other value, negatives included, falls through to
        // ExecutorsRegistrar.f.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            default:
                return ExecutorsRegistrar.f(componentContainer);
        }
    }
}
