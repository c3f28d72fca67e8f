package vision.metadata;

import components.DependencyContainer;
import components.InstanceFactory;

import java.util.Set;

/**
 * Creates the vision component from the set of creators registered in the container.
 */
public final class VisionComponentRegistrar implements InstanceFactory {

    /**
     * The factory holds no state, so this one shared instance serves every registration.
     */
    public static final VisionComponentRegistrar instance = new VisionComponentRegistrar();

    @Override
    public final Object create(DependencyContainer container) {
        Set creators;
        // Every creator registered under a_3 is collected and handed to a_2 together.
        creators = container.getSet(com.google.mlkit.vision.common.internal.a_2.a_3.class);
        return new com.google.mlkit.vision.common.internal.a_2(creators);
    }
}
