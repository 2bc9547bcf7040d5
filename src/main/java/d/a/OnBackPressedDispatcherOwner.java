package d.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Interface marking a class as having a {@link OnBackPressedDispatcher}.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
    /**
     * @return The {@link OnBackPressedDispatcher} used to dispatch back presses
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
