package d.a0;

import d.q.LifecycleOwner;

/**
 * An interface marking a class as having a {@link SavedStateRegistry}.
 */
public interface c_2 extends LifecycleOwner {

    /**
     * @return {@link SavedStateRegistry} for this owner
     */
    SavedStateRegistry e();
}
