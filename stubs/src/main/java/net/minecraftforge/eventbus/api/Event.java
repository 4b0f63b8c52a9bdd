// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.eventbus.api;

public class Event {
    /** What a listener decided, for events that ask for one. */
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean canceled) { this.canceled = canceled; }

    public Result getResult() { return result; }

    public void setResult(Result result) { this.result = result; }
}
