package source;

import android.os.Bundle;

import player.Bundleable;

// Rebuilds one object from the Bundle it was saved to.
public interface ActivityHandler {
    Bundleable fromBundle(Bundle bundle);
}
