package qt.maven.plugins.semver.mojos;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

import qt.maven.plugins.semver.LabelUpdater;

/**
 * This mojo provides the way to update the metadata part of the Semantic
 * Version. Adds of increases the existing one.
 */
@Mojo (name = "update-build-metadata", defaultPhase = LifecyclePhase.NONE)
public class UpdateBuildMetadata extends LabelUpdater {

    // The existing metadata is increased rather than replaced; for example 1.0.0+build.1 becomes
    // 1.0.0+build.2.
    @Override
    protected Version incrementLabel(Version version) {
        return version.incrementBuildMetadata();
    }

    // The given label replaces any existing build metadata, while the pre-release and version
    // numbers stay the same.
    @Override
    protected Version setLabel(Version version, String label) {
        return version.setBuildMetadata(label);
    }
}
