package qt.maven.plugins.semver.mojos;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

import qt.maven.plugins.semver.Updater;

/**
 * This mojo provides the way to increase minor version number
 * <p>
 * It will set pre-release and metadata to empty string
 */
@Mojo (name = "increment-minor", defaultPhase = LifecyclePhase.NONE)
public class IncrementMinor extends Updater {

    // The minor number goes up and patch resets; for example 1.2.3-rc.1 becomes 1.3.0.
    @Override
    protected Version update(Version original){
        return original.incrementMinorVersion();
    }
}
