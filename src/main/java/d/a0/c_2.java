package d.a0;

import androidx.lifecycle.LifecycleOwner;

/**
 * An interface marking a class as having a {@link SavedStateRegistry}.
 */
public interface c_2 extends LifecycleOwner {

    /**
     * @return {@link SavedStateRegistry} for this owner
     */
    SavedStateRegistry e();
}
