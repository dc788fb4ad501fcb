package qt.maven.plugins.semver.mojos;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

import qt.maven.plugins.semver.Updater;

/**
 * This mojo provides the way to increase patch version number
 * <p>
 * It will set pre-release and metadata to empty string
 */
@Mojo (name = "increment-patch", defaultPhase = LifecyclePhase.NONE)
public class IncrementPatch extends Updater {

    // The patch number goes up and the labels are dropped; for example 1.2.3-rc.1 becomes 1.2.4.
    @Override
    protected Version update(Version original){
        return original.incrementPatchVersion();
    }
}
