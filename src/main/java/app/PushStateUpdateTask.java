/*
 * Task that, when run, makes its given PushState the provider's current state, for example through
 * PushStateProvider.post.
 */
package app;

public final class PushStateUpdateTask extends Task {
    public final PushStateProvider provider;
    public final PushState state;

    public PushStateUpdateTask(PushStateProvider provider, PushState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public final void runTask() {
        this.provider.state = this.state;
    }
}
