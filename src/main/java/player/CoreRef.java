package player;

// The player a renderer's events go to.
public class CoreRef {
    public PlayerCore core;
}
