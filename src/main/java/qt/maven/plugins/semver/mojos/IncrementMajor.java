package qt.maven.plugins.semver.mojos;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

import qt.maven.plugins.semver.Updater;

/**
 * This mojo provides the way to increase major version number
 * <p>
 * It will set pre-release and metadata to empty string
 */
@Mojo (name = "increment-major", defaultPhase = LifecyclePhase.NONE)
public class IncrementMajor extends Updater {

    // The major number goes up and minor and patch reset; for example 1.2.3-rc.1 becomes 2.0.0.
    @Override
    protected Version update(Version original){
        return original.incrementMajorVersion();
    }
}
